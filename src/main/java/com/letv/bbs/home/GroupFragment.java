/*
 * Builds the group home screen: a ListView whose two headers hold site stats with hot categories
 * and the joined-groups grid, whose rows are recommended groups, and whose footer links to all
 * groups. onShow registers one callback per data set on the shared CateManager and requests stats
 * and hot categories; onResume and onDismiss request joined and recommended groups. Each
 * successful reply is posted to the handler, which writes this fragment's package-private fields
 * and calls its methods. The joined grid starts collapsed to three cells; the toggle expands it,
 * and gridExpanded records the choice so later reloads keep it.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.AllGroupActivity;
import com.letv.bbs.adapter.MyGroupAdapter;
import com.letv.bbs.adapter.RecommendGroupAdapter;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.bean.MyJoinGroup;
import com.letv.bbs.bean.RecommendGroup;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.ui.BaseEmptyFragment;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.widget.GridViewWithoutScroll;
import com.letv.bbs.widget.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseEmptyFragment implements
        View.OnClickListener {

    private final String tag = "GroupFragment";
    private View rootView;
    private View statsHeaderView;
    private View gridHeaderView;
    private View footerView;
    private LinearLayout hotCateContainer;
    private TextView headerText;
    ListView recommendList;
    RiseNumberTextView todayPostsView;
    RiseNumberTextView postsView;
    RiseNumberTextView totalMembersView;
    GridViewWithoutScroll joinedGrid;
    private ImageView expandIcon;
    RelativeLayout expandLayout;
    private TextView allGroupText;
    MyGroupAdapter joinedAdapter;
    RecommendGroupAdapter recommendAdapter;
    CateManager dataManager;
    /**
     * The four message codes match the literal what values that the callbacks send and
     * GroupFragmentHandler switches on: 1 stats, 2 hot categories, 3 recommended groups, 4 joined
     * groups.
     */
    private final int MSG_CATE_INFO = 1;
    private final int MSG_HOT_CATES = 2;
    private final int MSG_RECOMMEND_GROUPS = 3;
    /**
     * Guards renderHotCates so the category row is built only from the first list rendered; any
     * later list is ignored.
     */
    private boolean hotCatesLoaded = false;
    private final int MSG_JOINED_GROUPS = 4;
    private PreferencesUtil preferences;
    /**
     * Set only by the handler's message 4, so it is null until the first joined-groups reply and
     * becomes null again if a reply carries no list.
     */
    List<MyJoinGroup.DataBean> joinedGroups;
    List<RecommendGroup.DataBean> recommendGroups = new ArrayList<RecommendGroup.DataBean>();
    /**
     * True while the joined grid shows every group; the handler reads it on each joined reply to
     * choose the cell limit.
     */
    boolean gridExpanded = false;

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Header and footer views are inflated here, separately from the list, because
        // onContentViewCreated adds them to the ListView before the adapter is set.
        rootView = inflater.inflate(R.layout.base_left_listview, null);
        statsHeaderView = inflater.inflate(R.layout.base_stats_count, null);
        gridHeaderView = inflater.inflate(R.layout.joingroup_container, null);
        footerView = inflater.inflate(R.layout.base_footer, null);
        return rootView;
    }

    @Override
    public void initView() {
        pageTracker = PageCode.GroupFragment;
    }

    @Override
    public void onContentViewCreated(View view) {

        // initial views
        recommendList = (ListView) view
                .findViewById(R.id.base_left_listview_list_view);
        todayPostsView = (RiseNumberTextView) statsHeaderView
                .findViewById(R.id.today_post_count);
        postsView = (RiseNumberTextView) statsHeaderView
                .findViewById(R.id.post_count);
        totalMembersView = (RiseNumberTextView) statsHeaderView
                .findViewById(R.id.total_members_count);
        hotCateContainer = (LinearLayout) statsHeaderView
                .findViewById(R.id.provider_container);
        joinedGrid = (GridViewWithoutScroll) gridHeaderView
                .findViewById(R.id.my_group_grid_view);
        expandIcon = (ImageView) gridHeaderView
                .findViewById(R.id.my_group_iv_up_bottom);
        expandLayout = (RelativeLayout) gridHeaderView
                .findViewById(R.id.my_group_rl_up_bottom);
        headerText = (TextView) statsHeaderView
                .findViewById(R.id.reference_tv_text);

        // initial adapters
        joinedAdapter = new MyGroupAdapter(this.context);
        joinedGrid.setAdapter(joinedAdapter);
        recommendAdapter = new RecommendGroupAdapter(this.context);
        // The headers take positions 0 and 1 and are not selectable, so recommended rows start at
        // position 2, the offset that RecommendGroupItemClickListener subtracts.
        recommendList.addHeaderView(statsHeaderView, null, false);
        recommendList.addHeaderView(gridHeaderView, null, false);
        recommendList.addFooterView(footerView, null, false);
        recommendList.setAdapter(recommendAdapter);
        recommendList.setDividerHeight(0);
        recommendList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        allGroupText = (TextView) footerView.findViewById(R.id.tv_all_group);

        // set listeners
        joinedGrid.setOnItemClickListener(new JoinedGroupItemClickListener(this));
        recommendList.setOnItemClickListener(new RecommendGroupItemClickListener(this));

        preferences = PreferencesUtil.getInstance(context);
        // A "grid_tag" of true means collapsed; it is reset on every view creation so the grid
        // always starts collapsed, matching gridExpanded's initial false.
        preferences.putBoolean("grid_tag", true);
        expandIcon.setOnClickListener(this);
        expandLayout.setOnClickListener(this);
        allGroupText.setOnClickListener(this);
        // Joining a group from a recommended row reloads both group lists.
        recommendAdapter.setListener(new GroupFragmentRefreshListener(this));
    }

    @Override
    public void onShow() {
        dataManager = CateManager.getInstance(context);
        // Each listener is set on the manager before the request whose reply it handles is issued.
        dataManager.setCateInfoListener(new CateInfoCallback(this));
        // Stats and hot categories load once here; joined and recommended groups load in onResume
        // and onDismiss instead, so their listeners only need registering.
        HttpRequestFactory.getMiscStats(context, dataManager.newCateInfoCallBack());
        dataManager.setCateErrorListener(new HotCateCallback(this));
        HttpRequestFactory.getHotGroups(context, dataManager.newHotCateCallBack());
        dataManager.setJoinedGroupListener(new JoinedGroupCallback(this));
        dataManager.setRecommendGroupListener(new RecommendGroupCallback(this));

    }

    @Override
    public void onDismiss() {
        LemeLog.printD(tag, "roadData");
        // Issues the same two requests as onResume, refreshing joined and recommended groups when
        // the fragment is dismissed.
        HttpRequestFactory.getUserGroups(context, dataManager.newJoinGroupRetryCallBack(), 0, 1000);
        HttpRequestFactory.getRecGroups(context, dataManager.newRecommendCallBack());
    }

    /**
     * Built with Handler's no-argument constructor while the fragment is constructed, so messages
     * run on the looper of the thread that created the fragment; the callbacks post here rather
     * than touching views themselves.
     */
    Handler handler = new GroupFragmentHandler(this);

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // 展开或收起已加入的小组
        if (vId == R.id.my_group_rl_up_bottom || vId == R.id.my_group_iv_up_bottom) {
            LemeLog.printD(tag, "onClick:=iv_rl_up_bottom");
            // Expanding lifts the cell limit to every joined group; collapsing caps it at three
            // and, 500 ms later, smooth-scrolls the list back to its first position.
            if (preferences.getBoolean("grid_tag", true)) {
                joinedAdapter.setMaxCount(joinedGroups.size());
                expandIcon.setSelected(true);
                preferences.putBoolean("grid_tag", false);
                gridExpanded = true;
            } else {
                joinedAdapter.setMaxCount(3);
                expandIcon.setSelected(false);
                preferences.putBoolean("grid_tag", true);
                gridExpanded = false;
                handler.postDelayed(new ScrollToTopRunnable(this), 500l);
            }
        } else if (vId == R.id.tv_all_group) {
            Intent intent = new Intent(context, AllGroupActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void renderHotCates(List<HotCateBean.HotCate> cates) {
        synchronized (this) {
            if (!hotCatesLoaded) {
                hotCatesLoaded = true;
                hotCateContainer.removeAllViews();
                for (int i = 0; i < cates.size(); i++) {
                    // The weightSum equals the item count and each child gets weight 1, so with 4
                    // categories each cell takes a quarter of the row.
                    hotCateContainer.setWeightSum(cates.size());
                    View view = View.inflate(this.context,
                            R.layout.base_provider_item, null);
                    ImageView cateIcon = (ImageView) view
                            .findViewById(R.id.provider_icon);
                    TextView cateName = (TextView) view
                            .findViewById(R.id.provider_name);
                    HotCateBean.HotCate cate = cates.get(i);
                    // A category without an icon URL gets no image loaded.
                    if (!TextUtils.isEmpty(cate.icon)) {
                        BitmapHelper.display((View) cateIcon, cate.icon);
                    }
                    cateName.setText(cate.fname);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.weight = 1;
                    view.setLayoutParams(layoutParams);
                    view.setOnClickListener(new HotCateClickListener(this, cate));
                    // The container was emptied first, so the child count before each add is i,
                    // which is below cates.size(); the check passes for every item.
                    if (hotCateContainer.getChildCount() <= cates.size()) {
                        hotCateContainer.addView(view);
                    }
                }
            }
        }

    }

    public void animateStat(RiseNumberTextView view, String s) {
        // The string s must be a plain decimal integer such as "1024", or Integer.valueOf throws
        // NumberFormatException; the counter then animates to that value over 1000 ms.
        int stat = Integer.valueOf(s);
        view.setNumber(stat);
        view.setDuration(1000);
        view.start();
    }

    @Override
    public void onResume() {
        LemeLog.printD(tag, "onResume");
        if (dataManager == null) {
            dataManager = CateManager.getInstance(context);
        }
        // Joined and recommended groups refresh on every resume so joins made on other screens
        // show up; dataManager may be null if resume runs before onShow.
        HttpRequestFactory.getUserGroups(context, dataManager.newJoinGroupRetryCallBack(), 0, 1000);
        HttpRequestFactory.getRecGroups(context, dataManager.newRecommendCallBack());
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages and any delayed ScrollToTopRunnable are removed before the field is
        // cleared, so none of them runs against the destroyed views.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
