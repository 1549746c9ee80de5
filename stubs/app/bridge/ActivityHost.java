// Stand-in for the measurement SDK's activity lifecycle component (session, pause timer and engagement tracker).
package app.bridge;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.EngagementTracker;

import app.timer.PauseTimer;
import mainthread.MainHandler;

public final class ActivityHost {
    public final AppMeasurementImpl owner;
    public final AppMeasurementImpl measurement;
    public final Handler handler;
    public final PauseTimer pauseTimer;
    public final EngagementTracker idleTracker;
    public final TaskDispatcher taskDispatcher;

    public ActivityHost(AppMeasurementImpl measurement) {
        this.owner = measurement;
        this.measurement = measurement;
        this.handler = new MainHandler(Looper.getMainLooper());
        this.pauseTimer = new PauseTimer(this);
        this.idleTracker = new EngagementTracker(this);
        this.taskDispatcher = new TaskDispatcher(this, 0);
    }

    // The stand-in runs its work on the caller's thread, so any thread is allowed.
    public void checkThread() {
    }

    public void checkInit() {
        if (!owner.ready) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void checkInitialized() {
        checkInit();
    }
}
