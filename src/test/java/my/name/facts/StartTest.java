/*
 * Checks the splash both ways. Online, reaching Startactivity must copy the interstitial and Unity
 * ids from the server's apsid object into AppConfig. Offline, the positive button of the
 * no-internet dialog must start SplashScreen again and finish the current one.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTest {

    @Test
    public void onlineTheHomeScreenShowsWithTheServersIds() {
        AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);

        // server comes from AppTest. Its data is a JSON object whose apsid member holds the
        // expected ids, so they are read from it rather than written out.
        String interstitial = server.data.getAsJsonObject("apsid").get("Interstitial_admob").getAsString();
        assertEquals(interstitial, AppConfig.interstitialAdUnitId);
        assertEquals(server.data.getAsJsonObject("apsid").get("UnityId").getAsString(), AppConfig.unityId);
    }

    @Test
    public void offlineTryAgainRestartsTheSplash() {
        AppRunner.setWifi(false);
        // The launcher intent is only started, not followed, so the splash itself is the activity
        // whose dialog and restart are checked.
        SplashScreen splash = (SplashScreen) AppRunner.start(AppRunner.launcherIntent());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No internet connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
