/*
 * Shows a list of LePa entries for one city (fid) in a RecyclerView, where the user can sort them,
 * filter them by service tag and switch city. onCreate reads fid and the city name from the intent
 * and wires the views. It then creates lepaList, and loadData requests the list and the service
 * tags through HttpRequestFactory, with callbacks built around this activity. The sort and filter
 * popups both anchor to the bottom menu, and sortIndex and selectedFilters remember the last
 * choice between openings. Picking a new city in CityListActivity resets sorting, filters and
 * lists, and requests only the list again.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.FindLepaRecycleAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.LeparListBean;
import com.letv.bbs.bean.LeparServiceBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.FilterPopupWindow;
import com.letv.bbs.ui.SortPopupWindow;
import com.letv.bbs.utils.GeoUtil;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.ListDividerDecoration;
import com.letv.bbs.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindLePaActivity extends BasePageReportActivity {
    int lastVisibleItem;
    String cityName;
    SharedPreManager preferenceHelper;
    public EmptyLayout emptyLayout;
    TextView cityText;
    ImageView cityBackButton;
    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    MyLinearLayoutManager layoutManager;
    FindLepaRecycleAdapter lepaAdapter;
    /**
     * Holds the full unfiltered result set. It is created in requestStoragePermission, so
     * applyFilter and reloadForCity need that call to have run first.
     */
    List<LeparListBean.LeparList> lepaList;
    private final String TAG = "FindLePaActivity";
    boolean isFirstLoad = true;
    String fid;
    final int REQUEST_SERVICE = 101, REQUEST_LEPA = 102;
    /**
     * Tag names offered in the filter popup. They are cleared before each service request and
     * filled from R.array.filter_service if still empty when the popup opens.
     */
    ArrayList<String> filterItems = new ArrayList<>();

    /**
     * Entries from lepaList whose service list holds every tag in selectedFilters, rebuilt by
     * applyFilter.
     */
    ArrayList<LeparListBean.LeparList> filteredList = new ArrayList<>();

    /**
     * Tags last confirmed in the filter popup and handed back to it for preselection. applyFilter
     * points this field at the caller's list itself rather than a copy.
     */
    ArrayList<String> selectedFilters = new ArrayList<>();

    RelativeLayout anchorLayout;
    CheckBox cityCheckBox;
    CheckBox sortCheckBox;
    SortPopupWindow sortMenu;
    ArrayList<String> sortOptions;
    /**
     * Position preselected in the sort popup: 0 is distance and 1 is score, the order sortOptions
     * is built in. reloadForCity resets it to 0.
     */
    int sortIndex = 0;

    FilterPopupWindow filterMenu;

    Handler handler = new LepaHandler(this);

    @Override
    public void initData() {
        pageTracker = PageCode.FindLePaActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_lepa);

        // A missing city name falls back to the default-city string, but a missing fid stays null
        // and is passed unchanged to the list request.
        fid = getIntent().getStringExtra("fid");
        cityName = getIntent().getStringExtra("cityname");
        if (TextUtils.isEmpty(cityName))
            cityName = getResources().getString(R.string.find_default_city);
        preferenceHelper = new SharedPreManager(this);
        // initViews must come first, because requestStoragePermission writes into cityText and
        // loadData uses emptyLayout.
        initViews();
        requestStoragePermission();
        loadData();
    }

    void initViews() {

        cityText = (TextView) findViewById(R.id.iv_city);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        anchorLayout = (RelativeLayout) findViewById(R.id.bottom_menu);
        cityCheckBox = (CheckBox) findViewById(R.id.cb_filter);
        sortCheckBox = (CheckBox) findViewById(R.id.cb_sort);
        cityBackButton = (ImageView) findViewById(R.id.iv_back);
        emptyLayout.setOnLayoutClickListener(new SearchClickListener(this));
        cityBackButton.setOnClickListener(new FinishClickListener(this));
        cityText.setOnClickListener(new LocateClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);


        recyclerView.addItemDecoration(new ListDividerDecoration(appContext, 1, getResources().getDrawable(R.drawable.line_divider)));


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.letv_edittext_content_bg_round_blue, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The spinner's end offset is 24dp converted to pixels, for example 72px on a density-3
        // screen.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        layoutManager = new MyLinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        lepaAdapter = new FindLepaRecycleAdapter(appContext);
        recyclerView.setAdapter(lepaAdapter);

        recyclerView.addOnScrollListener(new LepaScrollListener(this));

        // Pull-to-refresh starts disabled even though a refresh listener is attached just after.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        recyclerView.setOnTouchListener(new TouchBlockListener(this));


        cityCheckBox.setOnClickListener(new FilterClickListener(this));
        sortCheckBox.setOnClickListener(new SortClickListener(this));

    }


    void requestStoragePermission() {
        // The city suffix is stripped through GeoUtil for display, and lepaList gets its empty
        // list here.
        cityText.setText(GeoUtil.removeCitySuffix(cityName));
        lepaList = new ArrayList<>();
    }

    /**
     * STATE_ERROR is shown when offline and STATE_LOADING while loading. Both the list and the
     * service tags are requested only when a network is available.
     */
    void loadData() {
        if (!NetworkUtils.isNetworkAvailable(this)) {

            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        } else {
            emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
            requestLepaList(fid);
            requestServiceList();
        }
    }

    void refreshList() {
        // Marks later loads as not the first, shows the refresh spinner and empties the adapter;
        // no request is sent from here.
        isFirstLoad = false;

        refreshLayout.setRefreshing(true);
        lepaAdapter.clear();
    }

    private void requestServiceList() {
        // Emptied first, so showFilterMenu falls back to the resource array until tags are added
        // again.
        filterItems.clear();
        HttpRequestFactory.getLeparService(this, DetectionManager.getInstance(this).request(LeparServiceBean.class, new LepaServiceCallback(this)));
    }

    private void requestLepaList(String fid) {
        HttpRequestFactory.getLeparList(this, DetectionManager.getInstance(this).request(LeparListBean.class, new LepaListCallback(this)), fid);
    }


    void sortByDistance(List<LeparListBean.LeparList> list) {
        cityCheckBox.setText(R.string.find_sort_distance);
        // Both coordinates are read as strings with a null default, so DistanceComparator gets
        // null when the keys are not stored.
        String latStr = preferenceHelper.getString("city_loc_lat", null);
        String lngStr = preferenceHelper.getString("city_loc_lng", null);
        // Sorts the caller's list in place; ties keep their prior order because Collections.sort
        // is stable.
        Collections.sort(list, new DistanceComparator(this, latStr, lngStr));
    }

    void sortByTime(List<LeparListBean.LeparList> list) {
        // The score label goes on cityCheckBox, the same box that sortByDistance labels.
        cityCheckBox.setText(R.string.find_sort_score);
        Collections.sort(list, new ScoreComparator(this));
    }


    void showSortMenu() {
        sortOptions = new ArrayList<>();
        // Order matters: position 0 is distance and 1 is score, the positions that sortIndex
        // refers to.
        sortOptions.add(getResources().getString(R.string.find_sort_by_distance));
        sortOptions.add(getResources().getString(R.string.find_sort_by_score));
        sortMenu = new SortPopupWindow<>(appContext);
        sortMenu.setOnSortSelectListener(new SortChangeCallback(this));
        sortMenu.setItems(sortOptions);
        sortMenu.showAsDropDown(anchorLayout);
        sortMenu.setOnDismissListener(new ShowDismissListener(this));
        // Preselection is applied after the popup is shown, using the last chosen position.
        sortMenu.setSelectedPosition(sortIndex);
    }

    void showFilterMenu() {
        // The resource array is used only while filterItems is empty, so tags already present take
        // precedence.
        if (filterItems != null && filterItems.size() <= 0) {
            String[] items = getResources().getStringArray(R.array.filter_service);
            for (int i = 0; i < items.length; i++) {
                filterItems.add(items[i]);
            }
        }

        filterMenu = new FilterPopupWindow<>(appContext);
        filterMenu.setOnConfirmListener(new FilterSelectCallback(this));
        filterMenu.setItems(filterItems);
        // Previous tags are preselected only when at least one was chosen.
        if (selectedFilters.size() > 0)
            filterMenu.setSelectedTags(selectedFilters);
        filterMenu.showAsDropDown(anchorLayout);
        filterMenu.setOnDismissListener(new FilterDismissListener(this));

    }

    void applyFilter(ArrayList<String> tags) {
        selectedFilters = tags;
        filteredList.clear();
        for (int i = 0; i < lepaList.size(); i++) {
            LeparListBean.LeparList item = lepaList.get(i);
            // Entries with no service tags are skipped even when tags is empty, and an entry with
            // fewer tags than were selected cannot hold them all. With tags [A,B], service [A] is
            // skipped, [B,C,A] is kept, and [A,C] fails at B.
            if (item.service == null || item.service.size() <= 0 || item.service.size() < tags.size())
                continue;
            int j = 0;
            for (; j < tags.size(); j++) {
                if (!item.service.contains(tags.get(j))) {
                    break;
                }
            }

            // j reaches tags.size() only when no selected tag was missing.
            if (j == tags.size()) {
                filteredList.add(item);
            }
        }
    }

    void openCityList() {
        Intent intent = new Intent(this, CityListActivity.class);
        startActivityForResult(intent, 1201);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is keyed on resultCode 1201 and reads city_id and city_name from data;
        // nothing changes when the chosen id equals the current fid.
        switch (resultCode) {
            case 1201:
                String cityid = data.getStringExtra("city_id");
                String newCityName = data.getStringExtra("city_name");
                if (!cityid.equals(fid)) {
                    cityText.setText(GeoUtil.removeCitySuffix(newCityName));
                    fid = cityid;
                    reloadForCity();
                }
                break;
        }
    }

    void reloadForCity() {
        // Clears all per-city state before requesting the new list. selectedFilters.clear() also
        // empties whatever list applyFilter was last given. filterItems is kept, because only the
        // list is requested again.
        sortIndex = 0;
        lepaList.clear();
        selectedFilters.clear();

        filteredList.clear();

        lepaAdapter.clear();
        if (!NetworkUtils.isNetworkAvailable(this)) {

            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        } else {
            emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
            requestLepaList(fid);
        }
    }
}
