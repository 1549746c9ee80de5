// Stands in for AppCompat's AppCompatTextView super-caller base, which is private: the two baseline setters that a
// super-caller forwards for its text view.
package callback;

import app.ui.CallbackOwner;

public abstract class SearchViewCallbacks {
    public SearchViewCallbacks(CallbackOwner owner, int kind) {
    }

    public abstract void applyFirst(int px);

    public abstract void applySecond(int px);
}
