/*
 * Unity Ads show callbacks for the ad started from SecondActivityClickListener. Start and failure
 * both clear the shared InterstitialLoader.unityLoaded flag, so the click handler does not pick
 * this ad again. Completion asks InterstitialLoader for a fresh interstitial, then opens
 * NameMeaningEditor with the activity's first name, the same screen the click opens when no ad is
 * shown.
 */
package my.name.facts;

import android.content.Intent;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.InterstitialLoader;

public final class SecondActivityAdListener implements IUnityAdsShowListener {

    public final SecondActivityClickListener parentListener;

    public SecondActivityAdListener(SecondActivityClickListener activity) {
        this.parentListener = activity;
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        InterstitialLoader.unityLoaded = false;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // The ad could not show: it is used up, and the step goes on as after a completed ad.
        InterstitialLoader.unityLoaded = false;
        onUnityAdsShowComplete(placementId, null);
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        SecondActivityClickListener parent = parentListener;
        try {
            // The next interstitial starts loading before navigation; if this throws, the
            // exception is printed and the editor is not opened.
            new InterstitialLoader(parent.activity.getApplicationContext()).loadInterstitial();
            Intent intent = new Intent(parent.activity.getApplicationContext(), NameMeaningEditor.class);
            intent.putExtra("firstname", parent.activity.firstName);
            parent.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
