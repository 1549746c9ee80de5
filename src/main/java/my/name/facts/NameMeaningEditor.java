/*
 * Builds an editable card from the first name passed in the launching intent: for each letter, a
 * random word is picked from that letter's list in AppConfig, and the results are shown as
 * bold-letter lines. onCreate binds the views and dialogs, applies the starting colours, fonts and
 * background image, and hands clicks to listener objects by numeric code. onActivityResult sends a
 * picked image to a fixed 4:5 crop and then shows the crop as the card background. onBackPressed,
 * while the custom ads panel is visible, renders the card to a bitmap, stores it through
 * saveBitmap and opens SaveActivity with the stored file name.
 */
package my.name.facts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHost;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import listeners.ActionListener;

import com.google.android.gms.internal.ads.CallbackDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import com.canhub.cropper.CropImageActivity;

public class NameMeaningEditor extends AppCompatActivity {
    public ImageView fontTitleStyle, fontTitleSubStyle, fontEdit, colorEdit, bgImageEdit, saveView;
    public BottomSheetDialog fontDialog, imageDialog;
    public Button fontTitleButton, fontTextButton, fontBgButton;
    public TextView titleView, nameView, watermarkView;
    public RelativeLayout meaningLayout, customAdsLayout;
    /**
     * Eleven font entries handed to the font list adapter; the strings themselves are only display
     * data for that adapter.
     */
    public final String[] fontNames = new String[]{"XYZ", "XYZ", "XYZ", "XYZ", "XYZ", "XYZ", "XYZ", "XYZ", "XYZ", "XYZ", "XYZ"};
    /**
     * Forty entries, each holding two comma-separated hex colours. The default accentColor and
     * textColor below equal the second entry.
     */
    public final String[] colorSchemes = new String[]{"#E5213F,#FFFFFF", "#500B0E,#040102", "#454545,#615239", "#265051,#B2889D", "#F6C8C7,#ABD0C9", "#739B24,#686849", "#B1762B,#2C2419",
            "#3BA8F6,#F1FDFD", "#CE91E9,#F1E2F8", "#D26077,#37343E", "#889B90,#4A4C45", "#634530,#74653C", "#2C6B16,#351612", "#0E0805,#48281C", "#131A76,#1A4F7F", "#6B4417,#33302C",
            "#FEFEFE,#273148", "#39373E,#765B6B", "#C83878,#EBEFE9", "#D4204F,#F6F0F0", "#FAF1F8,#2C202A", "#DA323D,#FAF6F7", "#FFFFFF,#F6E3FF", "#FFFFFF,#E5F2FB", "#FACF46,#FFFEFF",
            "#FFFFFF,#FAE6E9", "#C31B2E,#FAF6F7", "#E52027,#FDF8F8", "#FFFFFF,#DBEDFB", "#FFFFFF,#F6E8EF", "#FFFFFF,#F8F8F8", "#FFFFFF,#F8F8F8", "#FFFFFF,#F8F8F8", "#FFFFFF,#F8F8F8", "#FFFFFF,#F8F8F8",
            "#FFFFFF,#F8F8F8", "#FFFFFF,#F8F8F8", "#FFFFFF,#F8F8F8", "#FFFFFF,#F8F8F8", "#FFFFFF,#F8F8F8"};
    /**
     * The first 31 entries run from "bg0" to "bg30". The last nine each hold two comma-separated
     * opaque 0xAARRGGBB colour values. All of them are given to the 3-column image grid adapter.
     */
    public final String[] imageNames = new String[]{"bg0","bg1", "bg2", "bg3", "bg4", "bg5", "bg6", "bg7", "bg8", "bg9", "bg10", "bg11", "bg12", "bg13", "bg14", "bg15", "bg16", "bg17", "bg18", "bg19",
            "bg20", "bg21", "bg22", "bg23", "bg24", "bg25", "bg26", "bg27", "bg28", "bg29", "bg30", "0xFF616261, 0xFF131313", "0xFFFF9897,0xFFF650A0", "0xFF348EAF,0xFF5DB541",
            "0xFF3499FF,0xFF3A3985", "0xFFE100FF,0xFF7F00FF", "0xFF7366FF,0xFFF00B51", "0xFFF8F800,0xFFFDEB71", "0xFF133D78,0xFF011232", "0xFFF09D78,0xFFDF5656"};
    public ThemeAdapter fontAdapter, imageAdapter;
    /**
     * Starting colours for the title, the meaning text and the card background. onCreate applies
     * them to both the preview views and the three colour buttons.
     */
    public int accentColor = Color.parseColor("#500B0E"), textColor = Color.parseColor("#040102"), backgroundColor = Color.parseColor("#ffffff"), mode = 1;
    public Typeface boldTypeface = null, titleTypeface = null;
    public LinearLayout colorPicker, fontPicker;
    public String firstName;
    public String[] letterWords;
    public ImageView bgImageView;
    public RelativeLayout whiteAlphaLayout;


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context here means later uses of the context go through the wrapper,
        // including the layout inflation in onCreate.
        super.attachBaseContext(app.viewinflate.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch is tested first and does not look at the request code. Any successful result
        // that carries a data URI is treated as a picked image and sent on to cropping.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri source = data.getData();
                if (source != null) {
                    try {
                        CropImageOptions cropOptions = new CropImageOptions();
                        // A fixed 4:5 aspect ratio makes every crop come back in the same portrait
                        // proportion as the card.
                        cropOptions.aspectRatioX = 4;
                        cropOptions.aspectRatioY = 5;
                        cropOptions.fixAspectRatio = true;
                        // This value must match the 203 tested in the branch below, or a finished
                        // crop would never be applied.
                        int REQUEST_CODE = 203;
                        Intent intent = new Intent();
                        intent.setClass(this, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The source URI and the options are put into an inner bundle, and that
                        // bundle is stored under a third key on the intent for the crop activity.
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Intent resultIntent = new Intent();
                setResult(RESULT_CANCELED, resultIntent);
            }

        } else if (requestCode == 203 && resultCode == RESULT_OK) {
            try {
                // Only a finished crop lands here; a failed one goes to the 204 branch below.
                Uri result = ((CropImage.ActivityResult) data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT)).getUriContent();
                // The cropped URI replaces the default background image. The white overlay is
                // shown only from this point, and the picker sheet is hidden so the result is
                // visible.
                bgImageView.setImageURI(result);
                bgImageView.setVisibility(View.VISIBLE);
                whiteAlphaLayout.setVisibility(View.VISIBLE);
                imageDialog.hide();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            // Reached for any request whose result code is the crop error code. The error held in
            // the parcelled result is only logged, so the card stays unchanged.
            Exception error = ((CropImage.ActivityResult) data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT)).getError();
            error.printStackTrace();
        } else {
            // For every other outcome, such as a cancelled picker, this activity's own result is
            // set to cancelled.
            Intent resultIntent = new Intent();
            setResult(RESULT_CANCELED, resultIntent);
        }
    }

    @Override
    public final void onBackPressed() {
        // The custom ads panel starts hidden in onCreate, so only its visible state turns Back
        // into a save. Otherwise the activity simply closes.
        if (customAdsLayout.getVisibility() == View.VISIBLE) {
            customAdsLayout.setVisibility(View.GONE);
            // The bitmap takes the layout's current size. Bitmap.createBitmap throws if either
            // size is zero, so this needs the card to have been laid out already.
            Bitmap bitmap = Bitmap.createBitmap(meaningLayout.getWidth(), meaningLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = meaningLayout.getBackground();
            // The layout's background is painted first, with plain white as the fallback when it
            // has none. The layout's own draw then paints its children on top.
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            meaningLayout.draw(canvas);
            // saveBitmap returns only the generated file name, not a full path, or null when
            // saving failed. That value is what SaveActivity receives under "filepath".
            String pathofBmp = saveBitmap(bitmap);
            Intent intent = new Intent(this, SaveActivity.class);
            intent.putExtra("filepath", pathofBmp);
            startActivity(intent);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.namemeaningeditor);
        // Hidden at start; onBackPressed checks this panel's visibility to decide between saving
        // and leaving.
        customAdsLayout = findViewById(R.id.custom_ads);
        customAdsLayout.setVisibility(View.GONE);
        Context context = getApplicationContext();
        RelativeLayout layout = findViewById(R.id.banner);
        RelativeLayout customBannerLayout = findViewById(R.id.banner_custom);
        RelativeLayout admobBanner = findViewById(R.id.banner_admob);
        RelativeLayout fbBanner = findViewById(R.id.banner_fb);
        RelativeLayout unityBanner = findViewById(R.id.banner_unity);
        // The banner host receives the wrapper layout plus one container for each ad source, and
        // is told to load the AdMob banner.
        new BannerAdHost(this, context, layout, customBannerLayout, admobBanner, fbBanner, unityBanner).loadAdMobBanner();

        bgImageView = findViewById(R.id.imagebg);
        whiteAlphaLayout = findViewById(R.id.whitealpha);
        // The white overlay stays hidden until a crop succeeds. The background image is hidden
        // here and shown again further down once the default asset loads.
        whiteAlphaLayout.setVisibility(View.GONE);
        bgImageView.setVisibility(View.GONE);
        fontTitleButton = findViewById(R.id.fonttitle);
        fontTextButton = findViewById(R.id.fonttext);
        fontBgButton = findViewById(R.id.fontbg);
        fontTitleStyle = findViewById(R.id.fonttitlestyle);
        fontTitleSubStyle = findViewById(R.id.fonttitlesubstyle);
        fontEdit = findViewById(R.id.font_edit);
        colorEdit = findViewById(R.id.color_edit);
        bgImageEdit = findViewById(R.id.bgimage_edit);
        saveView = findViewById(R.id.save);
        colorPicker = findViewById(R.id.colorpicker);
        colorPicker.setVisibility(View.GONE);
        fontPicker = findViewById(R.id.fontpicker);
        fontPicker.setVisibility(View.GONE);
        meaningLayout = findViewById(R.id.namemeaningview);
        titleView = findViewById(R.id.title1);
        nameView = findViewById(R.id.titlename);
        titleView.setOnClickListener(new ActionClickListener(this, 4));
        nameView.setOnClickListener(new ActionClickListener(this, 5));
        // The "firstname" extra is required: a missing extra gives null, and the length call below
        // would then throw.
        firstName = getIntent().getStringExtra("firstname");
        nameView.setText(firstName);
        // There is one slot per character of the name, including spaces and digits. Those
        // characters get an empty word instead of a lookup.
        letterWords = new String[firstName.length()];
        String allMeaning = "";
        for (int a = 0; a < firstName.length(); a++) {
            // Each letter gets a random meaning from its list; other characters get none
            String[] meanings;
            switch (firstName.charAt(a)) {
                case 'a':
                case 'A':
                    meanings = AppConfig.meaningsA;
                    break;
                case 'b':
                case 'B':
                    meanings = AppConfig.meaningsB;
                    break;
                case 'c':
                case 'C':
                    meanings = AppConfig.meaningsC;
                    break;
                case 'd':
                case 'D':
                    meanings = AppConfig.meaningsD;
                    break;
                case 'e':
                case 'E':
                    meanings = AppConfig.meaningsE;
                    break;
                case 'f':
                case 'F':
                    meanings = AppConfig.meaningsF;
                    break;
                case 'g':
                case 'G':
                    meanings = AppConfig.meaningsG;
                    break;
                case 'h':
                case 'H':
                    meanings = AppConfig.meaningsH;
                    break;
                case 'i':
                case 'I':
                    meanings = AppConfig.meaningsI;
                    break;
                case 'j':
                case 'J':
                    meanings = AppConfig.meaningsJ;
                    break;
                case 'k':
                case 'K':
                    meanings = AppConfig.meaningsK;
                    break;
                case 'l':
                case 'L':
                    meanings = AppConfig.meaningsL;
                    break;
                case 'm':
                case 'M':
                    meanings = AppConfig.meaningsM;
                    break;
                case 'n':
                case 'N':
                    meanings = AppConfig.meaningsN;
                    break;
                case 'o':
                case 'O':
                    meanings = AppConfig.meaningsO;
                    break;
                case 'p':
                case 'P':
                    meanings = AppConfig.meaningsP;
                    break;
                case 'q':
                case 'Q':
                    meanings = AppConfig.meaningsQ;
                    break;
                case 'r':
                case 'R':
                    meanings = AppConfig.meaningsR;
                    break;
                case 's':
                case 'S':
                    meanings = AppConfig.meaningsS;
                    break;
                case 't':
                case 'T':
                    meanings = AppConfig.meaningsT;
                    break;
                case 'u':
                case 'U':
                    meanings = AppConfig.meaningsU;
                    break;
                case 'v':
                case 'V':
                    meanings = AppConfig.meaningsV;
                    break;
                case 'w':
                case 'W':
                    meanings = AppConfig.meaningsW;
                    break;
                case 'x':
                case 'X':
                    meanings = AppConfig.meaningsX;
                    break;
                case 'y':
                case 'Y':
                    meanings = AppConfig.meaningsY;
                    break;
                case 'z':
                case 'Z':
                    meanings = AppConfig.meaningsZ;
                    break;
                default:
                    meanings = null;
                    break;
            }
            // A new Random is created for each character, and the index ranges over the whole list
            // for that letter. For example, a list of 12 words gives an index from 0 to 11.
            letterWords[a] = meanings == null ? "" : meanings[new Random().nextInt(meanings.length)];
            // The letter keeps its typed case and is bolded, followed by three non-breaking
            // spaces, its word and a line break. For "Al" this gives
            // "<b>A</b>&nbsp;&nbsp;&nbsp;word<br /><b>l</b>&nbsp;&nbsp;&nbsp;word<br />".
            String modString = String.format("<b>%s</b>", firstName.charAt(a));
            String vv = allMeaning +
                    new StringBuilder().append(modString)
                            .append("&nbsp;&nbsp;&nbsp;").append(letterWords[a]).append("<br />");
            // The string is rebuilt by concatenation on every pass. Html.fromHtml then turns the
            // bold tags, the non-breaking spaces and the breaks into styled text in one step.
            allMeaning = vv;
        }
        titleView.setText(Html.fromHtml(allMeaning));
        fontEdit.setOnClickListener(new ActionClickListener(this, 6));
        bgImageEdit.setOnClickListener(new ActionClickListener(this, 7));
        colorEdit.setOnClickListener(new ActionClickListener(this, 8));
        fontTitleButton.setOnClickListener(new ActionClickListener(this, 9));
        fontTextButton.setOnClickListener(new ActionClickListener(this, 10));
        fontBgButton.setOnClickListener(new ActionClickListener(this, 11));
        // Both sheets are inflated with no parent. Their recycler views can be found through the
        // dialogs only after setContentView has attached the layouts.
        View fontView = getLayoutInflater().inflate(R.layout.fontselect_dialog, null);
        View imageView = getLayoutInflater().inflate(R.layout.imageselect_dialog, null);
        fontDialog = new BottomSheetDialog(this);
        fontDialog.setContentView(fontView);
        imageDialog = new BottomSheetDialog(this);
        imageDialog.setContentView(imageView);
        RecyclerView fontRecyclerView = (RecyclerView) fontDialog.findViewById(R.id.font_recycleview);
        RecyclerView imageRecyclerView = (RecyclerView) imageDialog.findViewById(R.id.image_recycleview);
        fontAdapter = new ThemeAdapter(getApplicationContext(), fontNames, new ActionListener(this, 18), 0);
        fontRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontRecyclerView.setAdapter(fontAdapter);
        ((View) fontView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        imageAdapter = new ThemeAdapter(getApplicationContext(), imageNames, new CallbackDispatcher(this, 15), 1);
        // Images are laid out in a grid of three columns, while fonts scroll in a single
        // horizontal row.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.setAdapter(imageAdapter);
        ((View) imageView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        fontTitleStyle.setOnClickListener(new ActionClickListener(this, 0));
        fontTitleSubStyle.setOnClickListener(new ActionClickListener(this, 1));
        fontTitleButton.setBackgroundColor(accentColor);
        nameView.setTextColor(accentColor);
        // The border drawable replaces the plain colour set just above. The fill comes from
        // setColor on its GradientDrawable, so the cast requires buttonborder to be a shape
        // drawable. The same pattern repeats for the text and background buttons.
        fontTitleButton.setBackgroundResource(R.drawable.buttonborder);
        GradientDrawable titleBg = (GradientDrawable) fontTitleButton.getBackground();
        titleBg.setColor(accentColor);
        titleView.setTextColor(textColor);
        fontTextButton.setBackgroundColor(textColor);
        fontTextButton.setBackgroundResource(R.drawable.buttonborder);
        GradientDrawable textBg = (GradientDrawable) fontTextButton.getBackground();
        textBg.setColor(textColor);
        fontBgButton.setBackgroundColor(backgroundColor);
        meaningLayout.setBackgroundColor(backgroundColor);
        fontBgButton.setBackgroundResource(R.drawable.buttonborder);
        GradientDrawable bgBg = (GradientDrawable) fontBgButton.getBackground();
        bgBg.setColor(backgroundColor);
        try {
            // Typeface.createFromAsset throws if a font asset is missing. Any such failure skips
            // the rest of this block, including the watermark font.
            boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            if (boldTypeface != null) {
                nameView.setTypeface(boldTypeface);
            }
            titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/AvenueX-Regular.otf");
            if (titleTypeface != null) {
                titleView.setTypeface(titleTypeface);
            }
            watermarkView = findViewById(R.id.watermark_pic);
            Typeface pengiuinface = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            watermarkView.setTypeface(pengiuinface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The card starts on the bg1.jpg asset and shows it at once. If the asset cannot be
            // read, the image view stays hidden and the card shows only its plain background
            // colour.
            InputStream bgStream = getAssets().open("bg" + (1) + ".jpg");
            Drawable drawable = Drawable.createFromStream(bgStream, null);
            bgStream.close();
            bgImageView.setImageDrawable(drawable);
            bgImageView.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageView backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(new ActionClickListener(this, 2));
        saveView.setOnClickListener(new ActionClickListener(this, 3));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    public final String saveBitmap(Bitmap bmp) {
        String fnamere = null;
        try {
            // A random number from 0 to 99999 is appended to the name, so "Al" might become
            // "Al4821.jpg". Repeated saves can still pick the same number.
            int length = 100000;
            Random generator = new Random();
            int n = generator.nextInt(length);
            fnamere = firstName + n + ".jpg";
            OutputStream fos;
            File image = null;
            // Only API levels above Q, so 30 and up, take the MediaStore route into Pictures/My
            // Name Facts. Q itself and older versions write a file directly into the public
            // Pictures folder.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                ContentResolver contentResolver;
                Uri uri;
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fnamere);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "My Name Facts");
                contentResolver = getApplicationContext().getContentResolver();
                // If this insert fails and opening the stream throws, the catch below returns
                // null, and the caller passes that null on.
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                fos = contentResolver.openOutputStream(uri);
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "My Name Facts";
                File file = new File(imagesDir);
                if (!file.exists()) {
                    // mkdir creates only the last folder level, which is enough here because the
                    // public Pictures directory is its parent.
                    file.mkdir();
                }
                image = new File(imagesDir, fnamere);
                fos = new FileOutputStream(image);
            }
            // The image is saved as JPEG at quality 100 with no resizing, so the saved picture has
            // the card's pixel size.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The image field is set only on the legacy file route. Only those files are passed to
            // the media scanner, while MediaStore inserts are already indexed.
            if (image != null) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{image.toString()}, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Returns the bare display name, not a full path or the content URI.
        return fnamere;
    }
}
