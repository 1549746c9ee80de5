// Stands in for AppCompat's ListPopupWindow, whose drop-down list is package-private: the popup and its list.
package app.ui;

public class ListPopupHost {
    public SelectionListView listView;
}
