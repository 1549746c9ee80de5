package my.name.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoveMatchTest extends AppTest {

    private Matchactivity match(String yourName, String partnerName) {
        Startactivity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);
        home.findViewById(R.id.start3).performClick();
        MainActivityThree entry = AppRunner.follow(AppRunner.nextStarted(10000), MainActivityThree.class);
        ((EditText) entry.findViewById(R.id.yournametext)).setText(yourName);
        ((EditText) entry.findViewById(R.id.partnernametext)).setText(partnerName);
        entry.findViewById(R.id.btnmatch).performClick();
        Matchactivity match = AppRunner.follow(AppRunner.nextStarted(10000), Matchactivity.class);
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
        match.findViewById(R.id.save).performClick();
        Intent save = AppRunner.nextStarted(10000);
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        String name = save.getStringExtra("filepath");
        assertTrue(name, name.matches("RomeovsJuliet\\d+\\.jpg"));
        File jpeg = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "My Name Facts/" + name);
        try (FileInputStream in = new FileInputStream(jpeg)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        AppRunner.start(save);
    }

    @Test
    public void aWhitespaceOnlyNameGetsTheToastAndNoScore() {
        Matchactivity match = match("Romeo", "   ");

        assertEquals("Please fill both the fields ", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) match.findViewById(R.id.txtpercentage)).getText().toString());
    }
}
