/*
 * Follows the start7 card into MainActivitySeven and then NameWallpaper. The first test checks
 * four things: the empty-name error with nothing started, Sam in the namewallpaperthree layout,
 * the decoration button, and the save. The decoration button swaps the crown from goldking.png to
 * king.png and its own icon to mustache_thumb.png. The second test shows Georgina gets the
 * namewallpapereight_bottom layout. Layouts are matched by sizes, and images by pixels.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WallpaperTest extends AppTest {

    /**
     * Types the name, zeroes the ad click counter and taps meaning. followNext gives the
     * NameWallpaper that was started, and idling lets its posted work finish before the caller
     * checks it.
     */
    private NameWallpaper wallpaper(MainActivitySeven entry, String name) {
        ((EditText) entry.findViewById(R.id.firstname)).setText(name);
        AppConfig.adClickCount = 0;
        entry.findViewById(R.id.meaning).performClick();
        NameWallpaper wallpaper = AppRunner.followNext(NameWallpaper.class);
        shadowOf(Looper.getMainLooper()).idle();
        return wallpaper;
    }

    /** The shown name and crown are sized as in the given layout. */
    private static void assertLayout(NameWallpaper wallpaper, int layout) {
        // The expected layout is inflated fresh with no parent. The name's text size, with a delta
        // of 0 so it must match exactly, its bottom padding and the crown's declared layout width
        // must all equal what is shown.
        View expected = wallpaper.getLayoutInflater().inflate(layout, null);
        TextView want = expected.findViewById(R.id.name);
        TextView shown = wallpaper.findViewById(R.id.name);
        assertEquals(want.getTextSize(), shown.getTextSize(), 0f);
        assertEquals(want.getPaddingBottom(), shown.getPaddingBottom());
        assertEquals(expected.findViewById(R.id.img_crown).getLayoutParams().width,
                wallpaper.findViewById(R.id.img_crown).getLayoutParams().width);
    }

    /**
     * Decodes the asset and compares pixels with sameAs, so the check is on the image, not on
     * which Drawable object is set; the view must hold a BitmapDrawable for the cast.
     */
    private static boolean shows(ImageView view, Activity activity, String asset) throws Exception {
        try (InputStream in = activity.getAssets().open(asset)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(image);
        }
    }

    @Test
    public void samGetsHisWallpaperANewDecorationAndASavedJpeg() throws Exception {
        MainActivitySeven entry = AppRunner.openFromHome(R.id.start7, MainActivitySeven.class);
        // Tapping while the field is empty must set the error and start no activity.
        entry.findViewById(R.id.meaning).performClick();
        assertEquals("Enter your first name", String.valueOf(((EditText) entry.findViewById(R.id.firstname)).getError()));
        assertNull(AppRunner.nextStarted(0));

        NameWallpaper wallpaper = wallpaper(entry, "Sam");
        assertEquals("Sam", ((TextView) wallpaper.findViewById(R.id.name)).getText().toString());
        assertLayout(wallpaper, R.layout.namewallpaperthree);

        ImageView crown = wallpaper.findViewById(R.id.img_crown);
        ImageView next = wallpaper.findViewById(R.id.bg_change);
        assertTrue(shows(crown, wallpaper, "goldking.png"));
        // One tap on bg_change moves both the crown and the button's own icon on to the next
        // decoration.
        next.performClick();
        assertTrue(shows(crown, wallpaper, "king.png"));
        assertTrue(shows(next, wallpaper, "mustache_thumb.png"));

        AppConfig.adClickCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        AppRunner.save(wallpaper.findViewById(R.id.save), "Sam\\d+\\.jpg");
    }

    @Test
    public void georginaHangsBelowTheLineSoGetsTheBottomFormOfEight() {
        NameWallpaper wallpaper = wallpaper(AppRunner.openFromHome(R.id.start7, MainActivitySeven.class), "Georgina");

        assertEquals("Georgina", ((TextView) wallpaper.findViewById(R.id.name)).getText().toString());
        assertLayout(wallpaper, R.layout.namewallpapereight_bottom);
    }
}
