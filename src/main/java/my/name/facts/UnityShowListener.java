/*
 * Finishes a save on the viewnamefacts screen after a Unity ad. Show start and show failure clear
 * InterstitialLoader.unityLoaded, and failure then runs the completion handler. Completion starts
 * a new interstitial load and opens SaveActivity with activity.filePath. Unlike the editor's
 * listener it captures nothing, so filePath must already hold the image path when the ad ends.
 */
package my.name.facts;

import android.content.Intent;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.InterstitialLoader;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final viewnamefacts activity;

    public UnityShowListener(viewnamefacts activity){
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // The ad could not show: it is used up, and the step goes on as after a completed ad.
        InterstitialLoader.unityLoaded = false;
        onUnityAdsShowComplete(s, null);
    }

    @Override
    public void onUnityAdsShowStart(String s) {
        InterstitialLoader.unityLoaded = false;
    }

    @Override
    public void onUnityAdsShowClick(String s) {
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        try {
            InterstitialLoader loader = new InterstitialLoader(activity.getApplicationContext());
            loader.loadInterstitial();
            Intent savingIntent = new Intent(activity, SaveActivity.class);
            savingIntent.putExtra("filepath", activity.filePath);
            activity.startActivity(savingIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
