/*
 * Binds a SCAR interstitial handler to its ScarAdLoader and creates one load callback and one
 * full-screen callback, both of type 0 and both pointing back here.
 */
package ads;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Handler for handling callbacks from Google Mobile Ads SCAR Interstitial Ad.
 */
public final class ScarInterstitialHandler extends AdHandler {
    public final ScarAdLoader loader;
    public final ScarInterstitialAdHandler handler;
    /**
     * Type 0 makes both callbacks cast their owner to this class and read handler, loader,
     * listener and fullScreenCallback from it.
     */
    public final InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, 0);
    public final FullScreenCallback fullScreenCallback = new FullScreenCallback(this, 0) ;

    public ScarInterstitialHandler(ScarInterstitialAdHandler scarAdHandler, ScarAdLoader adLoader) {
        super(0);
        handler = scarAdHandler;
        loader = adLoader;
    }
}
