/*
 * Holds one row's text view together with its owning CityListAdapter.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

class ItemTextHolder {
    final CityListAdapter owner;
    TextView textView;

    ItemTextHolder(CityListAdapter owner) {
        this.owner = owner;
    }
}
