package app.viewinflate;

/**
 * One link of the chain; its result flows back to whoever called it.
 */
public interface InflateInterceptor {
    /**
     * Called when Inflater calls its interceptor chain.
     *
     * @param chain Current interceptor chain call.
     * @return Inflate result from the chain call.
     */
    InflateResult intercept(InflateChain chain);
}
