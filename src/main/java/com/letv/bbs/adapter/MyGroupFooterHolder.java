/*
 * Tag object marking a MyGroupAdapter view inflated from the empty-state layout.
 */
package com.letv.bbs.adapter;

import android.widget.ImageView;

class MyGroupFooterHolder{
     final MyGroupAdapter owner;
    MyGroupFooterHolder(MyGroupAdapter owner){
        this.owner=owner;
    }
    ImageView icon;
}
