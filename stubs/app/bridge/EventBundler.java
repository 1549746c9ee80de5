// Stand-in for the measurement SDK's component that answers a bundle receiver.
package app.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k0_2;

public final class EventBundler {
    public void sendBundle(k0_2 receiver, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", value);
        receiver.send(bundle);
    }
}
