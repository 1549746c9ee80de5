// Stand-in for the measurement SDK's queued scheduler task.
package app.bridge;

import java.util.concurrent.FutureTask;

public class ScheduledTask extends FutureTask<Object> {
    public final boolean keepPriority;

    public ScheduledTask(Runnable runnable, boolean keepPriority) {
        super(runnable, null);
        this.keepPriority = keepPriority;
    }
}
