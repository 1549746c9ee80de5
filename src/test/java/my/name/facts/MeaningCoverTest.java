package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MeaningCoverTest extends AppTest {

    @Test
    public void mayaGetsAMeaningOnCyclingCoversAndSavesIt() throws IOException {
        AppConfig.clickCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);
        home.findViewById(R.id.start4).performClick();
        MainActivityfour entry = AppRunner.follow(AppRunner.nextStarted(5000), MainActivityfour.class);

        entry.findViewById(R.id.meaning).performClick();
        assertEquals(entry.getString(R.string.enter_your_firstname), entry.nameField.getError().toString());
        assertNull(AppRunner.nextStarted(200));

        entry.nameField.setText("Maya");
        entry.findViewById(R.id.meaning).performClick();
        TheMeaning cover = AppRunner.follow(AppRunner.nextStarted(5000), TheMeaning.class);
        assertEquals("Maya", cover.username.getText().toString());
        assertTrue(cover.meaningText.isShown());
        assertFalse(cover.meaningText.getText().toString().isEmpty());

        Drawable first = cover.coverView.getDrawable();
        cover.bgChangeView.performClick();
        assertNotSame(first, cover.coverView.getDrawable());
        int bg2 = ContextCompat.getColor(cover, R.color.bg2);
        assertEquals(new PorterDuffColorFilter(bg2, PorterDuff.Mode.SRC_IN), cover.topImageView.getColorFilter());
        assertEquals(new PorterDuffColorFilter(bg2, PorterDuff.Mode.SRC_IN), cover.bottomImageView.getColorFilter());

        shadowOf(Looper.getMainLooper()).idle();
        cover.save.performClick();
        Intent saved = AppRunner.nextStarted(5000);
        assertTrue(AppRunner.start(saved) instanceof SaveActivity);
        String name = saved.getStringExtra("filepath");
        assertTrue(name, name.startsWith("Maya") && name.endsWith(".jpg"));
        assertJpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "My Name Facts/" + name));
    }

    private static void assertJpeg(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
