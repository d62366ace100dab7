/*
 * Callback that receives the clicked view and adapter position of a subscription item.
 */
package com.letv.bbs.adapter;

import android.view.View;

public interface OnSubscriptionItemClickListener {
    void onItemClick(View view, int position);
}
