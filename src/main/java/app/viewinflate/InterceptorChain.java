package app.viewinflate;

import java.util.ArrayList;
import java.util.List;

import inflation.FallbackInterceptor;
import inflation.RealInflateChain;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ordered interceptors with a FallbackInterceptor always last; proceed enters at the first one.
 */
public final class InterceptorChain {

    public static InterceptorChain instance;

    public static final ViewPumpProvider provider = new ViewPumpProvider();

    public final ArrayList<InflateInterceptor> interceptors;

    public final boolean fallbackAllowed;

    public final boolean reflectionAllowed;

    static {
        LazyKt.lazy(InflaterFieldSupplier.COMPANION);
    }

    /**
     * Initializes the chain with the given interceptors; a fallback interceptor is always appended last.
     *
     * @param interceptors List of {@link InflateInterceptor}'s to follow.
     */
    public InterceptorChain(List<? extends InflateInterceptor> interceptors, boolean reflectionAllowed, boolean fallbackAllowed) {
        this.reflectionAllowed = reflectionAllowed;
        this.fallbackAllowed = fallbackAllowed;

        InflateInterceptor fallbackInterceptor = new FallbackInterceptor();
        // Copies the caller's list, so later changes to it do not reach the chain. The extra slot
        // is for the fallback, which must stay last.
        List<InflateInterceptor> finalInterceptors = new ArrayList<>(interceptors.size() + 1);
        finalInterceptors.addAll(interceptors);
        finalInterceptors.add(fallbackInterceptor);
        this.interceptors = new ArrayList<>(finalInterceptors);
    }

    /**
     * Follows the list of {@link InflateInterceptor}'s started with the {@link InflateRequest} as first parameter.
     *
     * @param request {@link InflateRequest} to process all over the chain.
     * @return {@link InflateResult} after following the chain.
     */
    public final InflateResult proceed(InflateRequest request) {
        ArrayList<InflateInterceptor> interceptors = this.interceptors;
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");

        // The constructor always adds the fallback, but the list is public and mutable, so
        // emptiness is still checked here.
        if (!(!interceptors.isEmpty())) {
            throw new AssertionError("no interceptors added to the chain");
        }

        // Index 0 is invoked directly, so the chain it receives points at index 1. Example: with
        // [A, fallback], A's chain leads to the fallback.
        RealInflateChain chain = new RealInflateChain(interceptors, 1, request);
        return interceptors.get(0).intercept(chain);
    }
}
