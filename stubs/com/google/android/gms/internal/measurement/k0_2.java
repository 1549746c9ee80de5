// Stand-in for the measurement SDK's bundle receiver callback (obfuscated name).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface k0_2 {
    void send(Bundle bundle);
}
