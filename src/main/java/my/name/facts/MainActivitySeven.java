/*
 * Sets up a name entry screen with a paste icon, a meaning button and a back icon, along with
 * banner, native and interstitial ads and a rating prompt. Taps go to SeventhActivityClickListener
 * instances, each given this activity and its own integer, and a submitted rating form goes to a
 * CallbackDispatcher built with 10. When the custom ad overlay is visible, Back hides it and opens
 * NameWallpaper with the first name instead of leaving the screen.
 */
package my.name.facts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import app.viewinflate.ViewPumpContextWrapper;
import app.ads.BannerAdHost;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import com.codemybrainsout.ratingdialog.RatingDialog;

public class MainActivitySeven extends AppCompatActivity {

    public EditText nameInput;
    /**
     * Read by onBackPressed as the firstname extra; nothing in this class assigns it.
     */
    public String firstName;
    public RelativeLayout adsLayout;

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the activity's resource and layout lookups
        // already use the wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // While the custom ad overlay is showing, Back hides it and opens NameWallpaper with only
        // the first name. If firstName was never assigned, the extra is null.
        if(adsLayout.getVisibility() == View.VISIBLE){
            adsLayout.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), NameWallpaper.class);
            intent.putExtra("firstname", firstName);
            startActivity(intent);
        }else{
            super.onBackPressed();
            // finish() after the superclass call ends the activity on this branch.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_seven);

        adsLayout = (RelativeLayout) findViewById(R.id.custom_ads);
        // Hidden before the ad loaders start, so a fresh screen exits normally on Back.
        adsLayout.setVisibility(View.GONE);

        // The native ad starts loading before the interstitial; none of the ad objects is stored.
        new NativeAdLoader(getApplicationContext(), (CardView) findViewById(R.id.native_plain)).loadNativeAd();

        new InterstitialLoader(getApplicationContext()).loadInterstitial();

        new BannerAdHost(MainActivitySeven.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_fb), (RelativeLayout) findViewById(R.id.banner_unity)).loadAdMobBanner();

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
        cfb.playstoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
        // A submitted feedback form goes to a CallbackDispatcher built with 10. The prompt is
        // built and shown on every onCreate.
        cfb.onRatingBarFormSumbit(new CallbackDispatcher(this, 10));
        cfb.build().show();

        ImageView paste = (ImageView)findViewById(R.id.paste);
        // The paste icon, meaning button and back icon each get their own listener, given 0, 1 and
        // 2.
        paste.setOnClickListener(new SeventhActivityClickListener(this, 0));

        nameInput = (EditText) findViewById(R.id.firstname);
        Button meaning = (Button) findViewById(R.id.meaning);
        meaning.setOnClickListener(new SeventhActivityClickListener(this, 1));

        Typeface font = null;
        // If the regular font fails to load, the bold font is never applied to the meaning button;
        // the exception is printed and setup goes on with the back icon.
        try {
            font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");
            nameInput.setTypeface(font);
            font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            meaning.setTypeface(font);
        }catch (Exception e) {
            e.printStackTrace();
        }

        ImageView back_button = (ImageView)findViewById(R.id.back);
        back_button.setOnClickListener(new SeventhActivityClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Nothing is released, since no ad object or listener is held in a field.
        super.onDestroy();
    }
}
