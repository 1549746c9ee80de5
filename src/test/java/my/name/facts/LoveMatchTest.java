/*
 * Drives the love-match flow from the home screen's start3 card. Two names are typed, the match
 * button opens Matchactivity, and the test checks the score, the names, the quote picker and the
 * save. A second test feeds a picked photo through the crop screen back into the entry screen's
 * photo slot. A third shows that a blank partner name stops the score. AppRunner carries the
 * launching, following and saving steps for all three.
 */
package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoveMatchTest extends AppTest {

    /**
     * Types both names and taps match; followNext gives the Matchactivity that the click started.
     * Idling the main looper then runs the posted work, so the result views are filled before the
     * caller reads them.
     */
    private Matchactivity match(String yourName, String partnerName) {
        MainActivityThree entry = AppRunner.openFromHome(R.id.start3, MainActivityThree.class);
        ((EditText) entry.findViewById(R.id.yournametext)).setText(yourName);
        ((EditText) entry.findViewById(R.id.partnernametext)).setText(partnerName);
        entry.findViewById(R.id.btnmatch).performClick();
        Matchactivity match = AppRunner.followNext(Matchactivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return match;
    }

    @Test
    public void romeoAndJulietGetTheirScoreAQuoteAndASavedCard() throws Exception {
        Matchactivity match = match("Romeo", "Juliet");

        // "ROMEOJULIET": 82+79+77+69+79 + 74+85+76+73+69+84 = 847; 847 % 100 = 47, in the
        // 40..50 band: 47 + 38 = 85.
        assertEquals("85%", ((TextView) match.findViewById(R.id.txtpercentage)).getText().toString());
        assertEquals("Romeo", ((TextView) match.findViewById(R.id.txt_yourname)).getText().toString());
        assertEquals("Juliet", ((TextView) match.findViewById(R.id.txt_partner)).getText().toString());

        // Tapping the quote opens quotesSheet; the looper is idled so its list is laid out, and
        // then row 2 is tapped.
        TextView quote = match.findViewById(R.id.txtquotes);
        quote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = match.quotesSheet.findViewById(R.id.emoji_recycleview);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which is why the idle before it is needed.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        String picked = ((TextView) row.itemView.findViewById(R.id.name)).getText().toString();
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(match.quotes[2], picked);
        assertEquals(picked, quote.getText().toString());
        assertTrue(!match.quotesSheet.isShowing());

        // The ad click counter is zeroed and the images permission granted before saving, as in
        // the other save tests. AppRunner.save takes the save button and a regex the saved file
        // name must match: here Romeo, vs, Juliet, then one or more digits.
        AppConfig.adClickCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        AppRunner.save(match.findViewById(R.id.save), "RomeovsJuliet\\d+\\.jpg");
    }

    @Test
    public void aPickedPhotoGoesThroughTheCropScreenIntoYourPhotoSlot() throws Exception {
        MainActivityThree entry = AppRunner.openFromHome(R.id.start3, MainActivityThree.class);
        entry.findViewById(R.id.selectyourdp).performClick();
        // The photo button must start an ACTION_PICK intent. The test answers it itself with a 40
        // by 40 JPEG written to the cache dir, as if a gallery had returned it.
        Intent pick = shadowOf(entry).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(entry.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(entry).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The pick result makes the entry screen start the crop screen. The test starts that
        // intent by hand, has the crop finish with the same photo URI and no error, and passes its
        // result code and intent back to the entry screen.
        Intent cropIntent = AppRunner.nextStarted(10000);
        CropImageActivity crop = (CropImageActivity) AppRunner.start(cropIntent);
        assertTrue(crop.getWindow().getDecorView().isShown());
        crop.setResult(Uri.fromFile(photo), null, 1);
        shadowOf(entry).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // Both the stored URI and the shown drawable's 40-pixel width must match, which shows the
        // cropped photo reached the your-photo slot.
        assertEquals(Uri.fromFile(photo), entry.yourPhotoUri);
        assertEquals(40, entry.yourPhoto.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aWhitespaceOnlyNameGetsTheToastAndNoScore() {
        // A name of spaces alone counts as empty. The toast, trailing space included, must show,
        // and txtpercentage must stay blank.
        Matchactivity match = match("Romeo", "   ");

        assertEquals("Please fill both the fields ", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) match.findViewById(R.id.txtpercentage)).getText().toString());
    }
}
