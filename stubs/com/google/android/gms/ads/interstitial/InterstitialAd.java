// Stand-in for the AdMob SDK's InterstitialAd (GMA 20+): no network; load succeeds for a non-empty ad
// unit id and fails for an empty one; show() reports shown, impression, then dismissed. Every callback
// is posted to the main looper, and the full-screen callback is read when it is delivered.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * The context and the request are ignored here, whereas the SDK uses both to fetch the ad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        FullScreenAds.load(adUnitId, loadCallback, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenAds.show(() -> fullScreenContentCallback, () -> {
        });
    }
}
