/*
 * Shows the user's followed accounts in a paged, pull-to-refresh list whose header holds one
 * recommended-account card with follow, shuffle and open actions. Network replies arrive in
 * separate callback classes that write back into the package-visible fields here. followList
 * mirrors the adapter rows, recommendList and randomIndex select the card, page tracks the follows
 * page, and isShow gates whether follows replies are applied. Those callbacks and the click
 * handler use views, so onContentViewCreated must have run before any of them.
 */
package com.letv.bbs.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.AllAttentionAcitivity;
import com.letv.bbs.activity.OfficialAccountsDetailActivity;
import com.letv.bbs.activity.TopicRecommendationActivity;
import com.letv.bbs.adapter.FollowListAdapter;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.BaseEmptyFragment;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FollowSubscriptionFragment extends BaseEmptyFragment
        implements View.OnClickListener, ParentHiddenChangeListener {

    private final String tag = "FollowSubscriptionNumberFragment";
    private FollowPageFragment parentHost;
    private View rootView;
    private View headerView;
    /**
     * Set only by onShow; once true, onResume skips its fallback load.
     */
    private boolean loaded;
    /**
     * Assigned lazily by loadFollowList and unconditionally by onShow; clicks and onActivityResult
     * use it as is, so one of those must have run first.
     */
    DetectionManager requestManager;
    FollowListAdapter adapter;
    /**
     * Read by UserFollowsRefreshCallback and RecommendCallback. It is true after a load or show,
     * and false after pause, hiding, invisibility or result code 0 from the recommendation screen.
     */
    boolean isShow;
    private android.widget.RelativeLayout allAttentionLayout;
    private ImageView avatarView;
    private TextView nameView;
    private TextView categoryView;
    private TextView fansView;
    TextView followButton;
    private ImageView shuffleView;
    android.widget.LinearLayout emptyLayout;
    private ImageView badgeView;
    private TextView subtitleView;
    SwipeRefreshLayout refreshLayout;
    private RelativeLayout accountLayout;
    /**
     * Used for every recommendation batch; sortType below is used only for the hot-account fetch
     * made when the user follows nobody.
     */
    String recommendType = "recommend";
    /**
     * True after pull-to-refresh, false after a load-more scroll; decides whether
     * UserFollowsRefreshCallback clears the list first.
     */
    boolean isRefresh;

    /**
     * Follows page shared by all requests. Refresh and result code 1 reset it to 1, the scroll
     * listener raises it, and a failed load-more lowers it again. Recommendation batches also pass
     * this value.
     */
    int page = 1;
    /**
     * Index in recommendList of the account shown on the card; follow and account clicks both read
     * it.
     */
    int randomIndex = 0;
    private android.widget.ListView listView;
    /**
     * Lets onActivityResult pick out the reply from the TopicRecommendationActivity launch.
     */
    private int requestCode = 1;
    /**
     * Same order as the adapter rows, not counting the header.
     */
    List<UserFollowsBean.UserFollows> followList = new ArrayList<>();
    List<MiscMediasBean.MiscMedias> recommendList;
    String sortType = "hot";

    @Override
    public void initView() {
        pageTracker = PageCode.FollowSubscriptionNumberFragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The fragment must be a child of FollowPageFragment, or this cast throws
        // ClassCastException.
        parentHost = (FollowPageFragment) getParentFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.follow_subscription_fragment, null);
        // Inflated here so that onContentViewCreated can find its views and attach it to the list.
        headerView = inflater.inflate(R.layout.follow_subscription_header, null);
        return rootView;
    }

    void openTopicRecommendation(ArrayList<MiscMediasBean.MiscMedias> dataCms) {
        Intent intent = new Intent(context, TopicRecommendationActivity.class);
        intent.putExtra("subscription", "followpage");
        intent.putParcelableArrayListExtra("follow_data", dataCms);
        // The result comes back through onActivityResult under requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void loadFollowList() {
        if (requestManager == null)
            requestManager = DetectionManager.getInstance(context);
        // Uses the current page, so after load-more scrolls it fetches that later page rather than
        // page 1.
        HttpRequestFactory.getMyFollows(context, requestManager.request(UserFollowsBean.class,
                        new UserFollowsRefreshCallback(this)),
                page, 15, "media");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == allAttentionLayout.getId()) {
            Intent intent = new Intent(context, AllAttentionAcitivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("subscriptionnumber", "Subscriptionnumber");
            startActivity(intent);
        } else if (id == followButton.getId()) {
            LemeLog.printD(tag, "mathNum:" + randomIndex);
            // A follow is sent only while a card is bound; otherwise the click hides the card and
            // requests a new batch instead.
            if (recommendList != null && recommendList.size() > 0) {
                // Stays disabled until FollowActionCallback re-enables it, so a second follow
                // can't start mid-request.
                followButton.setEnabled(false);
                HttpRequestFactory.createFollow(context, requestManager.request(CommonBean.class, new FollowActionCallback(this)),
                        recommendList.get(randomIndex).uid);
                ReportDispatcher.getInstance(context).decode();
            } else {
                emptyLayout.setVisibility(View.GONE);
                HttpRequestFactory.getMiscMedias(context, requestManager.request(MiscMediasBean.class, new MiscMediasRefreshCallback(this)),
                        "", 15, page, recommendType);
            }
        } else if (id == shuffleView.getId()) {
            if (recommendList != null && recommendList.size() > 0) {
                Random random = new Random();
                // A shuffle may land on the same index again; with one entry it always gives 0.
                randomIndex = random.nextInt(recommendList.size());
                LemeLog.printD(tag, "mathNum:=" + randomIndex);
                bindRecommend(randomIndex);
                ReportDispatcher.getInstance(context).compact();
            }
        } else if (id == accountLayout.getId()) {
            LemeLog.printD(tag, "dataCms:=" + recommendList);
            // Opens the card account's detail page, the same uid that a follow click would send.
            if (recommendList != null && recommendList.size() > 0) {
                Intent intent = new Intent(getContext(), OfficialAccountsDetailActivity.class);
                intent.putExtra("accountId", recommendList.get(randomIndex).uid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                ReportDispatcher.getInstance(context).setHost(recommendList.get(randomIndex).uid);
            }
        }
    }

    @Override
    public void onContentViewCreated(View rootView) {
        // Views are looked up on rootView but the header's controls on headerView. The header is
        // added to the list, so adapter positions are shifted by one (see
        // FollowSubscriptionItemClickListener).
        listView = (ListView) rootView.findViewById(R.id.list_view_follow);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_view);
        adapter = new FollowListAdapter(context, R.layout.follow_item);
        listView.setAdapter(adapter);
        listView.addHeaderView(headerView, null, false);
        refreshLayout.setOnRefreshListener(new FollowRefreshListener(this));
        listView.setOnItemClickListener(new FollowSubscriptionItemClickListener(this));
        listView.setOnScrollListener(new FollowSubscriptionScrollListener(this));
        // Registers for onShow and onDismiss from the parent; setUserVisibleHint adds and removes
        // the same listener.
        parentHost.addPageListener(this);

        ((TextView) headerView.findViewById(R.id.all_attention_text))
                .setText(getString(R.string.u_group_tip_centralized_management_of_attention));
        allAttentionLayout = (RelativeLayout) headerView.findViewById(R.id.all_attention_layout_id);
        avatarView = (ImageView) headerView.findViewById(R.id.sub_item_avatar);
        nameView = (TextView) headerView.findViewById(R.id.sub_item_name);
        categoryView = (TextView) headerView.findViewById(R.id.sub_item_sign);
        followButton = (TextView) headerView.findViewById(R.id.follow_btn);
        shuffleView = (ImageView) headerView.findViewById(R.id.shuffle_image);
        emptyLayout = (LinearLayout) headerView.findViewById(R.id.empty_layout);
        fansView = (TextView) headerView.findViewById(R.id.recommend_fans);
        subtitleView = (TextView) headerView.findViewById(R.id.sub_item_subtitle);
        badgeView = (ImageView) headerView.findViewById(R.id.sub_item_badge);
        // The card never shows a subtitle or badge.
        subtitleView.setVisibility(View.GONE);
        badgeView.setVisibility(View.GONE);
        accountLayout = (RelativeLayout) headerView.findViewById(R.id.sub_item_rela);
        allAttentionLayout.setOnClickListener(this);
        followButton.setOnClickListener(this);
        shuffleView.setOnClickListener(this);
        LemeLog.printD(tag, "isClear:=" + isRefresh);
        accountLayout.setOnClickListener(this);
        LemeLog.printD(tag, "isClear:=" + isRefresh);
    }

    @Override
    public void onShow() {
        // Replaces requestManager on every show and reloads recommendations with the current page.
        requestManager = DetectionManager.getInstance(context);
        HttpRequestFactory.getMiscMedias(context, requestManager.request(MiscMediasBean.class, new MiscMediasRefreshCallback(this)),
                "", 15, page, recommendType);
        loaded = true;
        isShow = true;
    }

    @Override
    public void onDismiss() {
        // Resets the adapter and followList and reloads page `page` of follows.
        isShow = true;
        adapter.clear();
        followList.clear();
        loadFollowList();
    }

    void bindRecommend(int index) {
        // An empty avatar URL leaves the previous image on the card.
        if (!TextUtils.isEmpty(recommendList.get(index).avatar)) {
            BitmapHelper.displayTransformed(context, recommendList.get(index).avatar, avatarView);
        }
        nameView.setText(recommendList.get(index).username);
        categoryView.setText(recommendList.get(index).catname);
        fansView.setText(context.getString(R.string.u_group_tip_fans) + recommendList.get(index).fans);
        // Already-followed accounts get the gray style with red text; the rest get the follow
        // label with white text.
        if (recommendList.get(index).followed) {
            followButton.setText(context.getString(R.string.u_group_tip_attention_status));
            followButton.setBackground(context.getDrawable(R.drawable.bg_radius_btn_gray));
            followButton.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            followButton.setText(context.getString(R.string.follow));
            followButton.setBackground(context.getDrawable(R.drawable.bg_radius_btn));
            followButton.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other launches are ignored.
        if (requestCode == this.requestCode) {
            // Code 1 reloads page 1 of follows and a new recommendation batch. Code 0 only clears
            // isShow, so a late follows reply is not applied.
            if (resultCode == 1) {
                isShow = true;
                page = 1;
                HttpRequestFactory.getMyFollows(context, requestManager.request(UserFollowsBean.class,
                                new UserFollowsRefreshCallback(this)),
                        page, 15, "media");
                HttpRequestFactory.getMiscMedias(context, requestManager.request(MiscMediasBean.class, new MiscMediasRefreshCallback(this)),
                        "", 15, page, recommendType);
            } else if (resultCode == 0) {
                isShow = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The null check covers calls made before onAttach has set parentHost.
            if (parentHost != null)
                parentHost.addPageListener(this);
            loadIfEmpty();
        } else {
            if (parentHost != null)
                parentHost.removePageListener(this);
            isShow = isVisibleToUser;
        }
    }

    private void loadIfEmpty() {
        // followList is created with the fragment, so the empty test decides; a list with rows is
        // never reloaded here.
        if (followList == null || followList.isEmpty()) {
            loadFollowList();
            isShow = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Follows replies are not applied again until a later show or load sets isShow.
        isShow = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadIfEmpty();
        } else isShow = !hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to loading follows only if onShow has not run yet.
        if (!loaded)
            loadIfEmpty();
    }
}
