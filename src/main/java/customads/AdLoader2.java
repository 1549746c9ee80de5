/*
 * Shows one randomly chosen house ad from AppConfig.customAdsList inside a given layout and
 * reports back through AdReadyCallback. showAd answers whether anything was shown. A caller that
 * gets false has to go on by itself, while after true the callback's onReady runs only when the
 * user closes the ad.
 */
package customads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Random;

import app.ads.AdReadyCallback;
import app.ads.ButtonClickListener;
import my.name.facts.AppConfig;
import my.name.facts.Application;
import my.name.facts.R;
import my.name.facts.model.CustomadsColumname;

/**
 * The house ad presenter: shows a random custom ad of the server's list in a screen's custom ad
 * layout. Its close hides the layout and hands on to the callback.
 */
public final class AdLoader2 {
    // Kept untyped; ButtonClickListener casts it to Context.
    public final Object context;
    public final ViewGroup adLayout;
    public final AdReadyCallback callback;

    public AdLoader2(Context context, ViewGroup adLayout, AdReadyCallback callback) {
        this.context = context;
        this.adLayout = adLayout;
        this.callback = callback;
    }

    /**
     * Answers false, showing nothing, when custom ads are off or the list is empty.
     */
    public boolean showAd() {
        // The null check must come first, and the empty check must come before nextInt, which
        // throws IllegalArgumentException for a bound of 0.
        if (AppConfig.customAdsList == null || !AppConfig.customAdsEnabled.equalsIgnoreCase("true") || AppConfig.customAdsList.isEmpty()) {
            return false;
        }
        // With three ads the index is 0, 1 or 2, each equally likely, and the same index goes to
        // the install button's listener.
        int index = new Random().nextInt(AppConfig.customAdsList.size());
        CustomadsColumname ad = AppConfig.customAdsList.get(index);
        View view = LayoutInflater.from((Context) context).inflate(R.layout.custom_interstitial_ad, adLayout, false);
        Glide.with(Application.getContext()).load("" + ad.getIcon()).into((ImageView) view.findViewById(R.id.img_icon));
        Glide.with(Application.getContext()).load("" + ad.getIconmid()).into((ImageView) view.findViewById(R.id.img_big_img));
        ((TextView) view.findViewById(R.id.txtappname)).setText(ad.getAppname());
        ((TextView) view.findViewById(R.id.txtdescription)).setText(ad.getDes());
        ((Button) view.findViewById(R.id.btninstall)).setText(ad.getAction());
        view.findViewById(R.id.btninstall).setOnClickListener(new ButtonClickListener(this, index, 2));
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            // The layout is hidden and emptied before onReady, so the next screen starts with the
            // ad gone.
            adLayout.setVisibility(View.GONE);
            adLayout.removeAllViews();
            callback.onReady();
        });
        // Clearing first means the layout never holds two ads, even if showAd runs again before a
        // close.
        adLayout.removeAllViews();
        adLayout.addView(view);
        adLayout.setVisibility(View.VISIBLE);
        return true;
    }
}
