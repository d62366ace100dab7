/*
 * Shows the thread lists of the group for the selected city inside the plaza pager. initData
 * restores the saved city id; when online, it asks for the group info, the first page of latest
 * threads and the stick threads. refresh, loadMore and switchCity send these requests again with
 * cityId and currentPage, and the result callbacks reach back into the package-private fields.
 * When PlazaFragment selects this page it sets visibleFlag and calls loadIfVisible, which goes
 * through three permission requests and then starts location. City dialogs show only while
 * visibleFlag is true.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.activity.CityListActivity;
import com.letv.bbs.activity.FindLePaActivity;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.SendActivity;
import com.letv.bbs.adapter.SameCityAdapter;
import com.letv.bbs.base.BaseTitleFragment;
import com.letv.bbs.bean.CityLocationBean;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.GroupShowBean;
import com.letv.bbs.bean.JoinOrOutBean;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.dialog.CityDialog;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.PraiseHelper;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.statistics.StatsReporter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.LocationHelper;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.MyLinearLayoutManager;

public class SameCityFragment extends BaseTitleFragment {
    /**
     * Request codes for the three permission groups; onRequestPermissionsResult matches on them.
     */
    private static final int REQUEST_PHONE_STATE = 1001;
    private static final int REQUEST_STORAGE = 1002;
    private static final int REQUEST_LOCATION = 1003;
    /**
     * Image size argument sent with every latest-threads request.
     */
    private static final String IMAGE_SIZE = "small";
    SwipeRefreshLayout refreshLayout;
    CityDialog cityDialog;
    PreferencesUtil prefs;
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Shared PraiseHelper instance that holds the refresh and stick listeners; its callbacks are
     * the ones handed to the thread requests.
     */
    PraiseHelper threadTypes;
    MyLinearLayoutManager layoutManager;
    int scrollOffset;
    SameCityAdapter adapter;
    private final String tag;
    int pageSize;
    /**
     * Page number of the last latest-threads request. refresh and switchCity reset it to 1, and
     * loadMore increments it before sending.
     */
    int currentPage;
    /**
     * Always 1 in this code; refresh and initData request this page.
     */
    private int startPage;
    private final int refreshMode;
    private final int loadMoreMode;
    boolean skipFirstLoad;
    /**
     * Adapter position that scrollToTop scrolls to; 0 is the first item.
     */
    private int topPosition;
    /**
     * Forum id of the current city, sent with every request. joinOrExitGroup parses it as an int,
     * so it must be numeric.
     */
    String cityId;
    // granted state of phone, storage and location permissions
    boolean[] permissionsGranted;
    /**
     * Set by PlazaFragment when page 1 is selected or left; city dialogs show only while it is
     * true.
     */
    boolean visibleFlag;
    /**
     * loadIfVisible does nothing while this is false.
     */
    public boolean canLoad;
    Handler handler;

    public SameCityFragment() {
        tag = "SameCityFragment";
        pageSize = 15;
        currentPage = 1;
        startPage = 1;
        refreshMode = 1;
        loadMoreMode = 2;
        skipFirstLoad = false;
        topPosition = 0;
        cityId = AppConstants.DEFAULT_CITY_ID;
        permissionsGranted = new boolean[]{false, false, false};
        visibleFlag = false;
        canLoad = true;
        handler = new ListMessageHandler(this);
    }

    /**
     * Static forwarder to loadCityLocation for code in this package.
     */
    static void locateCity(SameCityFragment fragment, String location) {
        fragment.loadCityLocation(location);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Kept so initViews can find the child views; createContentView must therefore run before
        // initViews.
        rootView = inflater.inflate(R.layout.fragment_same_city, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        emptyLayout.setBackgroundColor(Color.WHITE);
        titleView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.same_city_recycler_view);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.refresh_progress_color,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Spinner end offset of 24dp converted to pixels, for example 48px at a density of 2.
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, getResources().getDisplayMetrics()));
        layoutManager = new MyLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SameCityAdapter(context, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new SameCityLoadMoreScrollListener(this));
        refreshLayout.setOnRefreshListener(new SameCityRefreshListener(this));
        recyclerView.setOnTouchListener(new TouchBlockListener(this));
    }

    @Override
    protected void initData() {
        prefs = PreferencesUtil.getInstance(getContext().getApplicationContext());
        // threadTypes and its listeners are set up first, so later refresh or switchCity calls
        // work even when there was no network here.
        threadTypes = PraiseHelper.getInstance(context);
        threadTypes.setThreadRefreshListener(new LatestListCallback(this));
        threadTypes.setThreadStickListener(new ThreadListCallback(this));
        // This is the chosen city id that switchCity saves. An empty stored value keeps the
        // default set in the constructor.
        String savedCityId = prefs.getString("city_sel_id", AppConstants.DEFAULT_CITY_ID);
        if (!TextUtils.isEmpty(savedCityId)) {
            cityId = savedCityId;
        }
        // Offline, only the error state is shown and nothing is requested. The list stays empty
        // until refresh or switchCity sends requests.
        if (!CommonUtil.isNetworkAvailable(context)) {
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        } else {
            requestGroupShow(cityId);
            emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
            // Requests the first page (startPage 1) of 15 latest threads; the stick request that
            // follows uses its own callback.
            HttpRequestFactory.getGroupLatestThreadsByFid(context, threadTypes.getThreadListCallback(), cityId, pageSize, startPage, IMAGE_SIZE);
            HttpRequestFactory.getGroupStickThreadsByFid(context, threadTypes.getThreadTypeCallback(), cityId, "threadtype_require");
        }
    }

    @Override
    protected void loadData() {
    }

    /**
     * Called by PlazaFragment when this page is selected. With network available and canLoad true,
     * it starts the permission chain that ends in startLocating.
     */
    public void loadIfVisible() {
        if (CommonUtil.isNetworkAvailable(context) && canLoad) {
            checkPermissions();
        }
    }

    private void requestGroupShow(String id) {
        // DetectionManager builds the request callback from GroupShowBean and GroupShowCallback
        // for this city id.
        HttpRequestFactory.getGroupShowByFid(context, DetectionManager.getInstance(context).request(GroupShowBean.class, new GroupShowCallback(this)), id, "fill");
    }

    @Override
    public void initView() {
        LemeLog.printI("SameCityFragment", "setPageId mCurrentPageIndex=" + pageState);
        pageTracker = PageCode.SameCityFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        pageTracker = PageCode.SameCityFragment;
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(topPosition);
        }
    }

    // pull-to-refresh is only allowed while the list is idle
    public void setRefreshEnabled(int scrollState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging or settling turns off the refresh gesture.
        if (scrollState == 0) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
        } else if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code that the returned activity sets, not on the request code.
        // 401 reloads the group info and the first thread page; 1201 carries the city picked from
        // the list.
        switch (resultCode) {
            case 401:
                requestGroupShow(cityId);
                refresh();
                break;
            case 1201: {
                String selectedId = data.getStringExtra("city_id");
                String selectedName = data.getStringExtra("city_name");
                // A non-empty id switches straight to that city. Otherwise only the name is used,
                // and the dialog is set up with it through setApplyCity.
                if (!TextUtils.isEmpty(selectedId)) {
                    switchCity(selectedId, selectedName);
                    break;
                }
                // Uses the dialog from startLocating or startPage, or creates one if neither ran.
                if (cityDialog == null) {
                    cityDialog = new CityDialog(getActivity());
                }
                cityDialog.setButtonListeners(new CityListClickListener(this), new CategoryClickListener(this, selectedName));
                cityDialog.setApplyCity(selectedName);
                // The dialog is configured even when the page is not selected, but it is shown
                // only while it is.
                if (isVisibleFlag()) {
                    cityDialog.show();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing when id equals cityId. Otherwise it writes both preference keys first, so a
     * later initData restores this city, then empties the adapter and resets currentPage. Offline,
     * it stops at the error state with an empty list. Example: switching from the default to "102"
     * saves "102" and requests that city's group info, stick threads and page 1.
     */
    void switchCity(String id, String name) {
        if (!cityId.equals(id)) {
            prefs.putString("city_sel_id", id);
            prefs.putString("city_sel_name", name);
            cityId = id;
            adapter.clearAll();
            currentPage = 1;
            if (!CommonUtil.isNetworkAvailable(context)) {
                emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
            } else {
                emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
                requestGroupShow(cityId);
                HttpRequestFactory.getGroupStickThreadsByFid(context, threadTypes.getThreadTypeCallback(), cityId, "threadtype_require");
                refresh();
            }
        }
    }

    public void refresh() {
        // Needs initViews and initData to have run, since refreshLayout, adapter and threadTypes
        // are set there. Only the threads are cleared, unlike switchCity's clearAll, and
        // currentPage goes back to 1 for the next loadMore.
        refreshLayout.setRefreshing(true);
        adapter.clearThreads();
        HttpRequestFactory.getGroupLatestThreadsByFid(context, threadTypes.getThreadListCallback(), cityId, pageSize, startPage, IMAGE_SIZE);
        currentPage = 1;
    }

    public void loadMore() {
        // Pre-increment: with currentPage 1 this requests page 2 and leaves currentPage at 2.
        HttpRequestFactory.getGroupLatestThreadsByFid(context, threadTypes.getThreadListCallback(), cityId, pageSize, ++currentPage, IMAGE_SIZE);
    }

    public void openCityList() {
        // The city list's answer is handled in onActivityResult's 1201 branch.
        startActivityForResult(new Intent(getActivity(), CityListActivity.class), 1201);
    }

    public void joinOrExitGroup(boolean join, String groupName) {
        // parseInt throws NumberFormatException if cityId is not numeric. The result goes to
        // JoinOrOutCallback, and the stats report below is sent right away, before any answer
        // arrives.
        HttpRequestFactory.joinGroup(context, DetectionManager.getInstance(context).request(JoinOrOutBean.class, new JoinOrOutCallback(this)), join, Integer.parseInt(cityId));
        StatsReporter.getInstance(context).reportGroupAction(groupName, join ? "join" : "exit");
    }

    public void startPost(String groupName, boolean joined) {
        // A logged-out user is sent to login, and a user who has not joined sees a toast. Only a
        // joined member reaches SendActivity, which is started with request code 401.
        if (!AccountHelper.getInstance(context).isLoggedIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isshowback", true);
            startActivity(intent);
        } else if (!joined) {
            ToastUtils.show(context, R.string.same_city_join_first);
        } else {
            StatsReporter.getInstance(context).reportPostClick();
            Intent intent = new Intent(context, SendActivity.class);
            intent.putExtra("id", cityId);
            intent.putExtra("grouptype", "postplay");
            startActivityForResult(intent, 401);
        }
    }

    public void openFindLePa() {
        StatsReporter.getInstance(context).reportFindLePa();
        Intent intent = new Intent(context, FindLePaActivity.class);
        intent.putExtra("fid", cityId);
        // Falls back to the default city name when no city has been chosen.
        intent.putExtra("cityname", prefs.getString("city_sel_name", AppConstants.DEFAULT_CITY_NAME));
        startActivity(intent);
    }

    /**
     * Groups are checked in order and the first missing one is requested; its granted result runs
     * this check again. onPermissionsChecked runs once every group is granted.
     */
    void checkPermissions() {
        // A set flag skips the system check, so a group granted earlier is not checked again.
        // Example: phone is granted and storage is missing. The phone flag is set, storage is
        // requested and the method returns. The storage grant then sets flag 1 and runs this
        // method again, which goes on to location.
        if (!permissionsGranted[0] && ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, REQUEST_PHONE_STATE);
            return;
        } else {
            permissionsGranted[0] = true;
        }
        if (permissionsGranted[1] || (ActivityCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
            permissionsGranted[1] = true;
        } else {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, REQUEST_STORAGE);
            return;
        }
        if (permissionsGranted[2] || (ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            permissionsGranted[2] = true;
        } else {
            requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"}, REQUEST_LOCATION);
            return;
        }
        onPermissionsChecked();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] decides: that is WRITE_EXTERNAL_STORAGE for the storage request and
        // ACCESS_COARSE_LOCATION for the location request. A denial shows a toast and ends the
        // chain, and the next loadIfVisible restarts it at the first unset flag.
        switch (requestCode) {
            case REQUEST_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted[0] = true;
                    checkPermissions();
                } else {
                    ToastUtils.show(context, R.string.permission_denied_tip);
                }
                break;
            case REQUEST_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted[1] = true;
                    checkPermissions();
                } else {
                    ToastUtils.show(context, R.string.permission_denied_tip);
                }
                break;
            case REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted[2] = true;
                    checkPermissions();
                } else {
                    ToastUtils.show(context, R.string.permission_denied_tip);
                }
                break;
            default:
                break;
        }
    }

    void onPermissionsChecked() {
        if (permissionsGranted[0] && permissionsGranted[1] && permissionsGranted[2]) {
            startLocating();
        } else {
            ToastUtils.show(context, R.string.permission_denied_tip);
        }
    }

    void startLocating() {
        // Each call creates a new dialog and drops the previous reference. The locating dialog is
        // set up only when no located city name is stored, but location starts every time, and
        // CityLocationListener receives the result.
        cityDialog = new CityDialog(getActivity());
        if (TextUtils.isEmpty(prefs.getString("city_loc_name", null))) {
            cityDialog.setButtonListeners(new DefaultCityClickListener(this), new PrimaryActionClickListener(this));
            cityDialog.setLocatingMode();
            if (isVisibleFlag()) {
                cityDialog.show();
            }
        }
        // init with the application context comes before the listener is set and before start is
        // called.
        LocationHelper.getInstance().init(getContext().getApplicationContext());
        LocationHelper.getInstance().setLocationListener(new CityLocationListener(this));
        LocationHelper.getInstance().start();
    }

    void loadCityLocation(String location) {
        // Sends the location string; CityLocationCallback handles the CityLocationBean answer.
        HttpRequestFactory.getCityLocation(context, DetectionManager.getInstance(context).request(CityLocationBean.class, new CityLocationCallback(this)), location);
    }

    void initDefaultCity() {
        // Runs only while no located city id is stored. The default then becomes the located city
        // and, through switchCity, the shown city. Once an id is stored, later calls change
        // nothing.
        if (TextUtils.isEmpty(prefs.getString("city_loc_id", null))) {
            prefs.putString("city_loc_name", AppConstants.DEFAULT_CITY_NAME);
            prefs.putString("city_loc_id", AppConstants.DEFAULT_CITY_ID);
            switchCity(AppConstants.DEFAULT_CITY_ID, AppConstants.DEFAULT_CITY_NAME);
        }
    }

    void startPage(String cityName) {
        // Replaces cityDialog and sends the apply request for cityName to TestCityApplyCallback.
        // It then sets the dialog to applied mode with just one button listener.
        cityDialog = new CityDialog(getActivity());
        HttpRequestFactory.applyCity(context, DetectionManager.getInstance(context).request(CommonBean.class, new TestCityApplyCallback(this)), cityName);
        cityDialog.setButtonListeners(new ApplyActionListener(this), null);
        cityDialog.setAppliedMode();
        if (isVisibleFlag()) {
            cityDialog.show();
        }
    }

    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }
}
