package my.name.facts;

import android.content.Intent;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.InterstitialLoader;

/**
 * Unity show callback for the save flow. Completion, or a failure to show, continues to
 * SaveActivity, while a click does nothing.
 */
public final class AdShowListener implements IUnityAdsShowListener {
    public final ActionClickListener2 clickListener;

    public AdShowListener(ActionClickListener2 listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public void onUnityAdsShowClick(String s) {
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState state) {
        try {
            // A fresh interstitial load is started before SaveActivity opens, so later saves have
            // one to show.
            InterstitialLoader loader = new InterstitialLoader(this.clickListener.activity.getApplicationContext());
            loader.loadInterstitial();
            Intent intent = new Intent(clickListener.activity, SaveActivity.class);
            intent.putExtra("filepath", clickListener.activity.savedFilePath);
            clickListener.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError error, String s1) {
        // The ad could not show: it is used up, and the step goes on as after a completed ad.
        InterstitialLoader.unityLoaded = false;
        onUnityAdsShowComplete(s, null);
    }

    @Override
    public void onUnityAdsShowStart(String s) {
        // Cleared at start so the save flow does not pick Unity again until the flag is set true
        // elsewhere.
        InterstitialLoader.unityLoaded = false;
    }
}
