// Stand-in for the Unity Ads SDK's ScarInterstitialAdHandler: logs the SCAR interstitial's events.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler extends ScarAdHandlerBase {
    public ScarInterstitialAdHandler() {
        super("ScarInterstitialAd");
    }
}
