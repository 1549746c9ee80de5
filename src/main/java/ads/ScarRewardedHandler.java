/*
 * Binds a SCAR rewarded handler to its ScarAdLoader and creates the reward listener, the load
 * callback and the full-screen callback, each built around this instance.
 */
package ads;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads.scar.RewardedLoadCallback;

import listeners.ActionListener;

/**
 * Handler for handling callbacks from Google Mobile Ads SCAR Rewarded Ad.
 */
public final class ScarRewardedHandler extends AdHandler {
    public final ScarAdLoader loader;
    public final ScarRewardedAdHandler handler;
    /**
     * Passed to RewardedAd.show by ScarAdLoader.showAd for reward events.
     */
    public final ActionListener rewardedListener = new ActionListener(this, 8);
    public final RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(this, 2);
    /**
     * Type 1 makes FullScreenCallback cast its owner to this class and forward close, failure,
     * impression and open events to handler.
     */
    public final FullScreenCallback fullScreenCallback = new FullScreenCallback(this, 1);

    public ScarRewardedHandler(ScarRewardedAdHandler scarAdHandler, ScarAdLoader adLoader) {
        super(0)  ;
        handler = scarAdHandler;
        loader = adLoader;
    }
}
