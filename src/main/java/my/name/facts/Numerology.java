/*
 * Builds a numerology card for the first name passed in. numberOf turns the letters into one
 * digit, the digit picks a line of NUMBER_LINES, and the name, digit and line are drawn on
 * captureLayout. Colours come from colorPairs, through primaryIndex for the text and
 * secondaryIndex for the card, and both start at 0. Controls and the options dialog route to
 * ActionClickListener2 by action code, and a gallery result on request 100 replaces the background
 * photo. Back with the ad overlay showing opens SaveActivity with savedFilePath, which this class
 * never sets itself.
 */
package my.name.facts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdHost;
import app.viewinflate.ViewPumpContextWrapper;

/**
 * The numerology card of a first name: the name, its number and one line for the number, over a
 * background photo. ActionClickListener2 saves captureLayout as a JPEG.
 */
public class Numerology extends AppCompatActivity {

    // One line per number 1..9.
    public static final String[] NUMBER_LINES = {
            "1 - The Leader: independent, driven and original.",
            "2 - The Peacemaker: gentle, patient and cooperative.",
            "3 - The Communicator: creative, joyful and expressive.",
            "4 - The Builder: steady, practical and hard-working.",
            "5 - The Adventurer: curious, free and full of energy.",
            "6 - The Nurturer: caring, loyal and responsible.",
            "7 - The Seeker: thoughtful, wise and intuitive.",
            "8 - The Achiever: ambitious, strong and successful.",
            "9 - The Humanitarian: kind, generous and open-hearted."};

    // {text colour, card colour}
    public final int[][] colorPairs = {
            {0xFFFFFFFF, 0xFF6A1B9A},
            {0xFF212121, 0xFFFFD54F},
            {0xFFFFFFFF, 0xFF00695C},
            {0xFFFFFFFF, 0xFFC62828},
            {0xFF0D47A1, 0xFFE3F2FD}};

    /**
     * Set to the first name in onCreate, or "" when the extra is missing.
     */
    public String fileNamePrefix;
    /**
     * Sent to SaveActivity as "filepath". This class never assigns it, so it is null until
     * something else sets it.
     */
    public String savedFilePath;
    public View controlsView;
    public RelativeLayout captureLayout;
    public RelativeLayout adSource;
    public Dialog optionsDialog;
    /**
     * Row of colorPairs used for text colours, in 0..4. Any other value makes applyPrimary throw
     * ArrayIndexOutOfBoundsException.
     */
    public int primaryIndex;
    /**
     * Row of colorPairs used for the card colour, with the same 0..4 range.
     */
    public int secondaryIndex;
    public ImageView bgImageView;
    public TextView nameView, numberView, lineView;

    // The name's number: A..I = 1..9, J..R = 1..9, S..Z = 1..8, summed and reduced to one digit by
    // repeated digit sums. Other characters count nothing; a name without letters gives 0.
    public static int numberOf(String name) {
        // Example "Anna": A gives 1 and N gives (13 % 9) + 1 = 5, so the sum is 1+5+5+1 = 12,
        // which reduces to 1+2 = 3. J gives 9 % 9 + 1 = 1, and Z gives 25 % 9 + 1 = 8.
        int sum = 0;
        // Upper-casing uses the default locale. Only the plain letters A..Z count, so accented
        // letters add nothing.
        for (char c : name.toUpperCase().toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                sum += (c - 'A') % 9 + 1;
            }
        }
        // Repeats until one digit is left, so 38 becomes 11 and then 2. The result is 0 only when
        // no letter was found; otherwise it is 1..9.
        while (sum > 9) {
            int digits = 0;
            // Takes sum down to 0 while adding up its digits; the total then replaces sum.
            for (; sum > 0; sum /= 10) {
                digits += sum % 10;
            }
            sum = digits;
        }
        return sum;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Uses column 0 of the chosen row for all three texts. index must be in 0..4.
     */
    public final void applyPrimary(int index) {
        nameView.setTextColor(colorPairs[index][0]);
        numberView.setTextColor(colorPairs[index][0]);
        lineView.setTextColor(colorPairs[index][0]);
    }

    /**
     * Uses column 1 of the chosen row for the whole capture area.
     */
    public final void applySecondary(int index) {
        captureLayout.setBackgroundColor(colorPairs[index][1]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numerology);

        adSource = findViewById(R.id.custom_ads);
        adSource.setVisibility(View.GONE);

        new BannerAdHost(this, getApplicationContext(), findViewById(R.id.banner), findViewById(R.id.banner_custom), findViewById(R.id.banner_admob), findViewById(R.id.banner_fb), findViewById(R.id.banner_unity)).loadAdMobBanner();

        captureLayout = findViewById(R.id.namemeaningview);
        controlsView = findViewById(R.id.controls);
        bgImageView = findViewById(R.id.img_bg);
        nameView = findViewById(R.id.username);
        numberView = findViewById(R.id.number);
        lineView = findViewById(R.id.meaning);

        String firstName = getIntent().getStringExtra("firstname");
        if (firstName == null) {
            // A missing extra becomes "", so numberOf, the file prefix and the text views never
            // receive null.
            firstName = "";
        }
        fileNamePrefix = firstName;
        int number = numberOf(firstName);
        nameView.setText(firstName);
        numberView.setText(String.valueOf(number));
        // A number of 1..9 maps to NUMBER_LINES[number - 1]. The 0 from a name without letters
        // shows no line.
        lineView.setText(number > 0 ? NUMBER_LINES[number - 1] : "");

        try {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
            nameView.setTypeface(font);
            numberView.setTypeface(font);
        } catch (Exception e) {
            e.printStackTrace();
        }

        applyPrimary(primaryIndex);
        applySecondary(secondaryIndex);

        // Item 0 runs ActionClickListener2 action 0 (photo) and item 1 runs action 4 (colours).
        // Both are called with a null view, so those actions must work without one.
        optionsDialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"Choose a background photo", "Change colours"}, (dialog, which) ->
                        new ActionClickListener2(this, which == 0 ? 0 : 4).onClick(null))
                .create();

        // Action codes: 0 background photo, 1 back, 2 save, 3 options, 4 colours.
        findViewById(R.id.bgimage_edit).setOnClickListener(new ActionClickListener2(this, 0));
        findViewById(R.id.back).setOnClickListener(new ActionClickListener2(this, 1));
        findViewById(R.id.save).setOnClickListener(new ActionClickListener2(this, 2));
        findViewById(R.id.options).setOnClickListener(new ActionClickListener2(this, 3));
        findViewById(R.id.color_edit).setOnClickListener(new ActionClickListener2(this, 4));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery pick of ActionClickListener2 0 becomes the card's background.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            bgImageView.setImageURI(data.getData());
            // The background view is made visible only once a photo has been chosen.
            bgImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the custom ad overlay is showing, Back hides it and opens SaveActivity.
        if (adSource.getVisibility() == View.VISIBLE) {
            // The overlay is hidden first, so returning from SaveActivity shows the card.
            adSource.setVisibility(View.GONE);
            Intent intent = new Intent(this, SaveActivity.class);
            intent.putExtra("filepath", savedFilePath);
            startActivity(intent);
        } else {
            super.onBackPressed();
            finish();
        }
    }
}
