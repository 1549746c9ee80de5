/*
 * Context wrapper that swaps in a PumpLayoutInflater whenever the layout inflater service is
 * requested, and passes every other service lookup to the base context. The inflater is built
 * lazily by InitializerLambda, which is given this wrapper, and is then reused for the life of the
 * wrapper.
 */
package app.viewinflate;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.InitializerLambda;

import com.google.android.gms.internal.ads.ViewPumpCompanion;

import inflation.PumpLayoutInflater;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ViewPumpContextWrapper extends ContextWrapper {
    public static final KProperty[] delegatedProperties;
    public static final ViewPumpCompanion Companion;
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so concurrent first reads from several threads
     * could each run the initializer.
     */
    public final Lazy inflaterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InitializerLambda(this, 2));

    static {
        KProperty[] properties = new KProperty[1];
        // Describes the delegated inflater property by name and JVM signature for Kotlin
        // reflection.
        PropertyReference1Impl inflaterProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ViewPumpContextWrapper.class), "inflater",
                "getInflater()Lio/github/inflationx/viewpump/internal/-ViewPumpLayoutInflater;");
        properties[0] = inflaterProperty;
        delegatedProperties = properties;
        Companion = new ViewPumpCompanion(null);
    }

    public ViewPumpContextWrapper(Context context) {
        super(context);
    }

    public static final ViewPumpContextWrapper wrap(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // Each call makes a new wrapper, so inflaters are not shared between wrapped contexts.
        return new ViewPumpContextWrapper(base);
    }

    @Override
    public final Object getSystemService(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (Intrinsics.areEqual("layout_inflater", name)) {
            return (PumpLayoutInflater) inflaterLazy.getValue();
        }

        return super.getSystemService(name);
    }
}
