/*
 * Shows a user's profile page: a header over a blurred avatar background, a tab bar of counts, an
 * identity panel, a banner and a two-column grid of entrances read from an asset. onViewCreated
 * finds the views, then onActivityCreated sets the HTTP client, fills the grid and registers
 * listeners. Each resume or un-hide calls refreshLoginState, which either shows a login
 * placeholder or requests user show, identity and throttled private-message data. The
 * package-private callback and listener classes read and write this fragment's fields directly,
 * such as userType, userId and avatarBitmap.
 */
package com.letv.bbs.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.SetUpActivity;
import com.letv.bbs.adapter.EntranceAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.bean.PersonalEntranceBean;
import com.letv.bbs.bean.PmCheckBean;
import com.letv.bbs.bean.UserIdentityBean;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.focus.ActivityEggHolder;
import com.letv.bbs.focus.IdentityCard;
import com.letv.bbs.focus.UserShowHolder;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.ResourceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ProfileFragment extends BaseFragment {

    private static final String TAG = "MeFragment";

    /**
     * Tab indices, in the order initTabs adds tabs from me_page_tab_titles; bindTabCounts and
     * TabSelectListener both rely on this order.
     */
    public static final int TAB_FEED = 0;
    public static final int TAB_IMAGE = 1;
    public static final int TAB_FOLLOW = 2;
    public static final int TAB_FAN = 3;

    /**
     * userType takes one of these after UserShowCallback maps the group id. MODE_VISITOR gets a
     * fixed background and no blurred avatar, and MODE_LEPA changes the extra passed to settings.
     */
    private static final int MODE_SELF = 0;
    private static final int MODE_VISITOR = 1;
    private static final int MODE_LEPA = 2;
    private static final int MODE_ME = 3;

    /**
     * Registered in onActivityCreated and unregistered in onDestroy; keeping it in a field lets
     * both calls use the same instance.
     */
    BroadcastReceiver userNameReceiver = new UserNameChangeReceiver(this);

    public int userType = MODE_SELF;

    DetectionManager httpClient;

    LocalBroadcastManager localBroadcastManager;

    View backgroundView;
    private ViewStub emptyStub;
    ImageView expandButton;

    ImageView settingsButton;
    private ImageView chatButton;
    ImageView newMessageDot;                // 私信提醒

    View detailsView;                       // 头像、 用户名、签名
    View identityPanel;
    TabLayout tabLayout;
    private RecyclerView recyclerView;
    private View loadingBar;

    UserShowHolder headerView;
    IdentityCard identityView;
    private ActivityEggHolder bannerView;
    private EntranceAdapter adapter;

    /**
     * Changed only by refreshLoginState, when the account returns a non-empty id that differs from
     * the stored one.
     */
    String userId;

    /**
     * Written by BlurAvatarTask on its worker thread and read by ApplyBackgroundTask on the UI
     * thread; null means startPage will load and blur the avatar again.
     */
    Bitmap avatarBitmap;                // 模糊后的图像
    /**
     * Holds a SystemClock.uptimeMillis value and starts at 0, so the first check needs at least
     * 300000 ms of uptime.
     */
    long lastPmCheckTime;               // 最后一次私信查询时间

    @Override
    public void initView() {
        pageTracker = PageCode.MeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backgroundView = view.findViewById(R.id.view_background);
        emptyStub = (ViewStub) view.findViewById(R.id.me_empty_layout);
        expandButton = (ImageView) view.findViewById(R.id.bt_expand);
        settingsButton = (ImageView) view.findViewById(R.id.bt_settings);
        chatButton = (ImageView) view.findViewById(R.id.bt_chat);
        newMessageDot = (ImageView) view.findViewById(R.id.iv_new_message);
        detailsView = view.findViewById(R.id.header_layout);
        identityPanel = view.findViewById(R.id.panel_identity);
        loadingBar = view.findViewById(R.id.loadingBar);
        loadingBar.setVisibility(View.VISIBLE);

        headerView = new UserShowHolder(detailsView);
        identityView = new IdentityCard(identityPanel);
        bannerView = new ActivityEggHolder(loadingBar);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        initTabs();

        recyclerView = (RecyclerView) view.findViewById(R.id.my_function_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new EntranceAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    private void initTabs() {
        String[] titles = getResources().getStringArray(R.array.me_page_tab_titles);
        for (int i = 0; i < titles.length; i++) {
            View view = View.inflate(getContext(), R.layout.item_page_tab, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(titles[i]);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
        // Attached after the tabs are added, because adding the first tab selects it, and a
        // listener already in place would open that page at startup.
        tabLayout.setOnTabSelectedListener(tabSelectListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs before onResume, so httpClient is set before refreshLoginState
        // first sends requests.
        httpClient = DetectionManager.getInstance(getContext());

        loadEntranceItems();
        settingsButton.setOnClickListener(headerClickListener);
        chatButton.setOnClickListener(headerClickListener);
        expandButton.setOnClickListener(headerClickListener);

        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("local_user_name_change");
        localBroadcastManager.registerReceiver(userNameReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.onResume();
        }
        // Runs on every resume, so profile data is fetched again each time the page returns to the
        // foreground.
        refreshLoginState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again through show/hide does not get onResume, so this call covers that
        // path.
        if (!hidden) {
            refreshLoginState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(userNameReceiver);
    }

    /**
     * The returned value is stored as userType, not used as a resource id.
     */
    public static int getResIdByName(Context context, String name) {
        return ResourceUtils.getUserType(context, name);
    }

    /**
     * Reads the entrance list from an asset JSON, then overwrites each item's title and content by
     * index from two string arrays, so both arrays must hold at least as many entries as the list.
     * If the asset cannot be opened, the stack trace is printed and setEntrances is never called.
     */
    private void loadEntranceItems() {
        InputStream inputStream = null;
        try {
            inputStream = getResources().getAssets().open("protocol/me_function_entrance.json");
        } catch (final IOException e) {
            e.printStackTrace();
        }
        if (inputStream != null) {
            PersonalEntranceBean bean = JsonUtils.parse(inputStream, PersonalEntranceBean.class);
            String[] titles = getResources().getStringArray(R.array.personal_tab_entrance_titles);
            String[] contents = getResources().getStringArray(R.array.personal_tab_entrance_content);
            for (int i = 0; i < bean.list.size(); i++) {
                PersonalEntranceBean.ItemEntrance entrance = bean.list.get(i);
                entrance.title = titles[i];
                entrance.content = contents[i];
            }
            adapter.setEntrances(bean.list);
        }
    }

    private void refreshLoginState() {
        if (!AccountHelper.getInstance(context).isLoggedIn()) {
            // Making a ViewStub visible inflates it on first use, so tv_empty_login can only be
            // found after this line; later setVisibility calls on the stub act on the inflated
            // layout.
            emptyStub.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.tv_empty_login).setOnClickListener(new LoginClickListener(this));
        } else {
            emptyStub.setVisibility(View.GONE);
            String newUserId = AccountHelper.getInstance(getContext()).getUserId();
            // A new non-empty id clears the cached blurred avatar, so startPage loads the new
            // user's avatar. The same id keeps the cached one, and an empty id leaves both fields
            // as they were.
            if (!TextUtils.isEmpty(newUserId) && !newUserId.equals(userId)) {
                userId = newUserId;
                avatarBitmap = null;
            }
            requestUserData();
        }
    }

    // 请求数据
    private void requestUserData() {
        // The user show request carries userId while the identity request takes no id; both
        // results arrive through the callback fields below.
        HttpRequestFactory.getUserShow(getContext(), httpClient.request(UserShowBean.class, userShowCallback), userId);
        HttpRequestFactory.getUserIdentity(getContext(), httpClient.request(UserIdentityBean.class, userIdentityCallback));
        requestPmCheck();
    }

    private RequestCallBackAdapter<UserShowBean> userShowCallback = new UserShowCallback(this);

    private RequestCallBackAdapter<UserIdentityBean> userIdentityCallback = new UserIdentityCallback(this);

    private void requestPmCheck() {
        long now = SystemClock.uptimeMillis();
        // Sends at most one check per 300000 ms of uptime: with lastPmCheckTime at 1,000,000, a
        // call at 1,200,000 is skipped and a call at 1,300,000 runs. uptimeMillis does not advance
        // during deep sleep.
        if (now - lastPmCheckTime >= 300000) {
            lastPmCheckTime = now;
            HttpRequestFactory.getPmCheck(context, httpClient.request(PmCheckBean.class, new ProfilePmCheckCallback(this)));
        }
    }



    // 开始加载头像
    private void startPage(String avatarUrl) {
        // A cached blurred avatar skips the download, so a changed avatar URL for the same user is
        // not picked up until userId changes.
        if (avatarBitmap == null) {
            BitmapHelper.displayToCallback(getContext(), avatarUrl, new AvatarLoadCallback(this));
        }
    }

    // 头像模糊
    void applyBlurredBackground(Bitmap bitmap) {
        // BlurAvatarTask reads getActivity again on its own thread; this check only avoids
        // starting a thread for a page whose activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Thread thread = new Thread(new BlurAvatarTask(this, bitmap));
        thread.start();
    }

    void bindUserShow(UserShowBean.UserShow showBean) {
        headerView.bind(showBean, headerClickListener, false, userType);
        startPage(showBean.avatar);
        if (userType == MODE_VISITOR) {
            // Visitors get a background chosen from userId instead of the blurred avatar, which
            // AvatarLoadCallback skips for this mode.
            backgroundView.setBackgroundResource(DensityUtils.getBackgroundRes(userId));
        }
    }

    // 数数
    void bindTabCounts(UserShowBean.UserShow showBean) {
        // Assumes the four tabs from initTabs exist; each label is the count with thousands
        // separators.
        tabLayout.getTabAt(TAB_FEED).setText(formatCount(showBean.feednum));
        tabLayout.getTabAt(TAB_IMAGE).setText(formatCount(showBean.imagenum));
        tabLayout.getTabAt(TAB_FOLLOW).setText(formatCount(showBean.follownum));
        tabLayout.getTabAt(TAB_FAN).setText(formatCount(showBean.fannum));
    }

    public void bindIdentityEntries(UserIdentityBean.UserIdentity data) {
        // Uses fixed positions 0 to 3, 6 and 7 of the list from loadEntranceItems, so that list
        // needs at least eight items in the asset's order; items 4 and 5 are not touched. The
        // coupon, act_center and feedback links are assigned even when null.
        List<PersonalEntranceBean.ItemEntrance> entrances = adapter.getEntrances();
        // for balance entrance
        entrances.get(0).content = formatCount(data.lecoin);
        entrances.get(1).link = data.coupon; // for coupon entrance
        // for sign entrance
        if (data.signin != null) {
            entrances.get(2).link = data.signin.sign_link;
        }
        // for lev entrance
        entrances.get(3).content = getString(R.string.me_lev_content_message, data.favornum);
        entrances.get(6).link = data.act_center;
        entrances.get(7).link = data.feedback;
        adapter.notifyDataSetChanged();
    }

    /**
     * Inserts a comma every three digits from the right. For 1234567, len 7 becomes 4, giving
     * 1234,567, then 1, giving 1,234,567, then -2, which ends the loop. A count of up to three
     * characters is returned as it is.
     */
    public static String formatCount(long count) {
        StringBuilder sb = new StringBuilder();
        sb.append(count);
        int len = sb.length();
        if (len > 3) {
            int i = 3;
            do {
                len -= i;
                if (len > 0) {
                    sb.insert(len, ",");
                    i = 3;
                } else {
                    break;
                }
            } while (true);
        }
        return sb.toString();
    }

    public void bindBanner(UserIdentityBean.UserIdentity data) {
        bannerView.bind(data);
    }

    /**
     * Shared by the settings, chat and expand buttons, and also passed to headerView.bind.
     */
    private View.OnClickListener headerClickListener = new HeaderClickListener(this);

    final void updateIdentityCard(UserIdentityBean.UserIdentity info) {
        identityView.bind(info);
    }

    final void openSettings() {
        Intent setUpIntent = new Intent(getContext(), SetUpActivity.class);
        setUpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setUpIntent.putExtra("setuid", userId);
        // The extra key depends on userType: "lepa" for MODE_LEPA and "me" otherwise, each with
        // its own name as the value.
        if (userType == MODE_LEPA) {
            setUpIntent.putExtra("lepa", "lepa");
        } else {
            setUpIntent.putExtra("me", "me");
        }
        startActivity(setUpIntent);
        ReportDispatcher.getInstance(context).format();
    }

    TabLayout.OnTabSelectedListener tabSelectListener = new TabSelectListener(this);

    /**
     * Opens the user page for the current userType and userId at the given tab;
     * HeaderClickListener passes -1, and TabSelectListener passes TAB_FEED or TAB_IMAGE.
     */
    void jumpToTab(int tab) {
        ResourceUtils.openUserPage(getContext(), userType, userId, tab);
    }

}
