/*
 * Collects a first name and a content language, starts the ad loaders, and opens TheMeaning with
 * the name and one random meaning. It reuses MainActivityfive's LANGUAGES and meaningsFor, so its
 * spinner positions and meaning lists follow the same index order. onCreate reads the saved
 * language index and gives each control a NameSubmitClickListener with its own action code.
 * openMeaning reads firstName and languagePosition as they are when Back reaches it.
 */
package my.name.facts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Random;

import app.ads.BannerAdHost;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import app.bridge.TaskDispatcher;
import app.viewinflate.ViewPumpContextWrapper;

/**
 * Name entry screen for the meaning cover. The next step opens TheMeaning with the name and a
 * meaning from the list of the chosen content language.
 */
public class MainActivityfour extends AppCompatActivity {

    public EditText nameField;
    /**
     * Sent as the "firstname" extra. This class never assigns it, so it is null unless something
     * else sets it.
     */
    public String firstName;
    /**
     * Loaded from "positionlatest" in onCreate. Values outside 1..27 give the English list through
     * meaningsFor.
     */
    public int languagePosition;
    public RelativeLayout adsLayout;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // While the custom ad overlay is showing, Back hides it and takes the next step.
        if(adsLayout.getVisibility() == View.VISIBLE){
            adsLayout.setVisibility(View.GONE);
            // The overlay is hidden first, so returning from TheMeaning shows the form.
            openMeaning();
        }else{
            super.onBackPressed();
            finish();
        }
    }

    // The next step: TheMeaning with the name and a meaning of the stored language's list.
    public final void openMeaning() {
        String[] meanings = MainActivityfive.meaningsFor(languagePosition);
        Intent intent = new Intent(getApplicationContext(), TheMeaning.class);
        intent.putExtra("firstname", firstName);
        // Picks an index in 0..length-1. Unlike MainActivityfive, only the text is sent, not the
        // index. An empty list makes nextInt throw.
        intent.putExtra("facts", meanings[new Random().nextInt(meanings.length)]);
        intent.putExtra("watermark", getResources().getString(R.string.app_name));
        // This activity stays on the stack, so Back from TheMeaning comes here.
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_four);

        adsLayout = (RelativeLayout) findViewById(R.id.custom_ads);
        // The overlay starts hidden, so Back takes the default path until something shows the
        // overlay.
        adsLayout.setVisibility(View.GONE);

        new InterstitialLoader(getApplicationContext()).loadInterstitial();
        new NativeAdLoader(getApplicationContext(), (CardView) findViewById(R.id.native_plain)).loadNativeAd();

        new BannerAdHost(MainActivityfour.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_fb), (RelativeLayout) findViewById(R.id.banner_unity)).loadAdMobBanner();

        SharedPreferences langposition = getSharedPreferences("my.name.facts", MODE_PRIVATE);
        // A missing key gives 0, the English position.
        languagePosition = langposition.getInt("positionlatest", 0);

        MaterialSpinner spinner = (MaterialSpinner) findViewById(R.id.spinner);
        spinner.setItems(MainActivityfive.LANGUAGES);
        spinner.setHint("Select langauge");
        spinner.setSelectedIndex(languagePosition);
        // Action codes: 0 spinner click, 1 paste, 2 meaning button, 3 back. TaskDispatcher gets
        // this screen's code 15.
        spinner.setOnClickListener(new NameSubmitClickListener(this, 0));
        spinner.setOnItemSelectedListener(new TaskDispatcher(this, 15));

        ImageView paste = (ImageView) findViewById(R.id.paste);
        paste.setOnClickListener(new NameSubmitClickListener(this, 1));

        nameField = (EditText) findViewById(R.id.firstname);
        Button meaning = (Button) findViewById(R.id.meaning);
        meaning.setOnClickListener(new NameSubmitClickListener(this, 2));

        // Both fonts share one try, so a failure on the regular font also skips the bold one. The
        // error is only printed.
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
        back_button.setOnClickListener(new NameSubmitClickListener(this, 3));
    }
}
