// Stands in for ViewPump 2.x's -ViewPumpLayoutInflater as ViewPumpContextWrapper's lazy builds it
// (io.github.inflationx:viewpump, not served): the pump inflater of a wrapped context.
package viewinflate;

import android.view.LayoutInflater;

import app.viewinflate.ViewPumpContextWrapper;
import inflation.PumpLayoutInflater;

public final class ViewPumpInflater extends PumpLayoutInflater {
    // The Kotlin companion object; the callers only read it.
    public static final Object Companion = new Object();

    public ViewPumpInflater(LayoutInflater original, ViewPumpContextWrapper newContext, boolean cloned) {
        super(original, newContext, cloned);
    }
}
