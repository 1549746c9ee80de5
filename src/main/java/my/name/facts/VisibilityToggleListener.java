package my.name.facts;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Hides toggledView while the switch is checked and shows it again when unchecked.
 */
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TheFamilyMeaning activity;

    public VisibilityToggleListener(TheFamilyMeaning activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.toggledView.setVisibility(View.GONE);
        } else {
            activity.toggledView.setVisibility(View.VISIBLE);
        }
    }
}
