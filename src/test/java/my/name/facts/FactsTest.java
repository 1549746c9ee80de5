/*
 * Walks the first-name facts flow from the home screen's card: name, gender and the French origin
 * are entered and submitted. The facts screen must show the name and exactly the text
 * FactsServer.composeFacts builds for the same three inputs, which ties the app's request to the
 * server's answer. The save button must then produce a JPEG whose name starts with the name. A
 * second test checks that an empty name shows the field's error and that apiCall stays null.
 */
package my.name.facts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.FactsServer;

/** Facts for a first name, from the home screen's card to SaveActivity. */
public class FactsTest extends AppTest {

    @Test
    public void annaGetsTheServersFactsAndSavesThem() throws IOException {
        // Zeroing both counters keeps the ad paths out of this flow, so the submit goes straight
        // to the facts screen.
        AppConfig.adClickCount = 0;
        AppConfig.actionCount = 0;
        // Granted up front so the save path does not stop to ask for access to images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = AppRunner.openFromHome(R.id.start, MainActivity.class);

        ((EditText) main.findViewById(R.id.firstname)).setText("Anna");
        main.findViewById(R.id.female).performClick();
        MaterialSpinner spinner = main.findViewById(R.id.spinner);
        spinner.expand();
        ListView list = spinner.getListView();
        // Clicks every entry whose label starts with "French". If there were several, the last
        // would be the one selected.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith("French")) {
                list.performItemClick(null, i, i);
            }
        }
        main.findViewById(R.id.meaning).performClick();

        viewnamefacts facts = AppRunner.followNext(viewnamefacts.class);
        // The server is expected to see the gender as "FEMALE" and to build this exact string.
        String expected = FactsServer.composeFacts("Anna", "FEMALE", "French");
        assertTrue(AppRunner.visibleTexts(facts).contains("Anna"));
        assertTrue(AppRunner.visibleTexts(facts).contains(expected));

        SaveActivity save = AppRunner.save(facts.findViewById(R.id.save), "Anna.*\\.jpg");
        assertNotNull(((ImageView) save.findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void anEmptyNameShowsTheFieldsErrorAndSendsNothing() {
        MainActivity main = AppRunner.openFromHome(R.id.start, MainActivity.class);

        AppRunner.assertNameRequired(main, main.findViewById(R.id.firstname));
        // A null apiCall means the screen never built a request for the server.
        assertNull(main.apiCall);
    }
}
