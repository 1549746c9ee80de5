// Stand-in for the measurement SDK's central instance that holds its components (logger, config, session timer, event sender).
package app.bridge;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds in-memory measurement components, all built at construction. The check helpers throw only
 * on a null component, so here they never throw; the real SDK also throws for a component that is
 * created but not yet initialized.
 */
public final class AppMeasurementImpl implements AppContext {
    public final Context context;
    public final Clock clock = new Clock();
    public final AppLogger logger = new AppLogger();
    public final AppLogger appLogger = logger;
    public final Config config = new Config();
    public final SessionTimer sessionTimer = new SessionTimer();
    public final EventSender eventSender = new EventSender();
    public final EventManager eventManager;
    public final EventBundler eventBundler = new EventBundler();
    public Boolean measurementEnabled = Boolean.TRUE;
    public volatile boolean ready;

    public AppMeasurementImpl(Context context) {
        this.context = context;
        this.eventManager = new EventManager(context.getPackageName());
        // Marked ready as soon as it is constructed, with no asynchronous startup step as in the
        // real SDK.
        this.ready = true;
    }

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    public static final class Config {
        public final Set<String> enabledFlags = new HashSet<>();
        public boolean enabled;

        /**
         * The appId argument is ignored, so a flag is on for every app once its name is in
         * enabledFlags.
         */
        public boolean isFlagEnabled(String appId, String flag) {
            return enabledFlags.contains(flag);
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(EventBundler eventBundler) {
        checkCreated(eventBundler);
    }

    public static void checkLogger(AppLogger appLogger) {
        checkCreated(appLogger);
    }

    public static void ensureInitialized(AppLogger appLogger) {
        checkCreated(appLogger);
    }

    public static void checkSender(EventSender eventSender) {
        checkCreated(eventSender);
    }

    public static void checkSessionTimer(SessionTimer sessionTimer) {
        checkCreated(sessionTimer);
    }

    public static void checkTimer(SessionTimer sessionTimer) {
        checkCreated(sessionTimer);
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public EventManager getStore() {
        return eventManager;
    }

    public boolean isEnabled() {
        return measurementEnabled != null && measurementEnabled;
    }

    public boolean isReady() {
        return ready && isEnabled();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public AppLogger getLogger() {
        return logger;
    }
}
