/*
 * Handles clicks on the wallpaper screen: action 0 saves the wallpaper and any other value acts as
 * back. The save checks the media or storage permission, counts the click in the shared
 * AppConfig.adClickCount, and once the count passes AppConfig.adClickLimit tries an interstitial,
 * then a Unity ad, then a custom ad. meaningView is captured here only when the count is within
 * the limit or no ad is shown; after a Unity ad, WallpaperSaveAdListener does the capture.
 */
package my.name.facts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import com.unity3d.ads.UnityAds;

import customads.AdLoader2;
import app.ads.InterstitialLoader;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class WallpaperClickListener implements View.OnClickListener {
    /**
     * 0 saves; every other value goes back.
     */
    public final int action;
    public final NameWallpaper wallpaper;

    public WallpaperClickListener(NameWallpaper wallpaper, int action) {
        this.action = action;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Stays true on versions before M, where no runtime request is made.
                boolean permissionGranted = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // When the permission is missing it is requested with code 2 and this
                        // click does nothing more; the user has to click again after granting.
                        if (ContextCompat.checkSelfPermission(wallpaper, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(wallpaper, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 2);
                            permissionGranted = false;
                        }
                    } else if (ContextCompat.checkSelfPermission(wallpaper, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(wallpaper, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        permissionGranted = false;
                    }
                }
                if (permissionGranted) {
                    // The counter is shared with the editor's save, so clicks on either screen
                    // bring an ad closer. Example: with adClickLimit 3, the fourth save click
                    // tries an ad and resets the count to 0 if one shows.
                    AppConfig.adClickCount++;
                    if (AppConfig.adClickCount > AppConfig.adClickLimit) {
                        if (InterstitialLoader.interstitial != null) {
                            AppConfig.adClickCount = 0;
                            InterstitialLoader.interstitial.show(wallpaper);
                            // The full-screen callback is attached after show(); this branch does
                            // no capture itself.
                            InterstitialLoader.interstitial.setFullScreenContentCallback(new ads.FullScreenCallback(this, 14));
                        } else if (InterstitialLoader.unityLoaded) {
                            AppConfig.adClickCount = 0;
                            UnityAds.show(wallpaper, AppConfig.unityPlacementId, new WallpaperSaveAdListener(this));
                        } else {
                            AdLoader2 loader2 = new AdLoader2(wallpaper.getApplicationContext(), wallpaper.customAds, new CallbackDispatcher(this, 17));
                            // When showAd() returns false the count stays over the limit, so the
                            // next click tries ads again, and the wallpaper is saved now.
                            if (loader2.showAd()) AppConfig.adClickCount = 0;
                            else {
                                try {
                                    // meaningView must already be laid out: a width or height of 0
                                    // makes createBitmap throw, and the catch only logs it, so
                                    // nothing is saved.
                                    Bitmap bitmap = Bitmap.createBitmap(wallpaper.meaningView.getWidth(), wallpaper.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    // The background, or white when there is none, is drawn before
                                    // the view so transparent areas come out opaque in the image.
                                    Drawable drawable = wallpaper.meaningView.getBackground();
                                    if (drawable != null) {
                                        drawable.draw(canvas);
                                    } else {
                                        canvas.drawColor(Color.WHITE);
                                    }
                                    wallpaper.meaningView.draw(canvas);
                                    // saveWallpaper returns the path handed to SaveActivity as the
                                    // "filepath" extra.
                                    String path = wallpaper.saveWallpaper(bitmap);
                                    Intent intent = new Intent(wallpaper, SaveActivity.class);
                                    intent.putExtra("filepath", path);
                                    wallpaper.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Within the limit no ad is tried and the capture runs at once.
                        try {
                            Bitmap bitmap = Bitmap.createBitmap(wallpaper.meaningView.getWidth(), wallpaper.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            Drawable drawable = wallpaper.meaningView.getBackground();
                            if (drawable != null) {
                                drawable.draw(canvas);
                            } else {
                                canvas.drawColor(Color.WHITE);
                            }
                            wallpaper.meaningView.draw(canvas);
                            String path = wallpaper.saveWallpaper(bitmap);
                            Intent intent = new Intent(wallpaper, SaveActivity.class);
                            intent.putExtra("filepath", path);
                            wallpaper.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                wallpaper.onBackPressed();
                break;
        }
    }
}
