// Stand-in for a measurement SDK phenotype flag holder whose supplier gives the SessionFlags flag group.
package com.google.android.gms.internal.measurement;

public final class SessionFlagHolder {
    public static final SessionFlagHolder INSTANCE = new SessionFlagHolder();
    public final Holder supplier = new Holder(new SessionFlags());

    public static final class Holder {
        private final Object flags;

        Holder(Object flags) {
            this.flags = flags;
        }

        public Object get() {
            return flags;
        }
    }
}
