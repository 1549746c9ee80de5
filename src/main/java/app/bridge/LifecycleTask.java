/*
 * Runs the measurement work for one activity resume or pause on the host's thread, stamped with
 * the event time. On resume (kind 0), it logs the time, resets the idle tracker when the config is
 * enabled or the session is active, cancels any pending pause task, marks the session inactive and
 * lets the dispatcher update the session once measurement is ready. On pause (any other kind), it
 * logs the time, posts a DelayedPauseTask to run 2000 ms later and cancels the idle task when the
 * config is enabled. The two kinds interact through the pause timer's pendingTask.
 */
package app.bridge;

import com.google.android.gms.internal.ads.EngagementTracker;

import app.timer.PauseTimer;

public final class LifecycleTask implements Runnable {

    /**
     * 0 runs the resume work, any other value the pause work
     */
    public final int kind;

    /**
     * The target host
     */
    public final ActivityHost host;

    /**
     * The task's timestamp, in milliseconds
     */
    public final long timestamp;

    public LifecycleTask(ActivityHost host, long timestamp, int kind) {
        this.kind = kind;
        this.host = host;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ActivityHost host = this.host;
        switch (kind) {
            case 0:
                {
                    // The thread and init checks run before any state is read, so the work below
                    // assumes both hold.
                    host.checkThread();

                    host.checkInit();

                    AppMeasurementImpl measurement = host.measurement;
                    AppLogger appLogger = measurement.appLogger;
                    AppMeasurementImpl.checkLogger(appLogger);
                    long timestamp = this.timestamp;

                    // Log that the activity resumed
                    appLogger.logger.log("Activity resumed, time", Long.valueOf(timestamp));

                    // The session timer is only consulted when the config is not enabled
                    boolean resetIdle = measurement.config.isEnabled();
                    // The session state is read only as a fallback when the config is disabled.
                    if (!resetIdle) {
                        SessionTimer sessionTimer = measurement.sessionTimer;
                        AppMeasurementImpl.checkSessionTimer(sessionTimer);
                        resetIdle = sessionTimer.sessionState.isActive();
                    }
                    // The resume timestamp becomes both the last resume and the last engagement
                    // time, and any running idle task is dropped.
                    if (resetIdle) {
                        EngagementTracker idleTracker = host.idleTracker;
                        idleTracker.host.checkThread();
                        idleTracker.idleTask.cancel();
                        idleTracker.lastResumeTime = timestamp;
                        idleTracker.lastEngagementTime = timestamp;
                    }

                    PauseTimer pauseTimer = host.pauseTimer;
                    pauseTimer.host.checkThread();
                    DelayedPauseTask pendingTask = (DelayedPauseTask) pauseTimer.pendingTask;
                    // This removes the task posted by an earlier pause. For example, a pause
                    // followed by a resume 1500 ms later cancels that task before its 2000 ms
                    // delay ends.
                    if (pendingTask != null) {
                        pauseTimer.host.handler.removeCallbacks(pendingTask);
                    }
                    SessionTimer pauseSessionTimer = pauseTimer.host.measurement.sessionTimer;
                    AppMeasurementImpl.checkSessionTimer(pauseSessionTimer);
                    pauseSessionTimer.sessionState.setActive(false);

                    TaskDispatcher taskDispatcher = host.taskDispatcher;
                    ((ActivityHost) taskDispatcher.target).checkThread();
                    ActivityHost dispatcherHost = (ActivityHost) taskDispatcher.target;
                    // The dispatcher uses wall-clock time here, not the task's timestamp.
                    if (dispatcherHost.measurement.isReady()) {
                        taskDispatcher.updateSession(System.currentTimeMillis(), false);
                    }
                    return;
                }
            default:
                {
                    long timestamp = this.timestamp;
                    host.checkThread();
                    host.checkInit();
                    AppMeasurementImpl measurement = host.measurement;
                    AppLogger appLogger = measurement.appLogger;
                    AppMeasurementImpl.checkLogger(appLogger);

                    // Log that the activity paused
                    appLogger.logger.log("Activity paused, time", Long.valueOf(timestamp));

                    PauseTimer pauseTimer = host.pauseTimer;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The task receives both the wall-clock post time and the event timestamp.
                    DelayedPauseTask pauseTask = new DelayedPauseTask(pauseTimer, currentTimeMillis, timestamp);
                    // The task is stored before it is posted, so a later resume can find and
                    // remove it.
                    pauseTimer.pendingTask = pauseTask;
                    pauseTimer.host.handler.postDelayed(pauseTask, 2000L);
                    // With the config enabled, pausing stops idle tracking; a later resume
                    // restarts it from its own timestamp.
                    if (measurement.config.isEnabled()) {
                        host.idleTracker.idleTask.cancel();
                    }
                    return;
                }
        }
    }

}
