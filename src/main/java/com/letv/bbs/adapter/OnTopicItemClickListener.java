/*
 * Callback that receives the clicked view and adapter position of a topic row.
 */
package com.letv.bbs.adapter;

import android.view.View;

public interface OnTopicItemClickListener {
    void onTopicItemClick(View view, int position);
}
