// Stand-in for the AdMob SDK's AdLoader (native ads): no network; a non-empty ad unit id yields a
// NativeAd with plain text fields, an empty one a LoadAdError, delivered on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request is ignored; the SDK sends it to its ad server.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd("Test Ad", "Ad unit " + adUnitId, "Open", null));
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit ID.", MobileAds.ERROR_DOMAIN));
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /**
         * Drops the options, which the SDK applies to the native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
