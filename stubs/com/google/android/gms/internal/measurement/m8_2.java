// Stand-in for a measurement SDK phenotype flag (obfuscated name) read by the session code.
package com.google.android.gms.internal.measurement;

public final class m8_2 {
    public static volatile boolean enabled;

    public static boolean b() {
        return enabled;
    }
}
