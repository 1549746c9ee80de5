/*
 * Serves two roles for the viewnamefacts screen. As a SelectionListener it writes the chosen
 * option, with the activity's prefix before it, into three text views and hides the dialog. As a
 * SpotlightListener it chains tutorial steps: a mode-1 instance answers the emoji step by showing
 * the bg_change step on colorChangeView with a new mode-2 listener. That listener answers
 * bg_change by showing the layout_change step on photoSelectView with no listener, which ends the
 * chain.
 */
package my.name.facts;

import android.graphics.Color;

import com.wooplr.spotlight.SpotlightView;
import com.wooplr.spotlight.utils.SpotlightListener;

public final class SpotlightTutorialListener implements SelectionListener, SpotlightListener {
    /**
     * 1 answers the emoji step; any other value answers bg_change.
     */
    public final int mode;
    public final viewnamefacts activity;

    public SpotlightTutorialListener(viewnamefacts activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        // index must be a valid position in activity.options, or this throws. Example: with prefix
        // "My " and options[2] equal to "Hero", index 2 sets all three views to "My Hero".
        String selection = activity.prefix + activity.options[index];
        activity.primaryTextView.setText(selection);
        activity.secondaryTextView.setText(selection);
        activity.tertiaryTextView.setText(selection);
        activity.dialog.hide();
    }

    // Mode 1 chains the color tutorial after the emoji one; any other mode chains the photo tutorial.
    @Override
    public void onUserClicked(String usageId) {
        switch (mode) {
            case 1:
                // Ids that do not match are ignored, so clicks on other spotlights start nothing.
                if ("emoji".equals(usageId)) {
                    try {
                        // show() returns the spotlight view, and the listener is set on it
                        // afterward, so the click on this step reaches a mode-2 instance; any
                        // exception is only logged and the chain stops.
                        new SpotlightView.Builder(activity).introAnimationDuration(250L).enableRevealAnimation(true)
                                .performClick(true).fadeinTextDuration(250L)
                                .headingTvColor(Color.parseColor("#FFFFFF")).headingTvSize(20)
                                .headingTvText("Change color").subHeadingTvColor(Color.parseColor("#ffffff"))
                                .subHeadingTvSize(16).subHeadingTvText("").maskColor(Color.parseColor("#95000000"))
                                .target(activity.colorChangeView).lineAnimDuration(250L)
                                .lineAndArcColor(Color.parseColor("#FFFFFF"))
                                .dismissOnTouch(true).dismissOnBackPress(true).enableDismissAfterShown(false)
                                .usageId("bg_change").show().setListener(new SpotlightTutorialListener(activity, 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if ("bg_change".equals(usageId)) {
                    try {
                        // No listener is set here, so layout_change is the last step.
                        new SpotlightView.Builder(activity).introAnimationDuration(250L).enableRevealAnimation(true)
                                .performClick(true).fadeinTextDuration(250L)
                                .headingTvColor(Color.parseColor("#FFFFFF")).headingTvSize(20)
                                .headingTvText("Select photo").subHeadingTvColor(Color.parseColor("#ffffff"))
                                .subHeadingTvSize(16).subHeadingTvText("").maskColor(Color.parseColor("#95000000"))
                                .target(activity.photoSelectView).lineAnimDuration(250L)
                                .lineAndArcColor(Color.parseColor("#FFFFFF"))
                                .dismissOnTouch(true).dismissOnBackPress(true).enableDismissAfterShown(false)
                                .usageId("layout_change").show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
