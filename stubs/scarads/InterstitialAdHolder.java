// Stand-in for the Unity SCAR adapter's interstitial listener (v2100 ScarInterstitialAdListener): ties
// the Unity handler and the loader to the load and full-screen callbacks.
package scarads;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.AdHandler;
import ads.BaseAdLoader;
import ads.FullScreenCallback;
import ads.InterstitialLoadCallback;

public final class InterstitialAdHolder extends AdHandler {
    public final BaseAdLoader loader;
    public final ScarInterstitialAdHandler handler;
    public final InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, 1);
    public final FullScreenCallback fullScreenCallback = new FullScreenCallback(this, 2);

    public InterstitialAdHolder(ScarInterstitialAdHandler scarAdHandler, BaseAdLoader adLoader) {
        super(0);
        handler = scarAdHandler;
        loader = adLoader;
    }
}
