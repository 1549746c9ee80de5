// Stands in for ViewPump 2.x's internal InterceptorChain (io.github.inflationx:viewpump, not served): the chain
// positioned at one interceptor of the list.
package inflation;

import java.util.List;

import app.viewinflate.InflateChain;
import app.viewinflate.InflateInterceptor;
import app.viewinflate.InflateRequest;
import app.viewinflate.InflateResult;

public final class RealInflateChain implements InflateChain {
    private final List<InflateInterceptor> interceptors;
    private final int index;
    private final InflateRequest request;

    public RealInflateChain(List<InflateInterceptor> interceptors, int index, InflateRequest request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public InflateRequest request() {
        return request;
    }

    @Override
    public InflateResult proceed(InflateRequest request) {
        if (index >= interceptors.size()) {
            throw new AssertionError("no interceptors added to the chain");
        }
        return interceptors.get(index).intercept(new RealInflateChain(interceptors, index + 1, request));
    }
}
