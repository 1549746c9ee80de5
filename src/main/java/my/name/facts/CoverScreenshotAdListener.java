package my.name.facts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.ads.InterstitialLoader;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity show listener for the screenshot flow of FamilyMeaningClickListener. When the ad ends it
 * queues the next interstitial, saves meaningView as an image and opens SaveActivity.
 */
public final class CoverScreenshotAdListener implements IUnityAdsShowListener {
   public final FamilyMeaningClickListener owner;

   public CoverScreenshotAdListener(FamilyMeaningClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onUnityAdsShowStart(String placementId) {
      // The flag is cleared when the ad starts, so the next qualifying click does not take the
      // Unity branch again for the ad already on screen.
      InterstitialLoader.unityLoaded = false;
   }

   @Override
   public final void onUnityAdsShowClick(String placementId) {
   }

   @Override
   public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
      FamilyMeaningClickListener owner = this.owner;
      // This runs for every completion state, skipped or completed. Any failure, such as a
      // zero-size view or a save error, is only printed and SaveActivity is not opened.
      try {
         (new InterstitialLoader(owner.activity.getApplicationContext())).loadInterstitial();
         // Render the view into a bitmap and hand the saved file to SaveActivity
         Bitmap bitmap = Bitmap.createBitmap(owner.activity.meaningView.getWidth(), owner.activity.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         Drawable background = owner.activity.meaningView.getBackground();
         if (background != null) {
            background.draw(canvas);
         } else {
            // -1 is opaque white, so a view without a background is saved on white instead of
            // transparent.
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
