/*
 * Starts the AdMob and Unity SDKs and creates the AppOpenManager when the process starts, and
 * exposes itself statically through getContext.
 */
package my.name.facts;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

/**
 * The app's Application: starts the ad SDKs and the app-open ad.
 */
public class Application extends android.app.Application {
    public static Application instance;
    public AppOpenManager appOpenManager;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line runs.
        instance = this;
        MobileAds.initialize(this, new AdInitListener());
        // Unity starts with the unityId AppConfig holds at launch, before any server answer.
        UnityAds.initialize(this, AppConfig.unityId);
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Loads the app-open ad again, with the ad ids AppConfig now holds.
     */
    public void reloadAds() {
        appOpenManager.fetchAd();
    }
}
