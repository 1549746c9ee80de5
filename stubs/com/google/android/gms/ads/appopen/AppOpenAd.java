// Stand-in for the AdMob SDK's AppOpenAd: no network; load succeeds for a non-empty ad unit id and
// fails for an empty one; show() reports shown, impression, then dismissed. Every callback is posted
// to the main looper, and the full-screen callback is read when it is delivered.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        FullScreenAds.load(adUnitId, loadCallback, new AppOpenAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * The activity is ignored and nothing is displayed, whereas the SDK presents the ad
     * full-screen over it.
     */
    public void show(Activity activity) {
        FullScreenAds.show(() -> fullScreenContentCallback, () -> {
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
