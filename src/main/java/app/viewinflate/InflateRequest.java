package app.viewinflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable description of one view to inflate, passed down the interceptor chain. The name,
 * context and fallbackViewCreator are checked for null; attrs and parent are not checked and may
 * be null.
 */
public final class InflateRequest {

    /**
     * Name of the view to inflate.
     */
    public final String name;

    /**
     * Inflater context used when the view was inflated.
     */
    public final Context context;

    /**
     * Resource attributes.
     */
    public final AttributeSet attrs;

    /**
     * Inflation parent view.
     */
    public final View parent;

    /**
     * Used simply to leave the native view creation to the origins.
     */
    public final InflaterViewFactory fallbackViewCreator;

    /**
     * Creates an inflate request.
     *
     * @param name                Name of the view
     * @param context             Inflater context used when the view was inflated.
     * @param attrs               Resource attributes.
     * @param parent              Inflation parent view.
     * @param fallbackViewCreator Used simply to leave the native view creation to the origins.
     */
    public InflateRequest(String name, Context context, AttributeSet attrs, View parent, InflaterViewFactory fallbackViewCreator) {
        // Only these three are checked before assignment; attrs and parent pass through unchecked.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fallbackViewCreator, "fallbackViewCreator");
        this.name = name;
        this.context = context;
        this.attrs = attrs;
        this.parent = parent;
        this.fallbackViewCreator = fallbackViewCreator;
    }

    /**
     * Creates an inflate request with a <code>null</code> parent view.
     *
     * @param name                Name of the view
     * @param context             Inflater context used when the view was inflated.
     * @param attrs               Resource attributes.
     * @param fallbackViewCreator Used simply to leave the native view creation to the origins.
     */
    public InflateRequest(String name, Context context, AttributeSet attrs, InflaterViewFactory fallbackViewCreator) {
        // Used for top-level inflation, where there is no parent view.
        this(name, context, attrs, null, fallbackViewCreator);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InflateRequest)) {
            return false;
        }
        InflateRequest other = (InflateRequest) o;
        // All five fields take part, so two requests that differ only in parent or fallback
        // creator are unequal.
        return Intrinsics.areEqual(name, other.name)
                && Intrinsics.areEqual(context, other.context)
                && Intrinsics.areEqual(attrs, other.attrs)
                && Intrinsics.areEqual(parent, other.parent)
                && Intrinsics.areEqual(fallbackViewCreator, other.fallbackViewCreator);
    }

    @Override
    public final int hashCode() {
        // Tolerates null even for the required fields, matching equals. Example with two fields
        // hashing to 2 and 3: 2 * 31 + 3 = 65.
        int result = name != null ? name.hashCode() : 0;
        result = result * 31 + (context != null ? context.hashCode() : 0);
        result = result * 31 + (attrs != null ? attrs.hashCode() : 0);
        result = result * 31 + (parent != null ? parent.hashCode() : 0);
        result = result * 31 + (fallbackViewCreator != null ? fallbackViewCreator.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "InflateRequest(name=" + name + ", context=" + context + ", attrs=" + attrs + ", parent=" + parent
                + ", fallbackViewCreator=" + fallbackViewCreator + ")";
    }
}
