/*
 * Pairs a row's name TextView, assigned after construction, with the CityListAdapter passed in.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

/**
 * Holds the name view for one row of the city list.
 */
class RegionViewHolder {
    final CityListAdapter adapter;
    TextView nameView;

    RegionViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }
}
