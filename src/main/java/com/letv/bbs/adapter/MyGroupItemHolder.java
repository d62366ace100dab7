/*
 * Caches the views of one MyGroupAdapter group or add-cell row; having it as a view's tag marks
 * that view as reusable for item rows.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyGroupItemHolder{
    final MyGroupAdapter owner;

    MyGroupItemHolder(MyGroupAdapter owner){
        this.owner=owner;
    }
    ImageView icon;
    TextView nameView;
    TextView postsView;

    LinearLayout infoLayout;
    RelativeLayout contentLayout;
    RelativeLayout emptyLayout;
    RelativeLayout addLayout;
}
