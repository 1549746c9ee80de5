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
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 9: the letter-by-letter meaning card, from the home screen's card to SaveActivity. */
public class MeaningCardTest extends AppTest {

    /** The next screen of the app that starts; the system's permission request is passed by. */
    private static <T extends android.app.Activity> T followNext(Class<T> type) {
        Intent next = AppRunner.nextStarted(10000);
        while (next != null && next.getComponent() == null) {
            next = AppRunner.nextStarted(10000);
        }
        assertNotNull(type.getSimpleName() + " never started", next);
        return AppRunner.follow(next, type);
    }

    private static MainActivitySecond openEntryScreen() {
        AppConfig.adClickCount = 0;
        Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);
        home.findViewById(R.id.start2).performClick();
        return followNext(MainActivitySecond.class);
    }

    private static NameMeaningEditor openEditor(MainActivitySecond entry, String name) {
        ((EditText) entry.findViewById(R.id.firstname)).setText(name);
        entry.findViewById(R.id.meaning).performClick();
        return followNext(NameMeaningEditor.class);
    }

    @Test
    public void raviGetsOneLinePerLetterAndTheCardSaves() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivitySecond entry = openEntryScreen();
        entry.findViewById(R.id.meaning).performClick();
        EditText field = entry.findViewById(R.id.firstname);
        assertEquals(entry.getString(R.string.enter_your_firstname), String.valueOf(field.getError()));

        NameMeaningEditor editor = openEditor(entry, "Ravi");
        assertEquals("Ravi", ((TextView) editor.findViewById(R.id.titlename)).getText().toString());
        String[] lines = ((TextView) editor.findViewById(R.id.title1)).getText().toString().trim().split("\n");
        String[][] words = {AppConfig.meaningsR, AppConfig.meaningsA, AppConfig.meaningsV, AppConfig.meaningsI};
        assertEquals(4, lines.length);
        for (int i = 0; i < 4; i++) {
            assertEquals("Ravi".charAt(i), lines[i].charAt(0));
            assertTrue(lines[i], Arrays.asList(words[i]).contains(lines[i].substring(1).replace('\u00a0', ' ').trim()));
        }

        editor.findViewById(R.id.save).performClick();
        SaveActivity save = followNext(SaveActivity.class);
        String name = save.getIntent().getStringExtra("filepath");
        assertTrue(name, name.matches("Ravi\\d+\\.jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        jpeg.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "My Name Facts/" + name).getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        assertNotNull(((ImageView) save.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void aChosenFontAndColourChangeTheCard() {
        NameMeaningEditor editor = openEditor(openEntryScreen(), "Ravi");
        TextView name = editor.findViewById(R.id.titlename);
        TextView lines = editor.findViewById(R.id.title1);
        Typeface linesFont = lines.getTypeface();

        editor.findViewById(R.id.fonttitlestyle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView fonts = editor.fontDialog.findViewById(R.id.font_recycleview);
        View row = fonts.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        assertSame(((TextView) row.findViewById(R.id.name)).getTypeface(), name.getTypeface());
        assertSame(linesFont, lines.getTypeface());
        assertFalse(editor.fontDialog.isShowing());

        editor.findViewById(R.id.fonttitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View square = picker.findViewById(editor.getResources().getIdentifier("ambilwarna_viewSatBri", "id", editor.getPackageName()));
        // A tap on the square's top-left corner picks white.
        long now = SystemClock.uptimeMillis();
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, name.getCurrentTextColor());
    }
}
