// Stand-in for a measurement SDK phenotype flag holder whose flags() gives the ConfigFlags flag group.
package com.google.android.gms.internal.measurement;

public final class ConfigFlagHolder {
    public static final ConfigFlagHolder INSTANCE = new ConfigFlagHolder();
    private final ConfigFlags flags = new ConfigFlags();

    public ConfigFlags flags() {
        return flags;
    }
}
