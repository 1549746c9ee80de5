/*
 * Implements several callbacks on one object, each valid only for the target type its code
 * implies. The reward and colour callbacks forward into the target, and onItemSelected sets a font
 * from FONTS on a NameMeaningEditor. onReady runs when a house ad closes and opens the screen that
 * was waiting: the name editor, SaveActivity with a freshly saved capture, or SaveActivity with
 * viewnamefacts' stored path. A target that does not match its method's cast throws
 * ClassCastException, which is caught only inside onItemSelected's font step and inside onReady.
 */
package listeners;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.CallbackDispatcher;

import ads.ScarRewardedHandler;
import app.ads.AdReadyCallback;
import my.name.facts.ActionClickListener;
import my.name.facts.FamilyMeaningClickListener;
import my.name.facts.NameMeaningEditor;
import my.name.facts.R;
import my.name.facts.SaveActivity;
import my.name.facts.SecondActivityClickListener;
import my.name.facts.viewnamefacts;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * One class serving several callbacks; code fixes the target's type. 8: ScarRewardedHandler
 * (reward earned). 10: MainActivity (rating form). 11: SecondActivityClickListener, 20:
 * FamilyMeaningClickListener, 21: viewnamefacts (house ad closed, go on). 17: ActionClickListener
 * (accent colour). 18: NameMeaningEditor (font picked).
 */
public final class ActionListener implements OnUserEarnedRewardListener, RatingDialog.Builder.RatingDialogFormListener, AdReadyCallback, AmbilWarnaDialog.OnAmbilWarnaListener {
    public final int code;
    public final Object target;

    // The font rows of ThemeAdapter, position by position.
    public static final String[] FONTS = {"fonts/AvenueX-Regular.otf", "fonts/Bondi.ttf", "fonts/Handylinedfont.ttf", "fonts/Comfortaa-Bold.ttf", "fonts/actionj.ttf", "fonts/Perfograma.otf", "fonts/product_sans_bold.ttf", "fonts/CHLORINR.TTF", "fonts/mexcellentrg.ttf", "fonts/jelleeroman.ttf", "fonts/FetteSteinschrift.ttf"};

    /**
     * A picked list row with its text; Matchactivity's quote list passes one as the adapter data.
     */
    public interface ItemListener {
        void onItemSelected(int position, String item);
    }

    public ActionListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    /**
     * code is not read here, so target must be a ScarRewardedHandler whose handler receives the
     * reward.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((ScarRewardedHandler) target).handler.onUserEarnedReward();
    }

    @Override
    public void onFormSubmitted(String feedback) {
    }

    /**
     * Font list row: mode 1 styles the name, mode 2 the title.
     */
    public void onItemSelected(int position) {
        NameMeaningEditor editor = (NameMeaningEditor) target;
        try {
            // A position outside 0 to 10 or a missing asset throws inside the try. The typeface
            // then stays unchanged, but the dialog below still hides.
            Typeface font = Typeface.createFromAsset(editor.getAssets(), FONTS[position]);
            // Mode 1 styles the name, and every other mode value styles the title.
            if (editor.mode == 1) {
                editor.nameView.setTypeface(font);
            } else {
                editor.titleView.setTypeface(font);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.fontDialog.hide();
    }

    @Override
    public void onReady() {
        try {
            switch (code) {
                case 11: {
                    SecondActivityClickListener listener = (SecondActivityClickListener) target;
                    Intent intent = new Intent(listener.activity.getApplicationContext(), NameMeaningEditor.class);
                    intent.putExtra("firstname", listener.activity.firstName);
                    listener.activity.startActivity(intent);
                    break;
                }
                case 20: {
                    FamilyMeaningClickListener listener = (FamilyMeaningClickListener) target;
                    Intent intent = new Intent(listener.activity, SaveActivity.class);
                    // Capture needs the laid-out size of meaningView. A zero size throws and ends
                    // in the catch with no screen opened.
                    intent.putExtra("filepath", listener.activity.saveBitmap(CallbackDispatcher.capture(listener.activity.meaningView)));
                    listener.activity.startActivity(intent);
                    break;
                }
                // Covers code 21 and any code not listed. Unlike code 20, it captures nothing and
                // passes the path viewnamefacts already holds.
                default: {
                    viewnamefacts activity = (viewnamefacts) target;
                    Intent intent = new Intent(activity, SaveActivity.class);
                    intent.putExtra("filepath", activity.filePath);
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Does for the accent what CallbackDispatcher.onOk does for the text colour: the colour is
        // stored on the editor, set on the name, and filled into fontTitleButton's buttonborder
        // background.
        NameMeaningEditor editor = ((ActionClickListener) target).editor;
        editor.accentColor = color;
        editor.nameView.setTextColor(color);
        editor.fontTitleButton.setBackgroundResource(R.drawable.buttonborder);
        ((GradientDrawable) editor.fontTitleButton.getBackground()).setColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
