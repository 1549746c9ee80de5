/*
 * Shows the result screen for two names. It reads the names and optional photo URIs sent by
 * MainActivityThree, draws them over an asset background, and turns the names into a score shown
 * as text and as a wave fill. A bottom sheet lists the quotes array, and picking an entry replaces
 * the quote text. The save and background-change icons share MatchActionListener with codes 0 and
 * 3, and back with the custom ad layout showing opens SaveActivity. onCreate runs in a fixed
 * order, and an IOException while loading the background or placeholder assets returns early,
 * skipping every later step.
 */
package my.name.facts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHost;
import app.viewinflate.ViewPumpContextWrapper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.impulsive.zoomimageview.ZoomImageView;
import com.wooplr.spotlight.SpotlightView;
import com.yangp.ypwaveview.YPWaveView;

import java.io.IOException;
import java.io.InputStream;

public class Matchactivity extends Activity {
    public TextView yourNameText;
    public TextView partnerNameText;
    public ImageView bigHeartImage;
    public ImageView smallHeartImage;
    public AppCompatImageView backgroundImage;
    public TextView watermarkText;
    public ImageView bgChangeImage;
    public String yourName;
    public String partnerName;
    public Uri yourPhotoUri;
    public Uri partnerPhotoUri;
    public String filePath;
    public ZoomImageView yourPhotoView;
    public ZoomImageView partnerPhotoView;
    public RelativeLayout photoClickLayout;
    public TextView percentageText;
    public YPWaveView progressWave;
    public RelativeLayout customAdsLayout;
    /**
     * Gate for the quote callback: taps act only when this equals 1, which onCreate sets after the
     * sheet, listeners and photos are in place.
     */
    public int quoteMode;
    public MeaningListAdapter quotesAdapter;
    public BottomSheetDialog quotesSheet;
    public TextView quotesText;
    /**
     * Index 0 is shown when the screen opens. The adapter receives this same array, and its
     * callback id indexes it directly, so a pick always maps back to the matching entry.
     */
    public final String[] quotes = {
            "\"I’m in love with every moment I spent with you.\"",
            "\"Love is energy of life.\"",
            "\"True love stories never have endings.\"",
            "\"Roses are red violets are blue don’t cast me away because I love\"",
            "\"All’s fair in love and war.\"",
            "\"I can live without money, but I cannot live without love.\"",
            "\"The giving of love is an education in itself.\"",
            "\"Life is a flower of which love is the honey.\"",
            "\"I will never regret loving you, only believing you loved me too\"",
            "\"You and me make a wonderful “WE”\"",
            "\"Your cute smile is all I need to battle all struggles in my life.\"",
            "\"I want to run away with you. Where there is only you and me.\"",
            "\"Sometimes I can’t see myself when I’m with you. I can only just see you\"",
            "\"A heart in love with beauty never grows old\"",
            "\"Close your eyes and I’ll kiss you, Tomorrow I’ll miss you.\"",
            "\"You may not notice, but I’m totally in love with you.\"",
            "\"I can't stop thinking about you, today... tomorrow... always\"",
            "\"This is all I want to do with you forever. \"",
            "\"Thank you for always being my rainbow after the storm.\"", "\"God is keeping me alive but you are keeping me in love.\""
            , "\"I love you every step of the way. \""
            , "\"Together with you is my favorite place to be.\"", "\"The sun is up, the sky is blue, today is beautiful and so are you\""
            , "\"When I look into your eyes I see the mirror of my soul.\"", "\"If I know what love is, it is because of you\""
            , "\"My love for you is a journey that knows no ending.\"", "\"The only rule applicable in love is to love with all your heart.\""
            , "\"The only one person who my heart belongs to is YOU!\"", "\"A perfect day for me is one that I get to spend with you.\""
            , "\"I hope to be the last one you will love.\"", "\"The best thing to hold onto in life is each other.\""
            , "\"At the touch of love, everyone becomes a poet.\"",
            "\"A successful marriage requires falling in love many times, always with the same person.\"",
            "\"Love is a game that two can play and both can win.\"",
            "\"A dream you dream alone is only a dream. A dream you dream together is reality.\"",
            "\"Love is a two-way street constantly under construction.\"",
            "\"There is a madness in loving you, a lack of reason that makes it feel so flawless.\""
    };


    @Override
    public final void attachBaseContext(Context context) {
        // Swapping in the wrapped context before onCreate means every layout inflation in this
        // screen goes through the wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onBackPressed() {
        // When the custom ad layout is visible, back hides it and moves on to SaveActivity with
        // filePath instead of closing the screen.
        if (customAdsLayout.getVisibility() == View.VISIBLE) {
            customAdsLayout.setVisibility(View.GONE);
            Intent saveIntent = new Intent(Matchactivity.this, SaveActivity.class);
            saveIntent.putExtra("filepath", filePath);
            startActivity(saveIntent);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        customAdsLayout = findViewById(R.id.custom_ads);
        // Starts hidden, so back press takes the plain finish path unless something shows this
        // layout.
        customAdsLayout.setVisibility(View.GONE);

        BannerAdHost hostBanner = new BannerAdHost(this, getApplicationContext(),
                findViewById(R.id.banner),
                findViewById(R.id.banner_custom),
                findViewById(R.id.banner_admob),
                findViewById(R.id.banner_fb),
                findViewById(R.id.banner_unity)
        );
        hostBanner.loadAdMobBanner();

        try {
            // Extras are read in order inside one try. If a URI extra fails to parse, the names
            // already read are kept, while the failing URI and any after it stay null.
            Intent in = getIntent();
            yourName = in.getStringExtra("yourname");
            partnerName = in.getStringExtra("partnername");
            yourPhotoUri = Uri.parse(in.getStringExtra("yournameuri"));
            partnerPhotoUri = Uri.parse(in.getStringExtra("partnernameuri"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        bgChangeImage = findViewById(R.id.bg_change);
        bigHeartImage = findViewById(R.id.bigheart);
        smallHeartImage = findViewById(R.id.smallheart);
        watermarkText = findViewById(R.id.watermark_pic);
        photoClickLayout = findViewById(R.id.clickphoto);

        ImageView clckImg = findViewById(R.id.save);
        // The save icon and, later, the background icon share MatchActionListener and are told
        // apart only by the code, 0 here and 3 below.
        clckImg.setOnClickListener(new MatchActionListener(this, 0));
        ImageView homeImg = findViewById(R.id.back);
        // Home closes the screen directly, skipping the ad check in onBackPressed.
        homeImg.setOnClickListener(view -> {

            finish();
        });
        backgroundImage = findViewById(R.id.img_bg);
        progressWave = findViewById(R.id.heartprogrssbar);

        percentageText = findViewById(R.id.txtpercentage);

        quotesText = findViewById(R.id.txtquotes);
        partnerNameText = findViewById(R.id.txt_partner);
        partnerPhotoView = findViewById(R.id.img_partner);
        yourNameText = findViewById(R.id.txt_yourname);
        yourPhotoView = findViewById(R.id.img_yourname);

        partnerNameText.setText(partnerName);
        yourNameText.setText(yourName);
        // Quote 0 stays in place until an entry is picked from the sheet.
        quotesText.setText(quotes[0]);
        try {

            // Sets the default look: background asset, two wave colours, heart tints from colour
            // resources, a rounded quote box and the watermark colour.
            InputStream ims = getAssets().open("b1.png");
            Drawable d = Drawable.createFromStream(ims, null);
            backgroundImage.setImageDrawable(d);
            progressWave.setFrontWaveColor(Color.parseColor("#E52027"));
            progressWave.setBehindWaveColor(Color.parseColor("#FF7378"));
            bigHeartImage.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.bigheart1), PorterDuff.Mode.SRC_IN);
            smallHeartImage.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.smallheart1), PorterDuff.Mode.SRC_IN);

            // GradientDrawable takes the corner radius of 14 in pixels; the drawable becomes the
            // quote box's background.
            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setShape(GradientDrawable.RECTANGLE);
            gdDefault.setCornerRadius(14);
            gdDefault.setColor(Color.parseColor("#F1FAFB"));

            quotesText.setBackground(gdDefault);
            watermarkText.setBackgroundColor(Color.parseColor("#DF214D"));

            InputStream ims1 = getAssets().open("bb2.png");
            Drawable d1 = Drawable.createFromStream(ims1, null);
            bgChangeImage.setImageDrawable(d1);
            ims1.close();
            // Both streams are closed only after their drawables have been decoded.
            ims.close();

        } catch (IOException ex) {

            // An IOException on either asset ends onCreate here, so no score, quote sheet, photos
            // or tutorial are set up.
            return;
        }

        // Upper-casing makes the score ignore letter case, and summing makes it ignore which name
        // comes first: 'ann'+'bob' and 'BOB'+'ANN' score the same.
        String name1 = yourName + partnerName;
        String name2 = name1.toUpperCase();
        // Names that are only whitespace count as empty: they get the toast and no percentage.
        if (yourName.toString().trim().length() != 0 &&
                partnerName.toString().trim().length() != 0) {
            // score is derived from the sum of the character codes of both names
            int Percentage = 0;
            for (int i = 0; i < name2.length(); i++) {
                char c = name2.charAt(i);
                int ascii = (int) c;
                Percentage = Percentage + ascii;
            }

            // Example: names 'A' and 'B' give 'AB', 65 + 66 = 131, and 131 % 100 = 31.
            Percentage = Percentage % 100;
            // Bands are tested in order, so a shared boundary such as 10 goes to the first band
            // that holds it. Example: 31 falls in 30–40 and becomes 78. Checked band by band,
            // every result lies between 74 and 99, and values from 76 to 99 match no band and pass
            // through unchanged.
            if (Percentage >= 0 && Percentage <= 10) {
                Percentage = Percentage + 74;

            } else if (Percentage >= 10 && Percentage <= 20) {
                Percentage = Percentage + 68;
            } else if (Percentage >= 20 && Percentage <= 30) {
                Percentage = Percentage + 56;
            } else if (Percentage >= 30 && Percentage <= 40) {
                Percentage = Percentage + 47;
            } else if (Percentage >= 40 && Percentage <= 50) {
                Percentage = Percentage + 38;
            } else if (Percentage >= 50 && Percentage <= 60) {
                Percentage = Percentage + 28;
            } else if (Percentage >= 60 && Percentage <= 70) {
                Percentage = Percentage + 18;
            } else if (Percentage >= 70 && Percentage <= 75) {
                Percentage = Percentage + 3;
            }
            Percentage = Percentage % 100;
            // statovar is the score with a percent sign, for example "78%"; the same integer sets
            // the wave's fill level.
            String statovar = Percentage + "%";

            percentageText.setText(statovar);
            progressWave.setProgress(Percentage);
        } else {
            Toast.makeText(this, "Please fill both the fields ", Toast.LENGTH_LONG).show();
        }


        /*Quotes*/
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_quotes, null);
        // The sheet is built once and reused: the quote text's click listener shows it, and the
        // adapter callback dismisses it after a pick.
        quotesSheet = new BottomSheetDialog(this);
        quotesSheet.setContentView(view);
        RecyclerView recyclerView = quotesSheet.findViewById(R.id.emoji_recycleview);

        quotesAdapter = new MeaningListAdapter(quotes, (listeners.ActionListener.ItemListener) (id, s) -> {
            if (quoteMode == 1) {
                quotesText.setText(quotes[id]);
                quotesSheet.dismiss();
            }
        }, 2);

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(quotesAdapter);

        // The parent exists only after setContentView has placed the view in the sheet; clearing
        // its background leaves the inflated layout's own background as the visible one.
        View parent = (View) view.getParent();
        int transparent = getResources().getColor(android.R.color.transparent);
        parent.setBackgroundColor(transparent);

        try {
            // Both name labels share one typeface, and a load failure is only logged.
            Typeface custom1 = Typeface.createFromAsset(getAssets(), "fonts/Handylinedfont.ttf");
            yourNameText.setTypeface(custom1);
            partnerNameText.setTypeface(custom1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A photo from the first screen is used when its URI is non-null and not empty; otherwise
        // a placeholder asset fills the view.
        if (!Uri.EMPTY.equals(yourPhotoUri) && yourPhotoUri != null) {
            yourPhotoView.setImageURI(yourPhotoUri);
        } else {

            try {
                InputStream ims = getAssets().open("boytran.png");
                Drawable d = Drawable.createFromStream(ims, null);
                yourPhotoView.setImageDrawable(d);
                ims.close();
            } catch (IOException ex) {

                // A failed placeholder load returns here, which also skips the quote listener,
                // quoteMode, the background listener and the tutorial below.
                return;
            }
        }
        if (!Uri.EMPTY.equals(partnerPhotoUri) && partnerPhotoUri != null) {
            partnerPhotoView.setImageURI(partnerPhotoUri);

        } else {

            try {
                InputStream ims = getAssets().open("girltran.png");
                Drawable d = Drawable.createFromStream(ims, null);
                partnerPhotoView.setImageDrawable(d);
                ims.close();
            } catch (IOException ex) {

                return;
            }
        }

        /*
        Quotes
         */
        quotesText.setOnClickListener(
                view13 -> {
                    // Tapping the quote opens the sheet built above.
                    quotesSheet.show();
                }
        );
        // From here on, a pick in the sheet replaces the quote text and closes the sheet.
        quoteMode = 1;
        /*
        Background change
         */
        bgChangeImage.setOnClickListener(new MatchActionListener(this, 3));
        /*
        tutorial
         */
        try {
            // The spotlight tutorial targets the quote text, and its settings are handed to the
            // library as given. Any exception from building or showing it is only logged, so the
            // screen stays usable without the tutorial.
            new SpotlightView.Builder(this)
                    .introAnimationDuration(250)
                    .enableRevealAnimation(true)
                    .performClick(true)
                    .fadeinTextDuration(250)
                    .headingTvColor(Color.parseColor("#FFFFFF"))
                    .headingTvSize(20)
                    .headingTvText("Tap to Select Quotes")
                    .subHeadingTvColor(Color.parseColor("#ffffff"))
                    .subHeadingTvSize(16)
                    .subHeadingTvText("")
                    .maskColor(Color.parseColor("#95000000"))
                    .target(quotesText)
                    .lineAnimDuration(250)
                    .lineAndArcColor(Color.parseColor("#FFFFFF"))
                    .dismissOnTouch(true)
                    .dismissOnBackPress(true)
                    .enableDismissAfterShown(false)
                    .usageId("txtquotes") //UNIQUE ID
                    .show();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
