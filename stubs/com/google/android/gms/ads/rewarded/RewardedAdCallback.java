// Stand-in for the AdMob SDK's older RewardedAdCallback (before GMA 20): empty defaults.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
}
