/*
 * Shows a shop's profile page: a collapsing header with avatar, counts, follow or settings buttons
 * and a scrolling marquee of pinned posts, above a tabbed pager of four fragments. onCreate reads
 * the shop id and starting tab from the intent; if the network is up, requestStoragePermission
 * builds the fragments and binds the views, and then loadShopData selects the tab and sends the
 * user and shop requests. That order matters because loadShopData uses views the first step looks
 * up. Server requests hand their replies to callback objects that hold this activity. State kept
 * across the page includes the cached userShow, isFan, currentTab and pendingRefresh, and app bar
 * scrolling toggles a floating title bar.
 */
package com.letv.bbs.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.FragmentTabAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.home.FollowDynamicFragment;
import com.letv.bbs.home.LeparCommentsFragment;
import com.letv.bbs.home.LeparShopInfoFragment;
import com.letv.bbs.home.OfficialAccountsPictureListFragment;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.CompletionListener;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.PublishDialog;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.utils.ShareUtil;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

public class LeparShopDetailActivity extends BasePageReportActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, CompletionListener {

    private final String TAG = "LeparShopDetailActivity";
    private static final int SLOT_ZERO = 0;
    private static final int SLOT_ONE = 1;
    private static final int SLOT_TWO = 2;
    private static final int SLOT_THREE = 3;
    private static final int FIRST_PAGE = 0;
    public static final int PAGE_LIMIT = 3;

    private TabLayout tabLayout;
    private Toolbar toolbar;
    ViewPager viewPager;
    @SuppressWarnings("FieldCanBeLocal") private TextView fansView;
    private TextView commentView;
    private TextView threadsView;
    TextView nameView;
    private TextView followView;
    private ImageView backButton;
    private ImageView avatarView;
    private TextView settingsView;
    ImageView menuButton;
    private ImageView shareButton;
    AppBarLayout appBar;
    private PublishDialog shareDialog;
    private RelativeLayout floatingBar;
    private int initialTab;

    /**
     * Fixed at 1 and final, so every instance carries the same value.
     */
    private final int sourceType = 1;

    UPMarqueeView marqueeView;
    RatingBar ratingBar;
    private LeparShopInfoFragment productsFragment;
    private LeparCommentsFragment commentsFragment;
    private FollowDynamicFragment userFragment;
    OfficialAccountsPictureListFragment introFragment;
    private UserShowBean userShow;
    String shopId;
    List<LeparShowBean.Stickthread> stickThreads;

    CollapsingToolbarLayout collapsingToolbar;
    Bitmap avatarBitmap;
    String userName;
    TextView titleView;
    private int totalScrollRange;

    /**
     * Pager pages in adapter order: products, comments, dynamic feed, intro. The comments page's
     * position 1 is what onActivityResult switches to.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, filled in the same order as fragments so each title lines up with its page in
     * FragmentTabAdapter.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Chooses between follow and unfollow when the follow button is tapped. It is set from the
     * is_fan flag in the user-show reply, where 1 means true.
     */
    boolean isFan = false;

    EmptyLayout emptyLayout;
    int currentTab = FIRST_PAGE;
    /**
     * Set when the settings screen is opened so that the next onResume reloads the shop info and
     * restarts the products page. It is cleared before the reload, so the reload happens once per
     * visit.
     */
    private boolean pendingRefresh;
    /**
     * Carries the delayed tab runnable posted from onOffsetChanged. onDestroy clears its queue and
     * nulls it.
     */
    private Handler handler = new LeparShopDetailHandler(this);

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    public void initData() {
        pageTracker = PageCode.LeparShopDetailActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // for translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        setContentView(ResourceIds.layout.activity_leper_shop_detail);
        // Must run before the network branch below, because both requestStoragePermission and
        // loadShopData do nothing unless shopId is non-empty.
        handleIntent(getIntent());
        emptyLayout = (EmptyLayout) findViewById(ResourceIds.id.main_load_layout);

        if (NetworkUtils.isNetworkAvailable(this)) {
            // Despite its name, this builds the fragments and binds every view and listener. It
            // has to come before loadShopData, which uses tabLayout, marqueeView and the follow
            // and settings views.
            requestStoragePermission();
            loadShopData();
        } else {
            // STATE_ERROR is what EmptyLayout is given when there is no network. The retry
            // listener takes over starting the load once the user taps the layout.
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
            emptyLayout.setOnLayoutClickListener(new LeparShopNetworkRetryListener(this));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LemeLog.printI(TAG, "onNewIntent");
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReportDispatcher.getInstance(appContext).sign();
        // The flag is set only by the settings click. Its reload passes true for isLoadMore, while
        // the first load in loadShopData passes false.
        if (pendingRefresh) {
            pendingRefresh = false;
            loadShopInfo(shopId, true);
            // May be null when shopId was empty at creation, because no fragments are built in
            // that case.
            if (productsFragment != null) {
                productsFragment.startPage(shopId);
            }
        }
    }

    /**
     * Stores the starting tab and the shop id. A missing "tab" extra gives 0 and a missing
     * "shopId" gives null. The method only updates these fields and does not start any loading
     * itself.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            LemeLog.printI(TAG, "get data intent is null!");
        } else {
            initialTab = intent.getIntExtra("tab", 0);
            shopId = intent.getStringExtra("shopId");
            LemeLog.printD(TAG, "activity shopId: " + shopId);
        }
    }

    /**
     * With an empty shopId nothing is created, and loadShopData also stops on an empty id, so the
     * page keeps its bare layout.
     */
    final void requestStoragePermission() {
        if (!TextUtils.isEmpty(shopId)) {
            // One Bundle (uid set to the shop id and "from" set to 3) is handed to all four
            // fragments as their arguments.
            Bundle bundle = new Bundle();
            bundle.putString("uid", shopId);
            bundle.putInt("from", 3);
            userFragment = new FollowDynamicFragment();
            userFragment.setArguments(bundle);
            productsFragment = new LeparShopInfoFragment();
            productsFragment.setArguments(bundle);
            commentsFragment = new LeparCommentsFragment();
            commentsFragment.setArguments(bundle);
            introFragment = new OfficialAccountsPictureListFragment();
            introFragment.setArguments(bundle);
            fragments.add(productsFragment);
            fragments.add(commentsFragment);
            fragments.add(userFragment);
            fragments.add(introFragment);
            // The cast assumes every page extends BaseFragment. initView is called on each one
            // before the pager adapter is created.
            for (Fragment fragment : fragments) {
                ((BaseFragment) fragment).initView();
            }
            titles.add(getResources().getString(ResourceIds.string.letper_tab_shoppinglist));
            titles.add(getResources().getString(ResourceIds.string.letper_tab_comments));
            titles.add(getString(ResourceIds.string.letper_tab_dynamic));
            titles.add(getString(ResourceIds.string.toolbar_detail_title));
            toolbar = (Toolbar) findViewById(ResourceIds.id.toolbar);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            titleView = (TextView) findViewById(ResourceIds.id.toolbar_title);
            avatarView = (ImageView) findViewById(ResourceIds.id.lepar_shop_avatar);
            nameView = (TextView) findViewById(ResourceIds.id.lepar_shop_name);
            ratingBar = (RatingBar) findViewById(ResourceIds.id.lepar_detail_ratingbar);
            threadsView = (TextView) findViewById(ResourceIds.id.lepar_shop_thread);
            fansView = (TextView) findViewById(ResourceIds.id.lepar_shop_fan);
            followView = (TextView) findViewById(ResourceIds.id.lepar_shop_follow);
            settingsView = (TextView) findViewById(ResourceIds.id.lepar_shop_setting);
            commentView = (TextView) findViewById(ResourceIds.id.lepar_shop_comment);
            viewPager = (ViewPager) findViewById(ResourceIds.id.viewpager_lepar_shop);
            tabLayout = (TabLayout) findViewById(ResourceIds.id.lepar_shop_tab_layout);
            backButton = (ImageView) findViewById(ResourceIds.id.title_bar_back_button5);
            shareButton = (ImageView) findViewById(ResourceIds.id.title_bar_share_button);
            floatingBar = (RelativeLayout) findViewById(ResourceIds.id.title_bar_floating);
            appBar = (AppBarLayout) findViewById(ResourceIds.id.appbar);
            appBar.setVisibility(View.VISIBLE);
            collapsingToolbar = (CollapsingToolbarLayout) findViewById(ResourceIds.id.collapsing_toolbar);
            menuButton = (ImageView) findViewById(ResourceIds.id.toolbar_menu);
            setupViewPager(viewPager);
            marqueeView = (UPMarqueeView) findViewById(ResourceIds.id.marqueeView);
            marqueeView.setOnItemClickListener(new LeparShopPostClickListener(this));
            // TabLayout.setupWithViewPager below removes all tabs and rebuilds them from the pager
            // adapter. The tabs the user sees therefore take their labels from the titles list,
            // not from these three.
            tabLayout.addTab(tabLayout.newTab().setText(getString(ResourceIds.string.letper_tab_first_label)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(ResourceIds.string.letper_tab_second_label)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(ResourceIds.string.letper_tab_first_label)));
            tabLayout.setupWithViewPager(viewPager);
            DensityUtils.setTabPadding(LeparShopDetailActivity.this, tabLayout, 15, 15);
            // Set after setupWithViewPager, so this listener receives tab selections from then on.
            tabLayout.setOnTabSelectedListener(new LeparShopTabListener(this, viewPager));
            backButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            titleView.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            followView.setOnClickListener(this);
            settingsView.setOnClickListener(this);
            commentView.setOnClickListener(this);
            // Registers this activity for collapse and expand offsets. onDestroy removes the
            // registration.
            appBar.addOnOffsetChangedListener(this);
        }
    }

    /**
     * The offscreen limit of PAGE_LIMIT (3) keeps up to three pages on each side of the current
     * page alive. With four pages, all of them stay created once they are built.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(PAGE_LIMIT);
    }

    /**
     * Runs only after the views exist. It picks the requested tab, shows settings or follow
     * controls depending on whether the viewer owns the shop, then requests the user profile and
     * the shop data. The marquee flips with no initial delay and then every 3000 ms.
     */
    final void loadShopData() {
        if (!TextUtils.isEmpty(shopId)) {
            selectTab(initialTab);
            switchFollowButton(isCurrentUser(shopId));
            loadUserInfo(shopId);
            marqueeView.setFlippingDelay(0);
            marqueeView.setInterval(3000);
            loadShopInfo(shopId, false /* isLoadMore */);
        }
    }

    /**
     * Positions outside 0 to tab count minus 1 are ignored silently, so a bad "tab" extra such as
     * -1 leaves the current tab selected.
     */
    public void selectTab(int position) {
        if (position >= 0 && position < tabLayout.getTabCount()) {
            tabLayout.getTabAt(position).select();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.id.title_bar_back_button5) {
            finish();
        } else if (v.getId() == ResourceIds.id.title_bar_share_button) {
            AccountHelper accountHelper = AccountHelper.getInstance(getApplicationContext());
            if (accountHelper.isLoggedIn()) {
                // Sharing needs a loaded profile and a non-empty userName. Until then, the tap
                // only logs and returns.
                if (userShow == null || userShow.data == null || TextUtils.isEmpty(userName)) {
                    LemeLog.printI(TAG, "share return");
                    return;
                }
                // The share link is the string resource formatted with a deep link that carries
                // the shop id as its uid parameter.
                String shareUrl = getResources().getString(ResourceIds.string.share_user_url, "leme://dl/leparshopdetail?uid=" + shopId);
                LemeLog.printI(TAG, "share url: " + shareUrl);
                LemeLog.printI(TAG, "share userName: " + userName);
                String shareTitle = String.format(getString(ResourceIds.string.letper_share_title), userName);
                ShareUtil.shareWebLinks(this, 2003, shareUrl, shareTitle, getResources().getString(ResourceIds.string.letper_share_content, userName), userShow.data.avatar, null);
            } else {
                startActivity(new Intent(LeparShopDetailActivity.this, LoginActivity.class));
            }
        } else if (v.getId() == ResourceIds.id.toolbar_menu) {
            AccountHelper accountHelper = AccountHelper.getInstance(getApplicationContext());
            if (accountHelper.isLoggedIn()) {
                // The publish dialog opens only for the logged-in owner of this shop and only
                // after the profile has loaded. Its second argument is true when is_vip is 1.
                if (isCurrentUser(shopId) && userShow != null && userShow.data != null) {
                    if (!isFinishing() && !isDestroyed()) {
                        shareDialog = new PublishDialog(LeparShopDetailActivity.this, userShow.data.is_vip == 1 ? true : false);
                        shareDialog.show();
                    } else {
                        LemeLog.printI(TAG, "The activity is invisible");
                    }
                }
            } else {
                startActivity(new Intent(LeparShopDetailActivity.this, LoginActivity.class));
            }
        } else if (v.getId() == ResourceIds.id.lepar_shop_follow) {
            AccountHelper accountHelper = AccountHelper.getInstance(getApplicationContext());
            if (accountHelper.isLoggedIn()) {
                // Chooses the request from the last known follow state. The state is updated only
                // when a user-show reply arrives.
                if (isFan) {
                    unfollowUser(shopId);
                } else {
                    followUser(shopId);
                }
            } else {
                startActivity(new Intent(LeparShopDetailActivity.this, LoginActivity.class));
            }
        } else if (v.getId() == ResourceIds.id.lepar_shop_setting) {
            Intent intent = new Intent(this, SetUpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("setuid", shopId);
            intent.putExtra("lepa", "lepa");
            startActivity(intent);
            // Marks the page for a reload when this activity resumes after the settings screen.
            pendingRefresh = true;
        } else if (v.getId() == ResourceIds.id.lepar_shop_comment) {
            AccountHelper accountHelper = AccountHelper.getInstance(getApplicationContext());
            if (accountHelper.isLoggedIn()) {
                // Calls seal on the report dispatcher before leaving for the comment screen.
                // onResume calls sign when the activity comes back.
                ReportDispatcher.getInstance(appContext).seal();
                Intent commentIntent = new Intent(LeparShopDetailActivity.this, LeparCommentActivity.class);
                commentIntent.putExtra("lepar_uid", shopId);
                // Request code 10007 is matched in onActivityResult to refresh the comments page.
                startActivityForResult(commentIntent, 10007);
            } else {
                startActivity(new Intent(LeparShopDetailActivity.this, LoginActivity.class));
            }
        } else if (v.getId() == ResourceIds.id.toolbar_title) {
            LemeLog.printD(TAG, "currentPage: " + currentTab);
            if (currentTab == 0) {
            } else if (currentTab == 2) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LemeLog.printI(TAG, "requestCode: " + requestCode);
        LemeLog.printI(TAG, "resultCode: " + resultCode);
        if (requestCode == 10006) {

        } else if (requestCode == 10007) {
            // The pager moves to the comments page whatever the result code. The list reloads from
            // its first page only on RESULT_OK.
            viewPager.setCurrentItem(1);
            LemeLog.printI(TAG, "refresh comments list");
            if (resultCode == Activity.RESULT_OK) {
                if (commentsFragment != null) {
                    commentsFragment.loadFirstPage();
                }
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // getTotalScrollRange gives how far the bar can collapse. verticalOffset runs from 0 when
        // fully expanded down to minus that range when fully collapsed.
        totalScrollRange = appBarLayout.getTotalScrollRange();
        if (currentTab == 0) {
        } else if (currentTab == 2) {
        }
        // Fully expanded, so the floating bar shows and the toolbar title is blanked.
        if (verticalOffset == 0) {
            showFloatingBar();
            titleView.setVisibility(View.INVISIBLE);
            titleView.setText("");
        } else if (totalScrollRange == -verticalOffset) {
            hideFloatingBar();
            handler.postDelayed(new LeparShopTabShowRunnable(this), 1000L);
        } else {
            showFloatingBar();
            titleView.setVisibility(View.INVISIBLE);
            titleView.setText("");
        }
    }

    private void showFloatingBar() {
        floatingBar.setVisibility(View.VISIBLE);
    }

    private void hideFloatingBar() {
        floatingBar.setVisibility(View.GONE);
    }

    /**
     * The owner sees only the settings button. Any other viewer, including one who is logged out,
     * sees the follow and comment buttons.
     */
    private void switchFollowButton(boolean isCurrentUser) {
        if (isCurrentUser) {
            settingsView.setVisibility(View.VISIBLE);
            followView.setVisibility(View.GONE);
            commentView.setVisibility(View.GONE);
        } else {
            settingsView.setVisibility(View.GONE);
            followView.setVisibility(View.VISIBLE);
            commentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when someone is logged in, their user id is non-empty, and it equals uid
     * exactly. A null uid always gives false.
     */
    boolean isCurrentUser(String uid) {
        LemeLog.printD(TAG, "shopId: " + uid);
        AccountHelper accountHelper = AccountHelper.getInstance(getApplicationContext());
        if (accountHelper.isLoggedIn()) {
            String userId = AccountHelper.getInstance(getApplicationContext()).getUserId();
            LemeLog.printD(TAG, "login user id: " + userId);
            if (!TextUtils.isEmpty(userId) && userId.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reply is parsed as UserShowBean and passed to a LeparShopUserShowCallback that holds
     * this activity.
     */
    private void loadUserInfo(String uid) {
        HttpRequestFactory.getUserShow(LeparShopDetailActivity.this, DetectionManager.getInstance(this).request(UserShowBean.class, new LeparShopUserShowCallback(this)), uid);
    }

    private void followUser(String uid) {
        // Also passes the followed uid to the report dispatcher's setCompression. This happens
        // right after the request is sent, without waiting for its reply.
        HttpRequestFactory.createFollow(LeparShopDetailActivity.this, DetectionManager.getInstance(this).request(CommonBean.class, new LeparShopFollowCallback(this)), uid);
        ReportDispatcher.getInstance(appContext).setCompression(uid);
    }

    private void unfollowUser(String uid) {
        HttpRequestFactory.destroyFollow(LeparShopDetailActivity.this, DetectionManager.getInstance(this).request(CommonBean.class, new LeparShopUnfollowCallback(this)), uid);
    }

    /**
     * A null reply or null data is ignored and leaves the earlier state in place. Otherwise the
     * reply is cached for share and menu clicks, and the avatar, thread count, fan count and
     * follow label are refreshed.
     */
    void showUserInfo(UserShowBean response) {
        if (response != null && response.data != null) {
            userShow = response;
            if (!TextUtils.isEmpty(response.data.avatar)) {
                BitmapHelper.displayWithTagCheck(appContext, response.data.avatar, avatarView);
                // The same avatar URL is loaded a second time as a bitmap through a callback,
                // separate from the image shown in the avatar view.
                loadAvatar(response.data.avatar);
            }
            threadsView.setText(getResources().getString(ResourceIds.string.lepar_shop_thread, String.valueOf(response.data.threads)));
            fansView.setText(getResources().getString(ResourceIds.string.letper_shop_fans) + response.data.fannum);
            // Only is_fan equal to 1 counts as a fan. Any other value, such as 0 or 2, shows the
            // follow label.
            isFan = response.data.is_fan == 1 ? true : false;
            if (isFan) {
                showFollowedText();
            } else {
                showFollowText();
            }
        }
    }

    private void loadAvatar(String avatar) {
        BitmapHelper.displayToCallback(this, avatar, new LeparShopImageCallback(this));
    }

    void applyPalette(Bitmap bitmap) {
        // Palette.generate works asynchronously and hands its result to the listener later, not
        // before this method returns.
        Palette.from(bitmap).generate(new LeparShopPaletteListener(this));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    void blurAvatar(Bitmap bitmap) {
        // The blur runs on a new background thread. It is skipped once the activity is finishing
        // or destroyed, so no work starts for a page that is going away.
        if (!isDestroyed() && !isFinishing()) {
            new Thread(new LeparShopBlurRunnable(this, bitmap)).start();
        }
    }

    final void showFollowText() {
        followView.setText(getResources().getString(ResourceIds.string.follow));
    }

    final void showFollowedText() {
        followView.setText(getResources().getString(ResourceIds.string.letper_shop_followed));
    }

    /**
     * Appends marquee item views to views. A null or empty list yields a single placeholder notice
     * item, and otherwise one item is made per pinned thread in list order.
     */
    void fillStickThreads(List<View> views, List<LeparShowBean.Stickthread> stickthreads) {
        if (stickthreads == null || stickthreads.size() == 0) {
            // Inflated with no parent, because the marquee view takes ownership once the list is
            // handed to it.
            LinearLayout noticeLayout = (LinearLayout) LayoutInflater.from(this).inflate(ResourceIds.layout.leper_detail_stickthread, null);
            TextView activeTag = (TextView) noticeLayout.findViewById(ResourceIds.id.leper_active_tag);
            TextView subject = (TextView) noticeLayout.findViewById(ResourceIds.id.leper_shop_subject);
            activeTag.setText(getResources().getString(ResourceIds.string.letper_iv_notice));
            subject.setText(getResources().getString(ResourceIds.string.letper_shop_notice));
            views.add(noticeLayout);
        } else {
            for (int i = 0; i < stickthreads.size(); i++) {
                LinearLayout noticeLayout = (LinearLayout) LayoutInflater.from(this).inflate(ResourceIds.layout.leper_detail_stickthread, null);
                TextView activeTag = (TextView) noticeLayout.findViewById(ResourceIds.id.leper_active_tag);
                TextView subject = (TextView) noticeLayout.findViewById(ResourceIds.id.leper_shop_subject);
                StringBuilder builder = new StringBuilder("");
                // An activeId of "1" gets the active tag and "2" gets the notice tag. Any other
                // value, including null, leaves the tag empty while the subject still shows.
                if ("1".equals(stickthreads.get(i).activeId)) {
                    builder.append(getResources().getString(ResourceIds.string.letper_iv_active));
                } else if ("2".equals(stickthreads.get(i).activeId)) {
                    builder.append(getResources().getString(ResourceIds.string.letper_iv_notice));
                }
                activeTag.setText(builder);
                subject.setText(stickthreads.get(i).subject);
                views.add(noticeLayout);
            }
        }
    }

    private void setAppBarScrollFlags(int flags) {
        // Scroll flags belong to the first child of the AppBarLayout, which is expected to be the
        // collapsing toolbar. Setting the layout params back makes the change take effect.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) appBar.getChildAt(0).getLayoutParams();
        layoutParams.setScrollFlags(flags);
        LemeLog.printI(TAG, "setAppBarFlags: flags = " + flags);
        appBar.getChildAt(0).setLayoutParams(layoutParams);
    }

    @Override
    public void onComplete() {
    }

    /**
     * isLoadMore is passed to the callback, so the first load (false) and the refresh after
     * settings (true) can be told apart when the reply arrives.
     */
    private void loadShopInfo(String shopId, boolean isLoadMore) {
        HttpRequestFactory.showLepar(LeparShopDetailActivity.this, DetectionManager.getInstance(this).request(LeparShowBean.class, new LeparShopInfoCallback(this, isLoadMore)), shopId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tab runnable so none runs after destroy. The handler is then nulled,
        // so onOffsetChanged must not be reached afterwards.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (appBar != null) {
            // appBar is null when no views were bound because the shop id was empty.
            appBar.removeOnOffsetChangedListener(this);
        }
        // A dialog still showing at destroy is dismissed so its window does not outlive the
        // activity.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

}
