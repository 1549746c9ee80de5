/*
 * Renders a given first name as a styled wallpaper and saves it as a JPEG. onCreate reads the
 * "firstname" extra and picks a layout from the name's length and from whether any letter drops
 * below the baseline. It then fills in the name, its translucent shadow, the crown and the
 * background preview from assets and fonts. The back key doubles as the save trigger: while
 * customAds is visible, onBackPressed captures meaningView into a bitmap, passes it to
 * saveWallpaper and opens SaveActivity with the returned file name. Otherwise it closes the
 * screen.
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
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class NameWallpaper extends AppCompatActivity {
    /**
     * Filled from the "firstname" intent extra; it is both the displayed text and the prefix of
     * the saved file name.
     */
    public String firstName;
    public ImageView bgChangeView;

    /**
     * Holds 1 once onCreate ends; it is public, so any listener holding this activity can reach
     * it.
     */
    public int bgState;
    /**
     * meaningView is the area captured into the saved bitmap; customAds starts hidden, and its
     * visibility decides what onBackPressed does.
     */
    public RelativeLayout meaningView, customAds;

    /**
     * True when the name holds at least one of y, q, p, g, j or Q; it selects the "_bottom" layout
     * variant.
     */
    public boolean hasDescender;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(app.viewinflate.ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onBackPressed() {
        // While customAds is visible, back saves instead of leaving. The panel is hidden first,
        // and the method returns without finish, so the user lands on SaveActivity with this
        // screen still on the stack.
        if (customAds.getVisibility() == View.VISIBLE) {
            customAds.setVisibility(View.GONE);
            // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so
            // meaningView must already be laid out; ARGB_8888 uses 4 bytes per pixel, so 1080x1920
            // is about 8 MB.
            Bitmap b = Bitmap.createBitmap(this.meaningView.getWidth(), this.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // The background is painted first, or plain white when the view has none, so the
            // alpha-less JPEG gets an opaque base under the view's content.
            Drawable bgDrawable = this.meaningView.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(c);
            } else {
                c.drawColor(Color.WHITE);
            }
            this.meaningView.draw(c);
            // fileName is a bare name such as "Anna4821.jpg", or null if saving failed;
            // SaveActivity rebuilds the full path from it.
            String fileName = saveWallpaper(b);
            Intent intent = new Intent(NameWallpaper.this, SaveActivity.class);
            intent.putExtra("filepath", fileName);
            startActivity(intent);
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hasDescender = false;
        Intent intent = this.getIntent();
        // getStringExtra returns null when the extra is missing, and the loop below calls length()
        // on it, so callers must supply "firstname". An empty name matches no length branch and
        // gets the "else" layouts.
        this.firstName = intent.getStringExtra("firstname");

        // Letters that reach below the baseline need the "_bottom" layouts
        for (int i = 0; i<this.firstName.length(); i++) {
            char ch = this.firstName.charAt(i);
            // Only lowercase y, q, p, g, j and uppercase Q count, and the flag is never reset, so
            // one match is enough. For example, "Peggy" has length 5 and contains g and y, so it
            // loads namewallpaperfive_bottom.
            if (ch == 'y' || ch == 'q' || ch == 'p' || ch == 'g' || ch == 'j' || ch == 'Q') {
                this.hasDescender = true;
            }
        }
        // One layout pair exists per length from 1 to 14, with length 13 using the
        // namewallpaperthirty pair; lengths 0 and 15 or more share the namewallpaperelse pair.
        // Every layout must define all the ids looked up below, because findViewById returns null
        // for a missing one.
        if (this.firstName.length() == 1) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperone_bottom);
            } else {
                setContentView(R.layout.namewallpaperone);
            }
        } else if (this.firstName.length() == 2) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpapertwo_bottom);
            } else {
                setContentView(R.layout.namewallpapertwo);
            }
        } else if (this.firstName.length() == 3) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperthree_bottom);
            } else {
                setContentView(R.layout.namewallpaperthree);
            }
        } else if (this.firstName.length() == 4) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperfour_bottom);
            } else {
                setContentView(R.layout.namewallpaperfour);
            }
        } else if (this.firstName.length() == 5) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperfive_bottom);
            } else {
                setContentView(R.layout.namewallpaperfive);
            }
        } else if (this.firstName.length() == 6) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpapersix_bottom);
            } else {
                setContentView(R.layout.namewallpapersix);
            }
        } else if (this.firstName.length() == 7) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperseven_bottom);
            } else {
                setContentView(R.layout.namewallpaperseven);
            }
        } else if (this.firstName.length() == 8) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpapereight_bottom);
            } else {
                setContentView(R.layout.namewallpapereight);
            }
        } else if (this.firstName.length() == 9) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpapernine_bottom);
            } else {
                setContentView(R.layout.namewallpapernine);
            }
        } else if (this.firstName.length() == 10) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperten_bottom);
            } else {
                setContentView(R.layout.namewallpaperten);
            }
        } else if (this.firstName.length() == 11) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpapereleven_bottom);
            } else {
                setContentView(R.layout.namewallpapereleven);
            }
        } else if (this.firstName.length() == 12) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpapertwelve_bottom);
            } else {
                setContentView(R.layout.namewallpapertwelve);
            }
        } else if (this.firstName.length() == 13) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperthirty_bottom);
            } else {
                setContentView(R.layout.namewallpaperthirty);
            }
        } else if (this.firstName.length() == 14) {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperfourteen_bottom);
            } else {
                setContentView(R.layout.namewallpaperfourteen);
            }
        } else {
            if (this.hasDescender) {
                setContentView(R.layout.namewallpaperelse_bottom);
            } else {
                setContentView(R.layout.namewallpaperelse);
            }
        }

        // Hidden at start, so a back press leaves the screen unless something has made this panel
        // visible.
        customAds = findViewById(R.id.custom_ads);
        customAds.setVisibility(View.GONE);

        BannerAdHost bannerAds = new BannerAdHost(
                this,
                getApplicationContext(),
                findViewById(R.id.banner),
                findViewById(R.id.banner_custom),
                findViewById(R.id.banner_admob),
                findViewById(R.id.banner_fb),
                findViewById(R.id.banner_unity)
        );
        bannerAds.loadAdMobBanner();

        bgChangeView = findViewById(R.id.bg_change);
        TextView nameShadow = findViewById(R.id.nameshadow);
        TextView name = findViewById(R.id.name);
        ImageView king = findViewById(R.id.img_crown);


        ((ImageView) findViewById(R.id.save)).setOnClickListener(new WallpaperClickListener(this, 0));

        Drawable bgDrawable = null;
        // A failure on either open jumps to the catch, so a missing goldking.png also leaves the
        // background preview unset; onCreate carries on either way.
        try {
            AssetManager assetManager = getAssets();
            InputStream imageStream = assetManager.open("goldking.png");
            king.setImageDrawable(Drawable.createFromStream(imageStream, null));
            imageStream.close();

            imageStream = assetManager.open("king_thumb.png");
            bgDrawable = Drawable.createFromStream(imageStream, null);
            imageStream.close();
            bgChangeView.setImageDrawable(bgDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bgState = 1;

        // ActionClickListener receives the crown view along with action code 2.
        bgChangeView.setOnClickListener(new app.ui.ActionClickListener(this, 2, king));

        // Color.parseColor treats a six-digit value as fully opaque, so the last stop is opaque
        // white, just like the two eight-digit dark shades.
        int[] colors = new int[] {
                Color.parseColor("#FF000000"),
                Color.parseColor("#FF121212"),
                Color.parseColor("#FFFFFF")
        };
        // With null positions, the three colors are spaced evenly along the line from (0,0) to
        // (height, textSize), and CLAMP repeats the end colors beyond it. Only the shadow's paint
        // gets this shader; the main name keeps its layout color.
        final Shader textShader = new LinearGradient(0, 0, nameShadow.getHeight(), nameShadow.getTextSize(),
                colors, null, Shader.TileMode.CLAMP);
        TextPaint paint = nameShadow.getPaint();
        paint.setShader(textShader);

        // A missing or unreadable font asset is caught and logged, leaving both views on their
        // layout typeface.
        try {
            String fileName = "fonts/BalooPaaji-Regular.ttf";

            Typeface face = Typeface.createFromAsset(getAssets(), fileName);
            nameShadow.setTypeface(face);
            name.setTypeface(face);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shadow is drawn at 60% opacity behind the name; both views show the same text in the
        // same face.
        nameShadow.setAlpha(0.6f);
        name.setText(this.firstName);
        nameShadow.setText(this.firstName);
        // meaningView must be set here before any back press, since onBackPressed captures it.
        this.meaningView = findViewById(R.id.namemeaningview);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new WallpaperClickListener(this, 1));
        bgState = 1;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the bare file name on success or null on any exception. The name is firstName plus a
     * random number from 0 to 99999; for example, "Anna" and 4821 give "Anna4821.jpg".
     */
    public final String saveWallpaper(Bitmap bitmap) {
        try {
            Random rand = new Random();
            int newInt = rand.nextInt(100000);
            String filename = firstName + newInt + ".jpg";
            OutputStream fos;
            File imageFile = null;

            // From API 30 on (SDK_INT greater than Q), the image is written through a MediaStore
            // row into Pictures/My Name Facts. Otherwise the file is written directly into the
            // same folder under the public Pictures directory.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ContentResolver resolver = getApplicationContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "My Name Facts");

                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                fos = resolver.openOutputStream(imageUri);
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "My Name Facts";
                File appFolder = new File(imagesDir);
                // If mkdir fails, the FileOutputStream below throws and the method returns null.
                if (!appFolder.exists()) {
                    appFolder.mkdir();
                }

                imageFile = new File(imagesDir, filename);
                fos = new FileOutputStream(imageFile);
            }
            // Quality 100 is the JPEG maximum; the bitmap goes to whichever stream the branch
            // above opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Only the direct-file branch sets imageFile, so only that path asks the media scanner
            // to index the new file.
            if (imageFile != null) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.toString()}, null, null);
            }
            return filename;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
