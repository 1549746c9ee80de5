// Stand-in for the AdMob SDK's RewardItem: the reward handed to OnUserEarnedRewardListener.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
