/*
 * Shows one topic thread and its comment list. onCreate reads the thread id, tag id and topic name
 * from the intent, builds a layered layout with a RecyclerView whose first row is a header view,
 * and then calls requestStoragePermission to fetch the thread and the first page of hot comments.
 * Every network call goes through HttpRequestFactory with a request built by DetectionManager
 * around a callback object that receives this activity. Listeners and callbacks are also built
 * with this activity, and most fields and helpers are package-private, so they share state such as
 * judgeList, judgeId and popupWindow.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseActivity;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.CommonCommentCreateBean;
import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.ui.DualButtonDialog;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.widget.CircleImageView;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.FaceAttitudeView;
import com.letv.bbs.widget.FlowLayout;
import com.letv.bbs.widget.FlowLayoutParams;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class TopicPostDetailActivity extends BaseActivity {
	private static final String TAG = "TopicPostDetailActivity";

	/**
	 * Comment page number for paging. requestStoragePermission resets it to 1 on every full
	 * reload, and each loadComments call hands its page to the callback.
	 */
	int page = 1;
	RecyclerView recyclerView;
	TopicCommentAdapter adapter;
	EmptyLayout emptyLayout;

	/**
	 * Only a starting value: onCreate always overwrites it with the "ttid" extra, which becomes
	 * null if the intent lacks that extra.
	 */
	String topicThreadId = "19";

	int pageSize = 20;
	String tagId;
	String topicName;
	private TextView topicTitle;

	TextView headerTitle;

	CircleImageView avatar;
	ImageView iconView;
	TextView userName;
	TextView threadsCountView, statusesCountView, fansCountView;
	TextView likeView;
	TextView followView;

	FlowLayout tagLayout;
	private View tagDivider;
	RelativeLayout imageLayout;
	TextView timeView;
	FaceAttitudeView attitudeView;
	PopupWindow popupWindow;
	DualButtonDialog morePopup;

	EditText commentInput;
	String pendingReply;
	String message;
	String userId;
	boolean attentioned;
	String extraValue;

	String judgeId;
	List<TopicThreadShowBean.Image> imageList;
	List<TopicThreadShowBean.Judgelist> judgeList;
	View maskView;
	View loadingView;
	Bundle extras;

	/**
	 * Nothing shown here assigns or reads this flag.
	 */
	boolean loaded;

	@Override
	public void initData() {
		pageTracker = PageCode.TopicPostDetailActivity;
	}

	@Override
	public void initView() {
		currentActivity = this;
	}

	/**
	 * The extra keys "ttid", "tagid" and "topic" must match the keys onCreate reads back. Renaming
	 * one side silently yields null fields.
	 */
	public static Intent newIntent(Context context, String topicid, String tagid, String topicName) {
		Intent intent = new Intent(context, TopicPostDetailActivity.class);
		intent.putExtra("ttid", topicid);
		intent.putExtra("tagid", tagid);
		intent.putExtra("topic", topicName);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		topicThreadId = intent.getStringExtra("ttid");
		tagId = intent.getStringExtra("tagid");
		topicName = intent.getStringExtra("topic");


		// Inflated with a null parent, so the layout is then attached to a FrameLayout built in
		// code. That frame stacks the content, a centred loading view and a full-screen mask, with
		// later children drawn on top.
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.ac_topic_post_detail, null);
		FrameLayout root = new FrameLayout(this);
		root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		loadingView = inflater.inflate(R.layout.layout_loading, null);
		loadingView.setVisibility(View.GONE);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		root.addView(loadingView, params);
		// Looked up on the inflated view rather than on the activity, because setContentView has
		// not run yet at this point.
		emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_layout);

		maskView = new View(this);
		// Being clickable, the mask consumes touches whenever it is visible, so views beneath it
		// cannot be tapped. It is added last so that it covers both the content and the loading
		// view.
		maskView.setClickable(true);
		maskView.setVisibility(View.GONE);
		maskView.setBackgroundColor(Color.parseColor("#99000000"));
		root.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Must come before the activity-level findViewById calls below (topBar, recycler_view,
		// rl_rootview), since Activity.findViewById only searches the installed content view.
		setContentView(root);

		KeyboardVisibilityEvent.setEventListener(this, new SoftKeyboardListener(this));

		initTopBar(findViewById(R.id.topBar));

		// The header is built before the adapter so it can be registered as the adapter's header
		// row. That row holds the author info, tags, images and attitude view that the thread
		// callback fills.
		View header = createHeader();

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		adapter = new TopicCommentAdapter(this);
		adapter.setOnLoadMoreListener(new LoadMoreListener(this));
		adapter.addHeaderView(header);
		recyclerView.setAdapter(adapter);
		initCommentInput();
		emptyLayout.setOnLayoutClickListener(new PostActionClickListener(this));


		// Runs last so that emptyLayout, the adapter and the comment input all exist before any
		// request callback can touch them.
		requestStoragePermission();

	}

	/**
	 * Despite its name this only checks the network: offline shows STATE_ERROR, otherwise
	 * STATE_LOADING while the thread and the first page of hot comments load.
	 */
	final void requestStoragePermission() {
		if (!NetworkUtils.isNetworkAvailable(appContext)) {
			emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
		} else {
			emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
			loadTopicThread(topicThreadId);
			page = 1;
			loadComments(topicThreadId, pageSize, page, "hot");
		}
		// Sets the reference time for onBackPressed, so a back press within 200 ms of a (re)load
		// is ignored.
		lastBackTime = System.currentTimeMillis();
	}

	private void initTopBar(View bar) {
		ImageView back = (ImageView) bar.findViewById(R.id.img_arrow);
		back.setOnClickListener(new TopicPostFinishClickListener(this));

		topicTitle = (TextView) bar.findViewById(R.id.titleText);
		topicTitle.setOnClickListener(new TagClickListener(this));
		// A missing or empty topic name leaves the title blank instead of showing a bare "#".
		topicTitle.setText(TextUtils.isEmpty(topicName) ? "" : ("#" + topicName));

		followView = (TextView) bar.findViewById(R.id.followview);
		followView.setOnClickListener(new ScrollToTopClickListener(this));

		ImageView share = (ImageView) bar.findViewById(R.id.bar_share);
		share.setOnClickListener(new ShareClickListener(this));
	}

	private View createHeader() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.item_topic_inner_comment, null);

		headerTitle = (TextView) view.findViewById(R.id.tv_title);

		view.findViewById(R.id.iv_open).setOnClickListener(new TopicActionClickListener(this));

		avatar = (CircleImageView) view.findViewById(R.id.iv_portrait);
		iconView = (ImageView) view.findViewById(R.id.iv_icon);
		userName = (TextView) view.findViewById(R.id.tv_name);
		threadsCountView = (TextView) view.findViewById(R.id.tv_1_number);
		statusesCountView = (TextView) view.findViewById(R.id.tv_2_number);
		fansCountView = (TextView) view.findViewById(R.id.tv_3_number);
		likeView = (TextView) view.findViewById(R.id.tv_like);
		likeView.setOnClickListener(new AttentionClickListener(this));

		tagLayout = (FlowLayout) view.findViewById(R.id.flLayout);
		tagDivider = view.findViewById(R.id.tag_divider);
		timeView = (TextView) view.findViewById(R.id.tv_time);
		imageLayout = (RelativeLayout) view.findViewById(R.id.rl_image);
		attitudeView = (FaceAttitudeView) view.findViewById(R.id.ll_emotion);
		attitudeView.setOnClickListener(new JudgeTagClickListener(this));
		return view;
	}

	/**
	 * Layout depends on the image count. Null or empty hides the whole block. One image shows only
	 * the big image and hides the count text and the button. Several images show the first one
	 * with a "+" count of the rest: for 4 images the text becomes "+3". Both click listeners are
	 * attached before the count check, so they receive the list even when it is null.
	 */
	void fillImages(RelativeLayout rl_image, List<TopicThreadShowBean.Image> list) {
		ImageView imageview_bg = (ImageView) rl_image.findViewById(R.id.imageview_big);
		imageview_bg.setOnClickListener(new ImagePreviewClickListener(this, list));
		TextView tv_all_image = (TextView) rl_image.findViewById(R.id.followview);
		Button  btn_all_image = (Button) rl_image.findViewById(R.id.btn_all_image);
		btn_all_image.setOnClickListener(new ImagePreviewAllClickListener(this, list));
		if (list != null && list.size() > 0) {
			if (list.size() == 1) {
				rl_image.setVisibility(View.VISIBLE);
				BitmapHelper.glideDisplayNoAnimate(this, list.get(0).images, imageview_bg);
				tv_all_image.setVisibility(View.GONE);
				btn_all_image.setVisibility(View.GONE);
			} else {
				rl_image.setVisibility(View.VISIBLE);
				BitmapHelper.glideDisplayNoAnimate(this, list.get(0).images, imageview_bg);
				tv_all_image.setText("+" + (list.size() - 1));
			}
		} else {
			rl_image.setVisibility(View.GONE);
		}
	}

	/**
	 * A null or empty list hides both the flow layout and its divider and returns early. Otherwise
	 * the old tag views are removed first, so calling this again does not duplicate tags.
	 */
	void fillTags(FlowLayout tagLayout, List<TopicThreadShowBean.Taglist> tags) {
		if (tags == null || tags.size() == 0) {
			tagLayout.setVisibility(View.GONE);
			tagDivider.setVisibility(View.GONE);
			return;
		}
		tagLayout.removeAllViews();
		TextView[] textViews = new TextView[tags.size()];
		// One LayoutParams object with 5.5 dp right and bottom margins is shared by every tag
		// view, so all tags get identical spacing.
		FlowLayoutParams params = new FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.rightMargin = DensityUtils.dip2px(this, 5.5f);
		params.bottomMargin = DensityUtils.dip2px(this, 5.5f);
		for (int i = 0; i < tags.size(); i++) {
			TopicThreadShowBean.Taglist entity = tags.get(i);

			textViews[i] = new TextView(this);
			// The text size is 11 dp.
			textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
			textViews[i].setText(entity.name);
			textViews[i].setTextColor(getResources().getColor(R.color.color_878787));
			textViews[i].setBackground(getDrawable(R.drawable.bg_gray_round4));
			// Padding is 11 dp horizontally and 5 dp vertically, each converted to pixels for the
			// current screen density.
			textViews[i].setPadding(DensityUtils.dip2px(this, 11), DensityUtils.dip2px(this, 5), DensityUtils.dip2px(this, 11), DensityUtils.dip2px(this, 5));
			textViews[i].setOnClickListener(new ThreadTagClickListener(this, entity));
			tagLayout.addView(textViews[i], params);
		}
	}

	private void initCommentInput() {
		View view = findViewById(R.id.rl_rootview);
		final ImageView emotionView = (ImageView) view.findViewById(R.id.iv_emotion);
		emotionView.setOnClickListener(new PopupToggleListener(this, emotionView, view));
		commentInput = (EditText) view.findViewById(R.id.et_comment);
		commentInput.setOnTouchListener(new TouchDismissListener(this));
		commentInput.setOnEditorActionListener(new CommentEditorActionListener(this));
	}

	void showReplyHint(TopicCommentsBean.TopicComments topicComments) {
		// The comment being replied to is stored as the input's tag, so whoever reads the tag
		// later knows the target. A null argument clears the tag and does nothing else.
		commentInput.setTag(topicComments);
		if (topicComments != null) {
			commentInput.setHint("@" + topicComments.username);
			commentInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// SHOW_FORCED opens the soft keyboard right away, in addition to the requestFocus call
			// just before.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	private void loadTopicThread(String ttid) {
		HttpRequestFactory.showTopicThread(TopicPostDetailActivity.this,
				DetectionManager.getInstance(TopicPostDetailActivity.this).request(TopicThreadShowBean.class, new TopicPostDetailCallback(this, ttid)),
				ttid);
	}


	/**
	 * Sends HttpRequestFactory.createFollow for the given id and handles the reply as a CommonBean
	 * in FollowSuccessCallback.
	 */
	final void praiseTopic(String ttid) {
		HttpRequestFactory.createFollow(TopicPostDetailActivity.this,
				DetectionManager.getInstance(this).request(CommonBean.class, new FollowSuccessCallback(this)),
				ttid);
	}

	/**
	 * Sends HttpRequestFactory.destroyFollow, the counterpart to praiseTopic, with the reply going
	 * to UnfollowSuccessCallback.
	 */
	final void reportTopic(String ttid) {
		HttpRequestFactory.destroyFollow(TopicPostDetailActivity.this,
				DetectionManager.getInstance(this).request(CommonBean.class, new UnfollowSuccessCallback(this)),
				ttid);
	}

	/**
	 * Every call builds a new PopupWindow and FaceAttitudeView and replaces the popupWindow field.
	 * updateJudgeCount later reads that field's content view by the same judgeList index, which is
	 * why the popup is filled from judgeList.
	 */
	void showJudgePopup(View anchor) {
		TopicPostDetailActivity.this.popupWindow = new PopupWindow(TopicPostDetailActivity.this);
		popupWindow.setOnDismissListener(new PopupDismissListener(this, anchor));

		// -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full width. Its
		// height is fixed at 98 dp.
		popupWindow.setWidth(-1);
		popupWindow.setHeight(DensityUtils.dip2px(this, 98));
		popupWindow.setBackgroundDrawable(getDrawable(R.drawable.bg_rect_white_top));
		popupWindow.setFocusable(true);
		// Focusable together with outside-touchable lets a tap outside the popup dismiss it, which
		// triggers PopupDismissListener.
		popupWindow.setOutsideTouchable(true);
		FaceAttitudeView emotionView = new FaceAttitudeView(TopicPostDetailActivity.this);
		emotionView.setOnClickListener(new JudgeTagClickListener(this));
		emotionView.showJudgelists(judgeList, judgeId, true);
		popupWindow.setContentView(emotionView);
		popupWindow.showAsDropDown(anchor, 0, 0, Gravity.TOP);
	}


	void sendComment(String ttid, String comment, TopicCommentsBean.TopicComments commentsBean) {
		// Empty or null text shows a toast and sends nothing.
		if (TextUtils.isEmpty(comment)) {
			ToastUtils.show(TopicPostDetailActivity.this, getString(R.string.toast_text_empty_hint), 0);
		} else {
			// A top-level comment sends an empty parent id, while a reply sends the cid of the
			// comment being answered.
			String parent = commentsBean == null ? "" : commentsBean.cid;
			HttpRequestFactory.createTopicComment(TopicPostDetailActivity.this,
					DetectionManager.getInstance(TopicPostDetailActivity.this).request(CommonCommentCreateBean.class, new CommentCreateCallback(this, comment, commentsBean)),
					ttid,
					comment,
					parent);
		}
	}

	void loadComments(String ttid, int pageSize, int p, String order) {
		HttpRequestFactory.getTopicComments(this,
				DetectionManager.getInstance(this).request(TopicCommentsBean.class, new CommentsLoadCallback(this, p)),
				ttid,
				pageSize, p, order);
	}

	void sendJudge(String ttid, String jid, String content) {
		HttpRequestFactory.createTopicJudge(TopicPostDetailActivity.this,
				DetectionManager.getInstance(this).request(CommonJudgeCreateBean.class, new JudgeCreateCallback(this, jid, content)),
				ttid, jid, true);
		// Report dispatch is triggered right after the judge request is issued, independent of the
		// request's outcome.
		ReportDispatcher.getInstance(appContext).dispatch();
	}

	private void initEmpty() {

	}

	/**
	 * Records jid as the user's judge choice and bumps the matching entry's count by one. The
	 * count text is the stored string: "7" becomes "8", and a value that fails to parse counts as
	 * 0 and becomes "1". Comparison uses jid + "" so it works whatever type jid has.
	 */
	final void updateJudgeCount(String jid) {
		judgeId = jid;
		if (judgeList != null) {
			for (int index = 0; index < judgeList.size(); index++) {
				TopicThreadShowBean.Judgelist judgelist = judgeList.get(index);
				if (!TextUtils.isEmpty(judgeId) && judgeId.equals(judgelist.jid + "")) {//comment's my judgement
					int judgeNum = 0;
					try {
						judgeNum = Integer.parseInt(judgelist.num);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					judgeList.get(index).num = ++judgeNum + "";
					TextView textView = attitudeView.getJudgeCountView(index);
					textView.setText(judgelist.jname + judgelist.num);
					textView.setTextColor(Color.parseColor("#fc5050"));
					// When no popup is showing, this return ends the whole method after the first
					// matching entry, leaving only the header view updated.
					if (popupWindow == null || !popupWindow.isShowing()) {
						return;
					}
					// The popup's view was built from the same judgeList, so the same index
					// selects the matching count view there.
					FaceAttitudeView emotionView = (FaceAttitudeView) popupWindow.getContentView();
					TextView judgeCountView = emotionView.getJudgeCountView(index);
					judgeCountView.setText(judgelist.num + "");
					judgeCountView.setTextColor(Color.parseColor("#ffffff"));
					judgeCountView.setBackgroundResource(R.drawable.bg_primary3_round28);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 is the only result handled here, and only when the result is RESULT_OK.
		// The flags returned are copied into extras.
		if (resultCode == RESULT_OK && requestCode == 100) {
			boolean isfavorite = data.getBooleanExtra("isfavorite", false);
			extras.putBoolean("isfavorite", isfavorite);
			boolean isStick = data.getBooleanExtra("isstick", false);
			extras.putBoolean("isstick", isStick);
			boolean isReport = data.getBooleanExtra("isreport", false);
			extras.putBoolean("isreport", isReport);
			boolean isDelete = data.getBooleanExtra("isdelete", false);
			if (isDelete) {
				TopicPostDetailActivity.this.finish();
			}
			boolean isRefresh = data.getBooleanExtra("isRefresh", false);
			// A refresh reruns the whole initial load: the network check, the thread request and
			// page 1 of hot comments.
			if (isRefresh) {
				requestStoragePermission();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Popups still showing at destroy are dismissed, since a window left attached to a
		// destroyed activity is reported as leaked.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		if (morePopup != null && morePopup.isShowing()) {
			morePopup.dismiss();
			morePopup = null;
		}
	}

	public void openUserPage(String userid) {
		Intent intent = new Intent(TopicPostDetailActivity.this, PersonalActivity.class);
		intent.putExtra("user_id", userid);
		startActivity(intent);
	}

	/**
	 * Reset by each full load and by each ignored back press.
	 */
	private long lastBackTime = 0;

	@Override
	public void onBackPressed() {
		// A back press within 200 ms of the last load or the last ignored press is swallowed and
		// restarts the window. Example: load at t=1000 ms and back at 1150 gives a 150 ms gap, so
		// the press is ignored and the time is set to 1150. A later press at 1400 gives a 250 ms
		// gap, so the activity goes back.
		if (System.currentTimeMillis() - lastBackTime > 200) {
			super.onBackPressed();
		} else {
			lastBackTime = System.currentTimeMillis();
			LemeLog.printI(TAG, "monkey test");
		}
	}
}
