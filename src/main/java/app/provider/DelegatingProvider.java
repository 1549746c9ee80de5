/*
 * Provider that forwards adapter lookups to a delegate held in an AtomicReference, which starts
 * out null. While the delegate is null, getAdapter returns the shared EMPTY handle and both
 * has-methods return false. The constructor registers a kind-9 ProviderCallback with the event
 * source, which must be a ListenerRegistry for the cast to succeed. Every lookup casts the
 * delegate to DelegatingProvider, so the delegate must be of that type.
 */
package app.provider;

import java.util.concurrent.atomic.AtomicReference;

import app.adapter.AdapterHandle;

import app.registry.ListenerRegistry;

import app.callback.ProviderCallback;

import app.events.EventSource;

public final class DelegatingProvider implements Provider {
    public final AtomicReference<Provider> delegate;
    public final EventSource source;
    /**
     * EMPTY is one shared handle built from null and returned for every name while no delegate is
     * set.
     */
    public static final AdapterHandle EMPTY = new AdapterHandle(null);

    public DelegatingProvider(EventSource eventSource) {
        ProviderCallback providerCallback;

        this.delegate = new AtomicReference<>(null);

        this.source = eventSource;
        providerCallback = new ProviderCallback(this,9);

        ((ListenerRegistry) this.source).register(providerCallback);

    }

    
    public final AdapterHandle getAdapter(String name) {
        Provider provider;

        // The delegate is read once into a local, so the null check and the call use the same
        // delegate even if another thread swaps it in between.
        provider = this.delegate.get();

        /* return value */
        return provider == null
                ? EMPTY
                : ((DelegatingProvider)provider).getAdapter(name);
    }

    
    public final boolean hasAdapter() {
        final Provider provider;

        // If no delegate is set, this returns false without further checks.
        provider = this.delegate.get();

        /* return value */
        return provider != null
                && ((DelegatingProvider)provider).hasAdapter();
    }

    
    public final boolean hasAdapterFor(String name) {
        final Provider provider;

        // If no delegate is set, this returns false for every name.
        provider = this.delegate.get();

        /* return value */
        return provider != null
                && ((DelegatingProvider)provider).hasAdapterFor(name);
    }
}
