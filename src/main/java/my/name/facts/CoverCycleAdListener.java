/*
 * Unity show listener for the save path of CoverCycleClickListener. Start marks the Unity ad as
 * used. Completion queues another interstitial load, draws the activity's meaningView into a
 * bitmap, saves it with saveBitmap and opens SaveActivity with the returned path under "filepath".
 * Failure runs the same completion path, so the image is saved whether or not the ad played.
 */
package my.name.facts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.ads.InterstitialLoader;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class CoverCycleAdListener implements IUnityAdsShowListener {
   public final CoverCycleClickListener owner;

   public CoverCycleAdListener(CoverCycleClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onUnityAdsShowStart(String placementId) {
      InterstitialLoader.unityLoaded = false;
   }

   @Override
   public final void onUnityAdsShowClick(String placementId) {
   }

   @Override
   public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
      CoverCycleClickListener owner = this.owner;
      try {
         (new InterstitialLoader(owner.activity.getApplicationContext())).loadInterstitial();
         // The bitmap takes meaningView's current size. If either side is 0, createBitmap throws,
         // and the catch below only logs it.
         Bitmap bitmap = Bitmap.createBitmap(owner.activity.meaningView.getWidth(), owner.activity.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         Drawable background = owner.activity.meaningView.getBackground();
         if (background != null) {
            background.draw(canvas);
         } else {
            // With no background drawable, white fills the bitmap first, so uncovered areas are
            // saved white rather than transparent.
            canvas.drawColor(Color.WHITE);
         }

         owner.activity.meaningView.draw(canvas);
         String path = owner.activity.saveBitmap(bitmap);
         Intent intent = new Intent(owner.activity, SaveActivity.class);
         intent.putExtra("filepath", path);
         owner.activity.startActivity(intent);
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
