/*
 * Shows live forecasts grouped by day. Each item in the base list is a Long day offset and serves
 * as the key into forecastsByDate for that day's lives. Each row gets a day title and a
 * non-scrolling nested list driven by its own SubLiveForecastAdapter. Taps on the nested list go
 * through LiveForecastItemClickListener to openUrl. setForecasts must be given the map before rows
 * are bound.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.ViewHolder;
import com.letv.bbs.widget.NoScrollListView;

import java.util.HashMap;
import java.util.List;

public class LiveForecastAdapter extends BaseSingleLayoutAdapter {
    private HashMap<Long, List<OfficalLivesBean.OfficalLives>> forecastsByDate;
    private static final String TAG = "LiveForecastAdapter";

    public LiveForecastAdapter(Context context, List list, int layoutRes) {
        super(context, list, layoutRes);
    }

    public LiveForecastAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    /**
     * An empty map is ignored, and any earlier map stays in use.
     */
    public void setForecasts(HashMap<Long, List<OfficalLivesBean.OfficalLives>> forecasts) {
        if (!forecasts.isEmpty()) {
            this.forecastsByDate = forecasts;
        }
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object t, int position) {
        // Items are day offsets from now, used as keys into the map.
        Long date = (Long) t;
        List<OfficalLivesBean.OfficalLives> list = forecastsByDate.get(date);
        TextView title = (TextView) holder.getView(R.id.date_title);
        NoScrollListView listView = (NoScrollListView) holder.getView(R.id.live_list);
        //set title
        if (date == 0) {
            title.setText(R.string.today);
        } else if (date == 1) {
            title.setText(R.string.tomorrow);
        } else if (date == 2) {
            title.setText(R.string.day_after_tomorrrow);
        } else {
            title.setText(DateUtils.formatSeconds(DateUtils.nowSeconds() + date * 24 * 60 * 60, "MM.dd"));
        }
        //set items
        final SubLiveForecastAdapter liveAdapter = new SubLiveForecastAdapter(this.context, R.layout.item_live_forecast);
        listView.setAdapter(liveAdapter);
        liveAdapter.appendAll(list);
        listView.setOnItemClickListener(new LiveForecastItemClickListener(this, liveAdapter));
    }

    /**
     * open live url
     *
     * @param url 视频直播路由
     */
    void openUrl(String url) {
        // Uses the base adapter's context, and NEW_TASK allows starting from a context that may
        // not be an Activity.
        Intent intent = new Intent(context, ShowWebActivity.class);
        // The page type tells ShowWebActivity how to show the url.
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
