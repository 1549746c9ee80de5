// Stands in for AppCompat's AppCompatTextView as its API 28 super-caller reaches it: the text view whose framework
// baseline setters the caller runs (AppCompat's own overrides send them back to the caller).
package app.ui;

import android.content.Context;
import android.widget.TextView;

public class CallbackOwner extends TextView {
    public CallbackOwner(Context context) {
        super(context);
    }

    public static void callApplyFirst(CallbackOwner owner, int px) {
        owner.setFirstBaselineToTopHeight(px);
    }

    public static void callApplySecond(CallbackOwner owner, int px) {
        owner.setLastBaselineToBottomHeight(px);
    }
}
