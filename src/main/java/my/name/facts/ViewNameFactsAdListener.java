package my.name.facts;

import android.content.Intent;

import com.onesignal.ServerCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.InterstitialLoader;

/**
 * Unity ad listener that opens viewnamefacts when the ad ends. It reaches the starting screen by
 * casting owner.target to MainActivity.
 */
public final class ViewNameFactsAdListener implements IUnityAdsShowListener {

    public final ServerCallback owner;

    public ViewNameFactsAdListener(ServerCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        // The ad being shown is used up, so the flag is cleared to stop it being offered again.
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

    /**
     * The completion state is never read, so a skipped ad navigates the same as a finished one.
     */
    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        try {
            // A new interstitial is requested before leaving. If the cast fails, the catch only
            // logs and no screen opens.
            new InterstitialLoader(((MainActivity) owner.target).getApplicationContext()).loadInterstitial();
            Intent intent = new Intent(((MainActivity) owner.target).getApplicationContext(), viewnamefacts.class);
            intent.putExtra("firstname", ((MainActivity) owner.target).firstName);
            intent.putExtra("gender", ((MainActivity) owner.target).gender);
            intent.putExtra("facts", ((MainActivity) owner.target).factsText);
            ((MainActivity) owner.target).startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
