/*
 * Requests a Google Mobile Ads native ad for a CardView that stays hidden while the request runs.
 * NativeAdLoadedListener receives the loaded ad and ScarAdListener the load events; both are given
 * this loader, so they can reach its context and container fields.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ads.scar.ScarAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import my.name.facts.AppConfig;

public final class NativeAdLoader {
    public final Context context;
    public final CardView adContainer;

    public NativeAdLoader(Context context, CardView adContainer) {
        this.context = context;
        this.adContainer = adContainer;
        // The constructor hides the container at once, so a null container throws here.
        adContainer.setVisibility(View.GONE);
    }

    public void loadNativeAd() {
        if (context != null) {
            try {
                // Hidden again before every request so a previous ad is not shown while the next
                // loads; video ads are set to start muted.
                adContainer.setVisibility(View.GONE);
                AdLoader.Builder builder = new AdLoader.Builder(context, AppConfig.nativeAdUnitId);
                builder.forNativeAd(new NativeAdLoadedListener(this));
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build());
                AdLoader adLoader = builder.withAdListener(new ScarAdListener(this, 2)).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
