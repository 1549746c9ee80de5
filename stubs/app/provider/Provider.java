// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent (the native crash component).
package app.provider;

import app.adapter.AdapterHandle;

public interface Provider {
    AdapterHandle getAdapter(String name);

    boolean hasAdapter();

    boolean hasAdapterFor(String name);
}
