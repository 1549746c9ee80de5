// Stand-in for the Unity Ads SDK's SCAR ad handler base: receives a SCAR ad's events and logs them
// (the real one forwards them to the Unity ad unit).
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarAdHandlerBase {
    protected final String tag;

    protected ScarAdHandlerBase(String tag) {
        this.tag = tag;
    }

    public void onAdLoaded() {
        Log.d(tag, "loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        Log.d(tag, "failed to load: " + code + " " + message);
    }

    public void onAdOpened() {
        Log.d(tag, "opened");
    }

    public void onAdImpression() {
        Log.d(tag, "impression");
    }

    public void onAdClicked() {
        Log.d(tag, "clicked");
    }

    public void onAdClosed() {
        Log.d(tag, "closed");
    }

    public void onAdFailedToShow(int code, String message) {
        Log.d(tag, "failed to show: " + code + " " + message);
    }
}
