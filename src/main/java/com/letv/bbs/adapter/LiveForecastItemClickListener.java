/*
 * Opens the stream of the tapped nested-list entry by finding it by position in that day's
 * SubLiveForecastAdapter and passing its url to LiveForecastAdapter.openUrl.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.bean.OfficalLivesBean;

class LiveForecastItemClickListener implements AdapterView.OnItemClickListener { final LiveForecastAdapter owner;
    final SubLiveForecastAdapter liveAdapter;

    LiveForecastItemClickListener(LiveForecastAdapter owner, SubLiveForecastAdapter liveAdapter) {
        this.owner = owner;
        this.liveAdapter = liveAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the nested day list, not the outer list of days.
        final OfficalLivesBean.OfficalLives live = (OfficalLivesBean.OfficalLives) liveAdapter.getItem(position);
        owner.openUrl(live.url);
    }
}
