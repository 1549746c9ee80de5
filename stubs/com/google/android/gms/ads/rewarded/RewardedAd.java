// Stand-in for the AdMob SDK's RewardedAd: no network; load succeeds for a non-empty ad unit id and
// fails for an empty one; show() reports shown, impression, the reward, then dismissed. Every callback
// is posted to the main looper, and the full-screen callback is read when it is delivered.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        FullScreenAds.load(adUnitId, loadCallback, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenAds.show(() -> fullScreenContentCallback, () -> {
            if (rewardListener != null) {
                // The reward carries no amount or type, unlike the SDK's RewardItem, which reports
                // both.
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
        });
    }
}
