/*
 * Callback that receives the position of a row just removed from DeletableImageAdapter.
 */
package com.letv.bbs.adapter;

public interface OnItemDeleteListener {
    void onItemDelete(int position);
}
