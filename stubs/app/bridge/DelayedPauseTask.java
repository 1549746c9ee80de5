// Stand-in for the measurement SDK's delayed "activity paused" work.
package app.bridge;

import app.timer.PauseTimer;

/**
 * ActivityHost.checkThread is empty in these stubs, while the real component throws when it is not
 * called on its worker thread.
 */
public final class DelayedPauseTask implements Runnable {
    public final PauseTimer timer;
    public final long postedAt;
    public final long eventTime;

    public DelayedPauseTask(PauseTimer timer, long postedAt, long eventTime) {
        this.timer = timer;
        this.postedAt = postedAt;
        this.eventTime = eventTime;
    }

    @Override
    public void run() {
        ActivityHost host = timer.host;
        host.checkThread();
        timer.pendingTask = null;
        host.owner.logger.logger.log("Application backgrounded, time", eventTime);
        host.owner.sessionTimer.sessionState.setActive(true);
    }
}
