/*
 * Carries the user on to the Numerology screen once a Unity Ads interstitial is over, forwarding
 * the first name and gender held by the opening activity. Starting and failing both clear the
 * shared InterstitialLoader.unityLoaded flag, so the same loaded ad is not offered again. Failure
 * then runs the completion path itself, so the user reaches the next screen whether or not the ad
 * played.
 */
package my.name.facts;

import android.content.Intent;

import app.ads.InterstitialLoader;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class NumerologyShowListener implements IUnityAdsShowListener {
    /**
     * Source of the activity whose firstName and gender are forwarded; set once in the
     * constructor.
     */
    public final GenderClickListener owner;

    public NumerologyShowListener(GenderClickListener opener) {
        this.owner = opener;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        GenderClickListener opener = this.owner;
        // Any exception from loading or starting the screen is only printed, so the user then
        // stays on the current screen.
        try {
            // Preload the next interstitial, then continue to the numerology screen
            new InterstitialLoader(opener.activity.getApplicationContext()).loadInterstitial();
            Intent intent = new Intent(opener.activity.getApplicationContext(), Numerology.class);
            intent.putExtra("firstname", opener.activity.firstName);
            intent.putExtra("gender", opener.activity.gender);
            opener.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        // The ad could not show: it is used up, and the step goes on as after a completed ad.
        InterstitialLoader.unityLoaded = false;
        // Passes null as the completion state, which the completion path never reads.
        onUnityAdsShowComplete(str, null);
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String str) {
        // Cleared as soon as the ad starts, so a later tap does not try to show this used ad
        // again.
        InterstitialLoader.unityLoaded = false;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String str) {
    }
}
