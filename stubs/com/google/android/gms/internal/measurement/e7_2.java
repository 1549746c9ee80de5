// Stand-in for a measurement SDK phenotype flag holder (obfuscated name) whose supplier gives the f7_2 flag group.
package com.google.android.gms.internal.measurement;

public final class e7_2 {
    public static final e7_2 x = new e7_2();
    public final Holder w = new Holder(new f7_2());

    public static final class Holder {
        private final Object flags;

        Holder(Object flags) {
            this.flags = flags;
        }

        public Object zza() {
            return flags;
        }
    }
}
