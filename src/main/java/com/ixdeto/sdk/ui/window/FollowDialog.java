package com.ixdeto.sdk.ui.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.adapter.BrocastListViewAdapter;
import com.ixdeto.sdk.ui.adapter.FollowersListViewAdapter;
import com.ixdeto.sdk.ui.adapter.FollowingListViewAdapter;
import com.ixdeto.sdk.ui.adapter.ViewPagerAdapter;
import com.ixdeto.sdk.ui.bean.BrocastInfoList;
import com.ixdeto.sdk.ui.bean.FollowInfoList;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.bean.OperFriendInfo;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.BrocastListRequest;
import com.ixdeto.sdk.ui.request.FollowRequest;
import com.ixdeto.sdk.ui.request.OperFriendRequest;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.ixdeto.sdk.ui.util.LiveConstants;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.view.CommonErrorView;
import com.ixdeto.sdk.ui.view.NoScrollViewPager;
import com.ixdeto.sdk.ui.view.RepertoireView;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.ixdeto.sdk.ui.view.TitleView;
import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshBase;
import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshBase.OnRefreshListener2;
import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog that handles the clicks of every button it binds in one onClick, switching on the view
 * id; as the radio group's change listener it does nothing, because onCheckedChanged is empty.
 */
public class FollowDialog extends Dialog implements OnClickListener, OnCheckedChangeListener {
    public static TitleView mTitleView;
    private final String TAG = "FollowDialog";

    /**
     * Host activity, used for inflating, resources and toasts; tapping a broadcast item can finish
     * it.
     */
    Activity activity;
    private TextView description;
    private RoundImageView icon1, icon2;
    private ImageView auth1, auth2;
    private TextView nickName1, nickName2, likeNum;
    private Button brocastBtn, followingBtn, followersBtn;
    Button follow_btn;

    Button dialog1_left_btn;
    private Button dialog1_right_btn;
    private Button dialog_cancel_btn;
    /**
     * Status value sent by operFollow: 1 while the user is shown as not followed and 0 while shown
     * as followed. initData sets it from userInfo.getStatus(), and each follow response sets it
     * again.
     */
    int followOper = 1;
    /**
     * Sent as "limit" with every list request.
     */
    private int perPageNum = 10;

    /**
     * Next page number each tab asks for on pull-up. They start at 1 and go up by one only after a
     * non-empty page has been added; initData and pull-down reset them to 1.
     */
    int currentPageBrocastIndex = 1;
    int currentPageFollowingIndex = 1;
    int currentPageFollowersIndex = 1;

    private UserInfo userInfo;

    /**
     * Numeric id of the profile shown; it is 0 when u_id can't be parsed. Its decimal string is
     * the id in every request and the key in the shared block list.
     */
    private int userid;

    private LinearLayout topTitleView1;
    private RelativeLayout topTitleView2;
    private RelativeLayout dialog1;
    private RelativeLayout dialog2;
    /**
     * Zero width and zero weight with a 41dp height; applied to dialog1_right_btn, so inside a
     * LinearLayout that button gets no horizontal space from this layout.
     */
    private LinearLayout.LayoutParams lp;
    private LinearLayout dialog1_bottomView;

    RadioButton broadcast, following, followers;
    private LinearLayout mLikeComponent;
    RadioGroup mTabBtns;

    /**
     * Maps pager index to adapter: 0 to BrocastListViewAdapter, 1 to FollowingListViewAdapter, 2
     * to FollowersListViewAdapter. Every cast elsewhere depends on this mapping.
     */
    HashMap<Integer, BaseAdapter> adapters = new HashMap<Integer, BaseAdapter>();

    /**
     * One "no more data" footer per tab, inflated once. The tag "noAdded" or "Added" records
     * whether the footer is attached to its list, so addFooterView runs only when it is not
     * attached and removeFooterView only when it is.
     */
    RelativeLayout footerView1, footerView2, footerView3;
    TextView loadingText1, loadingText2, loadingText3;

    /**
     * One per tab, added to its list as the first header row. It shows the empty-state or
     * network-error image and text, and it is removed from the list once page 1 returns items.
     */
    CommonErrorView errorView1, errorView2, errorView3;
    NoScrollViewPager mContainer;
    private LoginUserInfo loginUserInfo;
    /**
     * When false, tapping a broadcast item only dismisses the dialog and shows a toast.
     */
    boolean isCanGotoLb = true;
    private View center_view;
    /**
     * The window's attribute object, taken at the end of initView and applied again when the user
     * goes back to the summary panel.
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * Same as the four-argument form, with item navigation allowed.
     */
    public FollowDialog(Activity activity, UserInfo userinfo, String u_id) {
        super(activity, R.style.Dialog);
        init(activity, userinfo, u_id, true);
    }

    public FollowDialog(Activity activity, UserInfo userinfo, String u_id, boolean canGotoLb) {
        super(activity, R.style.Dialog);
        init(activity, userinfo, u_id, canGotoLb);
    }

    /**
     * Runs from both constructors, before onCreate, so it only stores state and touches no views.
     */
    public void init(Activity activity, UserInfo userinfo, String u_id, boolean canGotoLb) {
        this.activity = activity;
        this.userInfo = userinfo;
        try {
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, so such
            // an id becomes 0.
            this.userid = Integer.parseInt(u_id);
        } catch (Exception e) {
            e.printStackTrace();
            this.userid = 0;
        }
        // LiveConstants.followDialog holds the last dialog created. A previous one that is still
        // showing is dismissed first, any exception from that is swallowed, and then this instance
        // takes its place.
        if (LiveConstants.followDialog != null) {
            try {
                FollowDialog fd = LiveConstants.followDialog;
                if (fd != null && fd.isShowing()) {
                    LiveConstants.followDialog.dismiss();
                }
            } catch (Exception e) {

            }
        }
        LiveConstants.followDialog = this;
        // Cached login info, used by setVisibility to tell whether the dialog shows the user's own
        // profile.
        loginUserInfo = LoginUtil.getLoginUserInfo(activity.getApplicationContext());
        isCanGotoLb = canGotoLb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The error views must exist before initPagerView, because
        // initPagerItem adds their layouts as list headers. initView must run before initData,
        // because initData writes to the views it binds and setVisibility uses the animations it
        // creates.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_follow_style);
        errorView1 = new CommonErrorView(activity);
        errorView1.onCreate(this);
        errorView2 = new CommonErrorView(activity);
        errorView2.onCreate(this);
        errorView3 = new CommonErrorView(activity);
        errorView3.onCreate(this);
        initPagerView();
        initView();
        initData();
    }

    /**
     * Inflates the three pages. The broadcast page has its own layout, and the following and
     * followers pages share one layout. Each page gets its list wiring from initPagerItem before
     * the pager adapter is set.
     */
    private void initPagerView() {

        mContainer = (NoScrollViewPager) findViewById(R.id.container);
        // 初始化各页面

        LayoutInflater mInflater = getLayoutInflater();
        // The inflater taken from the dialog is replaced by one from the activity, so the pages
        // are inflated with the activity's context.
        mInflater = LayoutInflater.from(activity);
        View page1View = mInflater.inflate(R.layout.brocast_dialogfragment, null);

        initPagerItem(0, page1View, 4);

        View page2View = mInflater.inflate(R.layout.follow_dialogfragment, null);
        initPagerItem(1, page2View, 6);


        View page3View = mInflater.inflate(R.layout.follow_dialogfragment, null);
        initPagerItem(2, page3View, 7);


        // 绑定数据到适配器
        List<View> mViews = new ArrayList<View>();
        mViews.add(page1View);
        mViews.add(page2View);
        mViews.add(page3View);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(mViews);
        mContainer.setAdapter(mAdapter);
        // A limit of 3 keeps all three pages alive, so each list keeps its items, footer and
        // scroll position when the user changes tab.
        mContainer.setOffscreenPageLimit(3);
        mContainer.setNoScroll(false);
        // Keeps the radio tab group in step with the page shown.
        mContainer.setOnPageChangeListener(onPageChangeListener);

    }


    /**
     * Sets up one page: it creates the adapter for that index, adds the error header, attaches a
     * RefreshListener bound to the index, and stores the adapter in adapters under the index. The
     * three footers are inflated only on the first call, because of the null checks, so all of
     * them exist after page 0 is built.
     */
    private void initPagerItem(final int index, View pageView, final int sdkType) {

        final PullToRefreshListView listView = (PullToRefreshListView) (pageView
                .findViewById(R.id.listView));
        // On the broadcast page, items can be tapped. The error header is added before setAdapter,
        // which is the order older ListView versions require.
        if (index == 0) {
            final BrocastListViewAdapter adapter = new BrocastListViewAdapter(
                    activity);
            adapter.setRefreshListView(listView);
            listView.getRefreshableView().addHeaderView(errorView1.getLayout(),
                    null, true);
            listView.setOnRefreshListener(new RefreshListener(this, index));

            listView.getRefreshableView().setAdapter(adapter);
            listView.getRefreshableView().setOnItemClickListener(
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // position counts header rows, so the header count is subtracted. With
                            // the one error header, row 3 becomes list index 2; a tap on the
                            // header gives -1 and is ignored by the range check.
                            int _p = position
                                    - listView.getRefreshableView()
                                    .getHeaderViewsCount();
                            if (_p >= 0 && _p < adapter.getAllList().size()
                                    && adapter.getAllList().get(_p) != null) {
                                // When navigation is not allowed, the dialog closes and a toast
                                // explains why.
                                if (!isCanGotoLb) {
                                    dismiss();
                                    ToastUtil.showMessage(activity,R.string.current_live_cannot2lb);
                                } else {
                                    // Item types 1 and 3 do the same thing: finish the host
                                    // activity if its class name contains ViewLiveActivity or
                                    // ViewReplayActivity, then dismiss. Any other type does
                                    // nothing.
                                    int type = adapter.getItemViewType(_p);
                                    if (type == 1) {
                                        if (activity.getClass().getName()
                                                .contains("ViewLiveActivity")) {
                                            activity.finish();
                                        }
                                        if (activity.getClass().getName()
                                                .contains("ViewReplayActivity")) {
                                            activity.finish();
                                        }
                                        dismiss();

                                    } else if (type == 3) {
                                        if (activity.getClass().getName()
                                                .contains("ViewLiveActivity")) {
                                            activity.finish();
                                        }
                                        if (activity.getClass().getName()
                                                .contains("ViewReplayActivity")) {
                                            activity.finish();
                                        }
                                        dismiss();
                                    }
                                }

                            }
                        }
                    });

            // Stored under 0, the key requestList and RefreshListener use for broadcasts.
            adapters.put(index, adapter);
        } else if (index == 1) {
            // Unlike the broadcast adapter, the following and followers adapters also receive this
            // dialog.
            final FollowingListViewAdapter adapter = new FollowingListViewAdapter(
                    activity, this);

            listView.getRefreshableView().addHeaderView(errorView2.getLayout(),
                    null, true);
            adapter.setRefreshListView(listView);
            // The header is added before the refresh listener and the adapter, in the same order
            // as on page 0.
            listView.setOnRefreshListener(new RefreshListener(this, index));
            listView.getRefreshableView().setAdapter(adapter);
            adapters.put(index, adapter);
        } else if (index == 2) {
            final FollowersListViewAdapter adapter = new FollowersListViewAdapter(
                    activity, this);

            listView.getRefreshableView().addHeaderView(errorView3.getLayout(),
                    null, true);
            adapter.setRefreshListView(listView);
            listView.setOnRefreshListener(new RefreshListener(this, index));
            listView.getRefreshableView().setAdapter(adapter);
            adapters.put(index, adapter);
        }
        // The footers are created once, on the first call; the later calls find them non-null.
        if (footerView1 == null) {
            footerView1 = (RelativeLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.pull_to_refresh_footer, null, false);
            loadingText1 = (TextView) footerView1
                    .findViewById(R.id.pull_to_refresh_text);
            // A new footer is not attached yet, and requestList adds it only while this tag says
            // so.
            footerView1.setTag("noAdded");
        }

        if (footerView2 == null) {
            footerView2 = (RelativeLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.pull_to_refresh_footer, null, false);
            loadingText2 = (TextView) footerView2
                    .findViewById(R.id.pull_to_refresh_text);
            footerView2.setTag("noAdded");
        }

        if (footerView3 == null) {
            footerView3 = (RelativeLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.pull_to_refresh_footer, null, false);
            loadingText3 = (TextView) footerView3
                    .findViewById(R.id.pull_to_refresh_text);
            footerView3.setTag("noAdded");
        }


        // Each list has its own scroll listener, but the listener picks the footer by the page the
        // pager currently shows, not by the index it was built for.
        listView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // This only fires when the content is taller than the list. For example, 12 rows
                // with 8 visible shows the footer once the list is scrolled to the bottom, while 5
                // rows that all fit never show it.
                if (totalItemCount > visibleItemCount) {
                    if (listView.isScrollToBottom()) {
                        switch (mContainer.getCurrentItem()) {
                            case 0:
                                footerView1.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                footerView2.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                footerView3.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        });
        // Each list starts out expecting more pages.
        listView.setNoMoreData(false);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        listView.getRefreshableView().setFooterDividersEnabled(false);

    }

    /**
     * Binds the views of both panels, routes their clicks to onClick and builds the slide
     * animations used by setVisibility.
     */
    private void initView() {

        // Starts one view-height above its final place (fromY -1.0 relative to itself) and slides
        // down into place over 500 ms.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        // The reverse movement: from its place to one view-height above.
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);

        mTabBtns = (RadioGroup) findViewById(R.id.id_dialog_tab_group);

        broadcast = (RadioButton) this
                .findViewById(R.id.broadcastRadioBtn);

        icon1 = (RoundImageView) this.findViewById(R.id.icon1);
        icon2 = (RoundImageView) this.findViewById(R.id.icon2);
        following = (RadioButton) this
                .findViewById(R.id.followingRadioBtn);
        followers = (RadioButton) this
                .findViewById(R.id.followersRadioBtn);
        dialog1 = (RelativeLayout) this.findViewById(R.id.dialog1);
        dialog2 = (RelativeLayout) this.findViewById(R.id.dialog2);
        // Same view as the one initPagerView already looked up.
        mContainer = (NoScrollViewPager) findViewById(R.id.container);
        mLikeComponent = (LinearLayout) this.findViewById(R.id.followdialog_like_com);
        description = (TextView) this.findViewById(R.id.description);
        center_view = this.findViewById(R.id.center_view);
        dialog_cancel_btn = (Button) this
                .findViewById(R.id.id_dialog_cancel_btn);
        follow_btn = (Button) this.findViewById(R.id.id_dialog_follow_btn);
        dialog1_left_btn = (Button) this.findViewById(R.id.dialog1_left_btn);
        dialog1_right_btn = (Button) this.findViewById(R.id.dialog1_right_btn);
        lp = new LinearLayout.LayoutParams(0, Utils.dip2px(activity, 41), 0);
        dialog1_right_btn.setLayoutParams(lp);

        dialog1_bottomView = (LinearLayout) findViewById(R.id.dialog1_bottomView);

        nickName1 = (TextView) this.findViewById(R.id.nickName1);
        nickName2 = (TextView) this.findViewById(R.id.nickName2);
        likeNum = (TextView) this.findViewById(R.id.likeNum);
        // The like count is set only here, not in initData, so setData leaves it as first shown.
        likeNum.setText(Utils.numToStrK(userInfo.getLikeNum()));
        auth1 = (ImageView) this.findViewById(R.id.authIv1);
        auth2 = (ImageView) this.findViewById(R.id.authIv2);
        // Every click listener set below is this dialog, so onClick tells the views apart by id.
        mTabBtns.setOnCheckedChangeListener(this);
        dialog_cancel_btn.setOnClickListener(this);
        dialog1_left_btn.setOnClickListener(this);
        dialog1_right_btn.setOnClickListener(this);
        icon2.setOnClickListener(this);
        follow_btn.setOnClickListener(this);
        nickName2.setOnClickListener(this);
        brocastBtn = (Button) this
                .findViewById(R.id.id_dialog_item_convert_twitter_btn1);
        followingBtn = (Button) this
                .findViewById(R.id.id_dialog_item_convert_twitter_btn2);
        followersBtn = (Button) this
                .findViewById(R.id.id_dialog_item_convert_twitter_btn3);
        brocastBtn.setOnClickListener(this);
        followingBtn.setOnClickListener(this);
        followersBtn.setOnClickListener(this);

        topTitleView1 = (LinearLayout) findViewById(R.id.topTitleView1);
        topTitleView2 = (RelativeLayout) findViewById(R.id.topTitleView2);

        // Taken after the layout is set. onClick applies this same object again when it returns to
        // the summary panel.
        layoutParams = this.getWindow().getAttributes();
    }

    /**
     * Resets all three page counters, empties all three adapters, fills the summary from userInfo
     * and requests page 1 of the tab currently shown. The other tabs stay empty until a pull on
     * their list.
     */
    private void initData() {
        // The summary panel is always the one shown first.
        setVisibility(1);

        currentPageBrocastIndex = 1;
        currentPageFollowersIndex = 1;
        // Clearing every adapter first keeps rows of a previously shown user from staying on
        // screen when setData reuses the dialog.
        currentPageFollowingIndex = 1;
        ((BrocastListViewAdapter) adapters.get(0)).getAllList().clear();
        ((BrocastListViewAdapter) adapters.get(0)).notifyDataSetChanged();
        ((FollowingListViewAdapter) adapters.get(1)).getAllList().clear();
        ((FollowingListViewAdapter) adapters.get(1)).notifyDataSetChanged();
        ((FollowersListViewAdapter) adapters.get(2)).getAllList().clear();
        ((FollowersListViewAdapter) adapters.get(2)).notifyDataSetChanged();
        ImageLoader.getInstance().displayImage(userInfo.getUserIconUrl(),
                icon1, ImageLoaderUtil.getOptions());
        ImageLoader.getInstance().displayImage(userInfo.getUserIconUrl(),
                icon2, ImageLoaderUtil.getOptions());
        brocastBtn.setText(Utils.numToStrK(userInfo.getBroadcasts()));
        followingBtn.setText(Utils.numToStrK(userInfo.getFollowing()));
        followersBtn.setText(Utils.numToStrK(userInfo.getFollowers()));
        description.setText(userInfo.getDescription());
        // The counters were just set to 1, so each "== 1" test passes. Each case detaches that
        // tab's "no more" footer if it is attached and restores the more-data state; otherwise it
        // only hides the footer. The tag is then reset and page 1 is requested.
        switch (mContainer.getCurrentItem()) {
            case 0:
                if (currentPageBrocastIndex == 1) {
                    BrocastListViewAdapter adapter = ((BrocastListViewAdapter) adapters
                            .get(0));
                    if (footerView1 != null
                            && footerView1.getTag() != null
                            && footerView1.getTag().equals("Added")) {
                        adapter.getRefreshListView().getRefreshableView()
                                .removeFooterView(footerView1);
                        if (adapter.getRefreshListView() != null)
                            adapter.getRefreshListView().setNoMoreData(false);
                    } else
                        footerView1.setVisibility(View.GONE);
                    footerView1.setTag("noAdded");
                    requestList(0, currentPageBrocastIndex, false);
                }
                break;
            case 1:
                // The pager is already on item 1 in this case, so the call leaves the page as it
                // is.
                mContainer.setCurrentItem(1);

                if (currentPageFollowingIndex == 1) {
                    FollowingListViewAdapter adapter = (FollowingListViewAdapter) adapters
                            .get(1);
                    if (footerView2 != null && footerView2.getTag() != null
                            && footerView2.getTag().equals("Added")) {
                        adapter.getRefreshListView().getRefreshableView()
                                .removeFooterView(footerView2);
                        if (adapter.getRefreshListView() != null)
                            adapter.getRefreshListView().setNoMoreData(false);
                    } else
                        footerView2.setVisibility(View.GONE);

                    footerView2.setTag("noAdded");

                    if (adapter.getRefreshListView() != null)
                        adapter.getRefreshListView().setNoMoreData(false);
                    requestList(1, currentPageFollowingIndex, false);
                }
                break;
            case 2:
                if (currentPageFollowersIndex == 1) {
                    FollowersListViewAdapter adapter = (FollowersListViewAdapter) adapters
                            .get(2);
                    if (footerView3 != null && footerView3.getTag() != null
                            && footerView3.getTag().equals("Added")) {
                        adapter.getRefreshListView().getRefreshableView()
                                .removeFooterView(footerView3);
                        if (adapter.getRefreshListView() != null)
                            adapter.getRefreshListView().setNoMoreData(false);
                    } else
                        footerView3.setVisibility(View.GONE);

                    footerView3.setTag("noAdded");

                    if (adapter.getRefreshListView() != null)
                        adapter.getRefreshListView().setNoMoreData(false);
                    requestList(2, currentPageFollowersIndex, false);
                }
                break;
        }
        // A status of "0" gives the not-followed style and followOper 1; any other number gives
        // the followed style and followOper 0. A null or empty status hides the follow button and
        // the bottom bar. A non-numeric status makes parseInt throw NumberFormatException out of
        // initData.
        if (!TextUtils.isEmpty(userInfo.getStatus())) {
            if (Integer.parseInt(userInfo.getStatus()) == 0) {

                follow_btn
                        .setBackgroundResource(R.drawable.dialog_left_btn_bg_nm);
                follow_btn.setText(R.string.follow);
                follow_btn
                        .setTextColor(activity.getResources().getColor(R.color.dialog_btn_bg));
                dialog1_left_btn
                        .setBackgroundResource(R.drawable.dialog_left_btn_bg_nm);
                dialog1_left_btn.setTextColor(activity.getResources().getColor(
                        R.color.dialog_left_btn_text));
                dialog1_left_btn.setText(R.string.follow);
                followOper = 1;
            } else {
                follow_btn
                        .setBackgroundResource(R.drawable.dialog_left_btn_bg_checked);
                follow_btn.setText(R.string.followed);
                follow_btn
                        .setTextColor(activity.getResources().getColor(R.color.dialog_btn_bg));
                dialog1_left_btn
                        .setBackgroundResource(R.drawable.dialog_left_btn_bg_checked);
                dialog1_left_btn.setTextColor(activity.getResources().getColor(
                        R.color.dialog_left_btn_text));
                dialog1_left_btn.setText(R.string.followed);
                followOper = 0;
            }
        } else {
            follow_btn.setVisibility(View.GONE);
            dialog1_bottomView.setVisibility(View.GONE);
        }
        // RepertoireView.uidList is a shared list of id strings. This branch only turns on the
        // blocked style; it does not reset the button to unblocked.
        if (RepertoireView.uidList.contains("" + userid)) {
            dialog1_right_btn.setBackgroundResource(R.drawable.dialog_right_btn_bg_checked);
            dialog1_right_btn.setText(R.string.blocked);
        }
        // Runs after the status branch and overrides it: when the login uid equals userid
        // numerically, the follow button and the bottom bar are hidden, so users cannot follow or
        // block themselves.
        LoginUserInfo l = LoginUtil.getLoginUserInfo(activity.getApplicationContext());
        if (userid == Integer.parseInt(l.getUid())) {
            follow_btn.setVisibility(View.GONE);
            dialog1_bottomView.setVisibility(View.GONE);
        } else
            dialog1_bottomView.setVisibility(View.VISIBLE);

        // A null name keeps the texts from the layout or from a previous user.
        if (userInfo.getUserName() != null) {
            nickName1.setText(userInfo.getUserName());
            nickName2.setText(userInfo.getUserName());
        }
        // Role 1 and role 3 each show their own badge on both avatars, and any other number hides
        // both badges. A role that is null or non-numeric goes to the catch, which hides only
        // auth2 and leaves auth1 as it was.
        try {
            if (Integer.parseInt(userInfo.getRole()) == 1) {
                auth1.setVisibility(View.VISIBLE);
                auth2.setVisibility(View.VISIBLE);
                auth1.setImageResource(R.drawable.ico_doyen_v);
                auth2.setImageResource(R.drawable.ico_doyen_v);

            } else if(Integer.parseInt(userInfo.getRole()) == 3){
                auth1.setVisibility(View.VISIBLE);
                auth2.setVisibility(View.VISIBLE);
                auth1.setImageResource(R.drawable.ico_doyen_bv);
                auth2.setImageResource(R.drawable.ico_doyen_bv);
            }else {
                auth1.setVisibility(View.INVISIBLE);
                auth2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

            auth2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the footers each time the dialog starts; the footers are created in onCreate, which
     * runs before onStart, and the null checks guard them.
     */
    protected void onStart() {

        if (footerView1 != null)
            footerView1.setVisibility(View.GONE);
        if (footerView2 != null)
            footerView2.setVisibility(View.GONE);
        if (footerView3 != null)
            footerView3.setVisibility(View.GONE);
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Dispatches on the clicked view's id; each branch below matches one of the ids registered in
     * initView.
     */
    @Override
    public void onClick(View v) {
        // Tapping the name or the avatar in the list panel goes back to the summary panel. It
        // applies the saved window attributes again, refreshes the three count labels, switches
        // the panel and redoes the orientation layout for it.
        if (v.getId() == R.id.nickName2 || v.getId() == R.id.icon2) {
            getWindow().setAttributes(layoutParams);
            brocastBtn.setText(Utils.numToStrK(userInfo
                    .getBroadcasts()));
            followingBtn.setText(Utils.numToStrK(userInfo
                    .getFollowing()));
            followersBtn.setText(Utils.numToStrK(userInfo
                    .getFollowers()));
            setVisibility(1);
            // Passes the current configuration so that the panel just shown gets the landscape or
            // portrait arrangement.
            onConfigurationChange(getContext().getResources().getConfiguration());
        } else if (v.getId() == R.id.id_dialog_cancel_btn) {
            this.dismiss();
        } else if (v.getId() == R.id.dialog1_left_btn) {
            operFollow();
        } else if (v.getId() == R.id.dialog1_right_btn) {
            // Blocking only adds or removes the decimal id string in the shared list and restyles
            // the button; no request is sent.
            if (RepertoireView.uidList.contains("" + userid)) {
                RepertoireView.uidList.remove("" + userid);
                dialog1_right_btn.setText(R.string.block);
                dialog1_right_btn.setBackgroundResource(R.drawable.dialog_right_btn_bg_nm);
            } else {
                RepertoireView.uidList.add("" + userid);
                dialog1_right_btn.setBackgroundResource(R.drawable.dialog_right_btn_bg_checked);
                dialog1_right_btn.setText(R.string.blocked);
            }
        } else if (v.getId() == R.id.id_dialog_follow_btn) {
            // The follow button acts only for a non-zero id, while dialog1_left_btn calls
            // operFollow without this check.
            if (userid != 0)
                operFollow();
        } else if (v.getId() == R.id.id_dialog_item_convert_twitter_btn1) {
            // The three count buttons open the list panel and check the matching radio button
            // through performClick; then the orientation layout for the list panel is applied.
            setVisibility(2);
            broadcast.performClick();
            onConfigurationChange(getContext().getResources().getConfiguration());
        } else if (v.getId() == R.id.id_dialog_item_convert_twitter_btn2) {
            setVisibility(2);
            following.performClick();
            onConfigurationChange(getContext().getResources().getConfiguration());
        } else if (v.getId() == R.id.id_dialog_item_convert_twitter_btn3) {
            setVisibility(2);
            followers.performClick();
            onConfigurationChange(getContext().getResources().getConfiguration());
        }
    }

    /**
     * Points an existing dialog at another user. Unlike init, it leaves the static dialog slot and
     * the cached login info alone. It must be called after onCreate, because initData writes to
     * views; a u_id that can't be parsed gives 0.
     */
    public void setData(UserInfo userinfo, String u_id) {
        this.userInfo = userinfo;
        try {
            this.userid = Integer.parseInt(u_id);
        } catch (Exception e) {
            this.userid = 0;
        }
        initData();
    }

    /**
     * 1 shows the summary panel and its title bar; any other value shows the list panel and its
     * title bar. Both slide in with mShowAction. The own-profile check here compares the login uid
     * string with the decimal form of userid.
     */
    public void setVisibility(int id) {
        if (id == 1) {
            if (loginUserInfo.getUid().equals(String.valueOf(userid))) {
                dialog1_bottomView.setVisibility(View.GONE);
            } else {
                dialog1_bottomView.setVisibility(View.VISIBLE);
            }
            dialog1.startAnimation(mShowAction);
            dialog1.setVisibility(View.VISIBLE);
            dialog2.setVisibility(View.GONE);
            topTitleView1.startAnimation(mShowAction);
            topTitleView1.setVisibility(View.VISIBLE);
            topTitleView2.setVisibility(View.GONE);
        } else {
            dialog1.setVisibility(View.GONE);
            dialog2.startAnimation(mShowAction);
            dialog2.setVisibility(View.VISIBLE);
            topTitleView1.setVisibility(View.GONE);
            topTitleView2.startAnimation(mShowAction);
            topTitleView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a single "focusAction" command whose "status" is followOper. If the response status is
     * 1 or 2, the buttons get the followed style and followOper becomes 0, so the next tap
     * unfollows; any other status gives the not-followed style and followOper 1. If parsing fails,
     * a no-network toast is shown; a null result changes nothing.
     */
    public void operFollow() {
        final long startTime = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        // The sid is the current time in milliseconds.
        data.put("sid", String.valueOf(System.currentTimeMillis()));
        data.put("fId", String.valueOf(userid));
        data.put("status", String.valueOf(followOper));

        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = "focusAction";
        cmdBody.data = data;
        List<CmdBody> body = new ArrayList<CmdBody>();

        body.add(cmdBody);
        // The header is built with the time cost SPManager holds for "focusAction"; both callbacks
        // store this call's start and end times under the same key.
        CmdHeader header = new CmdHeader(activity, SPManager.getTimeCost(activity, "focusAction"));
        CmdData requestData = new CmdData(body, header);

        final OperFriendRequest request = new OperFriendRequest();
        request.execute(requestData, null,
                new LetvCallback.OnLetvSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        final long endTime = System.currentTimeMillis();
                        SPManager.setTimeCost(activity, "focusAction", startTime, endTime);
                        if (result != null) {
                            // The request object that sent the command also parses its response.
                            OperFriendInfo operFriendInfo = (OperFriendInfo) request.parser(result);
                            if (operFriendInfo != null) {
                                // Status 1 and status 2 both count as following.
                                if (operFriendInfo.getStatus() == 2 || operFriendInfo.getStatus() == 1) {
                                    dialog1_left_btn
                                            .setText(R.string.followed);
                                    dialog1_left_btn
                                            .setBackgroundResource(R.drawable.dialog_left_btn_bg_checked);
                                    dialog1_left_btn
                                            .setTextColor(activity.getResources()
                                                    .getColor(
                                                            R.color.dialog_btn_bg));
                                    followOper = 0;

                                    follow_btn
                                            .setBackgroundResource(R.drawable.dialog_left_btn_bg_checked);
                                    follow_btn
                                            .setText(R.string.followed);
                                    follow_btn
                                            .setTextColor(activity.getResources()
                                                    .getColor(
                                                            R.color.dialog_left_btn_text));

                                    ToastUtil.showMessage(activity,
                                            R.string.addFollow);
                                } else {
                                    // Not-followed state: the next tap sends status 1.
                                    followOper = 1;
                                    follow_btn
                                            .setBackgroundResource(R.drawable.dialog_left_btn_bg_nm);
                                    follow_btn
                                            .setTextColor(activity.getResources()
                                                    .getColor(R.color.white));
                                    dialog1_left_btn
                                            .setBackgroundResource(R.drawable.dialog_left_btn_bg_nm);
                                    dialog1_left_btn.setTextColor(activity
                                            .getResources().getColor(
                                                    R.color.white));
                                    dialog1_left_btn.setText(R.string.follow);
                                    follow_btn.setText(R.string.follow);
                                    ToastUtil.showMessage(activity,
                                            R.string.removeFollow);
                                }
                            } else {
                                // A non-null result that cannot be parsed is reported like a
                                // network failure.
                                ToastUtil.showMessage(activity,
                                        R.string.nonetwork);
                            }
                        }
                    }
                }, new LetvCallback.OnLetvErrorListener() {
                    @Override
                    public void onError(HttpException httpException) {
                        final long endTime = System.currentTimeMillis();
                        SPManager.setTimeCost(activity, "focusAction", startTime, endTime);
                        // On error, the follow state and the buttons are left unchanged; only the
                        // time cost is stored, the error is logged and a toast is shown.
                        DebugLog.logErr(TAG, httpException.getMessage());
                        ToastUtil.showMessage(activity, R.string.nonetwork);
                        switch (httpException.getErrorCode()) {
                            default:
                                break;
                        }
                    }
                });

    }

    /**
     * page picks the tab (0, 1 or 2), pageNum is the 1-based page number, and isFresh is true only
     * for pull-up. The three branches share one shape and differ in command name, id key, request
     * class, views and counter. A null response or an empty list completes the refresh; on a
     * pull-up past page 1 it also attaches the "no more" footer, and on page 1 with an empty
     * adapter it shows the empty state. A result that can't be parsed shows the network error.
     * Items are added, with page 1 replacing earlier ones, and then the tab's counter goes up.
     */
    final void requestList(final int page, final int pageNum,
                           final boolean isFresh) {
        if (page == 0) {
            final BrocastListViewAdapter adapter = (BrocastListViewAdapter) adapters
                    .get(page);

            final long startTime = System.currentTimeMillis();
            Map<String, String> data = new HashMap<String, String>();
            data.put("currentId",
                    "" + userid);
            // "start" carries the page counter itself, not an item offset: page 3 sends start=3
            // with limit=10.
            data.put("start", "" + pageNum);
            data.put("limit", "" + perPageNum);

            CmdBody cmdBody = new CmdBody();
            cmdBody.cmd = "privatePrograms";
            cmdBody.data = data;
            List<CmdBody> body = new ArrayList<CmdBody>();

            body.add(cmdBody);
            CmdHeader header = new CmdHeader(getContext(), SPManager.getTimeCost(getContext(), "privatePrograms"));
            CmdData requestData = new CmdData(body, header);

            final BrocastListRequest request = new BrocastListRequest();
            request.execute(requestData, null,
                    new LetvCallback.OnLetvSuccessListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            long end = System.currentTimeMillis();
                            SPManager.setTimeCost(getContext(), "privatePrograms", startTime, end);
                            // A null response is treated like an empty page.
                            if (obj == null) {
                                adapter.getRefreshListView()
                                        .onRefreshComplete();
                                // Only a pull-up beyond the first page marks the end of data; a
                                // pull-down (isFresh false) never adds the footer.
                                if (isFresh && pageNum > 1) {
                                    if (loadingText1 != null)
                                        loadingText1.setText(R.string.nomorebrocasts);
                                    // The tag check keeps addFooterView from adding the same view
                                    // twice when the user pulls up again after the end.
                                    if (footerView1 != null
                                            && footerView1.getTag() != null
                                            && footerView1.getTag().equals(
                                            "noAdded"))
                                        adapter.getRefreshListView()
                                                .getRefreshableView()
                                                .addFooterView(footerView1);

                                    footerView1.setTag("Added");

                                    if (adapter.getRefreshListView() != null) {
                                        // Hides the pull-to-refresh loading footer so that only
                                        // the static "no more" footer is left, and marks the list
                                        // as having no more data.
                                        adapter.getRefreshListView()
                                                .getFooterLayout()
                                                .hideAllViews();
                                        adapter.getRefreshListView()
                                                .setNoMoreData(true);
                                    }
                                }
                                // An empty first page turns the header row into the "no
                                // broadcasts" empty state.
                                if (pageNum == 1 && adapter.getAllList().size() == 0) {
                                    errorView1
                                            .setImage(R.drawable.ico_nobroadcasts);
                                    errorView1
                                            .setText(R.string.noBrocasts);
                                }
                            } else {
                                BrocastInfoList _l = (BrocastInfoList) request
                                        .parser(obj);
                                // The response came back but could not be parsed; the header shows
                                // the network error.
                                if (_l == null) {
                                    errorView1
                                            .setImage(R.drawable.ico_unavailable_white);
                                    errorView1.setText(R.string.net_error);
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                } else if (_l.size() != 0) {
                                    // Page 1 replaces the list, so a pull-down refresh does not
                                    // duplicate rows; later pages are appended.
                                    if (pageNum == 1)
                                        adapter.getAllList().clear();

                                    adapter.addList(_l);
                                    com.ixdeto.sdk.core.util.DebugLog.log("adapter.size", "adapter.addList(mInfos);"+adapter.isEmpty());


                                    // Once page 1 has rows, the error header row is taken out of
                                    // the list.
                                    if (adapter.getAllList().size() > 0
                                            && pageNum == 1)
                                        adapter.getRefreshListView()
                                                .getRefreshableView()
                                                .removeHeaderView(
                                                        errorView1.getLayout());
                                    adapter.notifyDataSetChanged();
                                    com.ixdeto.sdk.core.util.DebugLog.log("adapter.size", "notifyDataSetChanged() adapter.addList(mInfos);"+adapter.isEmpty());
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                    // Only a non-empty page advances the counter. For example,
                                    // after pages 1 and 2 it is 3, and a pull-up that returns
                                    // nothing asks for page 3 again next time.
                                    currentPageBrocastIndex++;
                                } else {
                                    // An empty list gets the same handling as a null response
                                    // above.
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                    if (isFresh && pageNum > 1) {
                                        if (loadingText1 != null)
                                            loadingText1
                                                    .setText(R.string.nomorebrocasts);
                                        if (footerView1 != null
                                                && footerView1.getTag() != null
                                                && footerView1.getTag().equals(
                                                "noAdded"))
                                            adapter.getRefreshListView()
                                                    .getRefreshableView()
                                                    .addFooterView(footerView1);
                                        footerView1.setTag("Added");

                                        if (adapter.getRefreshListView() != null) {
                                            adapter.getRefreshListView()
                                                    .getFooterLayout()
                                                    .hideAllViews();
                                            adapter.getRefreshListView()
                                                    .setNoMoreData(true);
                                        }

                                    }
                                    if (pageNum == 1
                                            && adapter.getAllList().size() == 0) {
                                        errorView1
                                                .setImage(R.drawable.ico_nobroadcasts);
                                        errorView1
                                                .setText(R.string.noBrocasts);
                                    }

                                }
                            }
                        }
                    }, new LetvCallback.OnLetvErrorListener() {
                        @Override
                        public void onError(HttpException httpException) {
                            long end = System.currentTimeMillis();
                            SPManager.setTimeCost(getContext(), "privatePrograms", startTime, end);
                            DebugLog.logErr(TAG, httpException.getMessage());
                            // On a network error, the header shows the error and the refresh
                            // indicator stops; the counter stays, so the same page is asked for
                            // again.
                            errorView1
                                    .setImage(R.drawable.ico_unavailable_white);
                            errorView1.setText(R.string.net_error);
                            adapter.getRefreshListView().onRefreshComplete();
                            switch (httpException.getErrorCode()) {
                                default:
                                    break;
                            }
                        }
                    });
        } else if (page == 1) {
            // Following tab: "otherFocus" command, with the id sent under "otherId" instead of
            // "currentId".
            final FollowingListViewAdapter adapter = (FollowingListViewAdapter) adapters
                    .get(page);

            final long startTime = System.currentTimeMillis();
            Map<String, String> data = new HashMap<String, String>();
            data.put("otherId", "" + userid);
            data.put("start", "" + pageNum);
            data.put("limit", "" + perPageNum);

            CmdBody cmdBody = new CmdBody();
            cmdBody.cmd = "otherFocus";
            cmdBody.data = data;
            List<CmdBody> body = new ArrayList<CmdBody>();

            body.add(cmdBody);
            CmdHeader header = new CmdHeader(getContext(), SPManager.getTimeCost(getContext(), "otherFocus"));
            CmdData requestData = new CmdData(body, header);

            final FollowRequest request = new FollowRequest();
            request.execute(requestData, null,
                    new LetvCallback.OnLetvSuccessListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            long end = System.currentTimeMillis();
                            SPManager.setTimeCost(getContext(), "otherFocus", startTime, end);
                            // Same end-of-data handling as the broadcast branch, using footerView2
                            // and the "no more following" text.
                            if (obj == null) {
                                adapter.getRefreshListView()
                                        .onRefreshComplete();
                                if (isFresh && pageNum > 1) {
                                    if (loadingText2 != null)
                                        loadingText2.setText(R.string.nomorefollowing);
                                    if (footerView2 != null
                                            && footerView2.getTag() != null
                                            && footerView2.getTag().equals(
                                            "noAdded"))
                                        adapter.getRefreshListView()
                                                .getRefreshableView()
                                                .addFooterView(footerView2);
                                    footerView2.setTag("Added");

                                    if (adapter.getRefreshListView() != null) {
                                        adapter.getRefreshListView()
                                                .getFooterLayout()
                                                .hideAllViews();
                                        adapter.getRefreshListView()
                                                .setNoMoreData(true);
                                    }
                                }
                                if (pageNum == 1 && adapter.getAllList().size() == 0) {
                                    errorView2
                                            .setImage(R.drawable.ico_nofollow);
                                    errorView2
                                            .setText(R.string.noFollowing);
                                }
                            } else {
                                // The following and followers tabs both parse into FollowInfoList.
                                FollowInfoList _l = (FollowInfoList) request
                                        .parser(obj);
                                if (_l == null) {
                                    errorView2
                                            .setImage(R.drawable.ico_unavailable_white);
                                    errorView2.setText(R.string.net_error);
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                } else if (_l != null && _l.size() != 0) {
                                    // Page 1 replaces the following rows; later pages are
                                    // appended.
                                    if (pageNum == 1)
                                        adapter.getAllList().clear();

                                    adapter.addList(_l);
                                    if (adapter.getAllList().size() > 0
                                            && pageNum == 1)
                                        adapter.getRefreshListView()
                                                .getRefreshableView()
                                                .removeHeaderView(
                                                        errorView2.getLayout());
                                    adapter.notifyDataSetChanged();
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                    // Advanced only after rows were added, as for broadcasts.
                                    currentPageFollowingIndex++;
                                } else {
                                    // An empty list gets the same handling as a null response
                                    // above.
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                    if (isFresh && pageNum > 1) {
                                        if (loadingText2 != null)
                                            loadingText2.setText(R.string.nomorefollowing);
                                        if (footerView2 != null
                                                && footerView2.getTag() != null
                                                && footerView2.getTag().equals(
                                                "noAdded")) {
                                            com.ixdeto.sdk.core.util.DebugLog.log("TestInfo", "添加footerView2");
                                            adapter.getRefreshListView()
                                                    .getRefreshableView()
                                                    .addFooterView(footerView2);
                                        }
                                        footerView2.setTag("Added");

                                        if (adapter.getRefreshListView() != null) {
                                            adapter.getRefreshListView()
                                                    .getFooterLayout()
                                                    .hideAllViews();
                                            adapter.getRefreshListView()
                                                    .setNoMoreData(true);
                                        }

                                    }
                                    if (pageNum == 1
                                            && adapter.getAllList().size() == 0) {
                                        errorView2
                                                .setImage(R.drawable.ico_nofollow);
                                        errorView2
                                                .setText(R.string.noFollowing);
                                    }

                                }
                            }
                        }
                    }, new LetvCallback.OnLetvErrorListener() {
                        @Override
                        public void onError(HttpException httpException) {
                            long end = System.currentTimeMillis();
                            SPManager.setTimeCost(getContext(), "otherFocus", startTime, end);
                            DebugLog.logErr(TAG, httpException.getMessage());
                            // On a network error, the counter stays and the header shows the
                            // error.
                            errorView2
                                    .setImage(R.drawable.ico_unavailable_white);
                            errorView2.setText(R.string.net_error);
                            adapter.getRefreshListView().onRefreshComplete();
                            switch (httpException.getErrorCode()) {
                                default:
                                    break;
                            }
                        }
                    });
        } else if (page == 2) {
            // Followers tab: "otherFollower" command, with the same "otherId" key and the same
            // FollowRequest class as the following tab.
            final FollowersListViewAdapter adapter = (FollowersListViewAdapter) adapters
                    .get(page);

            final long startTime = System.currentTimeMillis();
            Map<String, String> data = new HashMap<String, String>();
            data.put("otherId", "" + userid);
            data.put("start", "" + pageNum);
            data.put("limit", "" + perPageNum);

            CmdBody cmdBody = new CmdBody();
            cmdBody.cmd = "otherFollower";
            cmdBody.data = data;
            List<CmdBody> body = new ArrayList<CmdBody>();

            body.add(cmdBody);
            CmdHeader header = new CmdHeader(getContext(), SPManager.getTimeCost(getContext(), "otherFollower"));
            CmdData requestData = new CmdData(body, header);

            final FollowRequest request = new FollowRequest();
            request.execute(requestData, null,
                    new LetvCallback.OnLetvSuccessListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            long end = System.currentTimeMillis();
                            SPManager.setTimeCost(getContext(), "otherFollower", startTime, end);
                            // Same end-of-data handling, using footerView3 and the "no more
                            // followers" text.
                            if (obj == null) {
                                adapter.getRefreshListView()
                                        .onRefreshComplete();
                                if (isFresh && pageNum > 1) {
                                    if (loadingText3 != null)
                                        loadingText3.setText(R.string.nomorefollowers);
                                    if (footerView3 != null
                                            && footerView3.getTag() != null
                                            && footerView3.getTag().equals(
                                            "noAdded"))
                                        adapter.getRefreshListView()
                                                .getRefreshableView()
                                                .addFooterView(footerView3);
                                    footerView3.setTag("Added");

                                    if (adapter.getRefreshListView() != null) {
                                        adapter.getRefreshListView()
                                                .getFooterLayout()
                                                .hideAllViews();
                                        adapter.getRefreshListView()
                                                .setNoMoreData(true);
                                    }
                                }
                                if (pageNum == 1 && adapter.getAllList().size() == 0) {
                                    errorView3
                                            .setImage(R.drawable.ico_nofollow);
                                    errorView3
                                            .setText(R.string.noFollowers);
                                }
                            } else {
                                FollowInfoList _l = (FollowInfoList) request
                                        .parser(obj);
                                if (_l == null) {
                                    errorView3
                                            .setImage(R.drawable.ico_unavailable_white);
                                    errorView3.setText(R.string.net_error);
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                } else if (_l != null && _l.size() != 0) {
                                    // Page 1 replaces the follower rows; later pages are appended.
                                    if (pageNum == 1)
                                        adapter.getAllList().clear();

                                    adapter.addList(_l);
                                    if (adapter.getAllList().size() > 0
                                            && pageNum == 1)
                                        adapter.getRefreshListView()
                                                .getRefreshableView()
                                                .removeHeaderView(
                                                        errorView3.getLayout());
                                    adapter.notifyDataSetChanged();
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                    // Advanced only after rows were added.
                                    currentPageFollowersIndex++;
                                } else {
                                    // An empty list gets the same handling as a null response
                                    // above.
                                    adapter.getRefreshListView()
                                            .onRefreshComplete();
                                    if (isFresh && pageNum > 1) {
                                        if (loadingText3 != null)
                                            loadingText3.setText(R.string.nomorefollowers);
                                        if (footerView3 != null
                                                && footerView3.getTag() != null
                                                && footerView3.getTag().equals(
                                                "noAdded"))
                                            adapter.getRefreshListView()
                                                    .getRefreshableView()
                                                    .addFooterView(footerView3);
                                        footerView3.setTag("Added");

                                        if (adapter.getRefreshListView() != null) {
                                            adapter.getRefreshListView()
                                                    .getFooterLayout()
                                                    .hideAllViews();
                                            adapter.getRefreshListView()
                                                    .setNoMoreData(true);
                                        }

                                    }
                                    if (pageNum == 1
                                            && adapter.getAllList().size() == 0) {
                                        errorView3
                                                .setImage(R.drawable.ico_nofollow);
                                        errorView3
                                                .setText(R.string.noFollowers);
                                    }

                                }
                            }
                        }
                    }, new LetvCallback.OnLetvErrorListener() {
                        @Override
                        public void onError(HttpException httpException) {
                            long end = System.currentTimeMillis();
                            SPManager.setTimeCost(getContext(), "otherFollower", startTime, end);
                            DebugLog.logErr(TAG, httpException.getMessage());
                            // On a network error, the counter stays and the header shows the
                            // error.
                            errorView3
                                    .setImage(R.drawable.ico_unavailable_white);
                            errorView3.setText(R.string.net_error);
                            adapter.getRefreshListView().onRefreshComplete();
                            switch (httpException.getErrorCode()) {
                                default:
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Pull handler for one list. It is static with an explicit dialog reference and is bound to a
     * fixed tab index when created, unlike the scroll listener, which reads the pager's current
     * page.
     */
    static class RefreshListener implements
            OnRefreshListener2<ListView> {

        final FollowDialog dialog;
        private int currentIndex;

        public RefreshListener(FollowDialog dialog, int currentIndex) {
            this.dialog = dialog;
            this.currentIndex = currentIndex;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            switch (currentIndex) {
                case 0:
                    BrocastListViewAdapter brocastAdapter = (BrocastListViewAdapter) dialog.adapters
                            .get(currentIndex);
                    if (dialog.footerView1 != null
                            && dialog.footerView1.getTag() != null
                            && dialog.footerView1.getTag().equals("Added")) {
                        brocastAdapter.getRefreshListView().getRefreshableView()
                                .removeFooterView(dialog.footerView1);
                        if (brocastAdapter.getRefreshListView() != null)
                            brocastAdapter.getRefreshListView().setNoMoreData(false);
                    } else
                        dialog.footerView1.setVisibility(View.GONE);
                    dialog.footerView1.setTag("noAdded");
                    dialog.currentPageBrocastIndex = 1;
                    break;
                case 1:
                    FollowingListViewAdapter followingAdapter = (FollowingListViewAdapter) dialog.adapters
                            .get(currentIndex);
                    if (dialog.footerView2 != null
                            && dialog.footerView2.getTag() != null
                            && dialog.footerView2.getTag().equals("Added")) {
                        followingAdapter.getRefreshListView().getRefreshableView()
                                .removeFooterView(dialog.footerView2);
                        if (followingAdapter.getRefreshListView() != null)
                            followingAdapter.getRefreshListView().setNoMoreData(false);
                    } else
                        dialog.footerView2.setVisibility(View.GONE);
                    dialog.footerView2.setTag("noAdded");
                    if (followingAdapter.getRefreshListView() != null)
                        followingAdapter.getRefreshListView().setNoMoreData(false);
                    dialog.currentPageFollowingIndex = 1;
                    break;
                case 2:
                    FollowersListViewAdapter followersAdapter = (FollowersListViewAdapter) dialog.adapters
                            .get(currentIndex);
                    if (dialog.footerView3 != null
                            && dialog.footerView3.getTag() != null
                            && dialog.footerView3.getTag().equals("Added")) {
                        followersAdapter.getRefreshListView().getRefreshableView()
                                .removeFooterView(dialog.footerView3);
                        if (followersAdapter.getRefreshListView() != null)
                            followersAdapter.getRefreshListView().setNoMoreData(false);
                    } else
                        dialog.footerView3.setVisibility(View.GONE);
                    dialog.footerView3.setTag("noAdded");
                    if (followersAdapter.getRefreshListView() != null)
                        followersAdapter.getRefreshListView().setNoMoreData(false);
                    dialog.currentPageFollowersIndex = 1;
                    break;
                default:
                    break;
            }

            // currentIndex is always 0, 1 or 2 here, because initPagerItem creates listeners only
            // for those indices.
            dialog.requestList(currentIndex, 1, false);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            if (currentIndex == 0)
                dialog.requestList(currentIndex,
                        dialog.currentPageBrocastIndex, true);
            else if (currentIndex == 1) {

                dialog.requestList(currentIndex,
                        dialog.currentPageFollowingIndex, true);
            } else if (currentIndex == 2) {
                dialog.requestList(currentIndex,
                        dialog.currentPageFollowersIndex, true);
            }

        }
    }

    /**
     * Called from onClick after a panel switch, with the current configuration. Only landscape
     * takes the landscape path; every other orientation value gets the portrait layout.
     */
    public void onConfigurationChange(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeLandScape();
        } else {
            changePortrait();
        }
    }

    /**
     * In landscape, the summary panel switches to the compact title bar and hides the description,
     * the like row and the center view. The list panel instead shrinks the pager.
     */
    private void changeLandScape() {
        if (dialog1.getVisibility() == View.VISIBLE) {
            topTitleView1.setVisibility(View.GONE);
            topTitleView2.setVisibility(View.VISIBLE);
            description.setVisibility(View.GONE);
            mLikeComponent.setVisibility(View.GONE);
            center_view.setVisibility(View.GONE);
        } else {

            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
            // 60% of the dimension, truncated by the int cast; for example, 500 px gives 300 px
            // and 333 px gives 199 px.
            int heigh = (int) (0.6*getContext().getResources().getDimensionPixelSize(R.dimen.follow_dialog_listview_height));
            layoutParam.height = heigh;
            mContainer.setLayoutParams(layoutParam);
        }
    }

    /**
     * Reverses changeLandScape: the full title bar and detail rows come back, or the pager gets
     * the full dimension height again.
     */
    private void changePortrait() {
        if (dialog1.getVisibility() == View.VISIBLE) {
            topTitleView1.setVisibility(View.VISIBLE);
            topTitleView2.setVisibility(View.GONE);
            description.setVisibility(View.VISIBLE);
            mLikeComponent.setVisibility(View.VISIBLE);
            center_view.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
            layoutParam.height = getContext().getResources().getDimensionPixelSize(R.dimen.follow_dialog_listview_height);
            mContainer.setLayoutParams(layoutParam);
        }

    }

    private int getFitHeigh(int height) {
        return getContext().getResources().getDisplayMetrics().densityDpi / 440 * height;
    }


    /**
     * Only onPageSelected does anything: it checks the radio button that matches the new page.
     */
    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

        // 当滑动状态改变时调用
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        // 当当前页面被滑动时调用
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // 当新的页面被选中时调用
        @Override
        public void onPageSelected(int position) {

            if (position == 0) {
                // mTabBtns is bound in initView, which runs after initPagerView registers this
                // listener, hence the null check; nothing is checked while the tab group is
                // hidden.
                if (mTabBtns != null && mTabBtns.getVisibility() == View.VISIBLE) {
                    mTabBtns.check(broadcast.getId());
                }
            } else if (position == 1) {
                if (mTabBtns != null && mTabBtns.getVisibility() == View.VISIBLE) {
                    mTabBtns.check(following.getId());
                }
            } else if (position == 2) {
                if (mTabBtns != null && mTabBtns.getVisibility() == View.VISIBLE) {
                    mTabBtns.check(followers.getId());
                }
            }
        }

    };

    /**
     * Empty, so checking a radio button, by hand or through performClick, triggers nothing in this
     * class.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int groupid) {

    }

    /**
     * Created in initView; setVisibility uses mShowAction, so it must not be called before
     * initView has run.
     */
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
}
