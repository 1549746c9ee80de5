/*
 * Receives Google Mobile Ads interstitial load results and sends them on by type: 0 goes to a
 * ScarInterstitialHandler, 1 to an InterstitialAdHolder, any other value to the static
 * InterstitialLoader.interstitial slot. For types 0 and 1, a success tells the owner's handler
 * first, attaches the owner's FullScreenCallback, stores the ad in the loader's adObject, and only
 * then notifies the owner's listener. A failure for types 0 and 1 reports the code and text. Any
 * other type clears the slot, may switch the global ad unit ids to their fallback values, and
 * requests a Unity Ads load.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;

import adapter.AdLoadCallback;

import app.ads.InterstitialLoader;
import app.ads.UnityAdLoadCallback;

import scarads.InterstitialAdHolder;

import my.name.facts.AppConfig;
import my.name.facts.Application;

final public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object owner;
    public final int type;

    public InterstitialLoadCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * The full-screen callback and adObject are set before the listener is told, so a show started
     * from onAdLoaded finds the ad and reports its events.
     */
    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        switch (type) {
            case 0:
                super.onAdLoaded(interstitialAd);
                ((ScarInterstitialHandler) owner).handler.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(((ScarInterstitialHandler) owner).fullScreenCallback);
                ((ScarInterstitialHandler) owner).loader.adObject = interstitialAd;
                AdLoadCallback adLoadCallback = ((ScarInterstitialHandler) owner).listener;
                // listener is null when setListener has not run; the ad is still stored, just with
                // no notification.
                if (adLoadCallback != null) {
                    adLoadCallback.onAdLoaded();
                }
                break;
            case 1:
                super.onAdLoaded(interstitialAd);
                ((InterstitialAdHolder) owner).handler.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(((InterstitialAdHolder) owner).fullScreenCallback);
                ((InterstitialAdHolder) owner).loader.adObject = interstitialAd;
                AdLoadCallback rewardedListener = ((InterstitialAdHolder) owner).listener;
                if (rewardedListener != null) {
                    rewardedListener.onAdLoaded();
                }
                break;
            default:
                // Only stores the ad in the shared slot; no full-screen callback is attached in
                // this branch.
                InterstitialLoader.interstitial = interstitialAd;
        }
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        switch (type) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                ((ScarInterstitialHandler) owner).handler.onAdFailedToLoad(
                        loadAdError.getCode(),
                        loadAdError.toString());
                break;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialAdHolder) owner).handler.onAdFailedToLoad(
                        loadAdError.getCode(),
                        loadAdError.toString());
                break;
            default:
                InterstitialLoader.interstitial = null;
                // Switch to the fallback ad ids
                if (AppConfig.useFallbackIds.equals("true")) {
                    AppConfig.bannerAdUnitId = AppConfig.bannerAdx;
                    AppConfig.nativeAdUnitId = AppConfig.nativeAdx;
                    AppConfig.interstitialAdUnitId = AppConfig.interstitialAdx;
                    AppConfig.appOpenAdmob = AppConfig.appOpenAdx;
                    Application.instance.reloadAds();
                }
                // Load a Unity Ads interstitial instead
                try {
                    // The Unity load is skipped while InterstitialLoader.unityLoaded is true, and
                    // any exception from it is printed.
                    if (!InterstitialLoader.unityLoaded) {
                        UnityAdLoadCallback unityAdLoadCallback = new UnityAdLoadCallback();
                        UnityAds.load(AppConfig.unityPlacementId, unityAdLoadCallback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Every branch calls onInterstitialLoaded, which is where the type actually chooses the
     * handling.
     */
    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ob) {
        switch (type) {
            case 0:
                onInterstitialLoaded(ob);
                break;
            case 1:
                onInterstitialLoaded(ob);
                break;
            default:
                onInterstitialLoaded(ob);
        }
    }
}
