package app.bridge;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;

public final class ConfigFlagSupplier implements Supplier {

    /**
     * Single shared instance of the ConfigFlagSupplier class
     */
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();


    /**
     * Returns an Integer. The long is narrowed by a plain cast, so values outside int range wrap.
     */
    @Override
    public final Object get() {
        v6_2.x.zza();

        // Convert the value to an integer
        return (int)((Number)((Long) x6_2.w.b())).longValue();
    }

}
