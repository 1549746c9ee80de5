/*
 * Reacts to a Unity Ads banner's outcome by rearranging the five slots of a shared BannerAdHost.
 * On success the banner view moves into the host's banner container and is shown. On failure a
 * randomly chosen entry of AppConfig.customAdsList is inflated into the fallback container
 * instead. Both paths set every slot's visibility explicitly, so the final layout does not depend
 * on what an earlier callback left.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.util.Random;

import my.name.facts.AppConfig;
import my.name.facts.Application;
import my.name.facts.R;

public final class BannerListener extends BannerView.Listener {

    public final BannerAdHost host;

    public BannerListener(BannerAdHost host) {
        this.host = host;
    }


    @Override
    public void onBannerClick(BannerView bannerView) {
        super.onBannerClick(bannerView);
    }

    /**
     * Shows a random custom ad in place of the banner that failed to load.
     */
    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        super.onBannerFailedToLoad(bannerView, errorInfo);
        // The custom ad is shown only when the list is non-null and non-empty, customAdsEnabled
        // equals "true" ignoring case, and the primary placeholder exists; otherwise the failure
        // leaves the layout untouched.
        if (AppConfig.customAdsList != null) {
            if (AppConfig.customAdsEnabled.equalsIgnoreCase("true")) {
                View bannerContainer = host.bannerContainer;
                View tertiaryPlaceholder = host.tertiaryPlaceholder;
                View secondaryPlaceholder = host.secondaryPlaceholder;
                RelativeLayout fallbackContainer = host.fallbackContainer;
                View primaryPlaceholder = host.primaryPlaceholder;
                if (primaryPlaceholder != null) {
                    try {

                        if (!AppConfig.customAdsList.isEmpty()) {
                            // All five slots are hidden before the replacement is built, so if any
                            // later step throws, the catch below leaves every slot hidden.
                            primaryPlaceholder.setVisibility(View.GONE);
                            fallbackContainer.setVisibility(View.GONE);
                            secondaryPlaceholder.setVisibility(View.GONE);
                            tertiaryPlaceholder.setVisibility(View.GONE);
                            bannerContainer.setVisibility(View.GONE);

                            int low = 0;
                            int top = AppConfig.customAdsList.size() - 1;
                            // Picks a uniform index in [0, size-1]: with three ads, top is 2,
                            // nextInt(3) yields 0, 1 or 2, and adding low (0) leaves it unchanged.
                            int randomIndex = new Random().nextInt((top - low) + 1) + low;
                            LayoutInflater inflater = (LayoutInflater) host.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflated with no root, so the view gets its layout params only when
                            // it is added to the fallback container.
                            View myView = inflater.inflate(R.layout.my_banner_ad, null, false);
                            Application application;
                            // The shared application instance is read under the Application class
                            // lock and serves as Glide's context.
                            synchronized (Application.class) {
                                application = Application.instance;
                            }
                            // The icon value is turned into a string by concatenation, so a null
                            // icon becomes the text "null"; the name, description, action text and
                            // the install button's ButtonClickListener all use this same random
                            // index, and kind 1 makes that listener treat host as a BannerAdHost.
                            Glide.with(application).load("" + AppConfig.customAdsList.get(randomIndex).getIcon())
                                    .into((ImageView) myView.findViewById(R.id.img_icon));

                            ((TextView) myView.findViewById(R.id.txtappname)).setText(AppConfig.customAdsList.get(randomIndex).getAppname());
                            ((TextView) myView.findViewById(R.id.txtdescription)).setText(AppConfig.customAdsList.get(randomIndex).getDes());
                            ((Button) myView.findViewById(R.id.btninstall)).setText(AppConfig.customAdsList.get(randomIndex).getAction());
                            ((Button) myView.findViewById(R.id.btninstall)).setOnClickListener(new ButtonClickListener(host, randomIndex, 1));
                            ((Button) myView.findViewById(R.id.btninstall)).setText(AppConfig.customAdsList.get(randomIndex).getAction());
                            // Replaces the view that an earlier failure added, so ads do not stack.
                            fallbackContainer.removeAllViews();
                            fallbackContainer.addView(myView);

                            int i = View.VISIBLE;
                            primaryPlaceholder.setVisibility(i);
                            fallbackContainer.setVisibility(i);
                            i = View.GONE;
                            secondaryPlaceholder.setVisibility(i);
                            tertiaryPlaceholder.setVisibility(i);
                            bannerContainer.setVisibility(i);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
        super.onBannerLeftApplication(bannerView);
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        super.onBannerLoaded(bannerView);
        RelativeLayout bannerContainer = host.bannerContainer;
        View tertiaryPlaceholder = host.tertiaryPlaceholder;
        View secondaryPlaceholder = host.secondaryPlaceholder;
        RelativeLayout fallbackContainer = host.fallbackContainer;
        View primaryPlaceholder = host.primaryPlaceholder;
        // A view that already has a parent cannot be added to another ViewGroup, so it is detached
        // first; this matters when the same banner view is loaded again.
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        // The constant just means wrap content and is used for both width and height, with the
        // banner centred horizontally.
        int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerContainer.addView(bannerView, params);
        // Unlike the failure path, this shows the primary, secondary and banner slots and hides
        // fallback and tertiary.
        primaryPlaceholder.setVisibility(View.VISIBLE);
        fallbackContainer.setVisibility(View.GONE);
        secondaryPlaceholder.setVisibility(View.VISIBLE);
        tertiaryPlaceholder.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.VISIBLE);
    }
}
