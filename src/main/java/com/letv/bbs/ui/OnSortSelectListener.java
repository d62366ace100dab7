package com.letv.bbs.ui;

/**
 * Choice of a sort order in a SortPopupWindow.
 */
public interface OnSortSelectListener {
    void onItemSelected(int position, long id);
}
