package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.bridge.TaskDispatcher;

import com.jaredrummler.materialspinner.MaterialSpinner;

import spinner.OnSpinnerItemSelectedListener;

/**
 * Kind 0 passes the position to SearchView.p; any other kind treats target as a MaterialSpinner.
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final View target;

    public SpinnerItemClickListener(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int kind = this.kind;
        View view2 = this.target;
        switch (kind) {
            case 0:
                ((SearchView) view2).p(i);
                return;
            default:
                MaterialSpinner materialSpinner = (MaterialSpinner) view2;
                // Positions at or past F shift up by one: with F = 2, clicks at 2 and 4 become 3
                // and 5, while a click at 1 stays 1. There is no shift if Q is non-empty or x.b()
                // has exactly one item.
                if (i >= materialSpinner.F && i < materialSpinner.x.getCount() && materialSpinner.x.b().size() != 1 && TextUtils.isEmpty(materialSpinner.Q)) {
                    i++;
                }
                materialSpinner.F = i;
                materialSpinner.C = false;
                Object selectedItem = materialSpinner.x.a(i);
                materialSpinner.x.x = i;
                materialSpinner.setTextColor(materialSpinner.K);
                materialSpinner.setText(selectedItem.toString());
                if (!materialSpinner.B) {
                    materialSpinner.a(false);
                }
                materialSpinner.y.dismiss();
                OnSpinnerItemSelectedListener onSpinnerItemSelectedListener = materialSpinner.w;
                if (onSpinnerItemSelectedListener != null) {
                    // w must be a TaskDispatcher and the items must be Strings, or these casts
                    // throw ClassCastException. Every kind receives the shifted index, not the
                    // clicked one.
                    TaskDispatcher dispatcher = (TaskDispatcher) onSpinnerItemSelectedListener;
                    switch (dispatcher.kind) {
                        case 11:
                            String item = (String) selectedItem;
                            dispatcher.onPositionSelected(i);
                            return;
                        case 14:
                            String item2 = (String) selectedItem;
                            dispatcher.onPositionSelected(i);
                            return;
                        case 15:
                            String item3 = (String) selectedItem;
                            dispatcher.onPositionSelected(i);
                            return;
                        default:
                            String item4 = (String) selectedItem;
                            dispatcher.onPositionSelected(i);
                            return;
                    }
                }
                return;
        }
    }
}
