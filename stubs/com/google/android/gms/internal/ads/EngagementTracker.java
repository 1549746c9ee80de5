// Stand-in for the measurement SDK's engagement tracker: the last resume times and its idle task.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.bridge.ActivityHost;
import app.bridge.DelayedTask;

public final class EngagementTracker {
    public final ActivityHost host;
    public final DelayedTask idleTask;
    public long lastResumeTime;
    public long lastEngagementTime;

    public EngagementTracker(ActivityHost host) {
        this.host = host;
        this.idleTask = new DelayedTask(host.owner) {
            @Override
            public void runTask() {
                recordEngagement(System.currentTimeMillis());
            }
        };
    }

    public void recordEngagement(long now) {
        Bundle bundle = new Bundle();
        bundle.putLong("_et", now - lastEngagementTime);
        host.owner.eventSender.logEvent(now, bundle, "auto", "_e");
        lastEngagementTime = now;
    }
}
