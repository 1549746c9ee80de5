/*
 * Handles clicks for several controls of the Numerology screen, with the mode given at
 * construction choosing the action: 0 opens the gallery picker, 1 goes back, 2 saves a picture of
 * the capture layout, 3 shows the options dialog, and any other value steps the color pair
 * indices. The save path checks the storage permission, draws captureLayout into a bitmap, and
 * writes it as a JPEG through MediaStore or a plain file depending on API level. It records the
 * file name, not a full path, in the activity's savedFilePath. It then uses the shared
 * AppConfig.saveCount to decide whether an interstitial, a Unity ad or AdLoader2 runs before
 * SaveActivity opens with that name in the "filepath" extra.
 */
package my.name.facts;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import com.unity3d.ads.UnityAds;

import app.ads.InterstitialLoader;
import app.bridge.TaskDispatcher;
import ads.FullScreenCallback;
import customads.AdLoader2;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public final class ActionClickListener2 implements View.OnClickListener {
      /**
       * Fixed per instance, so each view gets its own listener built with the mode it needs.
       */
      public final int mode;
      public final Numerology activity;

      public ActionClickListener2(Numerology v, int i) {
         this.mode = i;
         this.activity = v;
      }

      @Override
      public final void onClick(View v) {
         int type = this.mode;
         final Numerology activity = this.activity;
         switch(type) {
             case 0:
                 try {
                     Intent pickImageIntent = new Intent(Intent.ACTION_PICK,
                             MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                     // The picked image returns to the activity's onActivityResult under request
                     // code 100, and a failure to start the picker is only logged.
                     activity.startActivityForResult(pickImageIntent, 100);
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
                 break;
             case 1:
                 activity.onBackPressed();
                 break;
             case 2:
                 // The permission depends on API level: READ_MEDIA_IMAGES from 33,
                 // WRITE_EXTERNAL_STORAGE from 23 to 32, and none below 23, where permissions are
                 // granted at install. When the permission is missing it is requested with code 2
                 // and this click saves nothing, so the user has to tap again after granting.
                 boolean result = false;
                 int currentapiVersion0 = Build.VERSION.SDK_INT;
                 if (currentapiVersion0 >= Build.VERSION_CODES.M) {
                     if (currentapiVersion0 >= Build.VERSION_CODES.TIRAMISU) {
                         // Do we have the permission already?
                         if (((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES)) == (PackageManager.PERMISSION_GRANTED))) {
                             result = true;
                         } else {
                             // Do not have permission, request it now
                             ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 2);
                         }
                     } else {
                         // Do we have the permission already?
                         if (((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) == (PackageManager.PERMISSION_GRANTED))) {
                             result = true;
                         } else {
                             // Do not have permission, request it now
                             ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                         }
                     }
                 } else {

                     result = true;
                 }

                 if (result) {

                     // controlsView is hidden only while captureLayout is drawn and written, and
                     // it is shown again after the attempt whether or not the save worked.
                     activity.controlsView.setVisibility(View.GONE);
                         // The bitmap takes the layout's current size, so the layout must already
                         // have been measured and laid out.
                         Bitmap b = Bitmap.createBitmap(activity.captureLayout.getWidth(),
                                 activity.captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
                         Canvas c = new Canvas(b);
                         Drawable bgDrawable = activity.captureLayout.getBackground();
                         // The base is painted first, from the background drawable or else white,
                         // because JPEG keeps no alpha and unpainted pixels would not stay
                         // transparent.
                         if (bgDrawable != null) {
                             bgDrawable.draw(c);
                         } else {
                             c.drawColor(Color.WHITE);
                         }
                         activity.captureLayout.draw(c);
                         OutputStream fos = null;
                         File file = null;
                         String mFileName = null;
                         try {
                             Random generator2 = new Random();
                             int n = 100000;
                             // nextInt gives 0 to 99999. With a prefix of "name_" and n = 4821 the
                             // file is name_4821.jpg, and the same name can come up again on a
                             // later save.
                             n = generator2.nextInt(n);
                             String baseName = activity.fileNamePrefix;// Image name
                             String fileName = baseName + n + ".jpg";
                             // Above API 29 the image is inserted through MediaStore under
                             // Pictures/My Name Facts. On 29 and below it is written straight into
                             // the public Pictures directory.
                             if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                                 ContentResolver resolver = activity.getApplicationContext()
                                         .getContentResolver();
                                 ContentValues contentValues = new ContentValues();
                                 contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                 contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                                 contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                                         Environment.DIRECTORY_PICTURES + File.separator + "My Name Facts");

                                 Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                         contentValues);
                                 // If insert returns no Uri or the stream cannot be opened, the
                                 // exception lands in the catch and mFileName stays null.
                                 fos = resolver.openOutputStream(imageUri);
                             } else {
                                 String imagesDir = Environment.getExternalStoragePublicDirectory(
                                                 Environment.DIRECTORY_PICTURES).toString()
                                         + File.separator + "My Name Facts";

                                 File f = new File(imagesDir);
                                 if (!f.exists()) {
                                     f.mkdir();
                                 }
                                 file = new File(imagesDir, fileName);
                                 fos = new FileOutputStream(file);
                             }

                             b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                             fos.flush();
                             fos.close();
                             // file is set only on the direct-file branch. MediaStore rows already
                             // exist after insert, so only direct files need a scan to appear in
                             // galleries.
                             if (file != null) {
                                 MediaScannerConnection.scanFile(activity.getApplicationContext(),
                                         new String[]{file.toString()}, null, null);
                             }
                             // This is set only after compress, flush and close have all
                             // succeeded, so a non-null name means the file was written.
                             mFileName = fileName;
                         } catch (Exception e) {
                             e.printStackTrace();
                         }

                         // This holds the display name only, and it is null after a failed save.
                         activity.savedFilePath = mFileName;
                         activity.controlsView.setVisibility(View.VISIBLE);
                         // Nothing was written, so there is no picture to show or share.
                         if (mFileName == null) {
                             break;
                         }
                         // saveCount counts saves since the last ad shown. With adClickLimit 2, the
                         // count goes 1, 2, 3, so an ad is tried on the third save.
                         AppConfig.saveCount++;
                         if (AppConfig.saveCount > AppConfig.adClickLimit) {
                             // Ad sources are tried in order: a loaded interstitial, then a loaded
                             // Unity ad, then AdLoader2. The count resets only when one of them
                             // shows.
                             if (InterstitialLoader.interstitial != null) {
                                 AppConfig.saveCount = 0;
                                 InterstitialLoader.interstitial.show(activity);
                                 InterstitialLoader.interstitial.setFullScreenContentCallback(
                                         new FullScreenCallback(this, 15));
                             } else if (InterstitialLoader.unityLoaded) {
                                 AppConfig.saveCount = 0;
                                 // AdShowListener opens SaveActivity when this ad ends or fails to
                                 // show, so nothing opens it here.
                                 UnityAds.show(activity, AppConfig.unityPlacementId, new AdShowListener(this));
                             } else {
                                 AdLoader2 loader = new AdLoader2(activity.getApplicationContext(),
                                         activity.adSource, new TaskDispatcher(this, 20));
                                 // When showAd returns false, the save screen opens at once and
                                 // saveCount stays above the limit, so the next save tries an ad
                                 // again.
                                 if (loader.showAd()) {
                                     AppConfig.saveCount = 0;
                                 } else {
                                     try {
                                         Intent intent = new Intent(activity, SaveActivity.class);
                                         intent.putExtra("filepath",
                                                 activity.savedFilePath);
                                         activity.startActivity(intent);
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }
                                 }
                             }
                         } else {
                             try {
                                 Intent intent = new Intent(activity, SaveActivity.class);
                                 intent.putExtra("filepath",
                                         activity.savedFilePath);
                                 activity.startActivity(intent);
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }
                         }

                 }
             break;
             case 3:
                 activity.optionsDialog.show();
                 break;
             default:
                     // Both indices advance by one and wrap to 0 after the last pair. With 5
                     // pairs, primaryIndex 4 becomes 0 and secondaryIndex 2 becomes 3, so the gap
                     // between them stays the same.
                     if (activity.colorPairs.length - 1 == activity.primaryIndex) {
                         activity.primaryIndex  = 0;
                     } else {
                         activity.primaryIndex += 1;
                     }
                     if (activity.colorPairs.length - 1 == activity.secondaryIndex) {
                         activity.secondaryIndex  = 0;
                     } else {
                         activity.secondaryIndex +=1;
                     }
                     activity.applySecondary(activity.secondaryIndex);
                     activity.applyPrimary(activity.primaryIndex);
         }


      }
   }
