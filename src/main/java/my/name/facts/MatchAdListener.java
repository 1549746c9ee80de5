/*
 * Follows a Unity interstitial shown from the name match button. When it completes or fails, it
 * continues to Matchactivity the same way NameMatchClickListener does when no ad is shown. The
 * show-start and failure callbacks clear the static unityLoaded flag, which NameMatchClickListener
 * checks before choosing Unity.
 */
package my.name.facts;

import android.content.Intent;
import android.net.Uri;

import app.ads.InterstitialLoader;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class MatchAdListener implements IUnityAdsShowListener {
    public final NameMatchClickListener host;

    public MatchAdListener(NameMatchClickListener host) {
        this.host = host;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // The ad could not show: it is used up, and the step goes on as after a completed ad.
        InterstitialLoader.unityLoaded = false;
        // Passing a null completion state works because the completion handler never reads it.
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
            // A fresh interstitial load is requested before navigating. The names and uris below
            // are read from the host activity when the ad ends, not when the button was clicked.
            InterstitialLoader loader = new InterstitialLoader(host.activity.getApplicationContext());
            loader.loadInterstitial();
            Intent intent = new Intent(host.activity.getApplicationContext(), Matchactivity.class);
            intent.putExtra("yourname", host.activity.yourName);
            intent.putExtra("partnername", host.activity.partnerName);
            // Photo uris are added only when set and not Uri.EMPTY, so Matchactivity gets no uri
            // key for a photo that was never chosen.
            if (!Uri.EMPTY.equals(host.activity.yourPhotoUri) &&
                    host.activity.yourPhotoUri != null) {
                intent.putExtra("yournameuri",
                        host.activity.yourPhotoUri.toString());
            }
            if (!Uri.EMPTY.equals(host.activity.partnerPhotoUri) &&
                    host.activity.partnerPhotoUri != null) {
                intent.putExtra("partnernameuri",
                        host.activity.partnerPhotoUri.toString());
            }
            host.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
