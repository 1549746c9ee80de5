// Stand-in for the measurement SDK's bundle receiver callback.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface BundleReceiver {
    void send(Bundle bundle);
}
