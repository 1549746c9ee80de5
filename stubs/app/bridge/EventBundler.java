// Stand-in for the measurement SDK's component that answers a bundle receiver.
package app.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.BundleReceiver;

public final class EventBundler {
    public void sendBundle(BundleReceiver receiver, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", value);
        receiver.send(bundle);
    }
}
