/*
 * Holds the app's shared settings as mutable static fields that any class reads and overwrites, so
 * the value seen depends on whether the server answers have arrived yet. Ad ids start empty and
 * flags start false, and the counters feed the ad gates. The per-letter arrays hold three words
 * each, and the path methods return base64 forms of the server's API paths.
 */
package my.name.facts;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import my.name.facts.model.CustomadsColumname;

/**
 * Settings shared by every screen. The ad ids, the custom-ad flag and list come from the server's
 * getAdIds answer, the ad limit from its adsdialogue answer; the values below hold until then.
 */
public final class AppConfig {

    // AdMob unit ids in use; on a failed interstitial load with useFallbackIds "true" they are
    // replaced by the Adx ids.
    public static String interstitialAdUnitId = "";
    /**
     * Empty until the server fills them, so any ad loaded before that uses an empty unit id.
     */
    public static String bannerAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String appOpenAdmob = "";
    public static String interstitialAdx = "";
    public static String bannerAdx = "";
    public static String nativeAdx = "";
    public static String appOpenAdx = "";
    public static String useFallbackIds = "false";

    public static String unityId = "";
    public static String unityBannerId = "";
    public static String unityPlacementId = "";

    /**
     * Compared with equalsIgnoreCase("true"), so "TRUE" also enables house ads and any other text
     * disables them.
     */
    public static String customAdsEnabled = "false";
    /**
     * Starts as an empty list rather than null, so showAd answers false until the server fills it.
     */
    public static List<CustomadsColumname> customAdsList = new ArrayList<>();

    // Every ad gate tries an ad once its counter passes adClickLimit.
    public static int adClickLimit = 3;
    public static int clickCount = 0;
    /**
     * The facts gate in ServerCallback increments this and resets it to 0 whenever an ad actually
     * shows.
     */
    public static int adClickCount = 0;
    public static int actionCount = 0;
    public static int saveCount = 0;

    public static String appName = "My Name Facts";

    /**
     * One array per initial letter from A to Z, three words each, so valid indices are 0 to 2.
     */
    public static String[] meaningsA = {"Adorable", "Ambitious", "Artistic"};
    public static String[] meaningsB = {"Brave", "Bright", "Bold"};
    public static String[] meaningsC = {"Caring", "Calm", "Creative"};
    public static String[] meaningsD = {"Dedicated", "Daring", "Dreamy"};
    public static String[] meaningsE = {"Energetic", "Elegant", "Earnest"};
    public static String[] meaningsF = {"Friendly", "Faithful", "Fearless"};
    public static String[] meaningsG = {"Generous", "Gentle", "Graceful"};
    public static String[] meaningsH = {"Honest", "Helpful", "Happy"};
    public static String[] meaningsI = {"Inspiring", "Intelligent", "Imaginative"};
    public static String[] meaningsJ = {"Joyful", "Just", "Jolly"};
    public static String[] meaningsK = {"Kind", "Keen", "Knowledgeable"};
    public static String[] meaningsL = {"Loving", "Loyal", "Lively"};
    public static String[] meaningsM = {"Modest", "Mindful", "Magnetic"};
    public static String[] meaningsN = {"Noble", "Nice", "Natural"};
    public static String[] meaningsO = {"Optimistic", "Open", "Original"};
    public static String[] meaningsP = {"Patient", "Playful", "Powerful"};
    public static String[] meaningsQ = {"Quick", "Quiet", "Quirky"};
    public static String[] meaningsR = {"Reliable", "Radiant", "Respectful"};
    public static String[] meaningsS = {"Smart", "Sincere", "Strong"};
    public static String[] meaningsT = {"Talented", "Thoughtful", "Trustworthy"};
    public static String[] meaningsU = {"Unique", "Upbeat", "Understanding"};
    public static String[] meaningsV = {"Vibrant", "Valiant", "Versatile"};
    public static String[] meaningsW = {"Wise", "Warm", "Witty"};
    public static String[] meaningsX = {"Xenial", "Xenodochial", "X-factor"};
    public static String[] meaningsY = {"Youthful", "Yearning", "Yielding"};
    public static String[] meaningsZ = {"Zealous", "Zestful", "Zen"};

    // Paths on the server; every caller decodes them with these flags.
    public static String appid() {
        return encode("api/appid");
    }

    public static String adsdialogue() {
        return encode("api/adsdialogue");
    }

    public static String myads() {
        return encode("api/myads");
    }

    public static String facts() {
        return encode("api/facts");
    }

    private static String encode(String path) {
        // getBytes uses the platform charset, which is UTF-8 on Android. The flags give - and _
        // instead of + and /, with no line break and no trailing =. A 9-byte path such as
        // api/facts gives 12 characters and the 15-byte api/adsdialogue gives 20, so padding would
        // not change these, while a 10-byte path would give 14 characters instead of 16.
        return Base64.encodeToString(path.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
