package com.letv.bbs.adapter;

import android.widget.TextView;

/**
 * Holds the name view of one city row and is stored in the row's tag.
 */
class CityViewHolder {

    final CityListAdapter2 adapter;
    
    TextView nameView;
    
    CityViewHolder(CityListAdapter2 adapter) {
        this.adapter = adapter;
    }
    
}
