/*
 * Tracks how many activities are started through the lifecycle callbacks it registers on itself.
 * Only the step from zero to one counts as coming to the foreground. At that point it shows the
 * held ad if it is fresh and no ad is already showing, and otherwise fetches a new one.
 */
package my.name.facts;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.FullScreenCallback;

/**
 * Loads the app-open ad and shows it when the app comes to the foreground, while it is less than
 * four hours old.
 */
public final class AppOpenManager implements android.app.Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    // Started and not yet stopped activities; 0 while the app is in the background.
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // The first fetch uses appOpenAdmob as it stands at startup, which may still be empty, and
        // Application.reloadAds fetches again later.
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAd.load(application, AppConfig.appOpenAdmob, new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old count. Going from activity A to B starts B before A stops,
        // so the count is 1 and nothing shows. After returning from the background the count is 0,
        // and the ad may show.
        if (startedActivities++ == 0 && !isShowingAd) {
            // 4 * 3600000 ms is 14,400,000 ms, which is four hours.
            if (appOpenAd != null && new Date().getTime() - loadTime < 4 * 3600000L) {
                appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, 4));
                appOpenAd.show(activity);
            } else {
                fetchAd();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
