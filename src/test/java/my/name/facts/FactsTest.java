package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.FactsServer;

/** Issue 8: facts for a first name, from the home screen's card to SaveActivity. */
public class FactsTest extends AppTest {

    private static MainActivity openFactsScreen() {
        Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);
        home.findViewById(R.id.start).performClick();
        return followNext(MainActivity.class);
    }

    /** The next screen of the app that starts; the system's permission request is passed by. */
    private static Intent nextScreen(long timeoutMillis) {
        Intent next = AppRunner.nextStarted(timeoutMillis);
        while (next != null && next.getComponent() == null) {
            next = AppRunner.nextStarted(timeoutMillis);
        }
        return next;
    }

    private static <T extends android.app.Activity> T followNext(Class<T> type) {
        Intent next = nextScreen(10000);
        assertNotNull(type.getSimpleName() + " never started", next);
        return AppRunner.follow(next, type);
    }

    @Test
    public void annaGetsTheServersFactsAndSavesThem() {
        AppConfig.adClickCount = 0;
        AppConfig.actionCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = openFactsScreen();

        ((EditText) main.findViewById(R.id.firstname)).setText("Anna");
        main.findViewById(R.id.female).performClick();
        MaterialSpinner spinner = main.findViewById(R.id.spinner);
        spinner.expand();
        ListView list = spinner.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith("French")) {
                list.performItemClick(null, i, i);
            }
        }
        main.findViewById(R.id.meaning).performClick();

        viewnamefacts facts = followNext(viewnamefacts.class);
        String expected = FactsServer.composeFacts("Anna", "FEMALE", "French");
        assertTrue(AppRunner.visibleTexts(facts).contains("Anna"));
        assertTrue(AppRunner.visibleTexts(facts).contains(expected));

        facts.findViewById(R.id.save).performClick();
        SaveActivity save = followNext(SaveActivity.class);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "My Name Facts/" + save.getIntent().getStringExtra("filepath"));
        assertTrue(file.getName(), file.getName().startsWith("Anna") && file.getName().endsWith(".jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        jpeg.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        assertNotNull(((ImageView) save.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void anEmptyNameShowsTheFieldsErrorAndSendsNothing() {
        MainActivity main = openFactsScreen();

        main.findViewById(R.id.meaning).performClick();

        EditText name = main.findViewById(R.id.firstname);
        assertEquals(main.getString(R.string.enter_your_firstname), String.valueOf(name.getError()));
        assertNull(main.apiCall);
        assertNull(nextScreen(500));
    }
}
