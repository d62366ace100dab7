/*
 * Keeps the channel button TextView of one share grid cell, so it is looked up once per cell.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;

class ShareGridViewHolder {
    TextView textView;


    public ShareGridViewHolder(View view) {
        textView = (TextView) view.findViewById(R.id.btn_channel);
    }
}
