package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

/**
 * Kind 0 expects a ListPopupHost target; any other kind expects a SearchView, whose q receives the
 * position.
 */
public final class SearchSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SearchSelectionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // A position of -1 leaves the list untouched, and a null listView is skipped as
                // well.
                if (i != -1) {
                    SelectionListView listView = ((ListPopupHost) obj).listView;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) obj).q(i);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
