/*
 * Carries the user on to SaveActivity once a Unity Ads interstitial is over, forwarding the saved
 * file path held by the opening activity. Starting and failing both clear the shared
 * InterstitialLoader.unityLoaded flag, so a used ad is not offered again. Failure runs the
 * completion path itself, so the save screen opens whether or not the ad played.
 */
package my.name.facts;

import android.content.Intent;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.InterstitialLoader;

public final class SaveShowListener implements IUnityAdsShowListener {
    /**
     * Source of the activity whose filePath is forwarded; set once in the constructor.
     */
    public final MatchActionListener owner;

    public SaveShowListener(MatchActionListener opener) {
        this.owner = opener;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        MatchActionListener opener = this.owner;
        try {
            // Preload the next interstitial, then continue to the save screen
            new InterstitialLoader(opener.activity.getApplicationContext()).loadInterstitial();
            // Unlike the numerology listener, the activity itself is the intent's context here.
            Intent intent = new Intent(opener.activity, SaveActivity.class);
            intent.putExtra("filepath", opener.activity.filePath);
            opener.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        // The ad could not show: it is used up, and the step goes on as after a completed ad.
        InterstitialLoader.unityLoaded = false;
        // The null completion state is never read by the completion path.
        onUnityAdsShowComplete(str, null);
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String str) {
        // Cleared on start so the used ad is not offered again.
        InterstitialLoader.unityLoaded = false;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String str) {
    }
}
