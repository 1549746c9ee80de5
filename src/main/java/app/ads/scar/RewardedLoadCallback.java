/*
 * Routes GMS rewarded-ad load results to a target chosen by kind. On a successful load it attaches
 * the target's full-screen callback, stores the ad in the target and notifies the target's handler
 * and optional listener. On a failure it passes the error code and text to the target's handler.
 * Kind 2 treats the target as a ScarRewardedHandler and kind 3 as a RewardedAdHolder; any other
 * kind runs only the superclass behaviour.
 */
package app.ads.scar;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.ScarRewardedHandler;

import app.rewarded.RewardedAdHolder;

import app.scarapi.AdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
 // 2: rewarded ad session, 3: rewarded ad holder, otherwise plain callback
 public final int kind;
 public final Object target;

 public RewardedLoadCallback(Object target, int kind) {
  this.kind = kind;
  this.target = target;
 }

 /**
  * This is reached only through onAdLoaded for kinds 2 and 3, so the default branch serves kind 3.
  * The full-screen callback is set and the ad stored before the listener hears of the load.
  */
 public final void handleAdLoaded(RewardedAd rewardedAd) {
  switch (this.kind) {
   case 2: {
    super.onAdLoaded(rewardedAd);
    ScarRewardedHandler session = (ScarRewardedHandler) this.target;
    session.handler.onAdLoaded();
    rewardedAd.setFullScreenContentCallback(session.fullScreenCallback);
    session.loader.adObject = rewardedAd;
    adapter.AdLoadCallback callback = session.listener;
    // The listener may be unset; a null one is skipped.
    if (callback != null) {
     callback.onAdLoaded();
    }
    return;
   }
   default: {
    super.onAdLoaded(rewardedAd);
    RewardedAdHolder holder = (RewardedAdHolder) this.target;
    holder.handler.onAdLoaded();
    rewardedAd.setFullScreenContentCallback(holder.contentCallback);
    holder.adSlot.ad = rewardedAd;
    AdLoadCallback callback = holder.callback;
    if (callback != null) {
     callback.onAdLoaded();
    }
    return;
   }
  }
 }

 @Override
 public final void onAdFailedToLoad(LoadAdError loadAdError) {
  switch (this.kind) {
   case 2:
    super.onAdFailedToLoad(loadAdError);
    ((ScarRewardedHandler) this.target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    return;
   case 3:
    super.onAdFailedToLoad(loadAdError);
    ((RewardedAdHolder) this.target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    return;
   default:
    super.onAdFailedToLoad(loadAdError);
    return;
  }
 }

 @Override
 public final void onAdLoaded(RewardedAd rewardedAd) {
  switch (this.kind) {
   case 2:
    handleAdLoaded(rewardedAd);
    return;
   case 3:
    handleAdLoaded(rewardedAd);
    return;
   default:
    // RewardedLoader builds this callback with kind 0, so its load results end here and never
    // touch a target.
    super.onAdLoaded(rewardedAd);
    return;
  }
 }
}
