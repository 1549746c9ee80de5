/*
 * Home screen wiring: onCreate starts an interstitial load and a banner, requests storage write
 * permission when it is missing, and fires three asynchronous Retrofit calls. Index 1 marks the
 * ad-ID response, 0 the promo dialog and 2 the ad card. The ad card's views are kept in public
 * fields. Nine cards and icons get NavigationClickListener instances numbered 0 to 8, and back
 * uses a two-tap exit guarded by the exit flag.
 */
package my.name.facts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.BannerAdHost;
import app.ads.InterstitialLoader;
import my.name.facts.retrofit.ApiInterface;
import network.RetrofitClientProvider;

/**
 * Home screen: loads ads, asks for storage permission and sends three server requests whose
 * responses StartAdsCallback tells apart by index.
 */
public class Startactivity extends Activity {
    /**
     * Views of the in-house ad card, looked up in onCreate after the ad-card request is enqueued;
     * public, so objects holding this activity can reach them.
     */
    public RelativeLayout adClickArea;
    public ImageView adIcon;
    public TextView adTitle;
    public TextView adDescription;
    public TextView installButton;
    public CardView adCard;

    /**
     * Set true by the first back press; while it is true, the next back press runs the default
     * behaviour and leaves.
     */
    public boolean exit = false;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(app.viewinflate.ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onBackPressed() {

        if (exit) {
            super.onBackPressed();
        } else {
            exit = true;
            Toast.makeText(this,"Tap again to exit", Toast.LENGTH_SHORT).show();
            // The runnable gets this activity and the number 18 and runs after 2000 ms; within
            // this class, exit is only ever set to true.
            new Handler().postDelayed(new androidx.activity.ExitResetRunnable(this,18), 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        new InterstitialLoader(getApplicationContext()).loadInterstitial();

        BannerAdHost bannerAds = new BannerAdHost(
                this,
                getApplicationContext(),
                findViewById(R.id.banner),
                findViewById(R.id.banner_custom),
                findViewById(R.id.banner_admob),
                findViewById(R.id.banner_fb),
                findViewById(R.id.banner_unity)
        );
        bannerAds.loadAdMobBanner();

        // Runtime permission prompts exist from API 23 (M) on; on older versions the manifest
        // grant applies. Request code 2 identifies this request's answer in the permission result
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        }

        ApiInterface apiService = RetrofitClientProvider.getClient().create(ApiInterface.class);
        String encodedPath = AppConfig.appid();
        // Each path is Base64-decoded with the URL-safe, unpadded, unwrapped flags into a string
        // using the default charset before it is used in a request.
        String decodedPath = new String(Base64.decode(encodedPath, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));

        apiService.getAdIds(decodedPath).enqueue(new StartAdsCallback(this, 1));

        // These views are found after the first enqueue. Retrofit delivers Android callbacks on
        // the main thread, so no response is handled before onCreate returns and these fields are
        // filled.
        adCard = findViewById(R.id.myads);

        adTitle = findViewById(R.id.adtitle);
        adDescription = findViewById(R.id.addes);
        installButton = findViewById(R.id.btn_install);
        RelativeLayout adsBtnBg = findViewById(R.id.btnbg);
        adIcon = findViewById(R.id.adicon);
        adClickArea = findViewById(R.id.ads_Click);


        ((CardView) findViewById(R.id.start2)).setOnClickListener(new NavigationClickListener(this,1));
        ((CardView) findViewById(R.id.start3)).setOnClickListener(new NavigationClickListener(this,2));
        ((CardView) findViewById(R.id.start4)).setOnClickListener(new NavigationClickListener(this,3));
        ((CardView) findViewById(R.id.start5)).setOnClickListener(new NavigationClickListener(this,4));
        ((CardView) findViewById(R.id.start6)).setOnClickListener(new NavigationClickListener(this,5));
        ((CardView) findViewById(R.id.start7)).setOnClickListener(new NavigationClickListener(this,6));
        ((CardView) findViewById(R.id.start)).setOnClickListener(new NavigationClickListener(this,7));

        TextView tvTitle = findViewById(R.id.title);
        try {
            Typeface productSansBold = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            tvTitle.setTypeface(productSansBold);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh client and service are created for each of the last two requests, while the path
        // variables are reused.
        apiService = RetrofitClientProvider.getClient().create(ApiInterface.class);
        encodedPath = AppConfig.adsdialogue();
        decodedPath = new String(Base64.decode(encodedPath, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        apiService.getPromoDialog(decodedPath).enqueue(new StartAdsCallback(this, 0));

        apiService = RetrofitClientProvider.getClient().create(ApiInterface.class);
        encodedPath = AppConfig.myads();
        decodedPath = new String(Base64.decode(encodedPath, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        apiService.getAdCard(decodedPath).enqueue(new StartAdsCallback(this, 2));

        ((ImageView) findViewById(R.id.setting)).setOnClickListener(new NavigationClickListener(this, 8));
        ((ImageView) findViewById(R.id.help)).setOnClickListener(new NavigationClickListener(this, 0));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public static final int DEFAULT_FLAG = 0;
}
