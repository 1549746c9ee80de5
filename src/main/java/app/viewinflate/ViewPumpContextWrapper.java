package app.viewinflate;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.l0_2;

import com.google.android.gms.internal.ads.kq1;

import inflation.PumpLayoutInflater;
import intrinsics.Checks;
import lazy.LazyMode;
import lazy.LazyValue;
import lazyinit.Lazies;
import reflect.PropertyHandle;
import runtime.PropertyReferenceImpl;
import runtime.ReflectionSupport;

/**
 * Wraps a context so layout inflation goes through a PumpLayoutInflater; every other system
 * service comes from the base context.
 */
public final class ViewPumpContextWrapper extends ContextWrapper {
    public static final PropertyHandle[] delegatedProperties;
    public static final kq1 Companion;
    /**
     * The inflater is built on first lookup and then reused for this wrapper.
     */
    public final LazyValue inflaterLazy = Lazies.lazyWithMode(LazyMode.NONE, new l0_2(this, 2));

    static {
        PropertyHandle[] properties = new PropertyHandle[1];
        PropertyReferenceImpl inflaterProperty = new PropertyReferenceImpl(
                ReflectionSupport.classReference(ViewPumpContextWrapper.class), "inflater",
                "getInflater()Lio/github/inflationx/viewpump/internal/-ViewPumpLayoutInflater;");
        properties[0] = inflaterProperty;
        delegatedProperties = properties;
        Companion = new kq1(null);
    }

    public ViewPumpContextWrapper(Context context) {
        super(context);
    }

    public static final ViewPumpContextWrapper wrap(Context base) {
        Checks.checkParameterNotNull("base", base);
        return new ViewPumpContextWrapper(base);
    }

    @Override
    public final Object getSystemService(String name) {
        Checks.checkParameterNotNull("name", name);
        // Matches the string value of Context.LAYOUT_INFLATER_SERVICE, so views inflated through
        // this context go through the pump inflater.
        if (Checks.areEqual("layout_inflater", name)) {
            return (PumpLayoutInflater) inflaterLazy.getValue();
        }

        return super.getSystemService(name);
    }
}
