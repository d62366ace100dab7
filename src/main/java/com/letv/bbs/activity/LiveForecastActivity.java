/*
 * Shows upcoming official live broadcasts in a list grouped by day. createContentView inflates the
 * layout, requestStoragePermission sets up the title, list, header and adapter, and loadData
 * fetches the lives through DetectionManager with a callback that holds this activity. bindData
 * turns the response into a day-keyed map and an ordered list of day keys and hands both to the
 * adapter.
 */
package com.letv.bbs.activity;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.adapter.LiveForecastAdapter;
import com.letv.bbs.base.BaseTitleActivity;
import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.CommonTitleView;
import com.letv.bbs.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveForecastActivity extends BaseTitleActivity implements View.OnClickListener {

    private static final String TAG = "LiveForecastActivity";

    private View contentView;

    private ListView listView;

    private LiveForecastAdapter adapter;

    /**
     * Created at field init with this activity, so the response to the loadData request reaches
     * this instance.
     */
    private RequestCallBackAdapter<OfficalLivesBean> dataCallback = new LiveForecastCallback(this);

    @Override
    protected View createContentView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(ResourceIds.layout.activity_live_forecast, null);
        return contentView;
    }

    @Override
    protected void requestStoragePermission() {
        // The list is looked up in contentView, so createContentView must have run first.
        titleView.setTitleMode(CommonTitleView.MODE_LEFT);
        titleView.setTitle(ResourceIds.string.title_forecast);
        emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);

        listView = (ListView) contentView.findViewById(ResourceIds.id.list);
        View header = new View(context);
        // The header has zero height and is transparent, so it adds no visible space; it still
        // takes list position 0, ahead of the adapter rows.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        header.setBackgroundColor(ContextCompat.getColor(context, ResourceIds.color.transparent));
        listView.addHeaderView(header);

        adapter = new LiveForecastAdapter(context, ResourceIds.layout.li_live_forecast_item);
        listView.setAdapter(adapter);
        titleView.getLeftView().setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        DetectionManager dm = DetectionManager.getInstance(context);
        HttpRequestFactory.getOfficialLives(context, dm.request(OfficalLivesBean.class, dataCallback));
    }

    /**
     * Sorts the lives by their own ordering, keeps those starting now or later, and groups them by
     * day key. dayOfYears gets a key only the first time it appears, and the list is sorted first,
     * so the keys follow the sorted order; the HashMap itself has no order. For example, a start
     * on day 120 with getDayOfYear(-1L) returning 118 gives key 2. An empty list yields an empty
     * map and no keys.
     */
    void bindData(OfficalLivesBean data) {
        List<OfficalLivesBean.OfficalLives> forecastData = data.data;
        Collections.sort(forecastData);
        List<Long> dayOfYears = new ArrayList<>();
        HashMap<Long, List<OfficalLivesBean.OfficalLives>> itemCollection = new HashMap<>();
        // 只保留尚未开始的直播，按距今的天数分组
        for (OfficalLivesBean.OfficalLives item : forecastData) {
            long now = DateUtils.nowSeconds();
            // starttime is parsed as whole seconds; a non-numeric value throws
            // NumberFormatException.
            int start = Integer.parseInt(item.starttime);
            if (now <= start) {
                long day = DateUtils.getDayOfYearFromSeconds(start) - DateUtils.getDayOfYear(-1L);
                if (!itemCollection.containsKey(day)) {
                    itemCollection.put(day, new ArrayList<OfficalLivesBean.OfficalLives>());
                    dayOfYears.add(day);
                }
                itemCollection.get(day).add(item);
            }
        }
        // These two loops only log, and the map's iteration order is unspecified.
        for (Map.Entry<Long, List<OfficalLivesBean.OfficalLives>> entry : itemCollection.entrySet()) {
            Long key = entry.getKey();
            List<OfficalLivesBean.OfficalLives> value = entry.getValue();
            LemeLog.printD(TAG, "bindViewData--> key : " + key + " value :" + value.toString());
        }
        for (Long time : dayOfYears) {
            LemeLog.printD(TAG, "bindViewData--> key :" + time);
        }
        adapter.setForecasts(itemCollection);
        adapter.appendAll(dayOfYears);
    }

    /**
     * Returns true at the first live whose whole starttime or endtime string is a single digit,
     * because String.matches must match the entire string.
     */
    private boolean hasTimeInfo(List<OfficalLivesBean.OfficalLives> lives) {
        boolean flag = false;
        for(OfficalLivesBean.OfficalLives live : lives) {
            if(live.starttime.matches("\\d") || live.endtime.matches("\\d")) {
                flag = true;
                break;
            }
        }
        return flag;
    }
    @Override
    public void initData() {
        pageTracker = PageCode.LiveForecastActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == titleView.getLeftView().getId()) {
            finish();
        }
    }

}
