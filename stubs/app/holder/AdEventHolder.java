// Stand-in for the older Unity SCAR adapter's ad listener holder: the Unity handler and the load
// callback that its AdListener (ScarAdListener kind 1) reports to.
package app.holder;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import app.ads.scar.ScarAdListener;
import app.scarapi.AdLoadCallback;

public final class AdEventHolder {
    public final ScarInterstitialAdHandler handler;
    public AdLoadCallback callback;
    public final ScarAdListener listener = new ScarAdListener(this, 1);

    public AdEventHolder(ScarInterstitialAdHandler scarAdHandler) {
        handler = scarAdHandler;
    }
}
