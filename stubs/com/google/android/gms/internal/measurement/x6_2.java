// Stand-in for a measurement SDK phenotype flag group (obfuscated name) with one long flag w.
package com.google.android.gms.internal.measurement;

public final class x6_2 {
    public static final Flag w = new Flag(0L);

    public static final class Flag {
        public volatile Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object b() {
            return value;
        }
    }
}
