// Stand-in for a measurement SDK phenotype flag read by the session code.
package com.google.android.gms.internal.measurement;

public final class SessionStartFlag {
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
