// Stand-in for the measurement SDK's activity lifecycle component (session, pause timer and engagement tracker).
package app.bridge;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.r2_2;

import app.timer.PauseTimer;
import mainthread.MainHandler;

public final class ActivityHost {
    public final AppMeasurementImpl owner;
    public final AppMeasurementImpl measurement;
    public final Handler handler;
    public final PauseTimer pauseTimer;
    public final r2_2 idleTracker;
    public final TaskDispatcher taskDispatcher;

    public ActivityHost(AppMeasurementImpl measurement) {
        this.owner = measurement;
        this.measurement = measurement;
        this.handler = new MainHandler(Looper.getMainLooper());
        this.pauseTimer = new PauseTimer(this);
        this.idleTracker = new r2_2(this);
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
