/*
 * Callback with the chosen grid position and its adapter item id.
 */
package com.letv.bbs.ui;

/**
 * Choice of an item in a GridSelectPopupWindow.
 */
public interface GridItemListener {
    void onGridItemClick(int position, long id);
}
