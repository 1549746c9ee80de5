/*
 * Exercises the app's ad paths against the local FactsServer: the wallpaper screen's interstitial
 * chain, the home banner's fallback and a SCAR interstitial that fails to load. Ad ids come from
 * the server's "apsid" object. The interstitial scenarios load through the real InterstitialLoader
 * after setting the AppConfig ids and clearing the loader's static state. The banner scenarios
 * restart the server with chosen ids emptied. Each ad scenario sets AppConfig.adClickCount to
 * adClickLimit before the click, and the last sets it back to 0 to check the path without an ad.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.gson.JsonObject;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ads.InterstitialLoader;
import app.ads.scar.ScarInterstitialLoader;
import app.scarapi.AdConfig;
import server.FactsServer;

public class AdsTest extends AppTest {

    @Test
    public void pastTheLimitTheWallpaperScreenGoesThroughAdMobThenUnityThenTheHouseAd() {
        MainActivitySeven screen = AppRunner.openFromHome(R.id.start7, MainActivitySeven.class);
        // The home screen's starts are drained here so that later reads of the started list see
        // only what the submit button starts.
        dropStarted();
        screen.nameInput.setText("Sam");
        View submit = screen.findViewById(R.id.meaning);
        // Every id the scenarios use is read from the server's own data, so the test follows
        // whatever the server hands the app.
        JsonObject ids = server.data.getAsJsonObject("apsid");
        String unity = ids.get("Unity_Interstitial_Id").getAsString();

        // AdMob's interstitial shows; the wallpaper opens when it closes.
        loadInterstitial(screen, ids.get("Interstitial_admob").getAsString(), unity);
        // Putting the count at the limit is what routes this click through an ad instead of
        // straight to the wallpaper.
        AppConfig.adClickCount = AppConfig.adClickLimit;
        submit.performClick();
        // Nothing is started while the ad is up. nextStarted then runs the looper for up to 10 s
        // until the wallpaper's start appears.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertWallpaperFor("Sam", AppRunner.nextStarted(10000));

        // AdMob's ad fails to show: it is dropped, and the wallpaper opens all the same.
        InterstitialAd failing = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(
                        new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads")));
            }
        };
        // Installed as the held interstitial directly, so no load runs and the next ad click
        // reaches this object.
        InterstitialLoader.interstitial = failing;
        AppConfig.adClickCount = AppConfig.adClickLimit;
        submit.performClick();
        assertWallpaperFor("Sam", AppRunner.nextStarted(10000));
        // This only proves the failed ad is no longer held. The field may be null or hold a newer
        // load.
        assertNotSame(failing, InterstitialLoader.interstitial);

        // AdMob fails, Unity's ad shows; the wallpaper opens when it completes.
        loadInterstitial(screen, "", unity);
        AppConfig.adClickCount = AppConfig.adClickLimit;
        submit.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertWallpaperFor("Sam", AppRunner.nextStarted(10000));

        // Both fail: the house ad shows over the screen; the wallpaper opens on its close.
        loadInterstitial(screen, "", "");
        AppConfig.adClickCount = AppConfig.adClickLimit;
        submit.performClick();
        assertTrue(screen.adsLayout.isShown());
        assertShowsAServersAd(screen.adsLayout);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The close button starts the wallpaper synchronously, so the screen's own started list is
        // read without waiting.
        screen.adsLayout.findViewById(R.id.btn_close).performClick();
        assertFalse(screen.adsLayout.isShown());
        assertWallpaperFor("Sam", shadowOf(screen).getNextStartedActivity());

        // Below the limit: straight on.
        AppConfig.adClickCount = 0;
        submit.performClick();
        assertWallpaperFor("Sam", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theHomeBannerFallsBackFromAdMobToUnityToTheServersOwnBanner() throws Exception {
        // With no keys emptied, the server from AppTest's setup is used unchanged.
        Startactivity home = home();
        assertTrue(home.findViewById(R.id.banner_admob).isShown());
        // The AdMob banner counts as loaded when an AdView is the first child of its container.
        assertTrue(((ViewGroup) home.findViewById(R.id.banner_admob)).getChildAt(0) instanceof AdView);
        assertFalse(home.findViewById(R.id.banner_unity).isShown());

        // Emptying only the AdMob banner id should leave Unity's BannerView showing and the custom
        // banner hidden.
        home = home("Banner_admob");
        assertTrue(home.findViewById(R.id.banner_unity).isShown());
        assertTrue(((ViewGroup) home.findViewById(R.id.banner_unity)).getChildAt(0) instanceof BannerView);
        assertFalse(home.findViewById(R.id.banner_custom).isShown());

        // With both banner ids emptied, the custom banner shows one of the server's items_custom
        // entries while the Unity container hides.
        home = home("Banner_admob", "Unity_Banner_Id");
        assertTrue(home.findViewById(R.id.banner_custom).isShown());
        assertFalse(home.findViewById(R.id.banner_unity).isShown());
        assertShowsAServersAd(home.findViewById(R.id.banner_custom));
    }

    @Test
    public void aScarInterstitialThatFailsToLoadTellsItsHandler() {
        // Records callbacks in the order they arrive, so the final equality also proves no
        // "loaded" entry was added.
        List<String> told = new ArrayList<>();
        ScarInterstitialAdHandler handler = new ScarInterstitialAdHandler() {
            @Override
            public void onAdFailedToLoad(int code, String message) {
                told.add("failed to load " + code);
            }
        };
        // Built with an empty QueryInfo, a null fourth argument and the handler above. The lambda
        // passed to loadAd would add "loaded" if it were called.
        new ScarInterstitialLoader(RuntimeEnvironment.getApplication(), new QueryInfo(), new AdConfig("", "signals"), null, handler)
                .loadAd(() -> told.add("loaded"));
        // The load's outcome reaches the handler only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry is expected: the failure with AdRequest.ERROR_CODE_INVALID_REQUEST,
        // and no "loaded".
        assertEquals(List.of("failed to load " + AdRequest.ERROR_CODE_INVALID_REQUEST), told);
    }

    // The screen's own loader, after the ids it loads with are set; clears what an earlier load left.
    private static void loadInterstitial(MainActivitySeven screen, String admobId, String unityId) {
        AppConfig.interstitialAdUnitId = admobId;
        AppConfig.unityPlacementId = unityId;
        // Clearing the static ad and Unity flag keeps an earlier scenario's loaded ad from being
        // shown in this one.
        InterstitialLoader.interstitial = null;
        InterstitialLoader.unityLoaded = false;
        new InterstitialLoader(screen.getApplicationContext()).loadInterstitial();
        // Running the looper delivers the load callbacks before the test clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches the shown app name as a substring of the serialized items_custom JSON, which Gson
     * writes compactly as "appname":"value" with no spaces.
     */
    private void assertShowsAServersAd(View ad) {
        String name = ((TextView) ad.findViewById(R.id.txtappname)).getText().toString();
        assertTrue(server.data.getAsJsonObject("apsid").get("items_custom").toString().contains("\"appname\":\"" + name + "\""));
    }

    /**
     * A null intent fails here with a NullPointerException rather than an assertion message.
     */
    private static void assertWallpaperFor(String name, Intent intent) {
        assertEquals(NameWallpaper.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("firstname"));
    }

    // The home screen with its banner loaded, the server's ids of the given keys emptied first.
    private Startactivity home(String... emptied) throws Exception {
        if (emptied.length > 0) {
            // Each listed key under "apsid" is set to an empty string in the data that
            // FactsServer.loadData returns.
            JsonObject data = FactsServer.loadData();
            for (String key : emptied) {
                data.getAsJsonObject("apsid").addProperty(key, "");
            }
            // The old server must stop before the new one binds the same port. Reassigning the
            // field makes AppTest's @After stop the new server.
            server.stop();
            server = new FactsServer(data);
            startServer(server);
        }
        // Launches as the phone would and follows every start until the home screen, with its
        // banner, is showing.
        return AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);
    }

    // Runs the main looper and drops what the screens started so far (the home screen's permission request),
    // which the test's own reads of the started list would see.
    private static void dropStarted() {
        // With a zero timeout, each call idles the looper and returns the next start, or null
        // almost at once. Permission requests are consumed inside nextStarted, so the loop ends
        // once the list is empty.
        while (AppRunner.nextStarted(0) != null) {
            continue;
        }
    }
}
