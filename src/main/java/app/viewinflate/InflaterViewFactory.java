package app.viewinflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates a view for one tag. InflateRequest requires one as its fallback creator, so it is never
 * null there.
 */
public interface InflaterViewFactory {
    /**
     * Intercepts the view creation process.
     *
     * @param parent  Parent {@link android.view.View} of the inflation.
     * @param name    Tag name to be inflated.
     * @param context {@link android.content.Context} used for the inflation.
     * @param attrs   Inflation attributes as specified in XML file.
     * @return View created from the inflation request.
     */
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
