package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoveMatchTest extends AppTest {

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

        TextView quote = match.findViewById(R.id.txtquotes);
        quote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = match.quotesSheet.findViewById(R.id.emoji_recycleview);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        String picked = ((TextView) row.itemView.findViewById(R.id.name)).getText().toString();
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(match.quotes[2], picked);
        assertEquals(picked, quote.getText().toString());
        assertTrue(!match.quotesSheet.isShowing());

        AppConfig.adClickCount = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        AppRunner.save(match.findViewById(R.id.save), "RomeovsJuliet\\d+\\.jpg");
    }

    @Test
    public void aWhitespaceOnlyNameGetsTheToastAndNoScore() {
        Matchactivity match = match("Romeo", "   ");

        assertEquals("Please fill both the fields ", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) match.findViewById(R.id.txtpercentage)).getText().toString());
    }
}
