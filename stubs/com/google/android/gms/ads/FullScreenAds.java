// Part of the AdMob stand-in, not an SDK class: the load and show that the stand-ins of the
// full-screen ads (InterstitialAd, AppOpenAd, RewardedAd) share. No network; load succeeds for a
// non-empty ad unit id and fails for an empty one; show() reports shown, impression, then dismissed.
// Every callback is posted to the main looper, and the full-screen callback is read when it is
// delivered.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class FullScreenAds {
    private FullScreenAds() {
    }

    public static <T> void load(String adUnitId, AdLoadCallback<T> loadCallback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit ID.", MobileAds.ERROR_DOMAIN));
            }
        });
    }

    /** Runs beforeDismissed (the reward, if any) just before the dismissal is reported. */
    public static void show(Supplier<FullScreenContentCallback> callback, Runnable beforeDismissed) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback.get() != null) {
                callback.get().onAdShowedFullScreenContent();
                callback.get().onAdImpression();
            }
        });
        // Dismissal follows at once, with no user action, whereas the SDK reports it only when the
        // user closes the ad.
        handler.post(() -> {
            beforeDismissed.run();
            if (callback.get() != null) {
                callback.get().onAdDismissedFullScreenContent();
            }
        });
    }
}
