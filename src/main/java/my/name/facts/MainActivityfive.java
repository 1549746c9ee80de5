/*
 * Collects a surname and a content language, starts the ad loaders, and passes the name plus one
 * random meaning to TheFamilyMeaning. onCreate binds the views and reads the saved language index
 * from the "my.name.facts" preferences. It gives each control a MainFiveClickListener with its own
 * action code and sends spinner selections to TaskDispatcher. The static LANGUAGES array and
 * meaningsFor are shared with MainActivityfour and MainActivitysix, so all three screens use one
 * index order. openFamilyMeaning reads the surname and languagePosition fields as they are when it
 * runs, so both must be set before Back reaches it.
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

import com.google.android.gms.internal.measurement.FamilyMeanings;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Random;

import app.ads.BannerAdHost;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import app.bridge.TaskDispatcher;
import app.viewinflate.ViewPumpContextWrapper;

/**
 * Surname entry screen. The next step opens TheFamilyMeaning with the surname and a meaning from
 * the list of the chosen content language.
 */
public class MainActivityfive extends AppCompatActivity {

    // Spinner order, the same as MainActivity's and FamilyMeanings' lists.
    public static final String[] LANGUAGES = {"English", "Afrikaans (Afrikaans)", "Arabic (عربى)", "Bengali (বাংলা)", "Chinese (中文)", "Dutch (Nederlands)", "French (Française)", "German (Deutsche)", "Gujarati (ગુજરાતી)", "Hausa (Hausa)", "Hindi (हिंदी)", "Indonesian (bahasa Indonesia)", "Italian (Italiana)", "Japanese (日本語)", "Javanese (Basa Jawa)", "Kannada (ಕನ್ನಡ)", "Malay (Melayu)", "Malayalam (മലയാളം)", "Marathi (मराठी)", "Portuguese (Portuguesa)", "Punjabi (ਪੰਜਾਬੀ)", "Russian (русский)", "Spanish (Española)", "Swahili (Kiswahili)", "Tamil (தமிழ்)", "Telugu (తెలుగు)", "Turkish (Türk)", "Urdu (اردو)"};

    /**
     * Bound to R.id.firstname in onCreate. It is public so the listeners that receive this
     * activity can read it.
     */
    public EditText surnameEdit;
    /**
     * Sent as the "firstname" extra. This class never assigns it, so it stays null until something
     * else sets it.
     */
    public String surname;
    /**
     * Index into LANGUAGES and the argument of meaningsFor. onCreate loads it from
     * "positionlatest", with 0 (English) as the default.
     */
    public int languagePosition;
    /**
     * The overlay whose visibility decides what Back does. onCreate hides it.
     */
    public RelativeLayout customAdsLayout;

    // The meaning list of a spinner position, as TheFamilyMeaning picks it; English otherwise.
    public static String[] meaningsFor(int position) {
        // Positions map one to one onto LANGUAGES, so position 22 gives FamilyMeanings.spanish for
        // "Spanish (Española)". Position 0 and any value outside 1..27, such as -1 or 28, fall to
        // default and give the English list.
        switch (position) {
            case 1: return FamilyMeanings.afrikaans;
            case 2: return FamilyMeanings.arabic;
            case 3: return FamilyMeanings.bengali;
            case 4: return FamilyMeanings.chinese;
            case 5: return FamilyMeanings.dutch;
            case 6: return FamilyMeanings.french;
            case 7: return FamilyMeanings.german;
            case 8: return FamilyMeanings.gujarati;
            case 9: return FamilyMeanings.hausa;
            case 10: return FamilyMeanings.hindi;
            case 11: return FamilyMeanings.indonesian;
            case 12: return FamilyMeanings.italian;
            case 13: return FamilyMeanings.japanese;
            case 14: return FamilyMeanings.javanese;
            case 15: return FamilyMeanings.kannada;
            case 16: return FamilyMeanings.malay;
            case 17: return FamilyMeanings.malayalam;
            case 18: return FamilyMeanings.marathi;
            case 19: return FamilyMeanings.portuguese;
            case 20: return FamilyMeanings.punjabi;
            case 21: return FamilyMeanings.russian;
            case 22: return FamilyMeanings.spanish;
            case 23: return FamilyMeanings.swahili;
            case 24: return FamilyMeanings.tamil;
            case 25: return FamilyMeanings.telugu;
            case 26: return FamilyMeanings.turkish;
            case 27: return FamilyMeanings.urdu;
            default: return FamilyMeanings.english;
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is attached before onCreate runs, so wrapping it here routes every
        // later use of this activity's context through ViewPumpContextWrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // While the custom ad overlay is showing, Back hides it and takes the next step.
        if(customAdsLayout.getVisibility() == View.VISIBLE){
            customAdsLayout.setVisibility(View.GONE);
            // The overlay is hidden first, so coming back from the next screen shows the form
            // rather than the overlay.
            openFamilyMeaning();
        }else{
            // Otherwise the default Back handling runs and finish is called as well.
            super.onBackPressed();
            finish();
        }
    }

    // The next step: TheFamilyMeaning with the surname and a random entry of the stored language's
    // list; FactsNumber is its index, which also picks the Hindi line.
    public final void openFamilyMeaning() {
        String[] meanings = meaningsFor(languagePosition);
        // nextInt(n) returns 0..n-1, so a list of 40 entries gives an index from 0 to 39. An empty
        // list makes nextInt throw IllegalArgumentException. A new Random is created on every
        // call.
        int factsNumber = new Random().nextInt(meanings.length);
        Intent intent = new Intent(getApplicationContext(), TheFamilyMeaning.class);
        intent.putExtra("firstname", surname);
        intent.putExtra("facts", meanings[factsNumber]);
        intent.putExtra("FactsNumber", factsNumber);
        // The app name string resource is sent as the watermark text.
        intent.putExtra("watermark", getResources().getString(R.string.app_name));
        // This activity is not finished, so Back from TheFamilyMeaning returns here.
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_five);

        customAdsLayout = (RelativeLayout) findViewById(R.id.custom_ads);
        // The overlay starts hidden, so the first Back press takes the default path.
        customAdsLayout.setVisibility(View.GONE);

        // The interstitial and native loaders get the application context. The banner host also
        // gets this activity and the five banner containers.
        new InterstitialLoader(getApplicationContext()).loadInterstitial();
        new NativeAdLoader(getApplicationContext(), (CardView) findViewById(R.id.native_plain)).loadNativeAd();

        new BannerAdHost(MainActivityfive.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_fb), (RelativeLayout) findViewById(R.id.banner_unity)).loadAdMobBanner();

        SharedPreferences langposition = getSharedPreferences("my.name.facts", MODE_PRIVATE);
        // A missing key gives 0, the English entry.
        languagePosition = langposition.getInt("positionlatest", 0);

        MaterialSpinner spinner = (MaterialSpinner) findViewById(R.id.spinner);
        spinner.setItems(LANGUAGES);
        spinner.setHint("Select langauge");
        // Shows the stored language, so the spinner and languagePosition agree at start.
        spinner.setSelectedIndex(languagePosition);
        // Action codes: 0 spinner click, 1 paste, 2 meaning button, 3 back.
        spinner.setOnClickListener(new MainFiveClickListener(this, 0));
        // Code 14 identifies this screen to TaskDispatcher. MainActivityfour passes 15 and
        // MainActivitysix passes 16.
        spinner.setOnItemSelectedListener(new TaskDispatcher(this, 14));

        ImageView paste = (ImageView) findViewById(R.id.paste);
        paste.setOnClickListener(new MainFiveClickListener(this, 1));

        surnameEdit = (EditText) findViewById(R.id.firstname);
        Button meaning = (Button) findViewById(R.id.meaning);
        meaning.setOnClickListener(new MainFiveClickListener(this, 2));

        // Both fonts share one try. If the regular font fails, the bold one is not loaded either,
        // all three views keep their default typeface, and the error is only printed.
        try {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");
            surnameEdit.setTypeface(font);
            spinner.setTypeface(font);
            font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            meaning.setTypeface(font);
        }catch (Exception e) {
            e.printStackTrace();
        }

        ImageView back_button = (ImageView) findViewById(R.id.back);
        back_button.setOnClickListener(new MainFiveClickListener(this, 3));
    }
}
