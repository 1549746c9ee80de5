// Stand-in for Firebase components' Deferred: hands its value to each registered callback once it is available.
package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.callback.ProviderCallback;

public class ListenerRegistry {
    public final List<ProviderCallback> callbacks = new ArrayList<>();
    public Object value;

    public synchronized void register(ProviderCallback callback) {
        callbacks.add(callback);
        if (value != null) {
            callback.onAvailable(value);
        }
    }
}
