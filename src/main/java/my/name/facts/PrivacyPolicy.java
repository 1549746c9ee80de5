/*
 * Shows the app's privacy policy page in a WebView under a banner ad, with a bold title font and a
 * back button. The page loads from a fixed address, while a ProgressChromeClient drives the
 * progress_policy bar and a ScrollTopWebViewClient receives the page events.
 */
package my.name.facts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdHost;

public class PrivacyPolicy extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(app.viewinflate.ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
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

        TextView tvTitle = findViewById(R.id.title);

        try {
            // If the font asset cannot be loaded, the exception is logged and the title keeps its
            // layout typeface.
            Typeface productSansBold = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            tvTitle.setTypeface(productSansBold);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final WebView web = findViewById(R.id.webview_privacypolicy);
        String privacyUrl = "https://policy.example/home";
        web.loadUrl(privacyUrl);
        web.getSettings();
        // A transparent background lets the layout's own background show through any area the page
        // leaves uncovered.
        web.setBackgroundColor(Color.TRANSPARENT);
        ProgressBar progressBar = findViewById(R.id.progress_policy);
        // The clients are attached after loadUrl, which only starts an asynchronous load, so
        // progress and page callbacks still reach them.
        web.setWebChromeClient(new ProgressChromeClient(progressBar));
        web.setWebViewClient(new ScrollTopWebViewClient());
        ((ImageView) findViewById(R.id.back)).setOnClickListener(
                new h.BackClickListener(this,4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
