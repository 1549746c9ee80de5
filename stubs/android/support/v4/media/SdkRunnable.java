// Stand-in for an obfuscated merged SDK runnable/holder: kind 18 answers a measurement bundle receiver; kinds 8 and 9 hold a loaded ad for TaskDispatcher.
package android.support.v4.media;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.BundleReceiver;

import app.bridge.AppMetadata;

public final class SdkRunnable implements Runnable {
    public final Object owner;
    public final Object source;
    public final Object payload;
    public final int kind;

    public SdkRunnable(Object owner, Object source, Object payload, int kind) {
        this.owner = owner;
        this.source = source;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            Bundle bundle = new Bundle();
            bundle.putString("r", ((AppMetadata) source).packageName);
            ((BundleReceiver) payload).send(bundle);
        }
    }
}
