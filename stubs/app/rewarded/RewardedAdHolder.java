// Stand-in for the Unity SCAR adapter's rewarded listener (v2100 ScarRewardedAdListener): ties the
// Unity handler and the ad slot to the load and full-screen callbacks.
package app.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.FullScreenCallback;
import app.ads.scar.RewardedLoadCallback;
import app.scarapi.AdLoadCallback;

public final class RewardedAdHolder {
    public final ScarRewardedAdHandler handler;
    public final AdSlot adSlot = new AdSlot();
    public AdLoadCallback callback;
    public final RewardedLoadCallback loadCallback = new RewardedLoadCallback(this, 3);
    public final FullScreenCallback contentCallback = new FullScreenCallback(this, 3);

    public RewardedAdHolder(ScarRewardedAdHandler scarAdHandler) {
        handler = scarAdHandler;
    }

    public static final class AdSlot {
        public RewardedAd ad;
    }
}
