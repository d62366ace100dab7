/*
 * Shows the users the signed-in account follows, under a header card that presents one recommended
 * user to follow or to shuffle past. The follow list is requested page by page through
 * FollowListCallback, and the recommended users arrive through UnfollowsCallback into
 * unfollowsList, which the card reads at currentIndex. isShowing is set true alongside follow-list
 * loads and when the content view is built, and set false on pause, on hide and when the
 * recommendation screen opens, so callbacks can tell whether the page is on screen. Fields without
 * private are written by callbacks and listeners in the same package.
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
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.TopicRecommendationActivity;
import com.letv.bbs.adapter.UserFollowsAdapter;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.bean.UserUnfollowsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.BaseEmptyFragment;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FollowMusicPeopleFragment extends BaseEmptyFragment implements
		View.OnClickListener, ParentHiddenChangeListener {
	private View headerView;

	private FollowPageFragment parentFragment;
	private TextView usernameText;
	/**
	 * Set once the content view exists; onResume checks it.
	 */
	private boolean loaded;
	private final String tag = "FollowMusicPeopleFragment";
	/**
	 * Page numbers start at 1, and the refresh listener resets pageIndex to this value.
	 */
	public final int FIRST_PAGE = 1;
	/**
	 * Position in unfollowsList of the user shown on the card; the follow and profile taps read
	 * it.
	 */
	int currentIndex = 0;
	/* 换一换 */
	private ImageView shuffleButton;
	/* 关注 */
	TextView followButton;

	int pageIndex = FIRST_PAGE;
	int pageSize = 15;
	/**
	 * Replaced whole by UnfollowsCallback, and null until the first response.
	 */
	List<UserUnfollowsBean.UserUnfollows> unfollowsList;
	private final String bizType = "friends";
	private TextView threadsText;
	private TextView imageCountText;
	private ImageView headerImage;
	private TextView fansCountText;
	private ImageView avatarImage;
	private RelativeLayout personalEntry;


	UserFollowsAdapter adapter;
	private ListView listView;
	SwipeRefreshLayout refreshLayout;
	LinearLayout emptyLayout;
	List<UserFollowsBean.UserFollows> followsList;
	List<UserFollowsBean.UserFollows> allFollows = new ArrayList<UserFollowsBean.UserFollows>();
	// whether the situation show UI
	boolean isShowing;

	/**
	 * Created by loadFollows when null and replaced by onShow. onClick, onActivityResult and the
	 * refresh listener use it without a null check, so one of those two must have run first.
	 */
	DetectionManager requestHelper;
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// A parent that is present must be a FollowPageFragment, or the cast fails.
		parentFragment = ((FollowPageFragment) getParentFragment());
	};

	@Override
	public void initView() {
		pageTracker = PageCode.FollowMusicPeopleFragment;
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		// The header is inflated here but attached to the list only in onContentViewCreated, so
		// createContentView must run before onContentViewCreated.
		View v = inflater.inflate(R.layout.fragment_follow_music_people, null);

		headerView = inflater.inflate(R.layout.follow_music_people_header, null);
		return v;
	}

	/**
	 * Requests page pageIndex, holding pageSize follows, for the current account, and hands the
	 * result to a FollowListCallback bound to this fragment.
	 */
	public void loadFollows() {
		if (requestHelper == null) {
			requestHelper = DetectionManager.getInstance(context);
		}
		HttpRequestFactory.getUserFollows(getActivity(), requestHelper.request(
				UserFollowsBean.class, new FollowListCallback(this)),
				AccountHelper.getInstance(getActivity()).getUserId(), pageIndex,
				pageSize, bizType);
	}

	/**
	 * Starts the recommendation screen with request code 1, which onActivityResult matches.
	 * isShowing is lowered first, so a recommendation response arriving while that screen is up
	 * does not open it again.
	 */
	void openRecommendation(UserUnfollowsBean resultBean) {
		Intent intent = new Intent(context,
				TopicRecommendationActivity.class);
		intent.putExtra("subscription",
				"followmusicpeople");
		intent.putParcelableArrayListExtra("follow_data",
				resultBean.data);
		isShowing = false;
		startActivityForResult(intent, 1);
	}

	/**
	 * Becoming visible registers for the parent's show and dismiss calls and loads follows if none
	 * are held. Becoming hidden unregisters and lowers isShowing.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			if (parentFragment != null) {
				parentFragment.addPageListener(this);
			}
			loadIfEmpty();
		} else {
			if (parentFragment != null) {
				parentFragment.removePageListener(this);
			}
			isShowing = isVisibleToUser;
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Loads only while no follows are held, so returning to a filled page does not reload;
	 * isShowing is raised only together with that load.
	 */
	private void loadIfEmpty() {
		if (followsList == null || followsList.isEmpty()) {
			loadFollows();
			isShowing = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isShowing = false;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			loadIfEmpty();
		} else {
			// hidden is true in this branch, so this lowers isShowing.
			isShowing = !hidden;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// loaded is set in onContentViewCreated, so after the views exist resume no longer triggers
		// this load.
		if (!loaded) {
			loadIfEmpty();
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == followButton.getId()) {
			// The follow request targets the user on the card, and the button is disabled after
			// sending so repeated taps on the same card send nothing more.
			if (unfollowsList != null && unfollowsList.size() > 0) {
				LemeLog.printD(tag,
						"dataCmsPeople:=" + unfollowsList.get(currentIndex).uid);
				// 发送关注
				HttpRequestFactory.createFollow(context, requestHelper.request(CommonBean.class,
						new FollowSuccessCallback(this)),
						unfollowsList.get(currentIndex).uid);
				followButton.setEnabled(false);
				// 关注数据统计
				ReportDispatcher.getInstance(context).restart();
			} else {
				// With no recommended user, the card section is hidden instead.
				emptyLayout.setVisibility(View.GONE);
			}
		} else if (viewId == shuffleButton.getId()) {

			if (unfollowsList != null && unfollowsList.size() > 0) {
				Random random = new Random();
				// nextInt(size) gives 0 to size - 1, so with 5 users the result is 0 to 4, and it
				// can repeat the user already shown.
				currentIndex = random.nextInt(unfollowsList.size());
				LemeLog.printD(tag, "mathNum:=" + currentIndex);
				bindUser(currentIndex);
				// 换一换数据统计
				ReportDispatcher.getInstance(context).mount();
			}
		} else if(viewId == personalEntry.getId()
				&& unfollowsList != null && unfollowsList.size() > 0) {
			// 进入个人信息界面
			Intent intent = new Intent(getContext(), PersonalActivity.class);
			// Uses the user on the card; this branch acts only once UnfollowsCallback has filled
			// unfollowsList.
			intent.putExtra("user_id",
					unfollowsList.get(currentIndex).uid);
			intent.putExtra(IntentKeys.PAGE_TAB, 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			ReportDispatcher.getInstance(context).setPath(unfollowsList.get(currentIndex).uid);
		}
	}

	@Override
	public void onContentViewCreated(View v) {
		// The list and refresh views come from v, while the card's controls further down come from
		// headerView, which was inflated on its own.
		listView = (ListView) v.findViewById(R.id.list_follow_music);
		listView.setOnItemClickListener(new FollowItemClickListener(this));
		refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swip_music);
		refreshLayout.setOnRefreshListener(new FollowMusicPeopleRefreshListener(this));
		adapter = new UserFollowsAdapter(context, R.layout.user_follow_item);
		listView.setAdapter(adapter);
		// Passing false makes the header row not selectable as a list item.
		listView.addHeaderView(headerView, null, false);
		// Unlike setUserVisibleHint this has no null check, so a parent fragment is required here.
		parentFragment.addPageListener(FollowMusicPeopleFragment.this);
		loaded = true;
		isShowing = true;
		listView.setOnScrollListener(new FollowScrollListener(this));

		avatarImage = (ImageView) headerView.findViewById(R.id.iv_avator);
		usernameText = (TextView) headerView.findViewById(R.id.tv_name);
		threadsText = (TextView) headerView.findViewById(R.id.tv_content);
		followButton = (TextView) headerView.findViewById(R.id.tv_follow);
		shuffleButton = (ImageView) headerView.findViewById(R.id.iv_sub_loading);
		TextView topicText = (TextView) headerView.findViewById(R.id.tv_sub_name);
		emptyLayout = (LinearLayout) headerView.findViewById(R.id.ll_music_title);
		imageCountText = (TextView) headerView.findViewById(R.id.tv_num);
		fansCountText = (TextView) headerView.findViewById(R.id.tv_follow_num);
		headerImage = (ImageView) headerView.findViewById(R.id.iv_dot);

		topicText.setText(getString(R.string.recommended_music_people));
		personalEntry = (RelativeLayout) headerView
				.findViewById(R.id.rl_follow_title);

		followButton.setOnClickListener(this);
		shuffleButton.setOnClickListener(this);
		personalEntry.setOnClickListener(this);

	}

	@Override
	public void onShow() {
		// Listener call from the parent page: asks for 15 recommended users of type "deep", and
		// UnfollowsCallback fills the card with them.
		requestHelper = DetectionManager.getInstance(context);
		HttpRequestFactory.getRecUsers(context, requestHelper.request(UserUnfollowsBean.class,
				new UnfollowsCallback(this)), 15,
				"deep");

	}

	@Override
	public void onDismiss() {
		// Reloads the current follow page after the parent reports a dismiss.
		loadFollows();
		isShowing = true;
	}

	/**
	 * Shows unfollowsList at index on the card and resets the follow button to its follow look, so
	 * index must lie inside the list. An empty avatar url leaves the previous avatar in place.
	 */
	void bindUser(int index) {
		if (!TextUtils.isEmpty(unfollowsList.get(index).avatar)) {
			BitmapHelper.displayCircle(context,
					unfollowsList.get(index).avatar, avatarImage);
		}
		usernameText.setText(unfollowsList.get(index).username);
		threadsText.setText(context.getString(R.string.threads_count_label)
				+ unfollowsList.get(index).threads);
		imageCountText.setText(context.getString(R.string.statuses_count_label)
				+ unfollowsList.get(index).imagenum);
		fansCountText.setText(context.getString(R.string.fans_count_label)
				+ unfollowsList.get(index).fans);

		followButton.setBackground(getResources().getDrawable(
				R.drawable.follow_btn_bg));
		followButton.setTextColor(getResources().getColor(
				R.color.color_FC5050));
		followButton.setText(R.string.user_follow);
	}

	// 回调方法获取返回值

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the recommendation screen. Both the follow list and the recommended
		// users are fetched again, the latter with an empty type rather than the "deep" that
		// onShow uses.
		if (requestCode == 1) {
			if (resultCode == 1) {
				// 成功重新发送一次网络请求
				isShowing = true;
				HttpRequestFactory.getUserFollows(context,
						requestHelper.request(
								UserFollowsBean.class,
								new FollowListCallback(FollowMusicPeopleFragment.this)),
						AccountHelper.getInstance(context).getUserId(),
						pageIndex, pageSize, bizType);
				HttpRequestFactory.getRecUsers(context, requestHelper
						.request(
								UserUnfollowsBean.class,
								new UnfollowsCallback(
										FollowMusicPeopleFragment.this)),
						15, "");

			}

		}

	}

}
