/*
 * Requests one interstitial ad at a time: a Google Mobile Ads interstitial while the shared static
 * slot is empty, and otherwise a Unity Ads placement unless one is already marked loaded.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ads.InterstitialLoadCallback;

import my.name.facts.AppConfig;

public final class InterstitialLoader {
    public final Context context;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    /**
     * Static, so every loader instance shares it; this class only reads it.
     */
    public static InterstitialAd interstitial;

    /**
     * Written by UnityAdLoadCallback: true after a successful Unity load, false after a failure,
     * which permits another attempt.
     */
    public static boolean unityLoaded = false;

    public void loadInterstitial() {
        // A null context does nothing, and exceptions are printed and swallowed, so callers get no
        // failure signal.
        if (context != null) {
            try {
                //AdMob load
                if (interstitial == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, AppConfig.interstitialAdUnitId, adRequest, new InterstitialLoadCallback(this, 2));

                } else {
                    try {
                        if (!unityLoaded) {
                            IUnityAdsLoadListener mListenerU = new UnityAdLoadCallback();
                            UnityAds.load(AppConfig.unityPlacementId, mListenerU);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
