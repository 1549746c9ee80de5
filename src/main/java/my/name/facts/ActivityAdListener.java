package my.name.facts;

import app.ads.InterstitialLoader;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity show listener for MainFiveClickListener. On completion, whatever the state, it queues the
 * next interstitial and calls openFamilyMeaning.
 */
public final class ActivityAdListener implements IUnityAdsShowListener {
   public final MainFiveClickListener owner;

   public ActivityAdListener(MainFiveClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onUnityAdsShowStart(String placementId) {
      // Cleared at start so the Unity branch is not chosen again for this ad.
      InterstitialLoader.unityLoaded = false;
   }

   @Override
   public final void onUnityAdsShowClick(String placementId) {
   }

   @Override
   public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
      MainFiveClickListener owner = this.owner;
      try {
         (new InterstitialLoader(owner.activity.getApplicationContext())).loadInterstitial();
         owner.activity.openFamilyMeaning();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
      // The ad could not show: it is used up, and the step goes on as after a completed ad.
      InterstitialLoader.unityLoaded = false;
      onUnityAdsShowComplete(placementId, null);
   }
}
