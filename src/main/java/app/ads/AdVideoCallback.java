/*
 * Video lifecycle callback whose only override, onVideoEnd, just defers to the superclass.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class AdVideoCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
