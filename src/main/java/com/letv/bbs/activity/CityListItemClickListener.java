/*
 * Item-click listener for CityListActivity's recent-cities list: the clicked row's CityList entry
 * is read from recentAdapter by position and handed to saveRecentCity.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.bean.CityListBean;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
    final CityListActivity activity;

    CityListItemClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        CityListBean.CityList city = (CityListBean.CityList) activity.recentAdapter
                .getItem(position);
        activity.saveRecentCity(city);
    }
}
