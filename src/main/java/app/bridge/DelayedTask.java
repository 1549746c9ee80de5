/*
 * Base for delayed work posted to the main thread: subclasses supply runTask, and schedule posts
 * this instance's runnable onto one lazily created main-looper handler shared by every instance.
 * lastDispatchTime records when the post was made and cancel resets it to zero. Each schedule call
 * cancels any pending post first, so at most one post per instance is pending.
 */
package app.bridge;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import mainthread.MainHandler;

public abstract class DelayedTask {
    public final AppContext owner;
    public final android.support.v4.media.DelayedTaskRunnable runnable;
    public volatile long lastDispatchTime;
    public static volatile MainHandler handler;

    public abstract void runTask();

    public DelayedTask(AppContext appContext) {
        Preconditions.checkNotNull(appContext);
        this.owner = appContext;
        this.runnable = new android.support.v4.media.DelayedTaskRunnable(this, 20, appContext);
    }

    public final void cancel() {
        this.lastDispatchTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay leaves the task cancelled with nothing posted.
        if (delayMillis >= 0) {
            this.owner.getClock().getClass();
            this.lastDispatchTime = System.currentTimeMillis();
            // postDelayed returns false when the runnable could not be queued; this is only
            // logged, and lastDispatchTime stays set.
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.owner.getLogger().warning.logWithValue("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
            }
        }
    }

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // Double-checked locking: the volatile static field lets later calls skip the lock, and
        // the re-check inside stops two threads from each creating a handler.
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new MainHandler(this.owner.getContext().getMainLooper());
            }
            return handler;
        }
    }
}
