/*
 * Keeps no state of its own and acts only on the new checked value, so repeated events with the
 * same value change nothing.
 */
package my.name.facts;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Hides meaningHindiText while the switch is checked and shows it again when unchecked.
 */
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TheFamilyMeaning activity;

    public VisibilityToggleListener(TheFamilyMeaning activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // GONE rather than INVISIBLE, so the text also gives up its layout space.
            activity.meaningHindiText.setVisibility(View.GONE);
        } else {
            activity.meaningHindiText.setVisibility(View.VISIBLE);
        }
    }
}
