/*
 * Holds the interstitial handler, the load callback of the latest request and one kind-0 listener
 * that reports ad events back through this holder.
 */
package app.ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import app.scarapi.AdLoadCallback;

public final class ScarInterstitialHolder {
 /**
  * This field is not final; each requestAd replaces it, so only the latest request's callback is
  * told of a load.
  */
 public AdLoadCallback callback;
 public final ScarInterstitialAdHandler handler;
 public final ScarAdListener listener;

 public ScarInterstitialHolder(ScarInterstitialAdHandler scarInterstitialAdHandler) {
  this.handler = scarInterstitialAdHandler;
  this.listener = new ScarAdListener(this, 0);
 }

 public final ScarAdListener getListener() {
  return this.listener;
 }

 public final void setCallback(AdLoadCallback adLoadCallback) {
  this.callback = adLoadCallback;
 }
}
