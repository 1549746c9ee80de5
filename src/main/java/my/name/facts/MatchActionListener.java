/*
 * A click handler for the match screen, where the int passed to the constructor picks one job: 0
 * saves a picture, 1 goes back, 2 opens the quotes sheet, and any other value moves to the next
 * colour theme. The listener reads and changes fields on its Matchactivity (quoteMode, filePath,
 * the views) and the counters shared in AppConfig and InterstitialLoader. A save runs in order:
 * permission check, drawing photoClickLayout into a bitmap, writing a JPEG, storing the name in
 * filePath, then ad gating before SaveActivity opens. One instance is built per button, so each
 * button keeps its own fixed action.
 */
package my.name.facts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import androidx.core.content.ContextCompat;
import customads.AdLoader2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public final class MatchActionListener implements View.OnClickListener {
    /**
     * Chosen once in the constructor and checked on every click; a value outside 0, 1 and 2 means
     * the theme switch.
     */
    public final int action;

    /**
     * The screen whose views and fields each branch changes; the listener keeps no state of its
     * own.
     */
    public final Matchactivity activity;
    public MatchActionListener(Matchactivity matchactivity, int i) {
        
        this.action = i;
        this.activity = matchactivity;
    }

    @Override
    public final void onClick(View view) {
        int action2 = action;
        Matchactivity activity2 = activity;
        // The last theme uses this asset as its bgChangeImage icon, so the three themes together
        // use bb2, bb3 and bb1.
        String str = "bb1.png";
        if (action2 != 0) {
            if (action2 == 1) {
                activity2.onBackPressed();
                return;
            }
            if (action2 == 2) {
                activity2.quotesSheet.show();
                return;
            }
            // Cycle through the three colour themes
            activity2.quoteMode ++;
            if (activity2.quoteMode == 4) {
                activity2.quoteMode = 1;
            }
            // Only one of the three blocks matches, because quoteMode is not changed again in this
            // method.
            if (activity2.quoteMode == 1) {
                // Each theme block loads a background asset and sets the wave colours, the heart
                // tints from R.color, a rounded quote box with corner radius 14, the watermark
                // colour and the bgChangeImage icon.
                try {
                    InputStream open = activity2.getAssets().open("b1.png");
                    Drawable createFromStream = Drawable.createFromStream(open, null);
                    activity2.backgroundImage.setImageDrawable(createFromStream);
                    activity2.progressWave.setFrontWaveColor(Color.parseColor("#E52027"));
                    activity2.progressWave.setBehindWaveColor(Color.parseColor("#FF7378"));
                    activity2.bigHeartImage.setColorFilter(ContextCompat.getColor(activity2.getApplicationContext(), R.color.bigheart1), PorterDuff.Mode.SRC_IN);
                    activity2.smallHeartImage.setColorFilter(ContextCompat.getColor(activity2.getApplicationContext(), R.color.smallheart1), PorterDuff.Mode.SRC_IN);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(14.0f);
                    gradientDrawable.setColor(Color.parseColor("#F1FEFF"));
                    activity2.quotesText.setBackground(gradientDrawable);
                    activity2.watermarkText.setBackgroundColor(Color.parseColor("#DF214D"));
                    InputStream open2 = activity2.getAssets().open("bb2.png");
                    Drawable createFromStream2 = Drawable.createFromStream(open2, null);
                    activity2.bgChangeImage.setImageDrawable(createFromStream2);
                    open2.close();
                    open.close();
                } catch (IOException unused) {
                    return;
                }
            }
            if (activity2.quoteMode == 2) {
                try {
                    InputStream open3 = activity2.getAssets().open("b2.png");
                    Drawable createFromStream3 = Drawable.createFromStream(open3, null);
                    activity2.backgroundImage.setImageDrawable(createFromStream3);
                    activity2.progressWave.setFrontWaveColor(Color.parseColor("#E52141"));
                    activity2.progressWave.setBehindWaveColor(Color.parseColor("#ED6B80"));
                    activity2.bigHeartImage.setColorFilter(ContextCompat.getColor(activity2.getApplicationContext(), R.color.bigheart2), PorterDuff.Mode.SRC_IN);
                    activity2.smallHeartImage.setColorFilter(ContextCompat.getColor(activity2.getApplicationContext(), R.color.smallheart2), PorterDuff.Mode.SRC_IN);
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable2.setCornerRadius(14.0f);
                    gradientDrawable2.setColor(Color.parseColor("#FFF5F7"));
                    activity2.quotesText.setBackground(gradientDrawable2);
                    activity2.watermarkText.setBackgroundColor(Color.parseColor("#E52141"));
                    InputStream open4 = activity2.getAssets().open("bb3.png");
                    Drawable createFromStream4 = Drawable.createFromStream(open4, null);
                    activity2.bgChangeImage.setImageDrawable(createFromStream4);
                    open4.close();
                    open3.close();
                } catch (IOException unused2) {
                    return;
                }
            }
            if (activity2.quoteMode == 3) {
                try {
                    InputStream open5 = activity2.getAssets().open("b3.png");
                    Drawable createFromStream5 = Drawable.createFromStream(open5, null);
                    activity2.backgroundImage.setImageDrawable(createFromStream5);
                    activity2.progressWave.setFrontWaveColor(Color.parseColor("#FF58A9"));
                    activity2.progressWave.setBehindWaveColor(Color.parseColor("#F8B3D5"));
                    activity2.bigHeartImage.setColorFilter(ContextCompat.getColor(activity2.getApplicationContext(), R.color.bigheart3), PorterDuff.Mode.SRC_IN);
                    activity2.smallHeartImage.setColorFilter(ContextCompat.getColor(activity2.getApplicationContext(), R.color.smallheart3), PorterDuff.Mode.SRC_IN);
                    GradientDrawable gradientDrawable3 = new GradientDrawable();
                    gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable3.setCornerRadius(14.0f);
                    gradientDrawable3.setColor(Color.parseColor("#FDF9FA"));
                    activity2.quotesText.setBackground(gradientDrawable3);
                    activity2.watermarkText.setBackgroundColor(Color.parseColor("#FF58A9"));
                    InputStream open6 = activity2.getAssets().open(str);
                    Drawable createFromStream6 = Drawable.createFromStream(open6, null);
                    activity2.bgChangeImage.setImageDrawable(createFromStream6);
                    open6.close();
                    open5.close();
                } catch (IOException unused3) {
                    return;
                }
            }
            return;
        }
        // Android versions below M grant permissions at install time, so no request is needed
        // there. From TIRAMISU on, the check is for READ_MEDIA_IMAGES; versions in between check
        // WRITE_EXTERNAL_STORAGE. Both requests use request code 2.
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                if (ContextCompat.checkSelfPermission(activity2, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity2, new String[]{
                            "android.permission.READ_MEDIA_IMAGES"}, 2);
                } else {
                    hasPermission = true;
                }
            } else if(ContextCompat.checkSelfPermission(activity2, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity2, new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
            }else{
                hasPermission  = true;
            }
        } else{
            hasPermission = true;
        }

        // Without the permission nothing is saved on this click, so the user has to click again
        // once access is granted.
        if (!hasPermission) {
            return;
        }
        // Render the match layout into a bitmap and save it as a JPEG in Pictures
        Bitmap createBitmap =
         Bitmap.createBitmap(activity2.photoClickLayout.getWidth(), activity2.photoClickLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = activity2.photoClickLayout.getBackground();
        // The background is painted first, or else a white fill. JPEG keeps no alpha, so the areas
        // left transparent would otherwise not come out white.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        activity2.photoClickLayout.draw(canvas);
        String str2 = null;
        try {
            // The file name is yourName + "vs" + partnerName + a number from 0 to 99999 + ".jpg".
            // For example, "Sam", "Kim" and 4217 give "SamvsKim4217.jpg". The random number makes
            // it unlikely that saving the same pair twice gives the same name.
            int nextInt = new Random().nextInt(100000);
            StringBuilder sb = new StringBuilder();
            sb.append(activity2.yourName).append(
                    "vs").append(activity2.partnerName).append(nextInt).append(".jpg");
            String sb2 = sb.toString();
            File file = null;
            OutputStream newInstance = null;
            // From API 30 on, the image is written through MediaStore. API 29 and lower write
            // straight to the public Pictures folder.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = activity2.getApplicationContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                // These keys are the MediaStore columns for display name, MIME type and relative
                // path. Together they place the image at Pictures/My Name Facts/<name>.
                contentValues.put("_display_name",sb2);
                contentValues.put("mime_type","image/jpg");

                String n = Environment.DIRECTORY_PICTURES;
                String n2 = File.separator;
                String appName = AppConfig.appName;

                contentValues.put("relative_path",
                        n + n2 + "My Name Facts");

                Uri insert = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                // If the insert or the stream fails, the exception goes to the catch below, so
                // filePath stays null.
                newInstance = contentResolver.openOutputStream(insert);
            } else {
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                String n5 = File.separator;
                String appName = AppConfig.appName;

                String sb4 = externalStoragePublicDirectory.toString() + n5 + "My Name Facts";
                File file2 = new File(sb4);
                // mkdir only makes the last folder, so the Pictures folder must already exist. If
                // it does not, FileOutputStream throws and the catch ends the save.
                if (!file2.exists()) {
                    file2.mkdir();
                }
                file = new File(sb4, sb2);

                newInstance = new FileOutputStream(file);
            }

            // Quality 100 is the highest JPEG setting. Flushing and closing must come before the
            // scan, so that the scanner sees the complete file.
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, newInstance);
            newInstance.flush();
            newInstance.close();
            // file is set only on the legacy path. The MediaStore insert indexes the image itself,
            // so only a directly written file needs a scan to show up in the gallery.
            if (file != null) {
                MediaScannerConnection.scanFile(activity2.getApplicationContext(), new String[]{file.toString()}, null, null);
            }
            // The name is kept only after a complete write. On any exception filePath becomes
            // null and the save stops there.
            str2 = sb2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // filePath holds only the display name, such as "SamvsKim4217.jpg", and not a folder path.
        // SaveActivity receives it in the same form.
        activity2.filePath = str2;
        // Nothing was written, so there is no picture to show or share.
        if (str2 == null) {
            return;
        }
        // Every successful save counts toward the ad limit. If adClickLimit is 2, the first and
        // second saves open SaveActivity at once, and the third tries an ad.
        AppConfig.adClickCount++;
        String str3 = "filepath";
        if (AppConfig.adClickCount > AppConfig.adClickLimit) {
            // The sources are tried in order: interstitial, then Unity, then AdLoader2. When an
            // ad is shown, this method does not start SaveActivity itself.
            if (InterstitialLoader.interstitial != null) {
                // The count goes back to 0 only when an ad is actually shown. If no source is
                // ready, the count stays above the limit and the next save tries again.
                AppConfig.adClickCount = 0;
                InterstitialLoader.interstitial.show(activity2);
                // The callback, like SaveShowListener and TaskDispatcher below, receives this
                // listener. That lets it reach the activity once the ad ends.
                InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback( this, 12));
            } else if (InterstitialLoader.unityLoaded) {
                AppConfig.adClickCount = 0;
                UnityAds.show(activity2, AppConfig.unityPlacementId, new SaveShowListener(this));
            } else if (new AdLoader2(activity2.getApplicationContext(), activity2.customAdsLayout, new TaskDispatcher(this, 17)).showAd()) {
                AppConfig.adClickCount = 0;
            } else {
                // This is the fallback when no ad source was ready: SaveActivity opens straight
                // away.
                try {
                    Intent intent = new Intent(activity2, SaveActivity.class);
                    // The extra is stored under the key "filepath", and its value is the name
                    // stored in filePath above.
                    intent.putExtra(str3, activity2.filePath);
                    activity2.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Under the limit there is no ad, and the saved picture opens at once. activity and
            // activity2 point to the same screen.
            try {
                Intent intent = new Intent(activity2, SaveActivity.class);
                intent.putExtra(str3, activity2.filePath);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
