/*
 * Finishes the editor's save once a Unity ad shown from ActionClickListener is over. Show start
 * and show failure both clear InterstitialLoader.unityLoaded, so the next save click skips the
 * Unity branch until a new ad is loaded, and failure falls through to the completion handler.
 * Completion starts loading a new interstitial, then captures editor.meaningLayout the same way
 * ActionClickListener does and opens SaveActivity with the saved path.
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
 * Unity listener for the editor's save action. The meaning layout is captured and saved only after
 * the ad completes or fails to show.
 */
public final class EditorSaveAdListener implements IUnityAdsShowListener {
    /**
     * Used only to reach the editor through its editor field.
     */
    public final ActionClickListener clickListener;

    public EditorSaveAdListener(ActionClickListener clickListener){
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
            // The interstitial load starts before the capture, so an exception from it skips the
            // save, while a failed capture still leaves the load under way.
            InterstitialLoader loader = new InterstitialLoader(clickListener.editor.getApplicationContext());
            loader.loadInterstitial();
            // A layout with width or height 0 makes createBitmap throw; the catch only logs it, so
            // no file is saved and SaveActivity is not opened.
            Bitmap bitmap = Bitmap.createBitmap(clickListener.editor.meaningLayout.getWidth(), clickListener.editor.meaningLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bg = clickListener.editor.meaningLayout.getBackground();
            if (bg != null) {
                bg.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            clickListener.editor.meaningLayout.draw(canvas);
            String saveFile = clickListener.editor.saveBitmap(bitmap);
            Intent savingIntent = new Intent(clickListener.editor, SaveActivity.class);
            savingIntent.putExtra("filepath", saveFile);
            clickListener.editor.startActivity(savingIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
