/*
 * Routes an item selection in a dropdown list to one of two handlers chosen by kind. Kind 0 shows
 * the list's selection highlight again for any valid position. Other kinds hand the whole event to
 * the item-selected listener of the SearchView's query field. A cleared selection does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

/**
 * Kind 0 expects a ListPopupHost target; any other kind expects a SearchView, whose query field's
 * own item-selected listener receives the position.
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
                // INVALID_POSITION is ignored, and so is a popup that has no list yet.
                if (i != AdapterView.INVALID_POSITION) {
                    SelectionListView listView = ((ListPopupHost) obj).listView;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((AutoCompleteTextView) ((SearchView) obj).findViewById(androidx.appcompat.R.id.search_src_text)).getOnItemSelectedListener().onItemSelected(adapterView, view, i, j);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
