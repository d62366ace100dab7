/*
 * Caches the views of one CateListAdapter row, so each inflated row looks them up only once; the
 * six buttons sit in two radio groups of three.
 */
package com.letv.bbs.adapter;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

class CateListViewHolder {
    final CateListAdapter owner;
    CateListViewHolder(CateListAdapter owner){
        this.owner=owner;
    }
    TextView titleView;
    LinearLayout headerLayout;
    RadioGroup firstRow;
    RadioGroup secondRow;
    RadioButton firstButton;
    RadioButton secondButton;
    RadioButton thirdButton;
    RadioButton fourthButton;
    RadioButton fifthButton;
    RadioButton sixthButton;
    TextView catName;
}
