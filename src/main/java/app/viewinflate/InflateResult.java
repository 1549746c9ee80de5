package app.viewinflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * What an interceptor hands back: the produced view with the name, context and attrs it was
 * inflated with.
 */
public final class InflateResult {

    /**
     * Result of an inflate interception.
     *
     * @param view Intercepted obtained view.
     * @param name Obtained view's name.
     * @param context Intercepted obtained view's inflater context.
     * @param attrs Intercepted obtained view's attributes set.
     */
    public InflateResult(View view, String name, Context context, AttributeSet attrs) {
        // The view and attrs are not checked, so a result may carry a null view.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        this.view = view;
        this.name = name;
        this.context = context;
        this.attrs = attrs;
    }

    /**
     * Intercepted obtained view.
     */
    public final View view;

    /**
     * Obtained view's name.
     */
    public final String name;

    /**
     * Intercepted obtained view's inflater context.
     */
    public final Context context;

    /**
     * Intercepted obtained view's attributes set.
     */
    public final AttributeSet attrs;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InflateResult)) {
            return false;
        }
        InflateResult other = (InflateResult) o;
        // All four fields take part here, and hashCode combines them in the same order.
        return Intrinsics.areEqual(view, other.view)
                && Intrinsics.areEqual(name, other.name)
                && Intrinsics.areEqual(context, other.context)
                && Intrinsics.areEqual(attrs, other.attrs);
    }

    @Override
    public final int hashCode() {
        int result = view != null ? view.hashCode() : 0;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (context != null ? context.hashCode() : 0);
        result = result * 31 + (attrs != null ? attrs.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "InflateResult(view=" + view + ", name=" + name + ", context=" + context + ", attrs=" + attrs + ")";
    }
}
