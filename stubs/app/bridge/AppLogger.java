// Stand-in for the measurement SDK's logger with its per-level channels.
package app.bridge;

import android.util.Log;

/**
 * Every channel prints through Log.println under the tag FA at its fixed priority, skipping the
 * Log.isLoggable check that the real SDK logger makes first.
 */
public final class AppLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel logger = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object value) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logValue(String message, Object value) {
            log(message, value);
        }

        public void logWithValue(String message, Object value) {
            log(message, value);
        }
    }
}
