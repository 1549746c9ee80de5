/*
 * Shows a shareable card with a person's name, a family-meaning text and an optional watermark,
 * and offers a bottom-sheet list of meanings in the language position saved in preferences.
 * onCreate picks one FamilyMeanings array and sets the Hindi line's visibility from that position.
 * It then fills the card from the launching intent's extras, loads cover images and fonts from
 * assets, and passes clicks to listeners that each receive this activity. A back press while the
 * custom ads layout is visible renders the card to a bitmap, saves it through saveBitmap and opens
 * SaveActivity with the saved name.
 */
package my.name.facts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHost;
import app.bridge.TaskDispatcher;
import com.google.android.gms.internal.measurement.FamilyMeanings;
import com.wooplr.spotlight.SpotlightView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * The suppression covers ignored return values such as path.mkdir() in saveBitmap.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public class TheFamilyMeaning extends AppCompatActivity  {

    // Filled from the intent extras "firstname", "facts" and "watermark" in onCreate; firstName
    // also starts the saved JPEG's name.
    public String firstName, factsText, watermark;
    // Built in onCreate around the family_bottomsheet layout; its RecyclerView shows adapter,
    // which lists the entries of wordmeanings.
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public MeaningListAdapter adapter;
    public TextView meaningText, meaningHindiText;
    public ImageView save;
    public ImageView coverView, bgChangeView;
    public TextView username, watermarkTextView;
    // Set to 1 once the click listeners are attached in onCreate; nothing else in this class reads
    // or changes it.
    public int state;
    public RelativeLayout meaningView;
    // The array chosen from the saved language position and handed to the adapter; the Hindi line
    // reads FamilyMeanings.hindi instead, whatever is chosen here.
    public String[] wordmeanings;
    // Hidden at the start of onCreate; onBackPressed uses its visibility to choose between saving
    // the card and leaving.
    public RelativeLayout customAdsLayout;
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the incoming context before the superclass stores it, so everything this activity
        // inflates goes through the wrapped context.
        super.attachBaseContext(app.viewinflate.ViewPumpContextWrapper.wrap(newBase));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thefamilymeaning);
        customAdsLayout = findViewById(R.id.custom_ads);
        // Hidden first, so a back press right after start takes the normal exit path rather than
        // the save path.
        customAdsLayout.setVisibility(View.GONE);

        // BannerAdHost gets the activity, the application context and the banner container views;
        // only the banner load below is requested from it.
        BannerAdHost bannerAdHost = new BannerAdHost(
                TheFamilyMeaning.this,
                getApplicationContext(),
                findViewById(R.id.banner),
                findViewById(R.id.banner_custom),
                findViewById(R.id.banner_admob),
                findViewById(R.id.banner_fb),
                findViewById(R.id.banner_unity));

        bannerAdHost.loadAdMobBanner();

        save =  findViewById(R.id.save);
        coverView =  findViewById(R.id.cover);
        username = findViewById(R.id.username);
        watermarkTextView = findViewById(R.id.watermark);
        meaningText =  findViewById(R.id.meaning);
        meaningHindiText =  findViewById(R.id.meaning_hindi);
        CheckBox checkBox = findViewById(R.id.checkboxsubtitle);
        // Read with default 0, so with no stored position the English list is used, the checkbox
        // is unchecked and the Hindi line is shown.
        SharedPreferences prf = getSharedPreferences("my.name.facts", MODE_PRIVATE);
        final int positionFromSaveData = prf.getInt("positionlatest", 0);

        // Each position from 0 to 27 selects one language array. The box is unchecked and the
        // Hindi line shown for 0, 8, 15, 17, 18, 20, 24 and 25; every other position in range
        // checks the box and hides the line. Example: a stored 3 selects FamilyMeanings.bengali,
        // checks the box and hides meaningHindiText.
        if(positionFromSaveData == 0) {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.english;
        }
        else if(positionFromSaveData == 1) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.afrikaans;
        }
        else if(positionFromSaveData == 2) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.arabic;
        }
        else if(positionFromSaveData == 3) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.bengali;
        }
        else if(positionFromSaveData == 4) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.chinese;
        }
        else if(positionFromSaveData == 5) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.dutch;
        }
        else if(positionFromSaveData == 6) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.french;
        }
        else if(positionFromSaveData == 7) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.german;
        }
        else if(positionFromSaveData == 8) {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.gujarati;
        }
        else if(positionFromSaveData == 9) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.hausa;
        }
        else if(positionFromSaveData == 10) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.hindi;
        }
        else if(positionFromSaveData == 11) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.indonesian;
        }
        else if(positionFromSaveData == 12) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.italian;
        }
        else if(positionFromSaveData == 13) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.japanese;
        }
        else if(positionFromSaveData == 14) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.javanese;
        }
        else if(positionFromSaveData == 15) {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.kannada;
        }
        else if(positionFromSaveData == 16) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.malay;
        }
        else if(positionFromSaveData == 17) {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.malayalam;
        }
        else if(positionFromSaveData == 18) {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.marathi;
        }
        else if(positionFromSaveData == 19) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.portuguese;
        }
        else if(positionFromSaveData == 20) {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.punjabi;
        }
        else if(positionFromSaveData == 21) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.russian;
        }
        else if(positionFromSaveData == 22) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.spanish;
        }
        else if(positionFromSaveData == 23) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.swahili;
        }
        else if(positionFromSaveData == 24) {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.tamil;
        }
        else if(positionFromSaveData == 25) {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.telugu;
        }
        else if(positionFromSaveData == 26) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.turkish;
        }
        else if(positionFromSaveData == 27) {
            checkBox.setChecked(true);
            meaningHindiText.setVisibility(View.GONE);
            wordmeanings = FamilyMeanings.urdu;
        }
        else {
            checkBox.setChecked(false);
            meaningHindiText.setVisibility(View.VISIBLE);
            wordmeanings = FamilyMeanings.english;
        }
        // Attached only after setChecked has run above, so the initial state does not fire the
        // listener.
        checkBox.setOnCheckedChangeListener(new VisibilityToggleListener(this));

        // FamilyMeaningClickListener tells its uses apart by the integer code: 0 for taps on the
        // meaning text, 1 for back, 2 for save and 3 for the background thumbnail.
        meaningText.setOnClickListener(new FamilyMeaningClickListener(this, 0));

        // Inflated with a null parent; the dialog becomes its parent when setContentView runs.
        View view = getLayoutInflater().inflate(R.layout.family_bottomsheet, null);
        bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        // Must run before the RecyclerView lookup and before view.getParent() is used, since the
        // view has no parent until it is placed in the dialog.
        bottomSheet.setContentView(view);
        // Looked up through the dialog rather than the activity, because the list lives in the
        // sheet's layout.
        RecyclerView recyclerView = bottomSheet.findViewById(R.id.emoji_recycleview);
        // Built from the array chosen above, so the list shows the meanings of the saved language.
        adapter = new MeaningListAdapter(wordmeanings, new TaskDispatcher(this, 21), 1);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        ((View)view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        bgChangeView = findViewById(R.id.bg_change);

        // Get the drawables from the assets
        try {
            // Each asset has its own try, so failing to open the cover does not stop the thumbnail
            // load. The stream is closed right after decoding, because createFromStream has
            // already read it.
            AssetManager mngr = getAssets();
            InputStream stream = mngr.open("thenamecover2.png");
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            coverView.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            AssetManager mngr = getAssets();
            InputStream stream;
            stream = mngr.open("thumbcover3.png");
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
            // Loads and setters share one try, so if any of the three fonts fails to load, all
            // three setTypeface calls are skipped and the views keep their layout font.
            Typeface watermark_typeface = Typeface.createFromAsset(getAssets(), "fonts/PalanquinDark-Bold.ttf");
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");
            // set the fonts
            username.setTypeface(name_typeface);
            watermarkTextView.setTypeface(watermark_typeface);
            meaningText.setTypeface(type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The card area that onBackPressed draws into the saved image.
        meaningView = findViewById(R.id.namemeaningview);

        // get data via the key
        Intent i = getIntent();
        // A missing string extra gives null; a null firstName leaves the username empty and
        // becomes the text "null" in the saved file's name.
        firstName = i.getStringExtra("firstname");
        factsText = i.getStringExtra("facts");
        watermark = i.getStringExtra("watermark");
        // A missing extra gives 0. The value must be a valid index into FamilyMeanings.hindi, which fills
        // meaningHindiText regardless of the array picked for the list.
        int factspos = i.getIntExtra("FactsNumber", 0);
        meaningHindiText.setText(FamilyMeanings.hindi[factspos]);
        username.setText(firstName);
        meaningText.setText(factsText);

        // The watermark view keeps its layout text unless the extra is present and non-empty.
        if(watermark != null){
            if(!watermark.isEmpty()) {
                watermarkTextView.setText(watermark);
            }
        }

        // Back button
        ImageView back =  findViewById(R.id.back);
        back.setOnClickListener(new FamilyMeaningClickListener(this, 1));

        // Save button
        save.setOnClickListener(new FamilyMeaningClickListener(this, 2));
        state = 1;

        // Code 3 handles taps on the thumbnail loaded from thumbcover3.png.
        bgChangeView.setOnClickListener(new FamilyMeaningClickListener(this, 3));

        // The intro overlay targets meaningText under usage id "meaningfamily"; the whole builder
        // chain sits in a try, so a failure while building or showing it still lets onCreate
        // complete.
        try {
            new SpotlightView.Builder(this)
                    .introAnimationDuration(250)
                    .enableRevealAnimation(true)
                    .performClick(true)
                    .fadeinTextDuration(250)
                    .headingTvColor(Color.parseColor("#FFFFFF"))
                    .headingTvSize(20)
                    .headingTvText("Tap to Select Family Meaning")
                    .subHeadingTvColor(Color.parseColor("#ffffff"))
                    .subHeadingTvSize(16)
                    .subHeadingTvText("")
                    .maskColor(Color.parseColor("#95000000"))
                    .target(meaningText)
                    .lineAnimDuration(250)
                    .lineAndArcColor(Color.parseColor("#FFFFFF"))
                    .dismissOnTouch(true)
                    .dismissOnBackPress(true)
                    .enableDismissAfterShown(false)
                    .usageId("meaningfamily")
                    .show();

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    // When you press back on keypad
    @Override
    public final void onBackPressed() {
        // While the custom ads layout shows, back hides it and saves the card instead of leaving;
        // otherwise back behaves normally and the activity finishes.
        if(customAdsLayout.getVisibility() == View.VISIBLE) {
            customAdsLayout.setVisibility(View.GONE);
            // Sized to meaningView's current size; Bitmap.createBitmap throws if the width or
            // height is 0, as it is before the view has been laid out.
            Bitmap bm = Bitmap.createBitmap(meaningView.getWidth(), meaningView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasFrame = new Canvas(bm);
            Drawable bg = meaningView.getBackground();

            // A new ARGB_8888 bitmap starts fully transparent and JPEG keeps no alpha, so the
            // background drawable, or white when there is none, is painted first as an opaque
            // base.
            if (bg != null) {
                bg.draw(canvasFrame);
            } else {
                canvasFrame.drawColor(Color.WHITE);
            }

            meaningView.draw(canvasFrame);
            String fileName = saveBitmap(bm);
            Intent a = new Intent(TheFamilyMeaning.this, SaveActivity.class);
            // The "filepath" extra holds only the name returned by saveBitmap, such as
            // "Sam4821.jpg", and is null when saving failed.
            a.putExtra("filepath", fileName);
            startActivity(a);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    // Only defers to the superclass; nothing is released here.
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // Writes bm as a quality-100 JPEG into Pictures/My Name Facts and returns its display name, or
    // null if any step throws. The name is firstName, then a random number from 0 to 99999, then
    // ".jpg": firstName "Sam" and a draw of 4821 give "Sam4821.jpg". Two saves can draw the same
    // number.
    public final String saveBitmap(Bitmap bm) {
        try {
            Random generator = new Random();
            int fileId = generator.nextInt(100000);
            String name = firstName + fileId + ".jpg";
            OutputStream fos;
            File file = null;
            // API levels above Q insert a MediaStore row with a relative path and write through
            // its output stream; Q and below write a File straight into the public Pictures
            // directory.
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
                    // mkdir creates only the last directory level and its result is ignored; if
                    // the folder still doesn't exist, the FileOutputStream constructor throws and
                    // the method returns null.
                    path.mkdir();
                }
                // Opening a FileOutputStream on a name that already exists overwrites that file.
                file = new File(imagesDir, name);
                fos = new FileOutputStream(file);
            }
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Only the File branch sets file, so only that path goes to the media scanner; the
            // other branch wrote through a MediaStore row it inserted itself.
            if(file != null) {
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{file.toString()}, null, null);
            }
            return name;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


}
