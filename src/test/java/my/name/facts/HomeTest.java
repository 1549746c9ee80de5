/*
 * Checks the home screen's navigation and the promotions the server feeds it. One test clicks each
 * card and icon, follows the settings screen to the privacy page's WebView, and checks the
 * double-back exit. Others wait for the server's "adsdialogue" and "myads" answers and compare the
 * promo dialog and ad card with them. They also confirm that a late promo answer on a finished
 * screen shows no new dialog, and that the ad card hides when its call fails. await polls the main
 * looper with a 10 s limit, and opens reports what a click started.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import my.name.facts.model.adsdialoguemodel;
import retrofit2.Response;

public class HomeTest extends AppTest {

    /** Runs the main looper until the server's answers have done what is asked; fails after 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after each idle, so a result delivered in the last pass
            // still counts.
            if (done.getAsBoolean()) {
                return;
            }
            // Fails only after a pass past the deadline has found the condition still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Clicks the view and names what it started: the activity's class, else the intent's address. */
    private static String opens(View view) {
        view.performClick();
        // With a zero timeout, nothing started gives null, and the next line fails on it.
        Intent started = AppRunner.nextStarted(0);
        // An intent with no component, such as the help icon's, is named by its data address
        // instead of a class.
        return started.getComponent() == null ? started.getData().toString() : started.getComponent().getClassName();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsAndIconsOpenTheirScreensAndBackTwiceExits() {
        Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);

        assertEquals(MainActivity.class.getName(), opens(home.findViewById(R.id.start)));
        assertEquals(MainActivitySecond.class.getName(), opens(home.findViewById(R.id.start2)));
        assertEquals(MainActivityThree.class.getName(), opens(home.findViewById(R.id.start3)));
        assertEquals(MainActivityfour.class.getName(), opens(home.findViewById(R.id.start4)));
        assertEquals(MainActivityfive.class.getName(), opens(home.findViewById(R.id.start5)));
        assertEquals(MainActivitysix.class.getName(), opens(home.findViewById(R.id.start6)));
        assertEquals(MainActivitySeven.class.getName(), opens(home.findViewById(R.id.start7)));
        assertEquals("vnd.youtube:EXAMPLEVID0", opens(home.findViewById(R.id.help)));
        home.findViewById(R.id.setting).performClick();
        // The settings screen is reached by following its start, so any screen in between is
        // passed through.
        SettingsActivity settings = AppRunner.follow(AppRunner.nextStarted(0), SettingsActivity.class);
        settings.findViewById(R.id.btnprivacy).performClick();
        PrivacyPolicy policy = AppRunner.follow(AppRunner.nextStarted(0), PrivacyPolicy.class);
        WebView page = policy.findViewById(R.id.webview_privacypolicy);
        // The WebView's last loaded URL shows which policy page was opened.
        assertEquals("https://policy.example/home", shadowOf(page).getLastLoadedUrl());

        home.onBackPressed();
        // Two seconds on the looper let the first press lapse. The next press starts over without
        // finishing, and only the third, with no time passed, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theServersPromoDialogAndAdCardShowAndOpenTheirLinks() throws Exception {
        JsonObject promo = server.data.getAsJsonObject("adsdialogue");
        JsonObject card = server.data.getAsJsonObject("myads");
        Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);
        // Both answers arrive separately, so the wait holds until the dialog exists and the card
        // is visible.
        await(() -> ShadowDialog.getLatestDialog() != null && home.adCard.getVisibility() == View.VISIBLE);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(promo.get("name").getAsString(), text(dialog, R.id.appname));
        assertEquals(promo.get("des").getAsString(), text(dialog, R.id.desc));
        assertEquals(promo.get("what").getAsString(), text(dialog, R.id.rate));
        // "yes" only closes the dialog. It is shown again to test the rate button.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        // The rate button is expected to start an intent whose address is the promo's "package"
        // value, and then to close the dialog.
        assertEquals(promo.get("package").getAsString(), opens(dialog.findViewById(R.id.rate)));
        assertFalse(dialog.isShowing());

        assertEquals(card.get("adtitle").getAsString(), home.adTitle.getText().toString());
        assertEquals(card.get("addes").getAsString(), home.adDescription.getText().toString());
        assertEquals(card.get("adstype").getAsString(), home.installButton.getText().toString());
        // The ad's click area is expected to open the address in "adsurl".
        assertEquals(card.get("adsurl").getAsString(), opens(home.adClickArea));
        // Each click started exactly one activity, so nothing is left over.
        assertNull(AppRunner.nextStarted(0));
    }

    @Test
    public void thePromoDialogDoesNotShowOnAHomeScreenThatIsGone() throws Exception {
        Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog shown = ShadowDialog.getLatestDialog();

        // The user left the home screen before the server's answer came.
        home.finish();
        adsdialoguemodel promo = new Gson().fromJson(server.data.get("adsdialogue"), adsdialoguemodel.class);
        new StartAdsCallback(home, 0).onResponse(null, Response.success(promo));
        // The latest dialog is still the earlier one, so the callback created none for the
        // finished screen.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAdCardHidesWhenItsCallFails() throws Exception {
        // With "myads" gone from the server's data before launch, the card's call has nothing to
        // return, and its failure path is expected.
        server.data.remove("myads");
        Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);

        // The click area going GONE marks the failure as handled, and the card itself must be GONE
        // too.
        await(() -> home.adClickArea.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.adCard.getVisibility());
    }
}
