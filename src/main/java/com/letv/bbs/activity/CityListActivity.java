/*
 * Shows the recent cities in a grid and the full city list in a list, then returns the city the
 * user taps. Recent cities are kept in preferences as a Gson JSON array under KEY_RECENT. They are
 * read into recentCities in onCreate and rewritten by saveRecentCity. The full list starts empty
 * and is filled when getCity list replies, and a failed request leaves it empty. A tap in the list
 * goes through saveRecentCity, which stores the city, sets the result and finishes.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.letv.bbs.R;
import com.letv.bbs.adapter.CityListAdapter;
import com.letv.bbs.adapter.RecentCityAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.CityListBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表: picks a city for the same-city pages; the pick is remembered among the recent cities and
 * returned with result code 1201 as "city_id" and "city_name".
 */
public class CityListActivity extends BasePageReportActivity implements View.OnClickListener {

    private static final String KEY_RECENT = "city_recent";
    /**
     * Upper bound on how many cities saveRecentCity keeps; older ones fall off the end.
     */
    private static final int MAX_RECENT = 3;
    RecentCityAdapter recentAdapter;
    private final List<CityListBean.CityList> recentCities = new ArrayList<>();
    private final List<CityListBean.CityList> cities = new ArrayList<>();
    private CityListAdapter cityAdapter;
    private PreferencesUtil prefs;

    @Override
    public void initData() {
        pageTracker = PageCode.CityListActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        prefs = PreferencesUtil.getInstance(this);
        // With nothing stored, the default "[]" parses to an empty list. The null check covers a
        // stored value that Gson turns into null.
        List<CityListBean.CityList> saved = new Gson().fromJson(prefs.getString(KEY_RECENT, "[]"),
                new TypeToken<List<CityListBean.CityList>>() { }.getType());
        if (saved != null) {
            recentCities.addAll(saved);
        }
        GridView recentGrid = (GridView) findViewById(R.id.gridview);
        // The adapter wraps recentCities itself, so later changes to that list are what the grid
        // shows.
        recentAdapter = new RecentCityAdapter(this, recentCities);
        recentGrid.setAdapter(recentAdapter);
        recentGrid.setOnItemClickListener(new CityListItemClickListener(this));
        ListView listView = (ListView) findViewById(R.id.listview);
        cityAdapter = new CityListAdapter(this, cities);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                saveRecentCity(cityAdapter.getItem(position));
            }
        });
        findViewById(R.id.back).setOnClickListener(this);
        HttpRequestFactory.getCityList(this, DetectionManager.getInstance(this).request(CityListBean.class,
                new RequestCallBackAdapter<CityListBean>() {
                    @Override
                    public void onSuccess(CityListBean bean) {
                        // A reply without data keeps whatever the list already holds.
                        if (bean.data != null) {
                            cities.clear();
                            cities.addAll(bean.data);
                            cityAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                }));
    }

    /** Puts the city first among the recent ones and returns it to the caller. */
    void saveRecentCity(CityListBean.CityList city) {
        // Walks backwards so that removing an entry does not shift the next one to check. Entries
        // with a null fid are never matched, so they are never removed here.
        for (int i = recentCities.size() - 1; i >= 0; i--) {
            if (recentCities.get(i).fid != null && recentCities.get(i).fid.equals(city.fid)) {
                recentCities.remove(i);
            }
        }
        // For example, recent [A, B, C] and a pick of B gives [A, C], then [B, A, C]. A pick of a
        // new D gives [D, A, B, C], which the loop below trims to [D, A, B].
        recentCities.add(0, city);
        while (recentCities.size() > MAX_RECENT) {
            recentCities.remove(recentCities.size() - 1);
        }
        // The whole list is rewritten each time, so preferences always hold at most MAX_RECENT
        // cities, newest first.
        prefs.putString(KEY_RECENT, new Gson().toJson(recentCities));
        Intent intent = new Intent();
        intent.putExtra("city_id", city.fid);
        intent.putExtra("city_name", city.fname);
        setResult(1201, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
