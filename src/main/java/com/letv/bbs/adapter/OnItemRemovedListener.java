package com.letv.bbs.adapter;

/**
 * Callback given the key of an item being removed and the position it held.
 */
public interface OnItemRemovedListener {
    void onItemRemoved(String key, int position);
}
