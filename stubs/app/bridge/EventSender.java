// Stand-in for the measurement SDK's event and user-property sender.
package app.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events are kept in an in-memory list and are never sent to the measurement service.
 */
public final class EventSender {
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public synchronized void logEvent(long timestampMillis, Bundle params, String origin, String name) {
        Bundle event = new Bundle(params);
        event.putString("name", name);
        event.putString("origin", origin);
        event.putLong("timestamp", timestampMillis);
        events.add(event);
    }

    /**
     * Keeps only the latest value per name, dropping the timestamp and origin that the real sender
     * passes on.
     */
    public synchronized void setUserProperty(long timestampMillis, Object value, String origin, String name) {
        userProperties.put(name, value);
    }
}
