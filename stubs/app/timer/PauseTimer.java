// Stand-in for the measurement SDK's holder of the pending delayed pause work.
package app.timer;

import app.bridge.ActivityHost;

public final class PauseTimer {
    public final ActivityHost host;
    public Runnable pendingTask;

    public PauseTimer(ActivityHost host) {
        this.host = host;
    }
}
