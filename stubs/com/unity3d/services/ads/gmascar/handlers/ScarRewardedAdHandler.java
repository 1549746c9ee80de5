// Stand-in for the Unity Ads SDK's ScarRewardedAdHandler: logs the SCAR rewarded ad's events.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarRewardedAdHandler extends ScarAdHandlerBase {
    public ScarRewardedAdHandler() {
        super("ScarRewardedAd");
    }

    public void onUserEarnedReward() {
        Log.d(tag, "reward earned");
    }
}
