/*
 * Provides the process-wide InterceptorChain, creating it on first request and storing it in
 * InterceptorChain.instance.
 */
package app.viewinflate;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class ViewPumpProvider {
    static {
        Reflection.getOrCreateKotlinClass(ViewPumpProvider.class);
    }

    /**
     * Returns the shared chain, creating one on first use.
     */
    public static InterceptorChain getInstance() {
        InterceptorChain instance = InterceptorChain.instance;
        if (instance == null) {
            List<? extends InflateInterceptor> interceptorList = new ArrayList<>();
            // Starts with no custom interceptors and both flags true; the chain's constructor
            // appends its fallback interceptor, so the list holds exactly one.
            InterceptorChain newInstance = new InterceptorChain(CollectionsKt.toList(interceptorList), true, true);
            InterceptorChain.instance = newInstance;
            return newInstance;
        }

        return instance;
    }
}
