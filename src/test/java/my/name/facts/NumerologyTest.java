/*
 * Covers the start6 card. MainActivitysix must require a name, pass the chosen gender as an extra,
 * and open Numerology. Numerology reduces the letters' numbers to one digit and shows it with its
 * NUMBER_LINES entry. The colour edit button must change both the text and background colours
 * before the card saves. The second test starts Numerology directly, with firstname and gender
 * extras, to check the digit sums.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NumerologyTest extends AppTest {

    @Test
    public void annaAsFemaleGetsHerNumberRecolouredAndSaved() throws IOException {
        // Both static counters are zeroed so this test starts from known counts.
        AppConfig.clickCount = 0;
        AppConfig.saveCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivitysix entry = AppRunner.openFromHome(R.id.start6, MainActivitysix.class);

        AppRunner.assertNameRequired(entry, entry.nameField);

        entry.nameField.setText("Anna");
        entry.femaleButton.performClick();
        entry.findViewById(R.id.meaning).performClick();
        Intent next = AppRunner.nextStarted(5000);
        assertEquals("FEMALE", next.getStringExtra("gender"));
        Numerology card = AppRunner.follow(next, Numerology.class);
        // A1 + N5 + N5 + A1 = 12 -> 1 + 2 = 3
        assertTrue(AppRunner.visibleTexts(card).containsAll(java.util.Arrays.asList("Anna", "3", Numerology.NUMBER_LINES[2])));

        // Both colours are read before the tap, so the test checks only that each one changed, not
        // what it changed to.
        int text = card.nameView.getCurrentTextColor();
        int background = ((ColorDrawable) card.captureLayout.getBackground()).getColor();
        card.findViewById(R.id.color_edit).performClick();
        assertNotEquals(text, card.nameView.getCurrentTextColor());
        assertNotEquals(background, ((ColorDrawable) card.captureLayout.getBackground()).getColor());

        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.save(card.findViewById(R.id.save), "Anna.*\\.jpg");
    }

    @Test
    public void theNumberSumsTheLetterTableDownToOneDigit() {
        // Z8 + O6 + E5 = 19 -> 10 -> 1; r9 + o6 + b2 + e5 + r9 + t2 = 33 -> 6
        assertEquals("1", numberShownFor("Zoe"));
        assertEquals("6", numberShownFor("robert"));
    }

    /**
     * Starts Numerology straight from an intent, skipping the entry screen, and reads the digit it
     * shows. Gender is fixed at MALE because only the number is checked.
     */
    private static String numberShownFor(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Numerology.class)
                .putExtra("firstname", name).putExtra("gender", "MALE");
        return ((Numerology) AppRunner.start(intent)).numberView.getText().toString();
    }
}
