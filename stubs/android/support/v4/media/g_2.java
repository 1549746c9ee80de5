// Stand-in for an obfuscated merged SDK runnable: kind 20 runs a measurement DelayedTask when its post fires.
package android.support.v4.media;

import app.bridge.AppContext;
import app.bridge.DelayedTask;

public final class g_2 implements Runnable {
    public final Object x;
    public final int kind;
    public final AppContext y;

    public g_2(Object x, int kind, AppContext y) {
        this.x = x;
        this.kind = kind;
        this.y = y;
    }

    @Override
    public void run() {
        DelayedTask task = (DelayedTask) x;
        boolean pending = task.lastDispatchTime != 0;
        task.lastDispatchTime = 0L;
        if (pending) {
            task.runTask();
        }
    }
}
