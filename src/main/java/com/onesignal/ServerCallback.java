/*
 * Handles two Retrofit requests, chosen by code. Code 0 takes a facts answer for MainActivity and
 * stores the text on the activity. It then either shows an ad through the shared click counter or
 * calls onReady at once. onReady opens viewnamefacts and is also the hand-on point when a house ad
 * closes. Code 1 passes the ad-id answer to StartAdsCallback and leaves SplashScreen for
 * Startactivity, and it does the same when the request fails.
 */
package com.onesignal;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;

import ads.FullScreenCallback;
import app.ads.AdReadyCallback;
import app.ads.InterstitialLoader;
import my.name.facts.AppConfig;
import my.name.facts.MainActivity;
import my.name.facts.SplashScreen;
import my.name.facts.StartAdsCallback;
import my.name.facts.Startactivity;
import my.name.facts.ViewNameFactsAdListener;
import my.name.facts.model.factsmodel;
import my.name.facts.viewnamefacts;
import customads.AdLoader2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's Retrofit callback. Code 0: the facts for MainActivity (target), shown in viewnamefacts
 * after the ad gate. Code 1: the ad ids for SplashScreen (target), then the home screen.
 */
public final class ServerCallback implements Callback, AdReadyCallback {
    public final int code;
    public final Object target;

    public ServerCallback(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (code) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                activity.loadingDialog.dismiss();
                // Retrofit gives a null body for unsuccessful HTTP codes, so those end here with
                // the toast instead of reaching onReady.
                if (response.body() == null) {
                    Toast.makeText(activity.getApplicationContext(), "Could not get the facts, please try again", Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.factsText = ((factsmodel) response.body()).facts;
                // Pre-increment with the default limit 3: counts 0 to 2 become 1 to 3 and go
                // straight on, while count 3 becomes 4 and tries an ad, so every fourth request
                // tries one.
                if (++AppConfig.adClickCount > AppConfig.adClickLimit) {
                    // Sources are tried in order: AdMob interstitial, then Unity, then house ad.
                    // The counter resets only when one of them shows.
                    if (InterstitialLoader.interstitial != null) {
                        AppConfig.adClickCount = 0;
                        InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 5));
                        InterstitialLoader.interstitial.show(activity);
                    } else if (InterstitialLoader.unityLoaded) {
                        AppConfig.adClickCount = 0;
                        UnityAds.show(activity, AppConfig.unityPlacementId, new ViewNameFactsAdListener(this));
                    } else if (new AdLoader2(activity.getApplicationContext(), activity.ads_layout, this).showAd()) {
                        AppConfig.adClickCount = 0;
                    } else {
                        // No ad was available, so the counter stays above the limit and the next
                        // request tries again.
                        onReady();
                    }
                } else {
                    onReady();
                }
            }
            break;
            default: {
                // Mode 1 of StartAdsCallback copies the ids into AppConfig and never uses its
                // activity.
                new StartAdsCallback(null, 1).onResponse(call, response);
                openHome();
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        switch (code) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                activity.loadingDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "Could not get the facts, please try again", Toast.LENGTH_SHORT).show();
            }
            break;
            default:
                // Without the server the app runs on AppConfig's own values.
                openHome();
        }
    }

    /**
     * The facts' next step: viewnamefacts with the name, gender and facts.
     */
    @Override
    public final void onReady() {
        // factsText is read here, so this must run after a code 0 response with a body has stored
        // it.
        MainActivity activity = (MainActivity) target;
        Intent intent = new Intent(activity.getApplicationContext(), viewnamefacts.class);
        intent.putExtra("firstname", activity.firstName);
        intent.putExtra("gender", activity.gender);
        intent.putExtra("facts", activity.factsText);
        activity.startActivity(intent);
    }

    private void openHome() {
        SplashScreen splash = (SplashScreen) target;
        splash.progressBar.setVisibility(View.GONE);
        // finish removes the splash from the back stack, so Back from the home screen does not
        // return to it.
        splash.startActivity(new Intent(splash, Startactivity.class));
        splash.finish();
    }
}
