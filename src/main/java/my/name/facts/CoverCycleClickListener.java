/*
 * Handles taps on TheMeaning with one class for three jobs, chosen by the action passed at
 * construction. Cover cycling moves the activity's shared state counter through 1 to 6 and loads
 * matching images and tint colours from assets. Saving first checks the storage or media
 * permission for the Android version. It then bumps the shared AppConfig click counter and either
 * saves meaningView at once or hands off to an interstitial, a Unity ad with CoverCycleAdListener,
 * or AdLoader2. The callbacks of those sources finish the save.
 */
package my.name.facts;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import ads.FullScreenCallback;
import app.ads.InterstitialLoader;
import androidx.core.app.ActivityCompat;
import customads.AdLoader2;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;
import androidx.core.content.ContextCompat;

/**
 * Click handler shared by several TheMeaning views. action 0 goes back, 1 saves meaningView as an
 * image behind a permission check and ad gating, and any other value advances the cover design.
 */
public final class CoverCycleClickListener implements View.OnClickListener {
   /**
    * Chooses the job in onClick: 0 is back, 1 is save, and any other value cycles the cover.
    */
   public final int action;
   /**
    * Supplies the views, assets, state counter and saveBitmap that every branch uses.
    */
   public final TheMeaning activity;

   public CoverCycleClickListener(TheMeaning activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      int i = this.action;
      TheMeaning list;
      // Nested if/else on action: the innermost else is save (1), the outer else is back (0), and
      // the first branch takes every other value.
      if (i != 0) {
         boolean granted;
         if (i != 1) {
            list = this.activity;
            // Cycle through the six cover designs
            ++list.state;
            // Wraps after the sixth design, e.g. state 6 becomes 7 and then 1. A state that starts
            // at 0 also lands on 1.
            if (list.state == 7) {
               list.state = 1;
            }

            InputStream thumbStream;
            InputStream coverStream;
            Drawable draw;
            Drawable draw2;
            // Only one of the six blocks matches the new state. Each block sets the large cover,
            // sets the switch thumbnail to the design that comes next, and tints the top and
            // bottom images with that state's colour.
            if (list.state == 1) {
               try {
                  coverStream = list.getAssets().open("thenamecover1.png");
                  draw = Drawable.createFromStream(coverStream, null);
                  list.coverView.setImageDrawable(draw);
                  thumbStream = list.getAssets().open("thumbcover2.png");
                  draw2 = Drawable.createFromStream(thumbStream, null);
                  list.bgChangeView.setImageDrawable(draw2);
                  list.topImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg1), PorterDuff.Mode.SRC_IN);
                  list.bottomImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg1), PorterDuff.Mode.SRC_IN);
                  thumbStream.close();
                  coverStream.close();
               } catch (IOException e) {
                  // A missing asset ends the tap quietly. Views already set in this block keep
                  // their new images, and state stays advanced.
                  return;
               }
            }

            if (list.state == 2) {
               try {
                  coverStream = list.getAssets().open("thenamecover2.png");
                  draw = Drawable.createFromStream(coverStream, null);
                  list.coverView.setImageDrawable(draw);
                  thumbStream = list.getAssets().open("thumbcover3.png");
                  draw2 = Drawable.createFromStream(thumbStream, null);
                  list.bgChangeView.setImageDrawable(draw2);
                  list.topImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg2), PorterDuff.Mode.SRC_IN);
                  list.bottomImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg2), PorterDuff.Mode.SRC_IN);
                  thumbStream.close();
                  coverStream.close();
               } catch (IOException e) {
                  return;
               }
            }

            if (list.state == 3) {
               try {
                  coverStream = list.getAssets().open("thenamecover3.png");
                  draw = Drawable.createFromStream(coverStream, null);
                  list.coverView.setImageDrawable(draw);
                  thumbStream = list.getAssets().open("thumbcover4.png");
                  draw2 = Drawable.createFromStream(thumbStream, null);
                  list.bgChangeView.setImageDrawable(draw2);
                  list.topImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg3), PorterDuff.Mode.SRC_IN);
                  list.bottomImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg3), PorterDuff.Mode.SRC_IN);
                  thumbStream.close();
                  coverStream.close();
               } catch (IOException e) {
                  return;
               }
            }

            if (list.state == 4) {
               try {
                  coverStream = list.getAssets().open("thenamecover4.png");
                  draw = Drawable.createFromStream(coverStream, null);
                  list.coverView.setImageDrawable(draw);
                  thumbStream = list.getAssets().open("thumbcover5.png");
                  draw2 = Drawable.createFromStream(thumbStream, null);
                  list.bgChangeView.setImageDrawable(draw2);
                  list.topImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg4), PorterDuff.Mode.SRC_IN);
                  list.bottomImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg4), PorterDuff.Mode.SRC_IN);
                  thumbStream.close();
                  coverStream.close();
               } catch (IOException e) {
                  return;
               }
            }

            if (list.state == 5) {
               try {
                  coverStream = list.getAssets().open("thenamecover5.png");
                  draw = Drawable.createFromStream(coverStream, null);
                  list.coverView.setImageDrawable(draw);
                  thumbStream = list.getAssets().open("thumbcover6.png");
                  draw2 = Drawable.createFromStream(thumbStream, null);
                  list.bgChangeView.setImageDrawable(draw2);
                  list.topImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg5), PorterDuff.Mode.SRC_IN);
                  list.bottomImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg5), PorterDuff.Mode.SRC_IN);
                  thumbStream.close();
                  coverStream.close();
               } catch (IOException e) {
                  return;
               }
            }

            if (list.state == 6) {
               try {
                  coverStream = list.getAssets().open("thenamecover6.png");
                  draw = Drawable.createFromStream(coverStream, null);
                  list.coverView.setImageDrawable(draw);
                  // The thumbnail wraps back to design 1, matching the wrap of state from 6 to 1.
                  thumbStream = list.getAssets().open("thumbcover1.png");
                  draw2 = Drawable.createFromStream(thumbStream, null);
                  list.bgChangeView.setImageDrawable(draw2);
                  list.topImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg6), PorterDuff.Mode.SRC_IN);
                  list.bottomImageView.setColorFilter(ContextCompat.getColor(list.getApplicationContext(), R.color.bg6), PorterDuff.Mode.SRC_IN);
                  thumbStream.close();
                  coverStream.close();
               } catch (IOException e) {
                  return;
               }
            }
         } else {
            list = this.activity;
            // Below Android M, permissions are granted at install, so saving goes ahead at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                  // Android 13 and up check READ_MEDIA_IMAGES. Older versions from M check
                  // WRITE_EXTERNAL_STORAGE.
                  if (ContextCompat.checkSelfPermission(list, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                     granted = true;
                  } else {
                     // The prompt is asynchronous, so nothing is saved on this tap and the click
                     // counter is not bumped. The user has to tap save again once permission is
                     // granted.
                     ActivityCompat.requestPermissions(list, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 2);
                     granted = false;
                  }
               } else if (ContextCompat.checkSelfPermission(list, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                  granted = true;
               } else {
                  ActivityCompat.requestPermissions(list, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                  granted = false;
               }
            } else {
               granted = true;
            }

            // clickCount is a static in AppConfig, so taps in other screens' handlers move it
            // toward the ad threshold as well.
            if (granted) {
               // Show an interstitial once the click counter passes the configured interval
               ++AppConfig.clickCount;
               // The ad is tried on the tap after adClickLimit taps. With adClickLimit 3, taps 1–3
               // save directly and tap 4 tries an ad. The counter resets only when an ad is
               // actually shown. If no source is ready, it stays above the interval and every
               // later tap tries again.
               if (AppConfig.clickCount > AppConfig.adClickLimit) {
                  // Sources are tried in a fixed order: the loaded interstitial, then a loaded
                  // Unity ad, then AdLoader2. The first one that is ready wins.
                  if (InterstitialLoader.interstitial != null) {
                     AppConfig.clickCount = 0;
                     InterstitialLoader.interstitial.show(list);
                     // The callback is set after show on the same interstitial object.
                     // FullScreenCallback receives this handler and code 17.
                     InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 17));
                  } else if (InterstitialLoader.unityLoaded) {
                     AppConfig.clickCount = 0;
                     // CoverCycleAdListener saves the image when this ad completes or fails to
                     // show.
                     UnityAds.show(list, AppConfig.unityPlacementId, new CoverCycleAdListener(this));
                  } else if ((new AdLoader2(list.getApplicationContext(), list.customAdsLayout, new CallbackDispatcher(this, 19))).showAd()) {
                     // When showAd reports true, the counter resets and nothing is saved in this
                     // handler.
                     AppConfig.clickCount = 0;
                  } else {
                     // Same capture, save and SaveActivity launch as the under-limit branch below
                     // and as CoverCycleAdListener's completion.
                     try {
                        Bitmap bitmap = Bitmap.createBitmap(list.meaningView.getWidth(), list.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Drawable background = list.meaningView.getBackground();
                        if (background != null) {
                           background.draw(canvas);
                        } else {
                           canvas.drawColor(Color.WHITE);
                        }

                        list.meaningView.draw(canvas);
                        // The path returned by saveBitmap is passed on unchanged as the "filepath"
                        // extra for SaveActivity.
                        String path = list.saveBitmap(bitmap);
                        Intent intent = new Intent(list, SaveActivity.class);
                        intent.putExtra("filepath", path);
                        list.startActivity(intent);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               } else {
                  // Under the limit the image is saved right away. The counter keeps the increment
                  // from above.
                  try {
                     Bitmap bitmap = Bitmap.createBitmap(list.meaningView.getWidth(), list.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
                     Canvas canvas = new Canvas(bitmap);
                     Drawable background = list.meaningView.getBackground();
                     if (background != null) {
                        background.draw(canvas);
                     } else {
                        canvas.drawColor(Color.WHITE);
                     }

                     list.meaningView.draw(canvas);
                     String path = list.saveBitmap(bitmap);
                     Intent intent = new Intent(list, SaveActivity.class);
                     intent.putExtra("filepath", path);
                     list.startActivity(intent);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
         }
      } else {
         // Action 0 goes back through the activity's normal back handling.
         this.activity.onBackPressed();
      }

   }
}
