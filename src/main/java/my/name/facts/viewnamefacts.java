/*
 * Shows the facts text three times, once in each of three layouts, with only the layout stored
 * under "layout_counterlatest" visible. Colours come from styles, through firstStyleIndex for the
 * text and secondStyleIndex for the panels, and both start at 0. Taps route to
 * ViewNameFactsClickListener by action code. The emoji grid sheet and the spotlight tutorial share
 * SpotlightTutorialListener, with codes 0 and 1. A gallery result on request 100 sets the
 * background photo. Back with the ad overlay showing opens SaveActivity with filePath, which this
 * class never sets itself.
 */
package my.name.facts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wooplr.spotlight.SpotlightView;

import app.ads.BannerAdHost;
import app.viewinflate.ViewPumpContextWrapper;

/**
 * Shows the server's facts for a first name in one of three layouts over a background photo. The
 * options sheet adds an emoji to the facts; ViewNameFactsClickListener saves captureView as a JPEG.
 */
public class viewnamefacts extends AppCompatActivity {

    /**
     * Eight emoji choices for the sheet's grid, each beginning with a space.
     */
    public String[] options = {" \u2728", " \u2764\ufe0f", " \ud83d\ude0a", " \ud83c\udf1f", " \ud83c\udf38", " \ud83d\udc51", " \ud83d\udd25", " \ud83c\udf08"};
    // {text colour, panel colour}
    public int[][] styles = {
            {0xFFFFFFFF, 0x99000000},
            {0xFF212121, 0xCCFFFFFF},
            {0xFFFFEB3B, 0x993F51B5},
            {0xFFFFFFFF, 0x99E91E63},
            {0xFF004D40, 0xCCB2DFDB}};

    /**
     * The "firstname" extra, shown as received. It is not defaulted, so it may be null.
     */
    public String name;
    /**
     * The "facts" extra, or "" when missing, so the three text views never get null from it.
     */
    public String prefix;
    /**
     * Sent to SaveActivity as "filepath". This class never assigns it.
     */
    public String filePath;
    public View overlayView;
    public RelativeLayout captureView;
    public RelativeLayout adSource;
    public BottomSheetDialog dialog;
    /**
     * 0, 1 or 2 selects layoutFirst, layoutSecond or layoutThird. Any other stored value hides all
     * three.
     */
    public int layoutCounter;
    public View layoutFirst, layoutSecond, layoutThird;
    /**
     * Rows of styles, in 0..4. Other values make the apply methods throw
     * ArrayIndexOutOfBoundsException.
     */
    public int firstStyleIndex, secondStyleIndex;
    public TextView primaryTextView, secondaryTextView, tertiaryTextView;
    public View colorChangeView, photoSelectView;
    public ImageView bgImageView;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Column 0 of the row colours all three texts whichever layout is visible, so switching
     * layouts keeps the colour.
     */
    public final void applyFirstStyle(int index) {
        primaryTextView.setTextColor(styles[index][0]);
        secondaryTextView.setTextColor(styles[index][0]);
        tertiaryTextView.setTextColor(styles[index][0]);
    }

    /**
     * Column 1 of the row becomes each text view's own background, not the capture area's.
     */
    public final void applySecondStyle(int index) {
        primaryTextView.setBackgroundColor(styles[index][1]);
        secondaryTextView.setBackgroundColor(styles[index][1]);
        tertiaryTextView.setBackgroundColor(styles[index][1]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewnamefacts);

        adSource = findViewById(R.id.custom_ads);
        adSource.setVisibility(View.GONE);

        new BannerAdHost(this, getApplicationContext(), findViewById(R.id.banner), findViewById(R.id.banner_custom), findViewById(R.id.banner_admob), findViewById(R.id.banner_fb), findViewById(R.id.banner_unity)).loadAdMobBanner();

        Intent intent = getIntent();
        name = intent.getStringExtra("firstname");
        prefix = intent.getStringExtra("facts");
        if (prefix == null) {
            prefix = "";
        }

        captureView = findViewById(R.id.namemeaningview);
        overlayView = findViewById(R.id.controls);
        bgImageView = findViewById(R.id.img_bg);
        layoutFirst = findViewById(R.id.layout_first);
        layoutSecond = findViewById(R.id.layout_second);
        layoutThird = findViewById(R.id.layout_third);
        primaryTextView = findViewById(R.id.facts_first);
        secondaryTextView = findViewById(R.id.facts_second);
        tertiaryTextView = findViewById(R.id.facts_third);
        photoSelectView = findViewById(R.id.bgimage_edit);
        colorChangeView = findViewById(R.id.bg_change);
        ((TextView) findViewById(R.id.username)).setText(name);

        primaryTextView.setText(prefix);
        secondaryTextView.setText(prefix);
        tertiaryTextView.setText(prefix);

        // The layout chosen last time, as ViewNameFactsClickListener 6 stores it.
        layoutCounter = getSharedPreferences("my.name.facts", MODE_PRIVATE).getInt("layout_counterlatest", 0);
        // For 0..2 exactly one layout is visible. The others are gone rather than invisible, so
        // they take no space.
        layoutFirst.setVisibility(layoutCounter == 0 ? View.VISIBLE : View.GONE);
        layoutSecond.setVisibility(layoutCounter == 1 ? View.VISIBLE : View.GONE);
        layoutThird.setVisibility(layoutCounter == 2 ? View.VISIBLE : View.GONE);
        applySecondStyle(secondStyleIndex);
        applyFirstStyle(firstStyleIndex);

        // The sheet is inflated without a parent and only built here; nothing in this class shows
        // it.
        View sheet = getLayoutInflater().inflate(R.layout.viewnamefacts_sheet, null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheet);
        RecyclerView recyclerView = sheet.findViewById(R.id.emoji_recycleview);
        // With four columns, the eight options fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Grid taps go to SpotlightTutorialListener with code 0.
        recyclerView.setAdapter(new MeaningListAdapter(options, new SpotlightTutorialListener(this, 0), 0));

        // Action codes: 0 background photo, 1 back, 2 save, 3..5 the three text views, 6 layout
        // change, 7 colours.
        photoSelectView.setOnClickListener(new ViewNameFactsClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new ViewNameFactsClickListener(this, 1));
        findViewById(R.id.save).setOnClickListener(new ViewNameFactsClickListener(this, 2));
        primaryTextView.setOnClickListener(new ViewNameFactsClickListener(this, 3));
        secondaryTextView.setOnClickListener(new ViewNameFactsClickListener(this, 4));
        tertiaryTextView.setOnClickListener(new ViewNameFactsClickListener(this, 5));
        findViewById(R.id.layout_change).setOnClickListener(new ViewNameFactsClickListener(this, 6));
        colorChangeView.setOnClickListener(new ViewNameFactsClickListener(this, 7));

        // The first of three tutorial steps; SpotlightTutorialListener chains the other two.
        try {
            // Targets the text view of the visible layout. A layoutCounter outside 0..2 falls to
            // primaryTextView even though that view is hidden.
            TextView shown = layoutCounter == 1 ? secondaryTextView : layoutCounter == 2 ? tertiaryTextView : primaryTextView;
            // The listener with code 1 is attached to the view that show returns.
            new SpotlightView.Builder(this)
                    .introAnimationDuration(250)
                    .enableRevealAnimation(true)
                    .performClick(true)
                    .fadeinTextDuration(250)
                    .headingTvColor(Color.parseColor("#FFFFFF"))
                    .headingTvSize(20)
                    .headingTvText("Tap to add an emoji")
                    .subHeadingTvColor(Color.parseColor("#ffffff"))
                    .subHeadingTvSize(16)
                    .subHeadingTvText("")
                    .maskColor(Color.parseColor("#95000000"))
                    .target(shown)
                    .lineAnimDuration(250)
                    .lineAndArcColor(Color.parseColor("#FFFFFF"))
                    .dismissOnTouch(true)
                    .dismissOnBackPress(true)
                    .enableDismissAfterShown(false)
                    .usageId("emoji")
                    .show()
                    .setListener(new SpotlightTutorialListener(this, 1));
        } catch (Exception e) {
            // Any failure while building or showing the tutorial is printed, and the screen
            // carries on without it.
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery pick of ViewNameFactsClickListener 0 becomes the background.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Unlike Numerology, the background view's visibility is left as the layout set it.
            bgImageView.setImageURI(data.getData());
        }
    }

    @Override
    public final void onBackPressed() {
        // While the custom ad overlay is showing, Back hides it and opens SaveActivity.
        if (adSource.getVisibility() == View.VISIBLE) {
            // The overlay is hidden first, so returning from SaveActivity shows the card.
            adSource.setVisibility(View.GONE);
            Intent intent = new Intent(this, SaveActivity.class);
            intent.putExtra("filepath", filePath);
            startActivity(intent);
        } else {
            super.onBackPressed();
            finish();
        }
    }
}
