// Stand-in for an obfuscated merged SDK runnable/holder: kind 18 answers a measurement bundle receiver; kinds 8 and 9 hold a loaded ad for TaskDispatcher.
package android.support.v4.media;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k0_2;

import app.bridge.AppMetadata;

public final class f_2 implements Runnable {
    public final Object z;
    public final Object y;
    public final Object x;
    public final int kind;

    public f_2(Object z, Object y, Object x, int kind) {
        this.z = z;
        this.y = y;
        this.x = x;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            Bundle bundle = new Bundle();
            bundle.putString("r", ((AppMetadata) y).packageName);
            ((k0_2) x).send(bundle);
        }
    }
}
