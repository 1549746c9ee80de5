/*
 * Adapts SearchViewCallbacks to a CallbackOwner. It passes the owner and 2 to the base constructor
 * and forwards each of its two int callbacks to the matching static CallbackOwner method, with the
 * same owner.
 */
package app.ui;

import callback.SearchViewCallbacks;

public final class SpinnerCallbackAdapter extends SearchViewCallbacks {
    public final CallbackOwner owner;

    public SpinnerCallbackAdapter(CallbackOwner callbackOwner) {
        super(callbackOwner, 2);
        this.owner = callbackOwner;
    }

    @Override // callback.SearchViewCallbacks
    public final void applyFirst(int i) {
        CallbackOwner.callApplyFirst(this.owner, i);
    }

    @Override // callback.SearchViewCallbacks
    public final void applySecond(int i) {
        CallbackOwner.callApplySecond(this.owner, i);
    }
}
