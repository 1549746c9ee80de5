// Stands in for AppCompat's DropDownListView, which is package-private: a list that can hide its selection; while
// hidden it acts as in touch mode, so it draws no selector.
package app.ui;

import android.content.Context;
import android.widget.ListView;

public class SelectionListView extends ListView {
    private boolean listSelectionHidden;

    public SelectionListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        // Unlike DropDownListView, this ignores whether the list hijacks focus.
        return listSelectionHidden || super.isInTouchMode();
    }
}
