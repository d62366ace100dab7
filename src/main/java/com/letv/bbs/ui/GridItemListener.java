package com.letv.bbs.ui;

/**
 * Choice of an item in a GridSelectPopupWindow.
 */
public interface GridItemListener {
    void onItemClick2(int position, long id);
}
