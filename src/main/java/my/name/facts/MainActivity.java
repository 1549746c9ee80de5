/*
 * Sets up a screen with a name field, two tappable images, a language spinner, a meaning button
 * and a back icon, along with banner, native and interstitial ads, a rating prompt and a one-time
 * spotlight hint on the spinner. The content language is restored as an index from the private
 * preference positionlatest and turned into a language name by an if-ladder, and the spinner lists
 * the same languages in the same order. Taps go to MainActivityClickListener instances, spinner
 * selections go to a TaskDispatcher, and the rating form goes to an ActionListener. Public fields
 * hold the screen's state, which onBackPressed reads when the custom ad overlay is visible to open
 * viewnamefacts instead of leaving.
 */
package my.name.facts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.wooplr.spotlight.SpotlightView;

import java.io.IOException;
import java.io.InputStream;

import app.viewinflate.ViewPumpContextWrapper;
import app.ads.BannerAdHost;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import com.codemybrainsout.ratingdialog.RatingDialog;
import retrofit2.Call;
import app.bridge.TaskDispatcher;
import listeners.ActionListener;

public class MainActivity extends AppCompatActivity {

    public EditText nameInput;
    /**
     * Language name for the content, set in onCreate from languageposition; index 0, and any index
     * outside 0–27, gives English.
     */
    public String languageName;
    /**
     * Sent by onBackPressed as the firstname extra.
     */
    public String firstName;
    /**
     * Sent by onBackPressed as the facts extra.
     */
    public String factsText;
    public Dialog loadingDialog;
    /**
     * Spinner index restored from positionlatest; the same value drives both the name ladder and
     * the spinner's selected item.
     */
    public int languageposition;
    public TextView language_title;
    public Call apiCall;
    public ImageView maleImage;
    public ImageView femaleImage;
    /**
     * Custom ad overlay whose visibility decides which branch onBackPressed takes.
     */
    public RelativeLayout ads_layout;
    /**
     * Starts as "MALE", so onBackPressed sends that value unless the field is changed first.
     */
    public String gender = "MALE";

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every resource and layout lookup of this
        // activity already goes through the context returned by ViewPumpContextWrapper.wrap.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // While the custom ad overlay is showing, Back closes it and opens viewnamefacts instead
        // of leaving. Any of firstName, gender or factsText that was never assigned is sent as a null
        // extra.
        if(ads_layout.getVisibility() == View.VISIBLE){
            ads_layout.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), viewnamefacts.class);
            intent.putExtra("firstname", firstName);
            intent.putExtra("gender", gender);
            intent.putExtra("facts", factsText);
            startActivity(intent);
        }else{
            super.onBackPressed();
            // finish() follows the superclass call, so this branch ends the activity.
            finish();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ads_layout = (RelativeLayout) findViewById(R.id.custom_ads);
        // Hidden before any ad loader starts, so Back on a fresh screen takes the normal exit
        // branch until something makes the overlay visible.
        ads_layout.setVisibility(View.GONE);

        // None of the ad objects is stored in a field; each one is created, started and then left
        // alone by this class.
        new InterstitialLoader(getApplicationContext()).loadInterstitial();
        new NativeAdLoader(getApplicationContext(), (CardView) findViewById(R.id.native_plain)).loadNativeAd();

        new BannerAdHost(MainActivity.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_fb), (RelativeLayout) findViewById(R.id.banner_unity)).loadAdMobBanner();

        languageName = "English";

        language_title = (TextView)findViewById(R.id.langauge);
        // A private preferences file named after the package; a missing positionlatest key yields
        // 0, which means English.
        SharedPreferences langposition  = getSharedPreferences("my.name.facts", MODE_PRIVATE);
        languageposition  =  langposition.getInt("positionlatest", 0);

        // language name for the saved spinner position
        if(languageposition == 0){
            languageName = "English";
        }else if(languageposition == 1){
            languageName = "Afrikaans";
        }else if(languageposition == 2){
            languageName = "Arabic";
        }else if(languageposition == 3){
            languageName = "Bengali";
        }else if(languageposition == 4){
            languageName = "Chinese";
        }else if(languageposition == 5){
            languageName = "Dutch";
        }else if(languageposition == 6){
            languageName = "French";
        }else if(languageposition == 7){
            languageName = "German";
        }else if(languageposition == 8){
            languageName = "Gujarati";
        }else if(languageposition == 9){
            languageName = "Hausa";
        }else if(languageposition == 10){
            languageName = "Hindi";
        }else if(languageposition == 11){
            languageName = "Indonesian";
        }else if(languageposition == 12){
            languageName = "Italian";
        }else if(languageposition == 13){
            languageName = "Japanese";
        }else if(languageposition == 14){
            languageName = "Javanese";
        }else if(languageposition == 15){
            languageName = "Kannada";
        }else if(languageposition == 16){
            languageName = "Malay";
        }else if(languageposition == 17){
            languageName = "Malayalam";
        }else if(languageposition == 18){
            languageName = "Marathi";
        }else if(languageposition == 19){
            languageName = "Portuguese";
        }else if(languageposition == 20){
            languageName = "Punjabi";
        }else if(languageposition == 21){
            languageName = "Russian";
        }else if(languageposition == 22){
            languageName = "Spanish";
        }else if(languageposition == 23){
            languageName = "Swahili";
        }else if(languageposition == 24){
            languageName = "Tamil";
        }else if(languageposition == 25){
            languageName = "Telugu";
        }else if(languageposition == 26){
            languageName = "Turkish";
        }else if(languageposition == 27){
            languageName = "Urdu";
        }else {
            // Reached for negative indexes and for any index above 27.
            languageName = "English";
        }
        MaterialSpinner spinner = (MaterialSpinner) findViewById(R.id.spinner);
        // The item order must match the index ladder above. For example, index 10 is "Hindi
        // (हिंदी)" here and "Hindi" in languageName. Adding or reordering an item means changing
        // both places.
        spinner.setItems("English", "Afrikaans (Afrikaans)", "Arabic (عربى)", "Bengali (বাংলা)", "Chinese (中文)", "Dutch (Nederlands)", "French (Française)", "German (Deutsche)", "Gujarati (ગુજરાતી)", "Hausa (Hausa)", "Hindi (हिंदी)", "Indonesian (bahasa Indonesia)", "Italian (Italiana)", "Japanese (日本語)", "Javanese (Basa Jawa)", "Kannada (ಕನ್ನಡ)", "Malay (Melayu)", "Malayalam (മലയാളം)", "Marathi (मराठी)", "Portuguese (Portuguesa)", "Punjabi (ਪੰਜਾਬੀ)", "Russian (русский)", "Spanish (Española)", "Swahili (Kiswahili)", "Tamil (தமிழ்)", "Telugu (తెలుగు)", "Turkish (Türk)", "Urdu (اردو)");
        spinner.setHint("Select langauge");
        // The stored index is passed on unchanged. For example, a saved 12 selects "Italian
        // (Italiana)" here and sets languageName to "Italian" above.
        spinner.setSelectedIndex(languageposition);
        // A click on the spinner goes to a MainActivityClickListener given 0, and a chosen item
        // goes to a TaskDispatcher given 11; the images, meaning button and back icon get 1, 2, 3
        // and 4 further down.
        spinner.setOnClickListener(new MainActivityClickListener(this, 0));
        spinner.setOnItemSelectedListener(new TaskDispatcher(this, 11));

        // The rating prompt is built and show() is called on every onCreate; a submitted feedback
        // form is passed to an ActionListener built with 10.
        RatingDialog.Builder cfb = new RatingDialog.Builder(this);
        cfb.threshold(2f);
        cfb.session(2);
        cfb.icon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon));
        cfb.title("How was your experience with us?");
        cfb.titleTextColor(R.color.black);
        cfb.positiveButtonText("Not Now");
        cfb.negativeButtonText("Never");
        cfb.ratingBarColor(R.color.colorPrimary);
        cfb.ratingBarBackgroundColor(R.color.grey_500);
        cfb.formTitle("Submit Feedback");
        cfb.formHint("Tell us where we can improve");
        cfb.formSubmitText("Submit");
        cfb.formCancelText("Cancel");
        cfb.positiveButtonTextColor(R.color.colorPrimary);
        cfb.negativeButtonTextColor(R.color.colorPrimary);
        // Store link built from the runtime package name, so it follows the application id of the
        // installed build.
        cfb.playstoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
        cfb.onRatingBarFormSumbit(new ActionListener(this, 10));
        cfb.build().show();


        maleImage = (ImageView) findViewById(R.id.male);
        femaleImage = (ImageView) findViewById(R.id.female);

        // Both avatars are read from assets. If either open fails, onCreate returns from the
        // catch, so the backgrounds, animation, click listeners, name field, fonts, back button
        // and spotlight below are never set up; if only girl1.png fails, the male image has
        // already been set.
        try {
            InputStream ims = getAssets().open("boy1.png");
            Drawable d = Drawable.createFromStream(ims, null);
            maleImage.setImageDrawable(d);
            // Closed only after createFromStream has read the image from it.
            ims.close();
            InputStream ims1 = getAssets().open("girl1.png");
            Drawable d1 = Drawable.createFromStream(ims1, null);
            femaleImage.setImageDrawable(d1);
            ims1.close();
        }catch (IOException ex){
            return;
        }

        // A corner radius of 1000 px is more than half the size of any view under 2000 px, so the
        // white background draws fully rounded with a 6 px ring.
        GradientDrawable gdmale = new GradientDrawable();
        gdmale.setCornerRadius(1000);
        gdmale.setColor(Color.WHITE);
        gdmale.setStroke(6, 0xFFE7495F);
        maleImage.setBackground(gdmale);

        GradientDrawable gdfemale = new GradientDrawable();
        gdfemale.setCornerRadius(1000);
        gdfemale.setColor(Color.WHITE);
        // The stroke colour is the only difference from the male background.
        gdfemale.setStroke(6, 0xFFE9E9E9);
        femaleImage.setBackground(gdfemale);

        final Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
        BounceInterpolator interpolator = new BounceInterpolator(0);
        animation.setInterpolator(interpolator);

        // Only the male image runs the bounce animation.
        maleImage.startAnimation(animation);

        // The two images get separate listener instances, given 1 and 2.
        maleImage.setOnClickListener(new MainActivityClickListener(this, 1));
        femaleImage.setOnClickListener(new MainActivityClickListener(this, 2));

        nameInput = (EditText) findViewById(R.id.firstname);
        Button meaning = (Button) findViewById(R.id.meaning);
        meaning.setOnClickListener(new MainActivityClickListener(this, 3));

        // A single try covers both fonts. If the regular font fails to load, nothing after that
        // point gets a typeface, not even the bold one for the meaning button, and the error is
        // only printed.
        Typeface font = null;
        try {
            font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");
            nameInput.setTypeface(font);
            language_title.setTypeface(font);
            spinner.setTypeface(font);
            font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            meaning.setTypeface(font);
        }catch (Exception e) {
            e.printStackTrace();
        }

        ImageView back_button = (ImageView)findViewById(R.id.back);
        back_button.setOnClickListener(new MainActivityClickListener(this, 4));

        try {
            // Highlights the spinner under a dark mask; the library uses usageId("spinner") as the
            // key for remembering that this hint was shown. Any exception while building or
            // showing the hint is printed, and onCreate still finishes.
            new SpotlightView.Builder(this)
                    .introAnimationDuration(250)
                    .enableRevealAnimation(true)
                    .performClick(true)
                    .fadeinTextDuration(250)
                    .headingTvColor(Color.parseColor("#FFFFFF"))
                    .headingTvSize(20)
                    .headingTvText("Tap to change Content Langauge")
                    .subHeadingTvColor(Color.parseColor("#ffffff"))
                    .subHeadingTvSize(16)
                    .subHeadingTvText("")
                    .maskColor(Color.parseColor("#95000000"))
                    .target(spinner)
                    .lineAnimDuration(250)
                    .lineAndArcColor(Color.parseColor("#FFFFFF"))
                    .dismissOnTouch(true)
                    .dismissOnBackPress(true)
                    .enableDismissAfterShown(false)
                    .usageId("spinner")
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Nothing is released here, because no ad object or listener created in onCreate is kept
        // in a field.
        super.onDestroy();
    }

}
