/*
 * Completes the wallpaper save after a Unity ad shown from WallpaperClickListener. Show start and
 * show failure both clear InterstitialLoader.unityLoaded, so the next save click does not try the
 * Unity branch again until a new ad is loaded, and failure then runs the completion handler.
 * Completion starts a fresh interstitial load, captures meaningView over its background or white,
 * and opens SaveActivity with the path that saveWallpaper returned.
 */
package my.name.facts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.InterstitialLoader;

/**
 * Unity listener for the wallpaper save. It captures meaningView and saves it through
 * saveWallpaper only after the ad completes or fails to show.
 */
public final class WallpaperSaveAdListener implements IUnityAdsShowListener {
    /**
     * Used only to reach its wallpaper activity, whose meaningView, saveWallpaper method and
     * context the save needs.
     */
    public final WallpaperClickListener clickListener;

    public WallpaperSaveAdListener(WallpaperClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // The ad could not show: it is used up, and the step goes on as after a completed ad.
        InterstitialLoader.unityLoaded = false;
        // Null is passed as the completion state; onUnityAdsShowComplete never reads it.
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
            // The load starts before the capture, so an exception from it skips the save, which
            // the catch only logs.
            InterstitialLoader loader = new InterstitialLoader(clickListener.wallpaper.getApplicationContext());
            loader.loadInterstitial();
            // A meaningView with width or height 0 makes createBitmap throw, so no file is written
            // and SaveActivity is not opened.
            Bitmap bitmap = Bitmap.createBitmap(clickListener.wallpaper.meaningView.getWidth(), clickListener.wallpaper.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable drawable = clickListener.wallpaper.meaningView.getBackground();
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            clickListener.wallpaper.meaningView.draw(canvas);
            String path = clickListener.wallpaper.saveWallpaper(bitmap);
            Intent intent = new Intent(clickListener.wallpaper, SaveActivity.class);
            intent.putExtra("filepath", path);
            clickListener.wallpaper.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
