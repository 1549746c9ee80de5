// Stand-in for the measurement SDK's engagement tracker (obfuscated name): the last resume times and its idle task.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.bridge.ActivityHost;
import app.bridge.DelayedTask;

public final class r2_2 {
    public final ActivityHost z;
    public final DelayedTask y;
    public long w;
    public long x;

    public r2_2(ActivityHost host) {
        this.z = host;
        this.y = new DelayedTask(host.owner) {
            @Override
            public void runTask() {
                recordEngagement(System.currentTimeMillis());
            }
        };
    }

    public void recordEngagement(long now) {
        Bundle bundle = new Bundle();
        bundle.putLong("_et", now - x);
        z.owner.eventSender.logEvent(now, bundle, "auto", "_e");
        x = now;
    }
}
