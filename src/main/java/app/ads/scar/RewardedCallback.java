/*
 * Empty subclass of RewardedAdCallback that inherits every callback unchanged.
 */
package app.ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public final class RewardedCallback extends RewardedAdCallback {
}
