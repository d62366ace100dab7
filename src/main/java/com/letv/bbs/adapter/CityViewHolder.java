/*
 * Holds the owning RecentCityAdapter and the TextView that shows a row's name.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

class CityViewHolder {

    final RecentCityAdapter adapter;
    
    TextView nameView;
    
    CityViewHolder(RecentCityAdapter adapter) {
        this.adapter = adapter;
    }
    
}
