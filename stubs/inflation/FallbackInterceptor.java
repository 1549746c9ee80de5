// Stands in for ViewPump 2.x's FallbackViewCreationInterceptor (io.github.inflationx:viewpump, not served): the last
// interceptor, which creates the view with the request's fallback creator.
package inflation;

import android.view.View;

import app.viewinflate.InflateChain;
import app.viewinflate.InflateInterceptor;
import app.viewinflate.InflateRequest;
import app.viewinflate.InflateResult;

public final class FallbackInterceptor implements InflateInterceptor {
    @Override
    public InflateResult intercept(InflateChain chain) {
        InflateRequest request = chain.request();
        View view = request.fallbackViewCreator.onCreateView(request.parent, request.name, request.context, request.attrs);
        return new InflateResult(view, view != null ? view.getClass().getName() : request.name, request.context, request.attrs);
    }
}
