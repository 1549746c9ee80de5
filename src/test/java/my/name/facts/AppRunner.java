/*
 * Moves tests between screens by reading the application's started-activity list and building each
 * started intent into a live Robolectric activity. nextStarted is the core: it runs the main
 * looper, polls with a deadline and passes over permission requests. follow, followNext and
 * openFromHome chain it to reach a given screen. The static block must run before the app builds a
 * Retrofit client, which holds because AppTest's setup calls setWifi before anything is launched.
 * The remaining helpers set up Wi-Fi, check the name-required rule, force a failing Unity ad,
 * verify saved JPEGs, and collect visible text or a screenshot.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.ads.InterstitialLoader;

/** Runs the app as a phone would: starts activities from their intents and follows each start. */
final class AppRunner {
    /** The action of the intent that Activity.requestPermissions starts for the system's dialog. */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    static {
        // Retrofit hands its callbacks to the main thread only on Android, which it tells by the
        // VM's name; Robolectric runs the app on a JVM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private AppRunner() {
    }

    /** Gives the device a Wi-Fi network, connected or not, named as a phone names it. */
    static void setWifi(boolean connected) {
        // Arguments are the state, type, subtype 0, available, and connected matching the flag, so
        // a disconnected network still exists but reports not connected.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected);
        // newInstance takes no type name, so it is set by reflection, and code reading getTypeName
        // sees "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    /** The launcher's intent for this package, as the phone's home screen resolves it. */
    static Intent launcherIntent() {
        // Resolved from the manifest's launcher entry. Without one the result is null and start
        // fails on it.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * An intent without a component fails with a NullPointerException. A missing class becomes an
     * AssertionError, so callers declare no checked exception.
     */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through creation and resumption until it is visible, as a
            // shown screen would be.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, waiting for background work, until an activity is started; null if none.
     * Permission requests are passed by: a phone shows them as the system's dialog over the app.
     */
    static Intent nextStarted(long timeoutMillis) {
        // Worked case: with a timeout of 0, the first pass usually finds the deadline not yet
        // passed, sleeps 20 ms once, and returns on the second pass.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Runs queued main-thread work, including server answers and ad callbacks that start
            // activities.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A permission request is dropped, and the loop looks again at once without sleeping,
            // so several requests in a row are all passed over.
            if (next != null && REQUEST_PERMISSIONS.equals(next.getAction())) {
                continue;
            }
            // Returns the first real start, or null once strictly past the deadline.
            if (next != null || System.currentTimeMillis() > end) {
                return next;
            }
            try {
                // Sleeping gives background threads, such as network calls to the server, time to
                // post their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the intent and follows every activity that it starts, until one of type is showing. */
    static <T extends Activity> T follow(Intent intent, Class<T> type) {
        Activity current = start(intent);
        // If the intent's own activity is already of type, nothing further is awaited. Screens
        // passed on the way are left as they are.
        while (!type.isInstance(current)) {
            Intent next = nextStarted(10000);
            if (next == null) {
                // The message names the activity that was left showing.
                throw new AssertionError(type.getSimpleName() + " never started; showing " + current);
            }
            current = start(next);
        }
        return type.cast(current);
    }

    /** Follows the next activity started (within 10 s) until one of type is showing. */
    static <T extends Activity> T followNext(Class<T> type) {
        Intent next = nextStarted(10000);
        assertNotNull(type.getSimpleName() + " never started", next);
        return follow(next, type);
    }

    /** Starts the app, clicks the home screen's card and follows on to the screen of type. */
    static <T extends Activity> T openFromHome(int card, Class<T> type) {
        // The card's click starts the next screen, which followNext picks up from the started
        // list.
        follow(launcherIntent(), Startactivity.class).findViewById(card).performClick();
        return followNext(type);
    }

    /** Submitting the entry screen with no name shows the name field's error and opens nothing. */
    static void assertNameRequired(Activity entry, TextView name) {
        entry.findViewById(R.id.meaning).performClick();
        // String.valueOf turns a missing error into "null", so the check fails as a mismatch
        // rather than a NullPointerException.
        assertEquals(entry.getString(R.string.enter_your_firstname), String.valueOf(name.getError()));
        // Half a second is the window in which nothing may start.
        assertNull(nextStarted(500));
    }

    /**
     * Runs the main looper, then makes the next ad a Unity ad that the SDK fails to show: the app
     * holds it as loaded, but the SDK never loaded its placement.
     */
    static void nextAdIsAUnityAdThatFailsToShow() {
        // Queued work runs first, so it cannot overwrite these fields after they are set.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialLoader.interstitial = null;
        // With no AdMob ad held and unityLoaded true, the app picks Unity. The placement id set
        // next is one the SDK was never asked to load.
        InterstitialLoader.unityLoaded = true;
        AppConfig.unityPlacementId = "never-loaded";
    }

    /** The file of that name in Pictures/My Name Facts, where the app saves its pictures. */
    static File picture(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "My Name Facts/" + name);
    }

    /**
     * Clicks the save button and opens what it starts (within 10 s): SaveActivity, with a "filepath"
     * that matches namePattern and names a JPEG in Pictures/My Name Facts.
     */
    static SaveActivity save(View saveButton, String namePattern) throws IOException {
        saveButton.performClick();
        Intent intent = nextStarted(10000);
        assertEquals(SaveActivity.class.getName(), intent.getComponent().getClassName());
        String name = intent.getStringExtra("filepath");
        // The file name itself is the assertion message, so a mismatch shows what was actually
        // saved.
        assertTrue(name, name.matches(namePattern));
        File file = picture(name);
        try (FileInputStream in = new FileInputStream(file)) {
            // A JPEG file begins with the bytes FF D8, so this checks the stored format regardless
            // of the name's extension.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        // Only the header is decoded, which still fills outMimeType without allocating pixels.
        jpeg.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        // The save screen is started only after the file checks pass.
        return (SaveActivity) start(intent);
    }

    /**
     * Collects texts depth-first in child order, so the list follows the view tree.
     */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden container drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. EditText is a TextView, so typed input is collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out size. An activity that has not been laid out has
        // zero size, and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
