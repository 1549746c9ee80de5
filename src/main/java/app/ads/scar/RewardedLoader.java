/*
 * Pairs a kind-0 load callback, which targets this loader, with a rewarded callback.
 */
package app.ads.scar;

public final class RewardedLoader {
 public final RewardedLoadCallback loadCallback = new RewardedLoadCallback(this, 0);
 public final RewardedCallback rewardedCallback = new RewardedCallback();
}
