/*
 * Builds a NativeAdView for each native ad the loader's request delivers and puts it in the
 * loader's adContainer. It reads only loader.context and loader.adContainer. It fills the
 * custom_native_ad layout from the ad's assets, registers those views with the NativeAdView, and
 * swaps the result into the container.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import my.name.facts.R;

/**
 * Puts a loaded AdMob native ad into the loader's card, in the custom native ad's views.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader loader;

    public NativeAdLoadedListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(loader.context);
        // With attachToRoot true, inflate returns adView itself, so the lookups below search the
        // inflated layout through adView.
        View view = LayoutInflater.from(loader.context).inflate(R.layout.custom_native_ad, adView, true);
        ((TextView) view.findViewById(R.id.txtappname)).setText(nativeAd.getHeadline());
        ((TextView) view.findViewById(R.id.txtdescription)).setText(nativeAd.getBody());
        ((Button) view.findViewById(R.id.btninstall)).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() != null) {
            ((ImageView) view.findViewById(R.id.img_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        // The asset views are registered before setNativeAd so the SDK can track impressions and
        // clicks on them.
        adView.setHeadlineView(view.findViewById(R.id.txtappname));
        adView.setBodyView(view.findViewById(R.id.txtdescription));
        adView.setCallToActionView(view.findViewById(R.id.btninstall));
        adView.setIconView(view.findViewById(R.id.img_icon));
        adView.setNativeAd(nativeAd);
        // Emptying the container first leaves only the newest ad when more than one load finishes.
        loader.adContainer.removeAllViews();
        loader.adContainer.addView(adView);
        loader.adContainer.setVisibility(View.VISIBLE);
    }
}
