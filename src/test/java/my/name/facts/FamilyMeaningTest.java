/*
 * Covers the surname-meaning screen, both from the entry form and started directly. The first test
 * picks the French language by its label, submits "Smith", and checks that the shown meaning is
 * one of FamilyMeanings.french and that the Hindi line has the same index in FamilyMeanings.hindi.
 * It also checks that the checkbox toggles the Hindi line and that saving writes a JPEG. The
 * second test stores the language position in shared preferences, starts TheFamilyMeaning with its
 * extras, and picks a meaning from the bottom sheet's list.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.FamilyMeanings;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FamilyMeaningTest extends AppTest {
    /**
     * The same index names the entry in MainActivityfive.LANGUAGES and the value stored as
     * "positionlatest".
     */
    private static final int FRENCH = 6;

    @Test
    public void smithInFrenchGetsAFrenchMeaningWithItsHindiLineAndSavesIt() throws IOException {
        // Zeroed so this flow's click count starts from nothing.
        AppConfig.clickCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityfive entry = AppRunner.openFromHome(R.id.start5, MainActivityfive.class);

        MaterialSpinner spinner = entry.findViewById(R.id.spinner);
        spinner.expand();
        ListView languages = spinner.getListView();
        for (int i = 0; i < languages.getCount(); i++) {
            // Selects by label, not by list position.
            if (MainActivityfive.LANGUAGES[FRENCH].equals(languages.getItemAtPosition(i).toString())) {
                languages.performItemClick(null, i, i);
            }
        }
        // The spinner's text confirms that the click actually selected the entry.
        assertEquals(MainActivityfive.LANGUAGES[FRENCH], spinner.getText().toString());
        entry.surnameEdit.setText("Smith");
        entry.findViewById(R.id.meaning).performClick();
        TheFamilyMeaning family = AppRunner.followNext(TheFamilyMeaning.class);

        assertEquals("Smith", family.username.getText().toString());
        // indexOf gives -1 when the text is not a French meaning, which the next assertion reports
        // with the text.
        int index = Arrays.asList(FamilyMeanings.french).indexOf(family.meaningText.getText().toString());
        assertTrue(family.meaningText.getText() + " is not French", index >= 0);
        // The Hindi arrays run parallel to the French ones, so the same index must give the shown
        // Hindi line.
        assertEquals(FamilyMeanings.hindi[index], family.meaningHindiText.getText().toString());
        CheckBox hideHindi = family.findViewById(R.id.checkboxsubtitle);
        // The Hindi line starts hidden. Each checkbox click flips its visibility.
        assertFalse(family.meaningHindiText.isShown());
        hideHindi.performClick();
        assertTrue(family.meaningHindiText.isShown());
        hideHindi.performClick();
        assertFalse(family.meaningHindiText.isShown());

        // Pending main-thread work finishes before the save button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.save(family.save, "Smith.*\\.jpg");
    }

    @Test
    public void pickingAMeaningInTheSheetShowsItAndItsHindiLine() {
        RuntimeEnvironment.getApplication().getSharedPreferences("my.name.facts", 0).edit()
                .putInt("positionlatest", FRENCH).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheFamilyMeaning.class)
                .putExtra("firstname", "Smith").putExtra("facts", FamilyMeanings.french[0]).putExtra("FactsNumber", 0);
        TheFamilyMeaning family = (TheFamilyMeaning) AppRunner.start(intent);

        // Clicking the meaning opens the bottom sheet of meanings, once the looper has run.
        family.meaningText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(family.bottomSheet.isShowing());
        RecyclerView list = family.bottomSheet.findViewById(R.id.emoji_recycleview);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Row 2 must
        // be bound for the cast and check to work.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals(FamilyMeanings.french[2], ((NameViewHolder) row).nameView.getText().toString());
        // Picking a row should replace both lines with that row's pair and close the sheet.
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(FamilyMeanings.french[2], family.meaningText.getText().toString());
        assertEquals(FamilyMeanings.hindi[2], family.meaningHindiText.getText().toString());
        assertFalse(family.bottomSheet.isShowing());
    }
}
