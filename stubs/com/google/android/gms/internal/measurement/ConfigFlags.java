// Stand-in for a measurement SDK phenotype flag group with one long flag longFlag.
package com.google.android.gms.internal.measurement;

public final class ConfigFlags {
    public static final Flag longFlag = new Flag(0L);

    public static final class Flag {
        public volatile Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
