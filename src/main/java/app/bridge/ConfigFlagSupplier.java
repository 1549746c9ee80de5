package app.bridge;

import com.google.android.gms.internal.measurement.ConfigFlagHolder;
import com.google.android.gms.internal.measurement.ConfigFlags;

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
        ConfigFlagHolder.INSTANCE.flags();

        // Convert the value to an integer
        return (int) ((Long) ConfigFlags.longFlag.get()).longValue();
    }

}
