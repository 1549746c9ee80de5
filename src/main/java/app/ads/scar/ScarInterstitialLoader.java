/*
 * Interstitial loader built on a GMS InterstitialAd that is created once with the config's ad unit
 * id. requestAd attaches the holder's listener, records the callback and starts the load. Load and
 * ad events then flow through ScarAdListener to the holder. show displays the ad only once it has
 * loaded.
 */
package app.ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import app.scarapi.AdConfig;
import app.scarapi.AdLoadCallback;

public final class ScarInterstitialLoader extends ScarAdLoader {
 public final InterstitialAd interstitialAd;
 public final ScarInterstitialHolder holder;

 public ScarInterstitialLoader(Context context, QueryInfo queryInfo, AdConfig config, com.unity3d.scar.adapter.common.IAdsErrorHandler scarEventHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
  super(context, config, queryInfo, scarEventHandler);
  this.interstitialAd = new InterstitialAd(context);
  this.interstitialAd.setAdUnitId(config.getAdUnitId());
  this.holder = new ScarInterstitialHolder(scarInterstitialAdHandler);
 }

 @Override
 public final void show(Activity activity) {
  // Showing before the load finishes, or after a failed load, reports an ad-not-loaded error
  // instead of showing anything.
  if (this.interstitialAd.isLoaded()) {
   this.interstitialAd.show();
  } else {
   com.unity3d.scar.adapter.common.GMAAdsError error = com.unity3d.scar.adapter.common.GMAAdsError.adNotLoaded(this.config);
   this.eventHandler.handleError(error);
  }
 }

 @Override
 public final void requestAd(AdRequest adRequest, AdLoadCallback callback) {
  // The listener and callback are set before loadAd, so a load that finishes at once is still
  // reported.
  ScarAdListener listener = this.holder.getListener();
  this.interstitialAd.setAdListener(listener);
  this.holder.setCallback(callback);
  this.interstitialAd.loadAd(adRequest);
 }
}
