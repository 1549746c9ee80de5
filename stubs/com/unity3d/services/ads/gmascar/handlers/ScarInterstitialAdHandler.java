// Stand-in for the Unity Ads SDK's ScarInterstitialAdHandler: receives the SCAR interstitial's events
// and logs them (the real one forwards them to the Unity ad unit).
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarInterstitialAdHandler {
    private static final String TAG = "ScarInterstitialAd";

    public void onAdLoaded() {
        Log.d(TAG, "loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        Log.d(TAG, "failed to load: " + code + " " + message);
    }

    public void onAdOpened() {
        Log.d(TAG, "opened");
    }

    public void onAdImpression() {
        Log.d(TAG, "impression");
    }

    public void onAdClicked() {
        Log.d(TAG, "clicked");
    }

    public void onAdClosed() {
        Log.d(TAG, "closed");
    }

    public void onAdFailedToShow(int code, String message) {
        Log.d(TAG, "failed to show: " + code + " " + message);
    }
}
