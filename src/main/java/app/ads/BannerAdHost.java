/*
 * Holds an activity, a context and five RelativeLayout slots, and starts a Google Mobile Ads
 * banner request. loadAdMobBanner hides every slot first and hands the new AdView to
 * AdMobBannerListener along with this host. The listener classes in this package read the public
 * slot fields directly to decide which slots become visible again, and ButtonClickListener reads
 * the activity and context from here when a custom ad is tapped.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.AdMobBannerListener;

import my.name.facts.AppConfig;

public final class BannerAdHost {
    public final Context context;
    public final RelativeLayout primaryPlaceholder;
    public final RelativeLayout tertiaryPlaceholder;
    public final RelativeLayout secondaryPlaceholder;
    public final RelativeLayout fallbackContainer;
    public final Activity activity;
    public final RelativeLayout bannerContainer;


    /**
     * Parameter order differs from field order: after activity and context come primary, fallback,
     * secondary, tertiary and then the banner container, so callers must follow this order, not
     * the field listing.
     */
    public BannerAdHost(Activity activity, Context context, RelativeLayout primaryPlaceholder, RelativeLayout fallbackContainer, RelativeLayout secondaryPlaceholder, RelativeLayout tertiaryPlaceholder, RelativeLayout bannerContainer) {
        this.context = context;
        this.primaryPlaceholder = primaryPlaceholder;
        this.tertiaryPlaceholder = tertiaryPlaceholder;
        this.secondaryPlaceholder = secondaryPlaceholder;
        this.fallbackContainer = fallbackContainer;
        this.activity = activity;
        this.bannerContainer = bannerContainer;

    }

    public void loadAdMobBanner() {
        // A null context skips the request entirely; any exception while hiding the slots or
        // building and loading the ad, such as one from a null slot, is printed and dropped.
        if (context != null) {
            try {
                RelativeLayout primaryPlaceholder = this.primaryPlaceholder;
                RelativeLayout fallbackContainer = this.fallbackContainer;
                RelativeLayout secondaryPlaceholder = this.secondaryPlaceholder;
                RelativeLayout tertiaryPlaceholder = this.tertiaryPlaceholder;
                RelativeLayout bannerContainer = this.bannerContainer;

                primaryPlaceholder.setVisibility(View.GONE);
                fallbackContainer.setVisibility(View.GONE);
                secondaryPlaceholder.setVisibility(View.GONE);
                tertiaryPlaceholder.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);

                // Each call builds a new AdView; AdMobBannerListener receives both this host and that view.
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AppConfig.bannerAdUnitId);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdListener(new AdMobBannerListener(this, 1, adView));
                adView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
