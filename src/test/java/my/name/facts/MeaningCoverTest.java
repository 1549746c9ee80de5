/*
 * Checks the start4 card. MainActivityfour must refuse an empty name; then Maya opens TheMeaning
 * with a non-empty meaning shown. The background button must swap the cover drawable and tint the
 * top and bottom images with bg2. Both tests end in AppRunner.save with a file name pattern. The
 * second first makes the next ad a Unity ad that fails to show and sets clickCount to
 * adClickLimit, and the save must still succeed.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MeaningCoverTest extends AppTest {

    @Test
    public void mayaGetsAMeaningOnCyclingCoversAndSavesIt() throws IOException {
        // AppConfig.clickCount is a static count; it is zeroed here so the test starts from a
        // known value.
        AppConfig.clickCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityfour entry = AppRunner.openFromHome(R.id.start4, MainActivityfour.class);

        AppRunner.assertNameRequired(entry, entry.nameField);

        entry.nameField.setText("Maya");
        entry.findViewById(R.id.meaning).performClick();
        TheMeaning cover = AppRunner.followNext(TheMeaning.class);
        assertEquals("Maya", cover.username.getText().toString());
        assertTrue(cover.meaningText.isShown());
        assertFalse(cover.meaningText.getText().toString().isEmpty());

        // assertNotSame compares identity, so the cover must get a new Drawable object.
        Drawable first = cover.coverView.getDrawable();
        cover.bgChangeView.performClick();
        assertNotSame(first, cover.coverView.getDrawable());
        int bg2 = ContextCompat.getColor(cover, R.color.bg2);
        // The tints are compared as new PorterDuffColorFilter objects with SRC_IN; this works
        // because PorterDuffColorFilter's equals compares colour and mode.
        assertEquals(new PorterDuffColorFilter(bg2, PorterDuff.Mode.SRC_IN), cover.topImageView.getColorFilter());
        assertEquals(new PorterDuffColorFilter(bg2, PorterDuff.Mode.SRC_IN), cover.bottomImageView.getColorFilter());

        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.save(cover.save, "Maya.*\\.jpg");
    }

    @Test
    public void aUnityAdThatFailsToShowStillSavesTheCover() throws IOException {
        AppConfig.clickCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivityfour entry = AppRunner.openFromHome(R.id.start4, MainActivityfour.class);
        entry.nameField.setText("Maya");
        entry.findViewById(R.id.meaning).performClick();
        TheMeaning cover = AppRunner.followNext(TheMeaning.class);

        AppRunner.nextAdIsAUnityAdThatFailsToShow();
        AppConfig.clickCount = AppConfig.adClickLimit;
        AppRunner.save(cover.save, "Maya.*\\.jpg");
    }
}
