// Stand-in for the AdMob SDK's VideoController: only its lifecycle callback base (the stand-in ads carry no video).
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
