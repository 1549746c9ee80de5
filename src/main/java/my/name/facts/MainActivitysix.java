/*
 * Collects a first name and a gender, shows two round gender buttons with male preselected, and
 * opens Numerology. The language spinner only shows and reports the stored index. Nothing on this
 * screen depends on it, and it is not kept in a field. Each control gets a GenderClickListener
 * with its own action code. The gender and firstName fields are what Back sends on when the ad
 * overlay is showing.
 */
package my.name.facts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.io.InputStream;

import app.ads.BannerAdHost;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import app.bridge.TaskDispatcher;
import app.viewinflate.ViewPumpContextWrapper;

/**
 * Name and gender entry screen for the numerology card. The next step opens Numerology.
 */
public class MainActivitysix extends AppCompatActivity {

    public EditText nameField;
    /**
     * Sent as the "firstname" extra. This class never assigns it.
     */
    public String firstName;
    public ImageView maleButton;
    public ImageView femaleButton;
    public RelativeLayout adsLayout;
    // Starts as "MALE", as in MainActivity; the male button gets the ring and the bounce.
    public String gender = "MALE";

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // While the custom ad overlay is showing, Back hides it and opens Numerology.
        if(adsLayout.getVisibility() == View.VISIBLE){
            adsLayout.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), Numerology.class);
            intent.putExtra("firstname", firstName);
            // Numerology reads only the firstname extra, so gender is sent but not read there.
            intent.putExtra("gender", gender);
            startActivity(intent);
        }else{
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_six);

        adsLayout = (RelativeLayout) findViewById(R.id.custom_ads);
        adsLayout.setVisibility(View.GONE);

        new InterstitialLoader(getApplicationContext()).loadInterstitial();
        new NativeAdLoader(getApplicationContext(), (CardView) findViewById(R.id.native_plain)).loadNativeAd();

        new BannerAdHost(MainActivitysix.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_fb), (RelativeLayout) findViewById(R.id.banner_unity)).loadAdMobBanner();

        MaterialSpinner spinner = (MaterialSpinner) findViewById(R.id.spinner);
        spinner.setItems(MainActivityfive.LANGUAGES);
        spinner.setHint("Select langauge");
        // The stored index goes straight into the spinner. A missing key gives 0.
        spinner.setSelectedIndex(getSharedPreferences("my.name.facts", MODE_PRIVATE).getInt("positionlatest", 0));
        // Action codes: 0 spinner click, 1 male, 2 female, 3 meaning button, 4 back.
        spinner.setOnClickListener(new GenderClickListener(this, 0));
        // Code 16 is this screen's TaskDispatcher code.
        spinner.setOnItemSelectedListener(new TaskDispatcher(this, 16));

        maleButton = (ImageView) findViewById(R.id.male);
        femaleButton = (ImageView) findViewById(R.id.female);

        // Both images load in one try. If boy1.png fails, girl1.png is not tried and both buttons
        // keep whatever the layout gave them; the error is only printed.
        try {
            InputStream ims = getAssets().open("boy1.png");
            maleButton.setImageDrawable(Drawable.createFromStream(ims, null));
            ims.close();
            InputStream ims1 = getAssets().open("girl1.png");
            femaleButton.setImageDrawable(Drawable.createFromStream(ims1, null));
            ims1.close();
        }catch (IOException ex){
            ex.printStackTrace();
        }

        GradientDrawable gdmale = new GradientDrawable();
        // A corner radius larger than half the view's side rounds the shape fully, so a square
        // button gets a circular background.
        gdmale.setCornerRadius(1000);
        gdmale.setColor(Color.WHITE);
        // The two buttons get different stroke colours, which marks male as the starting choice to
        // match gender.
        gdmale.setStroke(6, 0xFFE7495F);
        maleButton.setBackground(gdmale);

        GradientDrawable gdfemale = new GradientDrawable();
        gdfemale.setCornerRadius(1000);
        gdfemale.setColor(Color.WHITE);
        gdfemale.setStroke(6, 0xFFE9E9E9);
        femaleButton.setBackground(gdfemale);

        Animation animation = AnimationUtils.loadAnimation(MainActivitysix.this, R.anim.bounce);
        animation.setInterpolator(new BounceInterpolator(0));
        // Only the male button bounces at start, matching the starting gender.
        maleButton.startAnimation(animation);

        maleButton.setOnClickListener(new GenderClickListener(this, 1));
        femaleButton.setOnClickListener(new GenderClickListener(this, 2));

        nameField = (EditText) findViewById(R.id.firstname);
        Button meaning = (Button) findViewById(R.id.meaning);
        meaning.setOnClickListener(new GenderClickListener(this, 3));

        // A failure on the regular font also skips the bold one.
        try {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");
            nameField.setTypeface(font);
            spinner.setTypeface(font);
            font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            meaning.setTypeface(font);
        }catch (Exception e) {
            e.printStackTrace();
        }

        ImageView back_button = (ImageView) findViewById(R.id.back);
        back_button.setOnClickListener(new GenderClickListener(this, 4));
    }
}
