// Stands in for ViewPump 2.x's Interceptor.Chain (io.github.inflationx:viewpump, not served): what an interceptor
// is handed, the request and the way on to the next interceptor.
package app.viewinflate;

public interface InflateChain {
    InflateRequest request();

    InflateResult proceed(InflateRequest request);
}
