/*
 * Unity show listener for the submit step of NameSubmitClickListener. Start clears the Unity
 * loaded flag. Completion queues another interstitial load and calls the activity's openMeaning.
 * Failure takes the same completion path, so the name step continues either way.
 */
package my.name.facts;

import app.ads.InterstitialLoader;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class NameAdListener implements IUnityAdsShowListener {
   public final NameSubmitClickListener owner;

   public NameAdListener(NameSubmitClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onUnityAdsShowStart(String placementId) {
      // Clearing the flag here makes later clicks skip the Unity branch until the flag is set
      // again.
      InterstitialLoader.unityLoaded = false;
   }

   @Override
   public final void onUnityAdsShowClick(String placementId) {
   }

   @Override
   public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
      NameSubmitClickListener owner = this.owner;
      try {
         (new InterstitialLoader(owner.activity.getApplicationContext())).loadInterstitial();
         owner.activity.openMeaning();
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
