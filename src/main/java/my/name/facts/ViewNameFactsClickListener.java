/*
 * Handles every button on the name-facts screen, with actionId choosing the action: picking a
 * gallery image, going back, saving the screen as a JPEG, opening the dialog, cycling layouts, or
 * cycling colour styles. The save path renders captureView into a bitmap, writes it through
 * MediaStore on newer Android or to a public Pictures folder on older ones, then stores the file
 * name on the activity. It then increments the shared AppConfig.actionCount and, once past
 * AppConfig.adClickLimit, tries three ad sources in order before falling back to opening
 * SaveActivity directly. Layout and style state lives on the activity, and the layout choice is
 * also written to shared preferences.
 */
package my.name.facts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import app.ads.InterstitialLoader;

import com.unity3d.ads.UnityAds;

import androidx.core.app.ActivityCompat;

import customads.AdLoader2;

import listeners.ActionListener;

import ads.FullScreenCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;
import androidx.core.content.ContextCompat;

public final class ViewNameFactsClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values 0 to 6 have their own cases and any other value cycles
     * the colour styles.
     */
    public final int actionId;
    public final viewnamefacts activity;

    public ViewNameFactsClickListener(viewnamefacts activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        viewnamefacts activity = this.activity;
        switch (this.actionId) {
            case 0:
                try {
                    // Request code 100 identifies this pick when the result comes back to the
                    // activity.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent, 100);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                int sdkInt = Build.VERSION.SDK_INT;
                boolean granted = true;
                // Below Android M no runtime check runs, so granted stays true and the save goes
                // ahead.
                if (sdkInt >= Build.VERSION_CODES.M) {
                    // Android 13 and later ask for READ_MEDIA_IMAGES; older versions ask for
                    // WRITE_EXTERNAL_STORAGE instead.
                    if (Build.VERSION_CODES.TIRAMISU <= sdkInt) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            granted = true;
                        } else {
                            // After asking, granted is false and this click ends without saving,
                            // so the save must be started again.
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 2);
                            granted = false;
                        }
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                        granted = false;
                    }
                }
                if (granted) {
                    // Render the view into a bitmap, hiding the overlay while capturing
                    activity.overlayView.setVisibility(View.GONE);
                    Bitmap createBitmap = Bitmap.createBitmap(activity.captureView.getWidth(), activity.captureView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    // Paints the background first so areas the view leaves transparent come out as
                    // the background or white rather than black in the JPEG.
                    Drawable background = activity.captureView.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    activity.captureView.draw(canvas);
                    String savedName = null;
                    try {
                        // A random suffix from 0 to 99999 keeps repeated saves of one name apart:
                        // name "Name" and 4821 give "Name4821.jpg".
                        int nextInt = new Random().nextInt(100000);
                        StringBuilder sb = new StringBuilder();
                        sb.append(activity.name);
                        sb.append(nextInt);
                        sb.append(".jpg");
                        String fileName = sb.toString();
                        OutputStream outputStream;
                        File file;
                        // Only API 30 and up take the MediaStore path; API 29 and below write a
                        // plain file.
                        if (sdkInt > Build.VERSION_CODES.Q) {
                            ContentResolver contentResolver = activity.getApplicationContext().getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", fileName);
                            contentValues.put("mime_type", "image/jpg");
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(Environment.DIRECTORY_PICTURES);
                            sb2.append(File.separator);
                            sb2.append("My Name Facts");
                            contentValues.put("relative_path", sb2.toString());
                            // The returned Uri points at the new gallery entry that
                            // openOutputStream writes into.
                            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            outputStream = contentResolver.openOutputStream(insert);
                            // A null file marks the MediaStore path so the media scan below is
                            // skipped.
                            file = null;
                        } else {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                            sb3.append(File.separator);
                            sb3.append("My Name Facts");
                            String folderPath = sb3.toString();
                            File folder = new File(folderPath);
                            if (!folder.exists()) {
                                // mkdir creates only the last folder level, under the existing
                                // Pictures directory.
                                folder.mkdir();
                            }
                            file = new File(folderPath, fileName);
                            outputStream = new FileOutputStream(file);
                        }
                        // Quality 100 is the highest JPEG setting.
                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        if (file != null) {
                            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.toString()}, null, null);
                        }
                        // Set only after every write step has succeeded, so any exception leaves
                        // savedName null.
                        savedName = fileName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Holds just the file name, not a full path, or null when saving failed.
                    activity.filePath = savedName;
                    // The overlay comes back whether or not the save worked.
                    activity.overlayView.setVisibility(View.VISIBLE);
                    // Nothing was written, so there is no picture to show or share.
                    if (savedName == null) {
                        return;
                    }
                    // Show an ad only once the action counter passes the configured frequency
                    if (++AppConfig.actionCount > AppConfig.adClickLimit) {
                        // Sources are tried in a fixed order: the loaded interstitial, then a
                        // loaded Unity ad, then AdLoader2.
                        if (InterstitialLoader.interstitial != null) {
                            AppConfig.actionCount = 0;
                            // This method returns after showing an ad and does not open
                            // SaveActivity itself.
                            InterstitialLoader.interstitial.show(activity);
                            InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(activity, 18));
                            return;
                        }
                        if (InterstitialLoader.unityLoaded) {
                            AppConfig.actionCount = 0;
                            UnityAds.show(activity, AppConfig.unityPlacementId, new UnityShowListener(activity));
                            return;
                        }
                        // showAd reports whether an ad was shown; false falls through to opening
                        // SaveActivity directly.
                        if (new AdLoader2(activity.getApplicationContext(), activity.adSource, new ActionListener(activity, 21)).showAd()) {
                            AppConfig.actionCount = 0;
                            return;
                        }
                    }
                    // Reached when the limit is not yet passed or no ad source could show.
                    try {
                        Intent intent2 = new Intent(activity, SaveActivity.class);
                        intent2.putExtra("filepath", activity.filePath);
                        activity.startActivity(intent2);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 3:
                // Actions 3, 4 and 5 all open the same dialog.
                activity.dialog.show();
                return;
            case 4:
                activity.dialog.show();
                return;
            case 5:
                activity.dialog.show();
                return;
            case 6:
                // Cycle through the three layouts and remember the choice
                int counter = activity.layoutCounter;
                // Wraps from 2 back to 0, so successive taps give 1, 2, 0, 1.
                if (counter == 2) {
                    activity.layoutCounter = 0;
                } else {
                    activity.layoutCounter = counter + 1;
                }
                int newCounter = activity.layoutCounter;
                if (newCounter == 0) {
                    activity.layoutSecond.setVisibility(View.GONE);
                    activity.layoutFirst.setVisibility(View.VISIBLE);
                    activity.layoutThird.setVisibility(View.GONE);
                } else if (newCounter == 1) {
                    activity.layoutSecond.setVisibility(View.VISIBLE);
                    activity.layoutFirst.setVisibility(View.GONE);
                    activity.layoutThird.setVisibility(View.GONE);
                } else if (newCounter == 2) {
                    activity.layoutSecond.setVisibility(View.GONE);
                    activity.layoutFirst.setVisibility(View.GONE);
                    activity.layoutThird.setVisibility(View.VISIBLE);
                }
                // Saved so the chosen layout is stored under "layout_counterlatest".
                SharedPreferences.Editor edit = activity.getSharedPreferences("my.name.facts", Context.MODE_PRIVATE).edit();
                edit.putInt("layout_counterlatest", activity.layoutCounter);
                edit.apply();
                // Re-applies the current style indexes without changing them.
                activity.applySecondStyle(activity.secondStyleIndex);
                activity.applyFirstStyle(activity.firstStyleIndex);
                return;
            default:
                // Both indexes advance by one and wrap at the end of styles: with 5 styles, index
                // 4 becomes 0 and index 2 becomes 3.
                int firstIndex = activity.firstStyleIndex;
                int[][] styles = activity.styles;
                if (styles.length - 1 == firstIndex) {
                    activity.firstStyleIndex = 0;
                } else {
                    activity.firstStyleIndex = firstIndex + 1;
                }
                int secondIndex = activity.secondStyleIndex;
                if (styles.length - 1 == secondIndex) {
                    activity.secondStyleIndex = 0;
                } else {
                    activity.secondStyleIndex = secondIndex + 1;
                }
                // The second style is applied before the first, the same order as in the layout
                // case.
                activity.applySecondStyle(activity.secondStyleIndex);
                activity.applyFirstStyle(activity.firstStyleIndex);
                return;
        }
    }
}
