// Stand-in for Firebase Crashlytics' merged deferred-handler lambda; kind 9 stores the now available component in DelegatingProvider.
package app.callback;

import app.provider.DelegatingProvider;
import app.provider.Provider;

public final class ProviderCallback {
    public final Object owner;
    public final int kind;

    public ProviderCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onAvailable(Object value) {
        if (kind == 9) {
            ((DelegatingProvider) owner).delegate.set((Provider) value);
        }
    }
}
