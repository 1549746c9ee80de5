// Stand-in for the measurement SDK's stored session values (last activity time, session id, pending start).
package app.bridge;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Session values live in in-memory atomics that each new instance starts fresh, whereas the real
 * SDK keeps them in SharedPreferences.
 */
public final class SessionTimer {
    public long sessionTimeoutMillis = 30 * 60 * 1000L;
    public final AtomicLong lastActiveTime = new AtomicLong();
    public final AtomicLong lastSessionId = new AtomicLong();
    public final AtomicBoolean startPending = new AtomicBoolean();
    public final AtomicReference<String> ffrValue = new AtomicReference<>();
    public final SessionState sessionState = new SessionState();

    public boolean isSessionExpired(long timeMillis) {
        return timeMillis - lastActiveTime.get() > sessionTimeoutMillis;
    }

    public static final class SessionState {
        private volatile boolean active;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
