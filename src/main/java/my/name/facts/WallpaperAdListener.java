/*
 * Receives Unity interstitial show events for the wallpaper step. Once the ad ends or fails, it
 * reloads an interstitial and opens NameWallpaper with the first name from the host's activity.
 * Start and failure both clear the shared unityLoaded flag, so the click handlers stop choosing
 * that ad until something sets the flag again.
 */
package my.name.facts;

import android.content.Intent;

import app.ads.InterstitialLoader;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class WallpaperAdListener implements IUnityAdsShowListener {

    public final SeventhActivityClickListener host;

    public WallpaperAdListener(SeventhActivityClickListener host) {
        this.host = host;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String msg) {
        // The ad could not show: it is used up, and the step goes on as after a completed ad.
        InterstitialLoader.unityLoaded = false;
        onUnityAdsShowComplete(placementId, null);
    }
    @Override
    public void onUnityAdsShowStart(String placementId) {
        InterstitialLoader.unityLoaded = false;
    }
    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        try {
            // The new loader uses the application context and is started before the next screen
            // opens; any exception from either step is printed and swallowed.
            InterstitialLoader loader = new InterstitialLoader(host.activity.getApplicationContext());
            loader.loadInterstitial();
            Intent intent = new Intent(host.activity.getApplicationContext(), NameWallpaper.class);
            intent.putExtra("firstname", host.activity.firstName);
            host.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
