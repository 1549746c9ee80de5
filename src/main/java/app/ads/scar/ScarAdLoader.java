/*
 * Base class for SCAR ad loaders. loadAd wraps the stored QueryInfo and the config id in an
 * AdRequest and hands it to the subclass's requestAd. When no QueryInfo was given, it reports a
 * query-not-found error to the error handler instead and makes no request. Subclasses supply
 * requestAd and show.
 */
package app.ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import app.scarapi.AdConfig;
import app.scarapi.AdLoadCallback;
import app.scarapi.ScarAd;

public abstract class ScarAdLoader implements ScarAd {
 public final QueryInfo queryInfo;
 public final com.unity3d.scar.adapter.common.IAdsErrorHandler eventHandler;
 public final AdConfig config;

 public ScarAdLoader(Context context, AdConfig config, QueryInfo queryInfo, com.unity3d.scar.adapter.common.IAdsErrorHandler scarEventHandler) {
  this.config = config;
  this.queryInfo = queryInfo;
  this.eventHandler = scarEventHandler;
 }

 public abstract void requestAd(AdRequest adRequest, AdLoadCallback adLoadCallback);

 public final void loadAd(AdLoadCallback callback) {
  com.unity3d.scar.adapter.common.GMAAdsError error;
  QueryInfo queryInfo = this.queryInfo;
  // A null QueryInfo is the only case that skips requestAd, and the callback is then never called.
  if (queryInfo != null) {
   AdRequest adRequest = new AdRequest.Builder().setAdInfo(new AdInfo(queryInfo, this.config.getId())).build();
   this.requestAd(adRequest, callback);
  } else {
   error = com.unity3d.scar.adapter.common.GMAAdsError.queryNotFound(this.config);
   this.eventHandler.handleError(error);
  }
 }
}
