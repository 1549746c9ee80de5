package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Kind 0 passes the click to the SearchView's query field listener; any other kind treats target
 * as a MaterialSpinner.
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
                ((AutoCompleteTextView) ((SearchView) view2).findViewById(androidx.appcompat.R.id.search_src_text)).getOnItemClickListener().onItemClick(adapterView, view, i, j);
                return;
            default:
                // MaterialSpinner keeps its selection state and listener private; its list's own
                // item click listener shifts the position past the selected item, selects it,
                // collapses the popup and tells the spinner's listener.
                MaterialSpinner materialSpinner = (MaterialSpinner) view2;
                materialSpinner.getListView().getOnItemClickListener().onItemClick(adapterView, view, i, j);
                return;
        }
    }
}
