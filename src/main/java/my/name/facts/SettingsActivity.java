/*
 * Settings screen: it loads a banner ad, applies the bold title font and hands six controls to
 * SettingsClickListener instances. The instances differ only by index: 0 for back, then 1 to 5 for
 * the follow, privacy, rate, share and more rows, in that order.
 */
package my.name.facts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdHost;

public class SettingsActivity extends AppCompatActivity {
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
        setContentView(R.layout.settingsactivity);
        // BannerAdHost receives whatever findViewById returns for five banner ids, which is null
        // for any id the settingsactivity layout lacks.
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

        // Font loading failures are caught and logged, and the title then keeps its layout
        // typeface.
        try {
            Typeface productSansBold = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            tvTitle.setTypeface(productSansBold);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((ImageView) findViewById(R.id.back)).setOnClickListener(
                new SettingsClickListener(this,0));
        ((RelativeLayout) findViewById(R.id.btnfollow)).setOnClickListener(
                new SettingsClickListener(this,1));
        ((RelativeLayout) findViewById(R.id.btnprivacy)).setOnClickListener(
                new SettingsClickListener(this,2));
        ((RelativeLayout) findViewById(R.id.btnrateus)).setOnClickListener(
                new SettingsClickListener(this,3));
        ((RelativeLayout) findViewById(R.id.btnshare)).setOnClickListener(
                new SettingsClickListener(this,4));
        ((RelativeLayout) findViewById(R.id.btnmore)).setOnClickListener(
                new SettingsClickListener(this,5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
