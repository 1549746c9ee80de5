/*
 * Loads and shows a Google Mobile Ads interstitial or rewarded ad for the SCAR handlers. The
 * constructor used sets adType (0 for interstitial, 1 for rewarded) and builds the matching
 * AdHandler around this loader. BaseAdLoader.loadAd builds the request and calls startLoad, which
 * hands the handler's own load callback to the SDK; that callback stores the loaded ad in
 * adObject. showAd casts adObject according to adType and shows it, or reports adNotLoaded through
 * errorHandler while it is still null.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adapter.AdConfig;
import adapter.AdLoadCallback;

public final class ScarAdLoader extends BaseAdLoader {
    /**
     * Selects the SDK class and the cast in both methods; any value other than 0 is handled as
     * rewarded.
     */
    public final int adType;

    public ScarAdLoader(
            Context context,
            QueryInfo queryInfo,
            AdConfig adConfig,
            com.unity3d.scar.adapter.common.IAdsErrorHandler errorHandler,
            ScarInterstitialAdHandler scarAdHandler
    ) {
        super(context, adConfig, queryInfo, errorHandler);
        this.adType = 0;
        // The handler keeps a reference to this loader, so its load callback can write the ad back
        // into adObject.
        adHandler = new ScarInterstitialHandler(scarAdHandler, this);
    }

    public ScarAdLoader(
            Context context,
            QueryInfo queryInfo,
            AdConfig adConfig,
            com.unity3d.scar.adapter.common.IAdsErrorHandler errorHandler,
            ScarRewardedAdHandler scarAdHandler
    ) {
        super(context, adConfig, queryInfo, errorHandler);
        this.adType = 1;
        adHandler = new ScarRewardedHandler(scarAdHandler, this);
    }

    /**
     * Shows the selected ad for the Ad Loader.
     *
     * @param activity to be used to show the ad.
     */
    @Override
    public final void showAd(Activity activity) {
        switch (adType) {
            case 0:
                // adObject stays null until a load callback succeeds, so calling showAd before
                // that only reports an error.
                if (adObject != null) {
                    ((InterstitialAd) adObject).show(activity);
                } else {
                    errorHandler.handleError(com.unity3d.scar.adapter.common.GMAAdsError.adNotLoaded(adConfig));
                }
                break;
            default:
                if (adObject != null) {
                    ((RewardedAd) adObject).show(activity, ((ScarRewardedHandler) adHandler).rewardedListener);
                } else {
                    errorHandler.handleError(com.unity3d.scar.adapter.common.GMAAdsError.adNotLoaded(adConfig));
                }
        }
    }

    @Override
    public final void startLoad(AdRequest adRequest, AdLoadCallback listener) {
        switch (adType) {
            case 0:
                // The result goes to the handler's own callback rather than the listener
                // parameter; loadAd has already given that listener to adHandler through
                // setListener.
                InterstitialAd.load(
                        context,
                        adConfig.adUnitId,
                        adRequest,
                        ((ScarInterstitialHandler) adHandler).interstitialLoadCallback
                );
                break;
            default:
                RewardedAd.load(
                        context,
                        adConfig.adUnitId,
                        adRequest,
                        ((ScarRewardedHandler) adHandler).rewardedLoadCallback
                );
        }
    }
}
