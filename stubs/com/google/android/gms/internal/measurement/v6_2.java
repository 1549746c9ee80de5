// Stand-in for a measurement SDK phenotype flag holder (obfuscated name) whose zza() gives the x6_2 flag group.
package com.google.android.gms.internal.measurement;

public final class v6_2 {
    public static final v6_2 x = new v6_2();
    private final x6_2 flags = new x6_2();

    public x6_2 zza() {
        return flags;
    }
}
