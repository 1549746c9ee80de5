// Stands in for ViewPump 2.x's -ViewPumpLayoutInflater (io.github.inflationx:viewpump, not served): a LayoutInflater
// whose view creation goes through app.viewinflate.InterceptorChain, with the inflater's normal creation as the
// fallback.
package inflation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import app.viewinflate.InflateRequest;
import app.viewinflate.InflaterViewFactory;
import app.viewinflate.ViewPumpProvider;

public class PumpLayoutInflater extends LayoutInflater {
    // The packages that the phone's inflater tries, in order, for a tag without one.
    private static final String[] CLASS_PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};

    private final InflaterViewFactory viewCreator = (parent, name, context, attrs) -> createViewNormally(name, context, attrs);

    // cloned tells a clone, whose factories were copied from a pump inflater, from the first inflater of a context.
    public PumpLayoutInflater(LayoutInflater original, Context newContext, boolean cloned) {
        // The cloned flag is ignored here. In ViewPump, an inflater that is not a clone sets again
        // the factories it copied from the original, so that they get wrapped, and a clone skips
        // that step. Here the copied factories stay as the original set them.
        super(original, newContext);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new PumpLayoutInflater(this, newContext, true);
    }

    /**
     * Only setFactory2 and setPrivateFactory are overridden. A factory passed to the older
     * setFactory therefore creates its views without the pump, whereas ViewPump wraps it as well.
     */
    @Override
    public void setFactory2(Factory2 factory) {
        super.setFactory2(factory instanceof PumpFactory ? factory : new PumpFactory(factory));
    }

    // The activity's own factory, which a plain Activity's dotted tags reach before the inflater creates them unpumped.
    @Override
    public void setPrivateFactory(Factory2 factory) {
        super.setPrivateFactory(factory instanceof PumpFactory ? factory : new PumpFactory(factory));
    }

    @Override
    public View onCreateView(Context viewContext, View parent, String name, AttributeSet attrs) {
        return pump(name, viewContext, attrs, parent, viewCreator);
    }

    static View pump(String name, Context context, AttributeSet attrs, View parent, InflaterViewFactory fallback) {
        return ViewPumpProvider.getInstance().proceed(new InflateRequest(name, context, attrs, parent, fallback)).view;
    }

    final View createViewNormally(String name, Context context, AttributeSet attrs) {
        try {
            if (name.indexOf('.') != -1) {
                return createView(context, name, null, attrs);
            }
            for (int i = 0; i < CLASS_PREFIXES.length - 1; i++) {
                try {
                    return createView(context, name, CLASS_PREFIXES[i], attrs);
                } catch (ClassNotFoundException e) {
                    // not in this package: the next one is tried
                }
            }
            return createView(context, name, CLASS_PREFIXES[CLASS_PREFIXES.length - 1], attrs);
        } catch (ClassNotFoundException e) {
            throw new InflateException(e);
        }
    }

    // Puts a factory (AppCompat's, or the activity's private one) in front of the chain: the chain's fallback asks the
    // factory first and creates a view of a named package itself where the factory makes none. Other tags it leaves to
    // the inflater (onCreateView, which is pumped too).
    private final class PumpFactory implements Factory2 {
        private final Factory2 factory;

        PumpFactory(Factory2 factory) {
            this.factory = factory;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return pump(name, context, attrs, parent, (p, n, c, a) -> {
                View view = factory.onCreateView(p, n, c, a);
                return view != null || n.indexOf('.') == -1 ? view : createViewNormally(n, c, a);
            });
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
