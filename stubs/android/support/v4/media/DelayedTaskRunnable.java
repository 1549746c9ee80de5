// Stand-in for an obfuscated merged SDK runnable: kind 20 runs a measurement DelayedTask when its post fires.
package android.support.v4.media;

import app.bridge.AppContext;
import app.bridge.DelayedTask;

public final class DelayedTaskRunnable implements Runnable {
    public final Object task;
    public final int kind;
    public final AppContext appContext;

    public DelayedTaskRunnable(Object task, int kind, AppContext appContext) {
        this.task = task;
        this.kind = kind;
        this.appContext = appContext;
    }

    @Override
    public void run() {
        DelayedTask task = (DelayedTask) this.task;
        boolean pending = task.lastDispatchTime != 0;
        task.lastDispatchTime = 0L;
        if (pending) {
            task.runTask();
        }
    }
}
