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

import app.viewinflate.BaseContextWrapper;
import app.ads.BannerAdHost;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;
import g0.ResourceDrawables;
import l3.FeedbackDialogBuilder;
import app.bridge.TaskDispatcher;

/**
 * Name entry screen. Back while the ad overlay is visible leads to NameMeaningEditor.
 */
public class MainActivitySecond extends AppCompatActivity {

    public EditText nameet;
    public String firstname;
    public RelativeLayout ads_layout;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping must happen before any resource lookup goes through the base context.
        super.attachBaseContext(BaseContextWrapper.wrap(newBase));
    }
    @Override
    public final void onBackPressed() {
        // While the custom ad overlay is showing, Back hides it and opens NameMeaningEditor with
        // only the first name. If firstname was never assigned, the extra is null.
        if(ads_layout.getVisibility() == View.VISIBLE){
            ads_layout.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), NameMeaningEditor.class);
            intent.putExtra("firstname", firstname);
            startActivity(intent);
        }else{
            super.onBackPressed();
            finish();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_second);

        ads_layout = (RelativeLayout) findViewById(R.id.custom_ads);
        // Hidden at start, so Back leaves the screen until something shows the overlay.
        ads_layout.setVisibility(View.GONE);

        new InterstitialLoader(getApplicationContext()).loadInterstitial();
        new NativeAdLoader(getApplicationContext(), (CardView) findViewById(R.id.native_plain)).loadNativeAd();

        new BannerAdHost(MainActivitySecond.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_fb), (RelativeLayout) findViewById(R.id.banner_unity)).loadAdMobBanner();

        // The feedback dialog is built and shown on every onCreate. Its color fields are resource
        // ids.
        FeedbackDialogBuilder cfb = new FeedbackDialogBuilder(this);
        cfb.scale = 2f;
        cfb.titleTextStyle = 2;
        cfb.icon = ResourceDrawables.load(getApplicationContext(), R.drawable.icon);
        cfb.title = "How was your experience with us?";
        cfb.titleTextColor = R.color.black;
        cfb.firstTimeSubtitle = "Not Now";
        cfb.secondTimeSubtitle = "Never";
        cfb.accentColor = R.color.colorPrimary;
        cfb.hintTextColor = R.color.grey_500;
        cfb.feedbackTitle = "Submit Feedback";
        cfb.feedbackHint = "Tell us where we can improve";
        cfb.submitText = "Submit";
        cfb.cancelText = "Cancel";
        cfb.positiveButtonTextColor = R.color.colorPrimary;
        cfb.negativeButtonTextColor = R.color.colorPrimary;
        cfb.storeUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        cfb.actionListener = new TaskDispatcher(this, 12);
        cfb.build().show();

        ImageView paste = (ImageView)findViewById(R.id.paste);
        paste.setOnClickListener(new MainActivitySecondClickListener(this, 0));

        nameet = (EditText) findViewById(R.id.firstname);
        Button meaning = (Button) findViewById(R.id.meaning);
        meaning.setOnClickListener(new MainActivitySecondClickListener(this, 1));

        // If the regular font fails to load, the bold font is skipped too. Errors are only logged.
        Typeface font = null;
        try {
            font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");
            nameet.setTypeface(font);
            font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            meaning.setTypeface(font);
        }catch (Exception e) {
            e.printStackTrace();
        }

        ImageView back_button = (ImageView)findViewById(R.id.back);
        back_button.setOnClickListener(new MainActivitySecondClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
