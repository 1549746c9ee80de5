/*
 * Kotlin zero-argument function whose result depends on kind; the two shared constants cover both
 * cases, and InterceptorChain's static initializer wraps COMPANION in LazyKt.lazy.
 */
package app.viewinflate;

import android.view.LayoutInflater;

import com.google.android.gms.internal.ads.ViewPumpCompanion;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred value picked by kind: 0 builds a ViewPumpCompanion; any other value returns
 * LayoutInflater's private mConstructorArgs field.
 */
public final class InflaterFieldSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Each invoke on kind 0 builds a new ViewPumpCompanion; nothing is cached here.
     */
    public static final InflaterFieldSupplier COMPANION = new InflaterFieldSupplier(0);
    public static final InflaterFieldSupplier CONSTRUCTOR_ARGS_FIELD = new InflaterFieldSupplier(1);
    public final int kind;

    public InflaterFieldSupplier(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    return new ViewPumpCompanion();
                default:
                    // The field is private, so it is made accessible before being returned; if
                    // LayoutInflater has no such field, getDeclaredField throws
                    // NoSuchFieldException, which reaches the caller of invoke unwrapped.
                    Field field = LayoutInflater.class.getDeclaredField("mConstructorArgs");

                    if (field != null) {
                        field.setAccessible(true);
                        return field;
                    } else {
                        throw new IllegalArgumentException("No constructor arguments field found in LayoutInflater!".toString());
                    }
            }
        } catch (NoSuchFieldException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
