package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import adapter.AdConfig;
import adapter.AdLoadCallback;
import adapter.AdLoader;

/**
 * Base class for Google Mobile Ads SCAR Adapters Ad Loaders.
 */
public abstract class BaseAdLoader implements AdLoader {
    /**
     * Owned by the loader; every load or show error is reported through it rather than thrown.
     */
    public final Context context;
    public final com.unity3d.scar.adapter.common.IAdsErrorHandler errorHandler;
    public final QueryInfo queryInfo;
    public final AdConfig adConfig;

    /**
     * Set by the subclass constructor; loadAd calls setListener on it, so it must be non-null
     * before loadAd runs.
     */
    public AdHandler adHandler;
    /**
     * Null until a load callback stores the loaded ad here; showAd checks it before showing.
     */
    public Object adObject;

    public BaseAdLoader(
            Context context,
            AdConfig adConfig,
            QueryInfo queryInfo,
            com.unity3d.scar.adapter.common.IAdsErrorHandler errorHandler
    ) {
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    /**
     * Loads the selected ad for the Ad Loader.
     * @param adLoadCallback to notify when the ad loaded.
     */
    @Override
    public final void loadAd(AdLoadCallback adLoadCallback) {
        // Without query info no request can be built, so the error goes to errorHandler and
        // startLoad is never reached.
        if (queryInfo == null) {
            errorHandler.handleError(com.unity3d.scar.adapter.common.GMAAdsError.queryNotFound(adConfig));
        }
        else {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
            // The listener is attached before the load starts so a success callback can find it.
            adHandler.setListener(adLoadCallback);
            startLoad(adRequest, adLoadCallback);
        }
    }

    /**
     * Reached only when queryInfo is present and adHandler already holds the listener.
     */
    public abstract void startLoad(AdRequest adRequest, AdLoadCallback listener);
}
