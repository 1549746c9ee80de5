/*
 * Follows the start2 card into MainActivitySecond, where a first name opens NameMeaningEditor. The
 * first test checks the empty-name error, then one line per letter with each word drawn from that
 * letter's AppConfig list, then the save. The second test checks that a font row and a colour from
 * the colour dialog change the name only, leaving the letter lines as they were.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The letter-by-letter meaning card, from the home screen's card to SaveActivity. */
public class MeaningCardTest extends AppTest {

    /**
     * Zeroes the static ad click counter before opening the entry screen, so each test starts from
     * the same count.
     */
    private static MainActivitySecond openEntryScreen() {
        AppConfig.adClickCount = 0;
        return AppRunner.openFromHome(R.id.start2, MainActivitySecond.class);
    }

    /**
     * Types the name and taps meaning; followNext gives the NameMeaningEditor that this click
     * started.
     */
    private static NameMeaningEditor openEditor(MainActivitySecond entry, String name) {
        ((EditText) entry.findViewById(R.id.firstname)).setText(name);
        entry.findViewById(R.id.meaning).performClick();
        return AppRunner.followNext(NameMeaningEditor.class);
    }

    @Test
    public void raviGetsOneLinePerLetterAndTheCardSaves() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivitySecond entry = openEntryScreen();
        // This first tap comes while the field is still empty, so the field must carry the
        // enter-your-firstname error.
        entry.findViewById(R.id.meaning).performClick();
        EditText field = entry.findViewById(R.id.firstname);
        assertEquals(entry.getString(R.string.enter_your_firstname), String.valueOf(field.getError()));

        NameMeaningEditor editor = openEditor(entry, "Ravi");
        assertEquals("Ravi", ((TextView) editor.findViewById(R.id.titlename)).getText().toString());
        // The lines text is trimmed and split on newlines. For Ravi there must be four lines, each
        // starting with its own letter.
        String[] lines = ((TextView) editor.findViewById(R.id.title1)).getText().toString().trim().split("\n");
        String[][] words = {AppConfig.meaningsR, AppConfig.meaningsA, AppConfig.meaningsV, AppConfig.meaningsI};
        assertEquals(4, lines.length);
        for (int i = 0; i < 4; i++) {
            assertEquals("Ravi".charAt(i), lines[i].charAt(0));
            // The rest of each line, with non-breaking spaces turned into spaces and then trimmed,
            // must be a word from that letter's list. For example, the first line is R followed by
            // a word from meaningsR.
            assertTrue(lines[i], Arrays.asList(words[i]).contains(lines[i].substring(1).replace('\u00a0', ' ').trim()));
        }

        SaveActivity save = AppRunner.save(editor.findViewById(R.id.save), "Ravi\\d+\\.jpg");
        assertNotNull(((ImageView) save.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void aChosenFontAndColourChangeTheCard() {
        NameMeaningEditor editor = openEditor(openEntryScreen(), "Ravi");
        TextView name = editor.findViewById(R.id.titlename);
        TextView lines = editor.findViewById(R.id.title1);
        Typeface linesFont = lines.getTypeface();

        // The title-font button shows fontDialog; after idling, row 1 of its list is tapped.
        editor.findViewById(R.id.fonttitlestyle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView fonts = editor.fontDialog.findViewById(R.id.font_recycleview);
        View row = fonts.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        // assertSame checks identity, so the name must hold the very Typeface object the row
        // shows. The letter lines must keep their original one, and the dialog must close.
        assertSame(((TextView) row.findViewById(R.id.name)).getTypeface(), name.getTypeface());
        assertSame(linesFont, lines.getTypeface());
        assertFalse(editor.fontDialog.isShowing());

        editor.findViewById(R.id.fonttitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's saturation-brightness square is looked up by name at runtime with
        // getIdentifier, not through R.id.
        View square = picker.findViewById(editor.getResources().getIdentifier("ambilwarna_viewSatBri", "id", editor.getPackageName()));
        // A tap on the square's top-left corner picks white.
        long now = SystemClock.uptimeMillis();
        // A down and an up at 0,0 make up the tap. MotionEvent.obtain takes downTime, eventTime,
        // action, x, y and metaState in that order.
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, name.getCurrentTextColor());
    }
}
