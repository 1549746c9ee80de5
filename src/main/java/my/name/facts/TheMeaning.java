/*
 * Shows a shareable card with a person's name, a meaning text and an optional watermark over a
 * cover image. When a back press finds the custom ads layout visible, it saves the card as a JPEG.
 * onCreate fills the card from the launching intent's extras, loads the cover and thumbnail from
 * assets, tints the top and bottom images and sets fonts. Clicks go to CoverCycleClickListener,
 * which gets this activity and a code. The back-press capture and saveBitmap work the same way as
 * in TheFamilyMeaning.
 */
package my.name.facts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdHost;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * The suppression covers the ignored result of path.mkdir() in saveBitmap.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public class TheMeaning extends AppCompatActivity  {
    public String firstName, factsText, watermark;
    public ImageView save;
    // topImageView and bottomImageView are tinted with R.color.bg1 in onCreate; bgChangeView shows
    // the thumbnail and takes the code-2 clicks.
    public ImageView coverView, topImageView, bottomImageView, bgChangeView;
    public TextView username, watermarkTextView;
    public TextView meaningText;
    // Set to 1 once the click listeners are attached; nothing else in this class reads or changes
    // it.
    public int state;
    public RelativeLayout meaningView;
    // Hidden at the start of onCreate; its visibility decides in onBackPressed whether the card is
    // saved.
    public RelativeLayout customAdsLayout;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPumpContextWrapper before the activity gets it, the same way as
        // TheFamilyMeaning.
        super.attachBaseContext(app.viewinflate.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themeaning);
        customAdsLayout = findViewById(R.id.custom_ads);
        customAdsLayout.setVisibility(View.GONE);

        BannerAdHost bannerAdHost = new BannerAdHost(
                TheMeaning.this,
                getApplicationContext(),
                findViewById(R.id.banner),
                findViewById(R.id.banner_custom),
                findViewById(R.id.banner_admob),
                findViewById(R.id.banner_fb),
                findViewById(R.id.banner_unity));

        bannerAdHost.loadAdMobBanner();

        topImageView =  findViewById(R.id.imgtop);
        bottomImageView =  findViewById(R.id.imgbottom);
        save =  findViewById(R.id.save);

        coverView =  findViewById(R.id.cover);
        username = findViewById(R.id.username);
        watermarkTextView = findViewById(R.id.watermark);
        meaningText =  findViewById(R.id.meaning);

        // Get the drawables from the assets
        bgChangeView = findViewById(R.id.bg_change);
        // The tinting shares this try with the cover load, so failing to open thenamecover1.png
        // also skips tinting both images. SRC_IN keeps each image's alpha and replaces its colours
        // with bg1.
        try {
            AssetManager mngr = getAssets();
            InputStream stream = mngr.open("thenamecover1.png");
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            coverView.setImageDrawable(d);
            topImageView.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.bg1), PorterDuff.Mode.SRC_IN);
            bottomImageView.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.bg1), PorterDuff.Mode.SRC_IN);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A separate try, so the thumbnail still loads when the cover fails.
        try {
            AssetManager mngr = getAssets();
            InputStream stream = mngr.open("thumbcover2.png");
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            bgChangeView.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Apply the fonts
        try {

            // Load the fonts from the assets
            Typeface name_typeface = Typeface.createFromAsset(getAssets(), "fonts/SansSerifBldFLF.otf");
            // All three loads share one try with the setters, so if any font fails to load, every
            // setTypeface call is skipped and the views keep their layout font.
            Typeface watermark_typeface = Typeface.createFromAsset(getAssets(), "fonts/PalanquinDark-Bold.ttf");
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");

            // set the fonts
            username.setTypeface(name_typeface);
            watermarkTextView.setTypeface(watermark_typeface);
            meaningText.setTypeface(type);

        } catch (Exception e) {
            e.printStackTrace();
        }

        meaningView = findViewById(R.id.namemeaningview);

        // get data via the key
        Intent i = getIntent();
        // A missing extra gives null; a null firstName leaves the username empty and becomes the
        // text "null" in the saved file's name.
        firstName = i.getStringExtra("firstname");
        factsText = i.getStringExtra("facts");
        watermark = i.getStringExtra("watermark");

        username.setText(firstName);
        meaningText.setText(factsText);
        // The watermark view keeps its layout text unless the extra is present and non-empty.
        if(watermark != null) {
            if (!watermark.isEmpty()) {
                watermarkTextView.setText(watermark);
            }
        }
        // Back button
        ImageView back = (ImageView) findViewById(R.id.back);
        // CoverCycleClickListener tells its uses apart by the code: 0 for back, 1 for save and 2
        // for the background thumbnail.
        back.setOnClickListener(new CoverCycleClickListener(this, 0));

        // Save button
        save.setOnClickListener(new CoverCycleClickListener(this, 1));
        state = 1;

        bgChangeView.setOnClickListener(new CoverCycleClickListener(this, 2));

    }

    // When you press back on keypad
    @Override
    public final void onBackPressed() {
        // While the custom ads layout shows, back hides it and saves the card; otherwise back
        // behaves normally and the activity finishes.
        if(customAdsLayout.getVisibility() == View.VISIBLE) {
            customAdsLayout.setVisibility(View.GONE);

            // Bitmap.createBitmap throws if meaningView has zero width or height, as it does
            // before layout.
            Bitmap bm = Bitmap.createBitmap(meaningView.getWidth(), meaningView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasFrame = new Canvas(bm);
            Drawable bg = meaningView.getBackground();

            // The new bitmap starts transparent and JPEG keeps no alpha, so the background, or
            // white when there is none, is painted first.
            if (bg != null) {
                bg.draw(canvasFrame);
            } else {
                canvasFrame.drawColor(Color.WHITE);
            }

            meaningView.draw(canvasFrame);
            String fileName = saveBitmap(bm);
            Intent a = new Intent(TheMeaning.this, SaveActivity.class);
            // Carries only the name returned by saveBitmap, or null when saving failed.
            a.putExtra("filepath", fileName);
            startActivity(a);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // Writes bm as a quality-100 JPEG into Pictures/My Name Facts under firstName plus a random 0
    // to 99999 plus ".jpg", such as "Sam4821.jpg", and returns that name or null if any step
    // throws.
    public final String saveBitmap(Bitmap bm) {
        try {
            Random generator = new Random();
            int fileId = generator.nextInt(100000);
            String name = firstName + fileId + ".jpg";
            OutputStream fos;
            File file = null;
            // Above Q the image goes through an inserted MediaStore row; Q and below write a File
            // directly.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ContentResolver resolver = getApplicationContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "My Name Facts");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                fos = resolver.openOutputStream(imageUri);
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "My Name Facts";
                File path = new File(imagesDir);
                if (!path.exists()) {
                    // Its result is ignored; if the folder still doesn't exist, opening the stream
                    // throws and null is returned.
                    path.mkdir();
                }
                file = new File(imagesDir, name);
                fos = new FileOutputStream(file);
            }
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Only the File branch sets file, so only that path is scanned.
            if(file != null) {
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{file.toString()}, null, null);
            }
            return name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
