/*
 * Shows an official account's profile page: a collapsing header with avatar, blurred background,
 * name, post and fan counts and signature, above a two-page pager of the account's posts and
 * picture list. onCreate reads the account id and starting tab from the intent. If the network is
 * up, it builds the fragments and views, selects the tab, picks the bottom bar for the viewer and
 * asks the server for the profile. The profile comes back through callback classes into
 * bindUserInfo, which fills the header and follow state and starts the avatar download, blur and
 * palette work. The header's collapse offset drives the toolbar's visibility, and onComplete
 * switches the header's scroll flags depending on whether the current page shows its empty view.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.FragmentTabAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.net.CompletionListener;
import com.letv.bbs.ui.PublishDialog;
import com.letv.bbs.home.FollowDynamicFragment;
import com.letv.bbs.home.OfficialAccountsPictureListFragment;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.utils.ShareUtil;
import com.letv.bbs.utils.TextLengthUtils;
import com.letv.bbs.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class OfficialAccountsDetailActivity extends BasePageReportActivity implements AppBarLayout.OnOffsetChangedListener, OnClickListener, CompletionListener {
    public static final int TAB_DEFAULT = 0;
    public static final int TAB_SECOND = 1;
    /**
     * Named for the collapsing-toolbar snap flag; onComplete sets it alone when the current page
     * is empty, so the header stays fixed instead of scrolling away over an empty list.
     */
    public static final int SCROLL_FLAGS_SNAP = 16;
    private static final int DEFAULT_TAB = 0;
    private final String TAG = "OfficialAccountsDetailActivity";
    /**
     * Set only by handleIntent; an empty or null id skips both view setup and data loading, so the
     * views and fragments below stay null.
     */
    private String accountId;
    private final int fromType = 1;
    private List<String> titles = new ArrayList<String>();
    List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
    private Toolbar toolbar;
    private FollowDynamicFragment threadsFragment;
    TextView refreshButton;
    OfficialAccountsPictureListFragment detailFragment;
    EmptyLayout mEmptyLayout;

    private ImageView avatarView;
    private ImageView backgroundView;
    private TextView nameView;
    private TextView threadsView;
    private TextView fansView;
    private TextView signatureView;
    ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView backButton;
    private ImageView shareButton;
    private RelativeLayout toolbarContainer;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    private ImageView vipButton;
    private LinearLayout followLayout;
    private LinearLayout followButtonLayout;
    private TextView followButton;
    private LinearLayout messageButton;
    private TextView extraView;
    /**
     * Pager page index; 1 means the picture-list page, which gets refresh-enable updates and the
     * scroll-to-top action.
     */
    int currentTab = 0;
    /**
     * Tab requested by the intent's "tab" extra, applied once by loadData through selectTab.
     */
    private int selectedTab;
    private int totalScrollRange;
    /**
     * Follow state from the last profile response; onClick uses it to choose between the follow
     * and unfollow requests.
     */
    boolean isFan = false;
    /**
     * Assigned only in bindUserInfo and only when its data is non-null, so code that checks
     * userShow for null may then read userShow.data.
     */
    private UserShowBean userShow;
    private PublishDialog publishDialog;
    Bitmap avatarBitmap;

    /**
     * Runs the delayed header runnable posted on full collapse; onDestroy clears its queue and
     * nulls it.
     */
    private Handler handler = new OfficialAccountsHandler(this);

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    public void initData() {
        // Tags this page for the base class's page reporting.
        pageTracker = PageCode.OfficialAccountsDetailActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the layout extends under a transparent status bar so the header
        // image fills the top; KitKat uses the translucent status flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        setContentView(R.layout.activity_official_accounts_detail);
        // Must run before the setup calls below, since both read accountId from it.
        handleIntent(getIntent());
        mEmptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // Offline, nothing is built and only the error layout is shown; its click listener handles
        // the retry.
        if(NetworkUtils.isNetworkAvailable(this)) {
            requestStoragePermission();
            loadData();
        } else {
            mEmptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
            mEmptyLayout.setOnLayoutClickListener(new OfficialAccountsNoNetworkClickListener(this));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LemeLog.printI(TAG, "onNewIntent");
        this.handleIntent(intent);
        // The tabs got the account id as arguments when they were built, so the page for the new
        // account is opened afresh in place of this one.
        this.finish();
        this.startActivity(intent);
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            LemeLog.printI(TAG, "get data intent is null!");
        } else {
            // A missing "tab" extra falls back to page 0.
            selectedTab = intent.getIntExtra("tab", DEFAULT_TAB);
            accountId = intent.getStringExtra("accountId");
            LemeLog.printD(TAG, "activity accountId: " + accountId);
        }
    }

    /**
     * Builds the whole page for a non-empty account id: both fragments share one argument bundle
     * with the account id as "uid", then views are looked up, the pager and tabs wired and every
     * click and offset listener registered. Nothing runs when the id is empty.
     */
    final void requestStoragePermission() {
        if (!TextUtils.isEmpty(this.accountId)) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", this.accountId);
            bundle.putInt("from", 2);
            this.threadsFragment = new FollowDynamicFragment();
            this.threadsFragment.setArguments(bundle);
            this.detailFragment = new OfficialAccountsPictureListFragment();
            this.detailFragment.setArguments(bundle);
            this.fragments.add(this.threadsFragment);
            this.fragments.add(this.detailFragment);
            // Each fragment's initView runs here, before the pager adapter attaches them.
            for (Fragment fragment : fragments) {
                ((BaseFragment) fragment).initView();
            }
            this.titles.add(this.getString(R.string.tab_dynamic));
            this.titles.add(this.getString(R.string.article_content_picture_list_text));
            this.toolbar = (Toolbar) findViewById(R.id.toolbar);
            this.toolbar.setTitle("");
            setSupportActionBar(this.toolbar);
            this.refreshButton = (TextView) findViewById(R.id.refresh_text);
            this.avatarView = (ImageView) findViewById(R.id.iv_head_picture);
            this.backgroundView = (ImageView) findViewById(R.id.img_header);
            this.nameView = (TextView) findViewById(R.id.user_name);
            this.threadsView = (TextView) findViewById(R.id.post_number_text);
            this.fansView = (TextView) findViewById(R.id.fans_number_text);
            this.signatureView = (TextView) findViewById(R.id.user_intro);
            this.viewPager = (ViewPager) findViewById(R.id.viewpager);
            this.tabLayout = (TabLayout) findViewById(R.id.tabs);
            this.backButton = (ImageView) findViewById(R.id.back);
            this.shareButton = (ImageView) findViewById(R.id.image_share);
            this.toolbarContainer = (RelativeLayout) findViewById(R.id.top_bar_header);
            this.appBarLayout = (AppBarLayout) findViewById(R.id.article_content_header_layout);
            this.collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            this.vipButton = (ImageView) findViewById(R.id.writing);
            this.followLayout = (LinearLayout) findViewById(R.id.rl_guanzhu);
            this.followButtonLayout = (LinearLayout) findViewById(R.id.ll_guanzhu);
            this.followButton = (TextView) findViewById(R.id.guanzhu);
            this.messageButton = (LinearLayout) findViewById(R.id.ll_sixin);
            this.extraView = (TextView) findViewById(R.id.lv_use_view);
            this.setupViewPager(this.viewPager);
            this.tabLayout.addTab(this.tabLayout.newTab().setText(this.getString(R.string.tab_all)));
            this.tabLayout.addTab(this.tabLayout.newTab().setText(this.getString(R.string.tab_boutique)));
            // Links the tabs to the pager after the two manual tabs were added; TabLayout then
            // takes its tabs from the pager's adapter.
            this.tabLayout.setupWithViewPager(this.viewPager);
            // Sets the tab indicator through DensityUtils with 60 and 60 as its two size
            // arguments.
            DensityUtils.setIndicator(this, this.tabLayout, 60, 60);
            this.tabLayout.setOnTabSelectedListener(new OfficialAccountsTabListener(this, this.viewPager));
            this.backButton.setOnClickListener(this);
            this.shareButton.setOnClickListener(this);
            this.refreshButton.setOnClickListener(this);
            this.vipButton.setOnClickListener(this);
            this.followButtonLayout.setOnClickListener(this);
            this.messageButton.setOnClickListener(this);
            this.appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // The adapter reads the shared fragments and titles lists, so both must be filled first.
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setCurrentItem(0);
        // A limit of 3 exceeds the two pages, so neither fragment is torn down when swiping
        // between them.
        viewPager.setOffscreenPageLimit(3);
    }

    final void loadData() {
        // Uses the same guard as view setup, so selectTab and updateBottomBar only run once the
        // views exist.
        if (!TextUtils.isEmpty(this.accountId)) {
            this.selectTab(this.selectedTab);
            // Own account gets the writing button; any other account, or a logged-out viewer, gets
            // the follow and message bar.
            this.updateBottomBar(this.isCurrentUser(this.accountId));
            this.loadUserInfo(this.accountId);
        }
    }

    public void selectTab(int position) {
        // Out-of-range requests are ignored; with two tabs, an intent with tab=5 leaves the
        // pager's default page 0 selected.
        if ((position >= 0) && (position < this.tabLayout.getTabCount())) {
            this.tabLayout.getTabAt(position).select();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            this.finish();
        } else if (id == R.id.image_share) {
            // Sharing needs a login and a loaded profile; the link embeds the account id and the
            // title and text embed the loaded username.
            if (AccountHelper.getInstance(this.getApplicationContext()).isLoggedIn()) {
                if (this.userShow != null && this.userShow.data != null) {
                    String url = this.getResources().getString(R.string.share_official_accounts_detail,
                            "leme://dl/officialaccountsdetail?uid=" + this.accountId);
                    LemeLog.printI(TAG, "share url: " + url);
                    LemeLog.printI(TAG, "share username: " + this.userShow.data.username);
                    LemeLog.printI(TAG, "share content: " + this.getResources().getString(R.string.share_content_html, this
                            .userShow.data.username));
                    String title = String.format(this.getString(R.string.share_from_case_format), this
                            .userShow.data.username);
                    ShareUtil.shareWebLinks(this, 2007, url, title, this.getResources()
                            .getString(R.string.official_accounts_share_content,  this.userShow.data.username), this
                            .userShow.data.avatar, null);
                } else {
                    LemeLog.printI(TAG, "share return");
                }
            } else {
                this.startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.writing) {
            // Returns until the profile has loaded, because the dialog needs is_vip from the
            // response.
            if(this.userShow == null) return;
            if (AccountHelper.getInstance(this.getApplicationContext()).isLoggedIn()) {
                // Only acts on the viewer's own account; on others the button is hidden by
                // updateBottomBar anyway.
                if (this.isCurrentUser(accountId)) {
                    // Showing a dialog on a finishing or destroyed activity fails, so that case
                    // only logs.
                    if (!this.isFinishing() && !this.isDestroyed()) {
                        this.publishDialog = new PublishDialog(this,  this.userShow.data.is_vip == 1);
                        this.publishDialog.show();
                    } else {
                        LemeLog.printI(TAG, "The activity is invisible");
                    }
                }
            } else {
                this.startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.ll_guanzhu) {
            if (AccountHelper.getInstance(this.getApplicationContext()).isLoggedIn()) {
                // The request follows the current isFan value, and each branch sends its own
                // report event.
                if(this.isFan){
                    this.unfollowUser(this.accountId);
                    ReportDispatcher.getInstance(this.getApplicationContext()).download();
                }else{
                    this.followUser(this.accountId);
                    ReportDispatcher.getInstance(this.getApplicationContext()).upload();
                }
            } else {
                this.startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.ll_sixin) {
            if (AccountHelper.getInstance(this.getApplicationContext()).isLoggedIn()) {
                ReportDispatcher.getInstance(appContext).archive();
                Intent intent = new Intent(this, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_PM);
                intent.putExtra("pm_touid", this.accountId);
                this.startActivity(intent);
            } else {
                this.startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.refresh_text) {
            LemeLog.printD(TAG, "currentPage: " + this.currentTab);
            // Only the picture-list page supports scroll-to-top here; on page 0 the click only
            // logs.
            if (this.currentTab == 1) {
                this.detailFragment.scrollToTop();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        this.totalScrollRange = appBarLayout.getTotalScrollRange();
        if(this.currentTab == 1){
            // The picture-list page receives every offset so it can decide whether its own
            // pull-to-refresh may start.
            this.detailFragment.setRefreshEnabled(offset);
        }
        if (offset == 0) {
            this.showToolbar();
            this.refreshButton.setVisibility(View.INVISIBLE);
            this.refreshButton.setText("");
        } else {
            if (this.totalScrollRange == -offset) {
                this.hideToolbar();
                // The callback can fire repeatedly at full collapse, and each such call posts
                // another runnable; onDestroy removes any still pending.
                this.handler.postDelayed(new OfficialAccountsShowHeaderRunnable(this), 1000L);
            } else {
                this.showToolbar();
                this.refreshButton.setVisibility(View.INVISIBLE);
                this.refreshButton.setText("");
            }
        }
    }

    private void showToolbar() {
        this.toolbarContainer.setVisibility(View.VISIBLE);
    }

    private void hideToolbar() {
        this.toolbarContainer.setVisibility(View.GONE);
    }

    /**
     * visible is true when the page belongs to the viewer; the same flag removes the pager's
     * bottom padding because no follow bar covers it.
     */
    private void updateBottomBar(boolean visible) {
        if (visible) {
            this.vipButton.setVisibility(View.VISIBLE);
            this.followLayout.setVisibility(View.GONE);
        } else {
            this.vipButton.setVisibility(View.GONE);
            this.followLayout.setVisibility(View.VISIBLE);
        }
        this.setViewPagerPadding(visible);
    }

    /**
     * False when logged out, when the stored user id is empty, or when it differs from accountId;
     * a null accountId also gives false since equals returns false for null.
     */
    private boolean isCurrentUser(String accountId) {
        LemeLog.printD(TAG, "accountId: " + accountId);
        if (AccountHelper.getInstance(this.getApplicationContext()).isLoggedIn()) {
            String lemeId = AccountHelper.getInstance(this.getApplicationContext()).getUserId();
            LemeLog.printD(TAG, "login user id: " + lemeId);
            if (!TextUtils.isEmpty(lemeId) && lemeId.equals(accountId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The response goes through DetectionManager to the user-show callback, which is expected to
     * pass it to bindUserInfo.
     */
    private void loadUserInfo(String accountId) {
        HttpRequestFactory.getUserShow(this, DetectionManager.getInstance(this)
                .request(UserShowBean.class, new OfficialAccountsUserShowCallback(this)), accountId);
    }

    /**
     * Follow and unfollow results come back as CommonBean through separate callbacks, which handle
     * the button state after the request.
     */
    private void followUser(String accountId) {
        HttpRequestFactory.createFollow(this, DetectionManager.getInstance(this)
                .request(CommonBean.class, new OfficialAccountsFollowCreateCallback(this)), accountId);
    }

    private void unfollowUser(String accountId) {
        HttpRequestFactory.destroyFollow(this, DetectionManager.getInstance(this)
                .request(CommonBean.class, new OfficialAccountsFollowDestroyCallback(this)), accountId);
    }

    void bindUserInfo(UserShowBean userShowBean) {
        // A null bean or null data leaves all header views and the stored profile unchanged.
        if (userShowBean != null && userShowBean.data != null) {
            this.userShow = userShowBean;
            // The avatar is loaded twice: once straight into the image view, and once as a bitmap
            // for the blurred background and palette.
            if (!TextUtils.isEmpty(this.userShow.data.avatar)) {
                BitmapHelper.displayWithTagCheck(this.appContext, this.userShow.data.avatar, this.avatarView);
                this.loadAvatar(this.userShow.data.avatar);
            }
            this.nameView
                    .setText(TextLengthUtils.getByteLength(this.userShow.data.username) > 16 ?
                            TextLengthUtils.truncateByBytes(this.userShow.data.username, 16) + "..." :
                            this.userShow.data.username);
            this.nameView.getPaint().setFakeBoldText(true);
            this.threadsView
                    .setText(this.getResources().getString(R.string.my_thread_number_format, String.valueOf(this.userShow.data.threads)));
            this.fansView.setText(this.getResources().getString(R.string.fans_number_text) +  this.userShow.data.fannum);
            if (TextUtils.isEmpty(this.userShow.data.sightml)) {
                this.signatureView.setText(this.getResources().getString(R.string.has_no_structure_introduction));
            } else {
                this.signatureView.setText(this.userShow.data.sightml);
            }
            // Only a value of exactly 1 counts as following; any other value shows the
            // not-followed style.
            this.isFan = this.userShow.data.is_fan == 1;
            if (this.isFan) {
                this.showFollowed();
            } else {
                this.showNotFollowed();
            }
        } else {
            LemeLog.printI(TAG, "userShowBean.data is null");
        }
    }

    private void openPersonalPage(){
        Intent intent = new Intent(this,PersonalActivity.class);
        intent.putExtra("user_id", accountId);
        startActivity(intent);
    }

    private void loadAvatar(String avatarUrl) {
        // The bitmap callback receives the downloaded avatar and is expected to drive
        // blurBackground and applyPalette.
        BitmapHelper.displayToCallback(this, avatarUrl, new OfficialAccountsBitmapCallback(this));
    }

    void blurBackground(final Bitmap paramBitmap) {
        // Blurring runs on a new background thread and is skipped once the activity is finishing
        // or destroyed.
        if (!this.isDestroyed() && !this.isFinishing()) {
            new Thread(new OfficialAccountsBlurRunnable(this, paramBitmap)).start();
        }
    }

    void applyPalette(Bitmap paramBitmap) {
        // Palette generation is asynchronous; the listener receives the extracted colours when it
        // finishes.
        Palette.from(paramBitmap).generate(new OfficialAccountsPaletteListener(this));
    }

    final void showNotFollowed() {
        this.followButton.setText(this.getResources().getString(R.string.fans_number_text));
        this.followButton.setTextColor(this.getResources().getColor(R.color.white_FFFFFF));
        Drawable drawable = this.getResources().getDrawable(R.drawable.follow_plus);
        // setCompoundDrawables uses the drawable's bounds as given, so without explicit bounds the
        // icon would draw with zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.followButton.setCompoundDrawables(drawable, null, null, null);
    }

    private void setAppBarFlags(int flags) {
        // Assumes the app bar's first child is the scrolling header, whose params are
        // AppBarLayout.LayoutParams.
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) this.appBarLayout.getChildAt(0)
                .getLayoutParams();
        toolbarLayoutParams.setScrollFlags(flags);
        LemeLog.printI(TAG, "setAppBarFlags: flags = " + flags);
        // Reassigning the params makes the view request a new layout so the new flags take effect.
        this.appBarLayout.getChildAt(0).setLayoutParams(toolbarLayoutParams);
    }

    @Override
    public void onComplete() {
        if (this.viewPager.getCurrentItem() == 0) {
            if (this.threadsFragment != null) {
                if (this.threadsFragment.isEmptyLayoutShown()) {
                    this.setAppBarFlags(SCROLL_FLAGS_SNAP);
                } else {
                    this.setAppBarFlags(3);
                }
            }
        } else if (this.viewPager.getCurrentItem() == 1) {
            if (this.detailFragment != null) {
                if (this.detailFragment.isEmptyShown()) {
                    this.setAppBarFlags(SCROLL_FLAGS_SNAP);
                } else {
                    this.setAppBarFlags(3);
                }
            }
        }
    }

    /**
     * true means no bottom bar, so the pager has no padding; otherwise 48 dp is reserved for the
     * follow and message bar.
     */
    private void setViewPagerPadding(boolean bottomBarHide) {
        if (bottomBarHide) {
            this.viewPager.setPadding(0, 0, 0, 0);
        } else {
            this.viewPager.setPadding(0, 0, 0, DensityUtils.dip2px(this, 48.0F));
        }
    }

    final void showFollowed() {
        this.followButton.setText(this.getResources().getString(R.string.personal_add_followed_fans_title));
        this.followButton.setTextColor(this.getResources().getColor(R.color.grey_999999));
        Drawable drawable = this.getResources().getDrawable(R.drawable.follow_check);
        // Bounds are needed here for the same reason as in showNotFollowed.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.followButton.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending runnables first keeps the delayed header task from touching views after
        // destruction; the handler is nulled afterwards.
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
        // The app bar is null when the page was never built, for an offline start or an empty
        // account id.
        if (this.appBarLayout != null) {
            this.appBarLayout.removeOnOffsetChangedListener(this);
        }
        // Dismissing an open publish dialog prevents a leaked window once the activity is gone.
        if (this.publishDialog != null && this.publishDialog.isShowing()) {
            this.publishDialog.dismiss();
        }
    }
}
