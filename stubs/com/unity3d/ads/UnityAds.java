// Stand-in for the Unity Ads SDK's UnityAds: no network; initialize has nothing to set up;
// load succeeds for a non-empty placement id and fails for an empty one; show() of a loaded placement
// reports start, then complete (COMPLETED), and a placement shows once per load. Every callback is
// posted to the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    private static final Set<String> loadedPlacements = new HashSet<>();

    public static void initialize(Context context, String gameId) {
        // Nothing to set up offline: loads and shows need no session.
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && !placementId.isEmpty()) {
                loadedPlacements.add(placementId);
                if (listener != null) {
                    listener.onUnityAdsAdLoaded(placementId);
                }
            } else if (listener != null) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Placement id is empty");
            }
        });
    }

    /**
     * The activity is ignored and nothing is displayed, whereas the SDK uses it to present the ad.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (!loadedPlacements.remove(placementId)) {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not loaded");
                }
                return;
            }
            if (listener != null) {
                listener.onUnityAdsShowStart(placementId);
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                }
            });
        });
    }

    public enum UnityAdsLoadError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    /**
     * Only COMPLETED exists here; the SDK also has SKIPPED, which this stub never reports.
     */
    public enum UnityAdsShowCompletionState {
        COMPLETED
    }
}
