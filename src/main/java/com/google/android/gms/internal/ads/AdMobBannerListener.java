/*
 * Reacts to an AdMob banner's load result for a BannerAdHost. On success it moves the AdView
 * (view) into the host's secondary placeholder and shows both placeholders. On failure it starts a
 * Unity banner for the same host, whose outcome BannerListener handles. code is stored but not
 * read here, so target must always be a BannerAdHost.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.ads.BannerAdHost;
import app.ads.BannerListener;
import my.name.facts.AppConfig;

/**
 * The app's AdMob banner listener; code 1: a BannerAdHost (target) and its AdView (view). A loaded
 * banner shows in the host's AdMob slot; a failed one gives way to a Unity banner.
 */
public final class AdMobBannerListener extends AdListener {
    public final int code;
    public final Object target;
    public final Object view;

    public AdMobBannerListener(Object target, int code, Object view) {
        this.target = target;
        this.code = code;
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        BannerAdHost host = (BannerAdHost) target;
        AdView adView = (AdView) view;
        // A view may have only one parent, and addView would throw IllegalStateException if the
        // AdView were still attached elsewhere, so it is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        host.secondaryPlaceholder.removeAllViews();
        host.secondaryPlaceholder.addView(adView);
        host.primaryPlaceholder.setVisibility(View.VISIBLE);
        host.secondaryPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        BannerAdHost host = (BannerAdHost) target;
        // The Unity banner is 320 by 50 and uses the banner id AppConfig holds at the moment of
        // failure.
        BannerView bannerView = new BannerView(host.activity, AppConfig.unityBannerId, new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerListener(host));
        bannerView.load();
    }
}
