/*
 * Records the outcome of a Unity Ads load in InterstitialLoader's static unityLoaded flag, which
 * decides whether another Unity load is requested.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadCallback implements IUnityAdsLoadListener {
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        InterstitialLoader.unityLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialLoader.unityLoaded = false;
    }
}
