/*
 * Runs a test screen that sends a fixed batch of API requests and logs the results. onCreate binds
 * the views and registers this activity as a listener on six managers obtained through
 * getInstance. It then calls the private helpers. Each helper pairs a bean class with a new
 * callback through DetectionManager.request and passes the result to one HttpRequestFactory
 * method. Results come back through the listener overrides below, which mostly read the manager's
 * stored lists and write each entry to LemeLog, or through the callback objects, which are each
 * given this activity. onResume checks the login state, and onDestroy detaches every listener that
 * onCreate attached, so registrations and removals must be kept in pairs.
 */
package com.letv.bbs.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.CateBean;
import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.bean.CityHistoryBean;
import com.letv.bbs.bean.CityListBean;
import com.letv.bbs.bean.CityLocationBean;
import com.letv.bbs.bean.CityStickthreadsBean;
import com.letv.bbs.bean.CityThreadsBean;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.CommonCommentCreateBean;
import com.letv.bbs.bean.CommonCreateIdBean;
import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.bean.CommonEmptyDataBean;
import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.bean.CommonJudgesBean;
import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.bean.GroupShowBean;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.bean.HotThreadBean;
import com.letv.bbs.bean.JoinOrOutBean;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.bean.LePaiHotThreadBean;
import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.bean.LeparEvaluatesBean;
import com.letv.bbs.bean.LeparListBean;
import com.letv.bbs.bean.LeparServiceBean;
import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.bean.LiveUploadImage;
import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.MiscSignInfoBean;
import com.letv.bbs.bean.MyJoinGroup;
import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.bean.PmCheckBean;
import com.letv.bbs.bean.PmRecommendBean;
import com.letv.bbs.bean.RecActivitiesBean;
import com.letv.bbs.bean.RecGroupsBean;
import com.letv.bbs.bean.RecListBean;
import com.letv.bbs.bean.RecommendGroup;
import com.letv.bbs.bean.SentenceCreateBean;
import com.letv.bbs.bean.StatusCommentCreateBean;
import com.letv.bbs.bean.StatusCommentsBean;
import com.letv.bbs.bean.StatusCreateBean;
import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.bean.StatusShowBean;
import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.bean.ThirtyMinuteLatestThreadsBean;
import com.letv.bbs.bean.ThreadListBean;
import com.letv.bbs.bean.TopicCategoriesBean;
import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.bean.TopicSearchBean;
import com.letv.bbs.bean.TopicShowBean;
import com.letv.bbs.bean.TopicSuggestBean;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.bean.TopicThreadCreateBean;
import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.bean.TopicThreadsBean;
import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.bean.UserFavoritesBean;
import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.bean.UserGroupsBean;
import com.letv.bbs.bean.UserHiBean;
import com.letv.bbs.bean.UserIdentityBean;
import com.letv.bbs.bean.UserImagesBean;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.bean.UserThreadBean;
import com.letv.bbs.bean.VideoCateBean;
import com.letv.bbs.bean.VideoCommentCreateBean;
import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.bean.VideoShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.CateActionListener;
import com.letv.bbs.manager.CateCompletedListener;
import com.letv.bbs.manager.CateErrorListener;
import com.letv.bbs.manager.CateInfoListener;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.CateOperationListener;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.JoinCheckListener;
import com.letv.bbs.manager.JoinedGroupListener;
import com.letv.bbs.manager.LeLiaoListener;
import com.letv.bbs.manager.LeLiaoManager;
import com.letv.bbs.manager.LePaiHotCallback;
import com.letv.bbs.manager.LePaiLiveCallback;
import com.letv.bbs.manager.LePaiManager;
import com.letv.bbs.manager.PraiseHelper;
import com.letv.bbs.manager.RecommendGroupListener;
import com.letv.bbs.manager.ReplyHandler;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.manager.SubCateInfoAltListener;
import com.letv.bbs.manager.ThreadActionListener;
import com.letv.bbs.manager.ThreadDeleteListener;
import com.letv.bbs.manager.ThreadPraiseListener;
import com.letv.bbs.manager.ThreadRefreshListener;
import com.letv.bbs.manager.ThreadStickListener;
import com.letv.bbs.manager.ThreadsManager;
import com.letv.bbs.manager.ThreadsUpdateListener;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.PeriscopeLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;
import java.util.List;

/**
 * Implements nineteen listener interfaces so that this one instance can be passed to every manager
 * setter in onCreate. The two onResult overrides are told apart only by their parameter lists: one
 * takes two strings, the other also takes a list of LeLiao items.
 */
public class ApiDemoActivity extends Activity implements CateInfoListener,
		CateActionListener, CateOperationListener, CateErrorListener,
		JoinedGroupListener, JoinCheckListener, RecommendGroupListener,
		SubCateInfoAltListener, CateCompletedListener, LeLiaoListener,
		LePaiHotCallback, LePaiLiveCallback, ReplyHandler,
		ThreadActionListener, ThreadRefreshListener, ThreadPraiseListener,
		ThreadStickListener, ThreadDeleteListener, ThreadsUpdateListener {

	/**
	 * Tag used by every LemeLog call here that takes one; onJoinedGroups and onRecommendGroups
	 * call the one-argument printE, which has no tag.
	 */
	private static final String LOG_TAG = "TestActivity";
	
	/**
	 * Assigned in onCreate and read by the callbacks and onDestroy, so these fields are null
	 * before onCreate runs. threadManager holds a PraiseHelper and groupManager holds a
	 * ThreadsManager; go by the types, not the field names.
	 */
	private CateManager cateManager;
	private PraiseHelper threadManager;
	private LePaiManager liveManager;
	private ThreadsManager groupManager;
	private Button actionButton;
	private ImageView imageView;
	/**
	 * Package-private. onResume switches its clickability and its text, and the LePai and upload
	 * callbacks overwrite its text with their results.
	 */
	TextView resultText;
	/**
	 * Package-private, unlike the other manager fields; onCreate assigns it and registers two
	 * listeners on it.
	 */
	SmallStringManager uploadManager;
	private LeLiaoManager leLiaoManager;

	/**
	 * Static, so the flag is shared by every instance of the activity and outlives any one of
	 * them. onPraised sets it to true and onUnpraised sets it to false.
	 */
	private static boolean hasPraised = false;
	/**
	 * Static for the same reason as hasPraised; isAllowedFor sets it to true and canPerform sets
	 * it to false.
	 */
	private static boolean hasJoined = false;
	/**
	 * Created during field initialisation, before onCreate, and given a reference to this
	 * activity.
	 */
	Handler handler = new TestHandler(this);
	int startPage = 2;
	public String keyword = "";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below. Without a content view they return null,
		// and the setOnClickListener calls would throw NullPointerException.
		setContentView(R.layout.test_app);
		resultText = (TextView)findViewById(R.id.result_tv);
		actionButton = (Button)findViewById(R.id.action_bt);
		// The click listener is given the activity itself, so it can call back into it.
		actionButton.setOnClickListener(new ApiDemoLoginClickListener(this));
		imageView = (ImageView)findViewById(R.id.imageView);
		PeriscopeLayout mPeriscopeLayout = (PeriscopeLayout)findViewById(R.id.periscope_layout);
		// The PeriscopeLayout is looked up only to be handed to this click listener. No field
		// keeps it.
		imageView.setOnClickListener(new PeriscopeClickListener(this, mPeriscopeLayout));
		// The managers are singletons taken with the application context. Registering this
		// activity replaces whatever listener was set on them before, and the managers then keep a
		// reference to this activity until onDestroy clears them.
		cateManager = CateManager.getInstance(getApplicationContext());
		cateManager.setCateOperationListener(this);
		cateManager.setCateCompletedListener(this);
		cateManager.setCateErrorListener(this);
		cateManager.setCateInfoListener(this);
		cateManager.setSubCateInfoAltListener(this);
		cateManager.setCateActionListener(this);
		// Set just before the getUserGroups call, whose callback comes from
		// newJoinGroupRetryCallBack on this same manager, so the manager already has a listener
		// when that request reports back.
		cateManager.setJoinedGroupListener(this);
		HttpRequestFactory.getUserGroups(this, cateManager.newJoinGroupRetryCallBack(), 1, 6);
		// Same pairing as above: the recommend listener is in place before getRecGroups is sent
		// with the manager's newRecommendCallBack.
		cateManager.setRecommendGroupListener(this);
		HttpRequestFactory.getRecGroups(this, cateManager.newRecommendCallBack());
		
		// 圈子详情在这里测试
		threadManager = PraiseHelper.getInstance(getApplicationContext());
		// The four thread listeners go on the PraiseHelper instance. onDestroy clears the same
		// four.
		threadManager.setThreadStickListener(this);
		threadManager.setThreadActionListener(this);
		threadManager.setThreadRefreshListener(this);
		threadManager.setThreadDeleteListener(this);
		// 圈子主页在这里
		groupManager = ThreadsManager.getInstance(this);
		groupManager.setThreadsListener(this);
		// 乐派 写在这里
		liveManager = LePaiManager.getInstance(this);
		liveManager.setHotThreadListener(this);
		liveManager.setLiveThreadListener(this);
		// 乐派 发表纯图片乐评 写在这里
		LemeLog.printI(LOG_TAG,"----------onCreate filePath=" + "/sdcard/aaaa/1453795167363.jpg");
		uploadManager = SmallStringManager.getInstance(this);
		uploadManager.setReplyHandler(this);
		// The upgrade listener is a RequestChangeListener wrapping this activity, not the activity
		// itself. onDestroy clears it by setting null.
		uploadManager.setUpgradeListener(new RequestChangeListener(this));
		// 乐聊接口
		leLiaoManager = LeLiaoManager.getInstance(this);
		leLiaoManager.setListener(this);
		
		// test
		LemeLog.printD(LOG_TAG, "start test");
		// Each call below either sends one request through HttpRequestFactory or starts a new
		// thread (runInBackground, runTopicLoad, runCityTask and loadThreadsAsync). No call checks
		// an earlier result before the next one runs, so this order fixes only the dispatch order.
		loadSignInfo();
		loadOfficialLives();
		// The same endpoint is asked twice, once with "recommend" and once with "hot", and each
		// call gets its own RecActivitiesCallback.
		loadRecActivities("recommend");
		loadRecActivities("hot");
		loadRecGroups();
		loadVideoCates();
		loadVideoShow(24917304);
		// Arguments map to catgory "", weglv 2, istop -1 and uid "", and loadVideoList passes them
		// to getVideoList unchanged.
		loadVideoList("", 2, -1, "");
		loadUserGroups(10, 1);
		// The file path arrives in the parameter named threadId and the second string arrives in
		// c; both go to ImageUploadTask on a new thread.
		runInBackground("/sdcard/test.jpg", "demouserid");
		// A null fid is passed straight through to getStatusList. loadStatusList does no check of
		// its own.
		loadStatusList(null, -1, -1);
		// Praise and unpraise of the same id are sent back to back with separate callbacks, and
		// nothing waits for the praise to finish before the unpraise is sent.
		praiseStatus("58");
		unpraiseStatus("58");
		praiseItem("85");
		unpraiseItem("85");
		loadJudgeInfo();
		loadJudgeDetail();
		loadTopicCategories("");
		loadCityList();
		followUser("173634973");
		loadUserFans("173634973", 1, 10);
		loadTopicSuggest("和金额为划分及客服和健康");
		runTopicLoad("/sdcard/test.jpg", "demouserid");
		loadTopicThreads("1", 10, 1);
		searchTopics("超级电视");
		// loadLeparList("48") is called three times in this sequence, and
		// loadLeparShow("179166413") and loadTopicTags("1", 2, 1, "") twice each. Every call
		// builds a new callback and sends a separate request.
		loadLeparList("48");
		loadCityThreads("704", 2, 1, "");
		loadLeparShow("179166413");
		loadLeparShow("90120141");
		loadLeparList("48");
		loadCityStickThreads("1052");
		runCityTask("/sdcard/test.jpg", "demouser");
		loadTopicShow("19");
		loadTopicThreads("1", 10, 1);
		loadUserFavorites(1, 10);
		loadJudgeSummary();
		loadTopicTags("1", 2, 1, "");
		loadUserFollows("13", 1, 10, "");
		loadLeparServices();
		loadPmCheck();
		loadThreadsAsync("/sdcard/test.jpg", "demouserid");
		sendUserHi("173634973");
		favoriteTopicThread("84");
		unfavoriteTopicThread("84");
		// The third argument "9 " keeps its trailing space. submitLeparAction passes it to
		// editLepar as the fields parameter without trimming.
		submitLeparAction("test", "test", "9 ", "terst");
		loadUserShow("173634973");
		loadUserIdentity();
		stickTopicThread("84");
		loadPmRecommend(15, "");
		loadMiscMedias("1", 10, 1, "hot");
		loadLeparList("48");
		loadTopicTags("1", 2, 1, "");
		loadTopicThreadShow("73");
		// joinGroup sends true with fid 1052; leaveGroup would send false to the same factory
		// method.
		joinGroup(1052);
		// Arguments map in order to lepar, evaluate, city and tid, with an empty tid.
		createId("90120198", "20", "demouser", "");
		postCommonBean("status", "85");
		// The location is one string holding two comma-separated numbers, passed to
		// getCityLocation without parsing.
		loadCityLocation("31.983424,116.322987");
		loadCityInfo("北京");
		loadLeparShow("179166413");
		submitUserAction("", "", "", "come on");
		loadUserFeeds("", 10, "");
		loadUserImages("179166413", 10, "");
		// Last request of the batch; onCreate returns after dispatching it.
		loadRecList("officialrecommend", 16, 1);
	}

	@Override protected void onResume() {
		super.onResume();
		
		// The login state is read on every resume, not cached, so a login made while the activity
		// was paused takes effect when it returns.
		AccountHelper accountHelper = AccountHelper.getInstance(getApplicationContext());
		boolean isLogin = accountHelper.isLoggedIn();
		LemeLog.printD(LOG_TAG, "onResume isLogin = " + isLogin);
		if (isLogin)
		{
			// Starts a new thread running TokenInfoRunnable each time the activity resumes while
			// logged in, so repeated resumes start repeated threads.
			new Thread(new TokenInfoRunnable(this)).start();
			resultText.setClickable(false);
		}
		else 
		{
			// When logged out, the result text shows the login-error string and becomes clickable.
			// The logged-in branch makes it non-clickable again.
			resultText.setText(R.string.test_error_login);
			resultText.setClickable(true);
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Each null here mirrors one registration in onCreate: eight on cateManager, four on
		// threadManager, one on groupManager, two on liveManager, two on uploadManager and one on
		// leLiaoManager. A listener added in onCreate without a matching null here stays attached
		// after the activity is gone.
		cateManager.setCateOperationListener(null);
		cateManager.setCateCompletedListener(null);
		cateManager.setCateErrorListener(null);
		cateManager.setCateInfoListener(null);
		cateManager.setSubCateInfoAltListener(null);
		cateManager.setCateActionListener(null);
		cateManager.setJoinedGroupListener(null);
		cateManager.setRecommendGroupListener(null);
		threadManager.setThreadStickListener(null);
		threadManager.setThreadActionListener(null);
		threadManager.setThreadRefreshListener(null);
		threadManager.setThreadDeleteListener(null);
		groupManager.setThreadsListener(null);
		liveManager.setHotThreadListener(null);
		liveManager.setLiveThreadListener(null);
		uploadManager.setReplyHandler(null);
		uploadManager.setUpgradeListener(null);
		leLiaoManager.setListener(null);
	}

	/**
	 * Uses the info passed in rather than manager state, and skips logging when it is null.
	 */
	@Override public void onCateInfo(String ret, String msg, CateInfoBean.CateInfo info) {
		LemeLog.printD(LOG_TAG, "onCateInfoComplete...");
		if (info != null) {
			LemeLog.printD(LOG_TAG, "todayposts = " + info.todayposts);
		}
	}

	@Override public void onResult(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onHotCateChange...");
		// Reads the hot list from cateManager, not from the arguments, and expects getHotCateList
		// to return a non-null list; an empty list logs nothing.
		for (HotCateBean.HotCate cate : cateManager.getHotCateList()) {
			LemeLog.printD(LOG_TAG, "fname = " + cate.fname);
			LemeLog.printD(LOG_TAG, "url = " + cate.url);
		}
	}

	@Override public void onOperation(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onCateChange...");
		// The iterator is raw, so each element is cast to CateBean.Cate. An element of any other
		// type would throw ClassCastException.
		Iterator iterator = cateManager.getCateList().iterator();
		while (iterator.hasNext()) {
			LemeLog.printD(LOG_TAG, "catname = " + ((CateBean.Cate) iterator.next()).catname);
		}
	}

	@Override public void onCompleted(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onSubCateChange...");
		// Same raw-iterator pattern as onOperation: each element is cast to SubCateBean.SubCate
		// while it is read.
		Iterator iterator = cateManager.getSubCateList().iterator();
		while (iterator.hasNext()) {
			LemeLog.printD(LOG_TAG, "fname = " + ((SubCateBean.SubCate) iterator.next()).fname);
		}
	}

	@Override public void onSubCateInfo(String ret, String msg, SubCateInfoBean.SubCateInfo info) {
		LemeLog.printD(LOG_TAG, "onSubCateInfoChange...");
		if (info != null) {
			LemeLog.printD(LOG_TAG, "fname = " + info.fname);
			SubCateInfoBean.SubCateInfo.ThreadType[] threadtypes = info.threadtypes;
			// Both a null threadtypes array and an empty one skip the loop, so a SubCateInfo
			// without thread types logs only its fname.
			if (threadtypes != null && threadtypes.length > 0) {
				for (int i = 0; i < threadtypes.length; i++) {
					SubCateInfoBean.SubCateInfo.ThreadType type = threadtypes[i];
					LemeLog.printD(LOG_TAG, "typeId=" + type.typeid + ", typeName=" + type.typename);
				}
			}
		}
	}

	@Override public void onAction(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onCateListChange...");
		// The outer list from getCateListList is iterated without a null check. Only each entry's
		// child list is checked, so an entry whose list is null logs nothing.
		for (CateListBean.CateList cateList : cateManager.getCateListList()) {
			String catname = cateList.catname;
			List<CateListBean.CateList.ChildCate> childCates = cateList.list;
			if (childCates != null) {
				Iterator iterator = childCates.iterator();
				while (iterator.hasNext()) {
					LemeLog.printD(LOG_TAG, "cateName = " + catname + ", subCateName = "
							+ ((CateListBean.CateList.ChildCate) iterator.next()).fname);
				}
			}
		}
	}

	@Override public void onStickChanged(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onStickThreadChange...");
		// Reads the stick-thread list from threadManager, which is the PraiseHelper instance, and
		// casts each element to StickThreadBean.ChildThread.
		Iterator iterator = threadManager.getStickThreadList().iterator();
		while (iterator.hasNext()) {
			LemeLog.printD(LOG_TAG, "subject = " + ((StickThreadBean.ChildThread) iterator.next()).subject);
		}
	}

	/**
	 * Records the join in the static hasJoined flag and returns false in every case, whatever the
	 * arguments are.
	 */
	@Override public boolean isAllowedFor(String ret, String msg, String result) {
		LemeLog.printD(LOG_TAG, "onJoinChange...");
		hasJoined = true;
		return false;
	}

	/**
	 * Clears hasJoined and, like isAllowedFor, always returns false.
	 */
	@Override public boolean canPerform(String ret, String msg, String result) {
		LemeLog.printD(LOG_TAG, "onOutChange...");
		hasJoined = false;
		return false;
	}

	/**
	 * Ignores ret and always returns false.
	 */
	@Override public boolean isAllowed(String ret) {
		return false;
	}

	/**
	 * Logs the praises string as received and sets the static flag. The return value is always
	 * false.
	 */
	@Override public boolean onPraised(String ret, String msg, String praises) {
		LemeLog.printD(LOG_TAG, "onPraiseChange praises = " + praises);
		hasPraised = true;
		return false;
	}

	/**
	 * The counterpart of onPraised: it resets hasPraised and also returns false.
	 */
	@Override public boolean onUnpraised(String ret, String msg, String praises) {
		LemeLog.printD(LOG_TAG, "onUnPraiseChange praises = " + praises);
		hasPraised = false;
		return false;
	}

	@Override public void onRefreshed(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onLatestThreadChange...");
		// The list is cast unchecked to List of LatestThread, so each element is cast to
		// LatestThread only when the loop reads it.
		for (LatestThreadBean.LatestThread thread : (List<LatestThreadBean.LatestThread>) threadManager.getLatestThreadList()) {
			LemeLog.printD(LOG_TAG, "subject = " + thread.subject);
			LemeLog.printD(LOG_TAG, "tid = " + thread.tid);
			LemeLog.printD(LOG_TAG, "dateline = " + thread.dateline);
			// The URL is built per thread from its tid, with null as the second argument to
			// getThreadUrl; a new ConfigPreferences lookup happens on every iteration.
			LemeLog.printD(LOG_TAG, "url= " + ConfigPreferences.getInstance(getApplicationContext()).getThreadUrl(thread.tid, null));
		}
	}

	@Override public void onActionComplete(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onHotThreadChange...");
		// Same unchecked cast as in onRefreshed, applied to the hot-thread list.
		for (HotThreadBean.HotThread thread : (List<HotThreadBean.HotThread>) threadManager.getHotThreadList()) {
			LemeLog.printD(LOG_TAG, "subject = " + thread.subject);
			LemeLog.printD(LOG_TAG, "dateline = " + thread.dateline);
		}
	}

	@Override public void onDeleted(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onUserThreadChange...");
		Iterator iterator = threadManager.getUserThreadList().iterator();
		while (iterator.hasNext()) {
			LemeLog.printD(LOG_TAG, "subject = " + ((UserThreadBean.UserThread) iterator.next()).subject);
		}
	}

	@Override public void onEntranceLoaded(String ret, String msg) {
		LemeLog.printD(LOG_TAG, "onThirtyMinuteLatestThreadChange...");
		// Reads the list from groupManager (ThreadsManager) and needs getThirtyMinuteLatestThreads
		// to return a non-null list.
		for (ThirtyMinuteLatestThreadsBean.ThirtyMinuteLatestThread thread : groupManager.getThirtyMinuteLatestThreads()) {
			LemeLog.printD(LOG_TAG, "subject = " + thread.subject);
			LemeLog.printD(LOG_TAG, "tid = " + thread.tid);
		}
	}

	@Override public void onFailure(HttpException error, String msg) {}

	/**
	 * Despite its name, this override reports LePai hot threads. It logs ret and msg, then reads
	 * liveManager.getHotThreads() rather than any argument.
	 */
	@Override public void onError(String ret, String msg) {
		LemeLog.printI(LOG_TAG, "----------onHotThreadListChange ret=" + ret + ", msg=" + msg);
		List<LePaiHotThreadBean.LePaiHotThread> lePaiHotThreads = liveManager.getHotThreads();
		LemeLog.printI(LOG_TAG, "----------onHotThreadListChange lePaiHotThreads=" + lePaiHotThreads);
		if (lePaiHotThreads != null) {
			// The whole list's toString replaces the result text; each thread's fields are then
			// logged one by one.
			resultText.setText(lePaiHotThreads.toString());
			for (LePaiHotThreadBean.LePaiHotThread thread : lePaiHotThreads) {
				LemeLog.printI(LOG_TAG, "fid=" + thread.fid);
				LemeLog.printI(LOG_TAG, "subject=" + thread.subject);
				LemeLog.printI(LOG_TAG, "summary=" + thread.summary);
				LemeLog.printI(LOG_TAG, "haspraised=" + thread.haspraised);
				LemeLog.printI(LOG_TAG, "liveid=" + thread.liveid);
				LemeLog.printI(LOG_TAG, "livestatus=" + thread.livestatus);
				LemeLog.printI(LOG_TAG, "///////////////////////////////////////////分割线///////////////////////////////////////////");
			}
		}
	}

	/**
	 * Mirrors onError, but for liveManager.getLiveThreads(); a null list leaves the result text
	 * unchanged.
	 */
	@Override public void onSuccess(String ret, String msg) {
		LemeLog.printI(LOG_TAG, "----------onLiveThreadListChange ret=" + ret + ", msg=" + msg);
		List<LePaiLiveThreadBean.LePaiLiveThread> lePaiLiveThreads = liveManager.getLiveThreads();
		LemeLog.printI(LOG_TAG, "----------onLiveThreadListChange lePaiLiveThreads=" + lePaiLiveThreads);
		if (lePaiLiveThreads != null) {
			resultText.setText(lePaiLiveThreads.toString());
			for (LePaiLiveThreadBean.LePaiLiveThread thread : lePaiLiveThreads) {
				LemeLog.printI(LOG_TAG, "fid=" + thread.fid);
				LemeLog.printI(LOG_TAG, "subject=" + thread.subject);
				LemeLog.printI(LOG_TAG, "summary=" + thread.summary);
				LemeLog.printI(LOG_TAG, "haspraised=" + thread.haspraised);
				LemeLog.printI(LOG_TAG, "liveid=" + thread.liveid);
				LemeLog.printI(LOG_TAG, "livestatus=" + thread.livestatus);
				LemeLog.printI(LOG_TAG, "///////////////////////////////////////////分割线///////////////////////////////////////////");
			}
		}
	}

	@Override public void onUploadSuccess(String ret, String msg) {
		LemeLog.printI(LOG_TAG, "----------onLiveUploadChange ret=" + ret + ", msg=" + msg);
		// The uploaded image comes from uploadManager, not from the arguments. On success only its
		// picid is shown and logged.
		LiveUploadImage liveUploadImage = uploadManager.getLiveUploadImage();
		LemeLog.printI(LOG_TAG, "----------onLiveUploadChange liveUploadImage=" + liveUploadImage);
		if (liveUploadImage != null) {
			resultText.setText(liveUploadImage.picid);
			LemeLog.printI(LOG_TAG, "picid=" + liveUploadImage.picid);
		}
	}

	@Override public void onResult(String ret, String msg, List<LeLiaoListBean.LeLiaoListItem> leLiaoList) {
		LemeLog.printI(LOG_TAG, "----------onLeLiaoListChange ret=" + ret + ", msg=" + msg);
		// Logs the list passed in and then, separately, the manager's own getLeLiaoItems list.
		// Each is null-checked on its own, so either one can be absent.
		if (leLiaoList != null) {
			Iterator iterator = leLiaoList.iterator();
			while (iterator.hasNext()) {
				LemeLog.printI(LOG_TAG, "leLiaoListItem:" + ((LeLiaoListBean.LeLiaoListItem) iterator.next()).toString());
			}
		}
		List<LeLiaoListBean.LeLiaoListItem> listItems = leLiaoManager.getLeLiaoItems();
		if (listItems != null) {
			Iterator iterator = listItems.iterator();
			while (iterator.hasNext()) {
				LemeLog.printI(LOG_TAG, "listItem:" + ((LeLiaoListBean.LeLiaoListItem) iterator.next()).toString());
			}
		}
	}

	/**
	 * Uses only the passed list; a null or empty list logs nothing.
	 */
	@Override public void onJoinedGroups(String ret, String msg, List<MyJoinGroup.DataBean> groups) {
		if (groups != null) {
			Iterator iterator = groups.iterator();
			while (iterator.hasNext()) {
				LemeLog.printE("onJoinGroupListChange--------------------->>>" + ((MyJoinGroup.DataBean) iterator.next()).toString());
			}
		}
	}

	/**
	 * Same shape as onJoinedGroups, for recommended groups.
	 */
	@Override public void onRecommendGroups(String ret, String msg, List<RecommendGroup.DataBean> groups) {
		if (groups != null) {
			Iterator iterator = groups.iterator();
			while (iterator.hasNext()) {
				LemeLog.printE("onRecommendListChange======================>>>" + ((RecommendGroup.DataBean) iterator.next()).toString());
			}
		}
	}

	private void loadSignInfo() {
		// Pattern used by every request helper below: DetectionManager.request pairs the bean
		// class with a new callback built on this activity, and the value it returns is passed as
		// the HttpRequestFactory callback.
		HttpRequestFactory.getSignInfo(this, DetectionManager.getInstance(this).request(MiscSignInfoBean.class, new MiscSignInfoCallback(this)));
	}

	private void postCommonBean(String is, String a) {
		// The two strings are passed to reportContent in order; onCreate calls this with "status"
		// and "85".
		HttpRequestFactory.reportContent(this, DetectionManager.getInstance(this).request(CommonBean.class, new MiscReportCallback(this)), is, a);
	}

	private void loadRecActivities(String recommend) {
		HttpRequestFactory.getRecActivities(this, DetectionManager.getInstance(this).request(RecActivitiesBean.class, new RecActivitiesCallback(this)), recommend);
	}
	
	private void loadOfficialLives() {
		HttpRequestFactory.getOfficialLives(this, DetectionManager.getInstance(this).request(OfficalLivesBean.class, new OfficalLivesCallback(this)));
	}

	private void loadRecGroups() {
		HttpRequestFactory.getRecGroupsList(this, DetectionManager.getInstance(this).request(RecGroupsBean.class, new RecGroupsCallback(this)));
	}

	private void loadVideoCates() {
		HttpRequestFactory.getVideoCate(this, DetectionManager.getInstance(this).request(VideoCateBean.class, new VideoCateCallback(this)));
	}

	private void loadVideoList(String catgory, int weglv, int istop, String uid) {
		HttpRequestFactory.getVideoList(this, DetectionManager.getInstance(this).request(VideoListBean.class, new VideoListCallback(this)), catgory, weglv, istop, uid);
	}

	void videoClick(String a,String b,String c) {
		// Package-private and not called from onCreate. Its three strings are forwarded to
		// videoClick unchanged.
		HttpRequestFactory.videoClick(this, DetectionManager.getInstance(this).request(CommonEmptyDataBean.class, new CommonEmptyCallback(this)), a,b,c);
	}

	private void loadVideoShow(int subjectsuid) {
		HttpRequestFactory.videoShow(this, DetectionManager.getInstance(this).request(VideoShowBean.class, new VideoShowCallback(this)), subjectsuid);
	}

	void createVideoComment(String is, String a, String b) {
		HttpRequestFactory.createVideoComment(this, DetectionManager.getInstance(this).request(VideoCommentCreateBean.class, new VideoCommentCreateCallback(this)), is, a, b);
	}

	void loadVideoComments(String id, String begin, int direction, int listCount) {
		// Forwards id, begin, direction and listCount in that order, with no checks on their
		// ranges.
		HttpRequestFactory.getVideoComments(this, DetectionManager.getInstance(this).request(VideoCommentsBean.class, new VideoCommentsCallback(this)), id, begin, direction, listCount);
	}

	private void praiseItem(String cid) {
		// Uses praiseVideoComment, so cid names a video comment here. praiseStatus below sends a
		// cid to the status-comment endpoint instead.
		HttpRequestFactory.praiseVideoComment(this, DetectionManager.getInstance(this).request(CommonPraiseUnpraiseBean.class, new CommentPraiseCallback(this)), cid);
	}

	private void unpraiseItem(String cid) {
		HttpRequestFactory.unpraiseVideoComment(this, DetectionManager.getInstance(this).request(CommonPraiseUnpraiseBean.class, new CommentUnpraiseCallback(this)), cid);
	}

	private void loadJudgeInfo() {
		HttpRequestFactory.getVideoJudgeInfo(this, DetectionManager.getInstance(this).request(CommonJudgeInfoBean.class, new JudgeInfoCallback(this)));
	}

	final void submitVideoJudge(String content, String videoId) {
		HttpRequestFactory.createVideoJudge(this, DetectionManager.getInstance(this).request(CommonJudgeCreateBean.class, new JudgeCreateCallback(this)), content, videoId);
	}

	final void loadJudges(String jid) {
		HttpRequestFactory.getVideoJudges(this, DetectionManager.getInstance(this).request(CommonJudgesBean.class, new JudgeDigestCallback(this)), jid);
	}

	private void loadUserGroups(int page, int pageSize) {
		HttpRequestFactory.getUserGroupsLimited(this, DetectionManager.getInstance(this).request(UserGroupsBean.class, new UserGroupsCallback(this)), page, pageSize);
	}
	
	private void runInBackground(final String threadId, final String c) {
		// Starts one new thread per call. The thread is not kept, so nothing here can join or
		// cancel it.
		Thread uploadThread = new Thread(new ImageUploadTask(this, threadId, c));
		uploadThread.start();
	}

	final void createStatus(String message, String picids) {
		HttpRequestFactory.createStatus(this, DetectionManager.getInstance(this).request(StatusCreateBean.class, new StatusCreateCallback(this)), message, picids);
	}

	private void createStatusComment(String is, String a,String b) {
		HttpRequestFactory.createStatusComment(this, DetectionManager.getInstance(this).request(StatusCommentCreateBean.class, new StatusCommentCreateCallback(this)), is,a,b);
	}

	private void loadStatusList(String fid, int stickytid , int listCount) {
		// fid may be null, as onCreate passes it; this helper forwards it unchanged.
		HttpRequestFactory.getStatusList(this, DetectionManager.getInstance(this).request(StatusListBean.class, new StatusListCallback(this)), fid, stickytid, listCount);
	}

	final void loadStatus(String tid) {
		HttpRequestFactory.getStatusShow(this, DetectionManager.getInstance(this).request(StatusShowBean.class, new StatusShowCallback(this)), tid);
	}

	private void loadStatusComments(String id, int startPid, int checkPid) {
		HttpRequestFactory.getStatusComments(this, DetectionManager.getInstance(this).request(StatusCommentsBean.class, new StatusCommentsCallback(this)), id, startPid, checkPid);
	}

	private void praiseStatus(String cid) {
		HttpRequestFactory.praiseStatusComment(this, DetectionManager.getInstance(this).request(CommonPraiseUnpraiseBean.class, new StatusCommentPraiseCallback(this)), cid);
	}

	private void unpraiseStatus(String cid) {
		HttpRequestFactory.unpraiseStatusComment(this, DetectionManager.getInstance(this).request(CommonPraiseUnpraiseBean.class, new StatusCommentUnpraiseCallback(this)), cid);
	}

	final void deleteStatus(String tid) {
		// Delete calls share CommonDestroyBean as their response type and differ only in their
		// endpoint and callback.
		HttpRequestFactory.destroyStatus(this, DetectionManager.getInstance(this).request(CommonDestroyBean.class, new StatusDestroyCallback(this)), tid);
	}

	final void deleteComment(String pid) {
		HttpRequestFactory.destroyStatusComment(this, DetectionManager.getInstance(this).request(CommonDestroyBean.class, new StatusCommentDestroyCallback(this)), pid);
	}

	private void loadJudgeDetail() {
		HttpRequestFactory.getStatusJudgeInfo(this, DetectionManager.getInstance(this).request(CommonJudgeInfoBean.class, new StatusJudgeInfoCallback(this)));
	}

	final void createStatusJudge(String a, String b) {
		HttpRequestFactory.createStatusJudge(this, DetectionManager.getInstance(this).request(CommonJudgeCreateBean.class, new StatusJudgeCreateCallback(this)), a, b);
	}

	final void loadJudgeReplies(String a) {
		HttpRequestFactory.getStatusJudges(this, DetectionManager.getInstance(this).request(CommonJudgesBean.class, new StatusJudgeDigestCallback(this)), a);
	}

	void loadThreadList(String categoryId, int subcategoryId , int istop, String rewardInfo, String kw) {
		// Package-private and not called from onCreate. Its five arguments are forwarded in order.
		HttpRequestFactory.getThreadList(this, DetectionManager.getInstance(this).request(ThreadListBean.class, new ThreadListCallback(this)), categoryId, subcategoryId, istop, rewardInfo, kw);
	}

	private void loadThreadsAsync(final String threadId, final String c) {
		// Same thread-per-call pattern as runInBackground, but the runnable is
		// ImageUploadRunnable.
		Thread imageLoadThread = new Thread(new ImageUploadRunnable(this, threadId, c));
		imageLoadThread.start();
	}
	
	final void createSentence(String a,String b) {
		HttpRequestFactory.createSentence(this, DetectionManager.getInstance(this).request(SentenceCreateBean.class, new SentenceCreateCallback(this)), a,b);
	}

	private void loadPmCheck() {
		HttpRequestFactory.getPmCheck(this, DetectionManager.getInstance(this).request(PmCheckBean.class, new PmCheckCallback(this)));
	}

	private void loadPmRecommend(int interval, String uidStr) {
		// Forwards to getRecUsers, so the method name and the factory call name differ; the
		// factory call is what decides the endpoint.
		HttpRequestFactory.getRecUsers(this, DetectionManager.getInstance(this).request(PmRecommendBean.class, new PmRecommendCallback(this)), interval, uidStr);
	}

	private void loadRecList(String location, int fuid, int interval) {
		HttpRequestFactory.getRecList(this, DetectionManager.getInstance(this).request(RecListBean.class, new RecommendListCallback(this)), location, fuid, interval);
	}

	private void loadTopicCategories(String c) {
		HttpRequestFactory.getTopicCategories(this, DetectionManager.getInstance(this).request(TopicCategoriesBean.class, new TopicCategoriesCallback(this)), c);
	}

	private void loadTopicTags(String catgory, int tagid , int istop, String kw) {
		HttpRequestFactory.getTopicTags(this, DetectionManager.getInstance(this).request(TopicTagsBean.class, new TopicTagsCallback(this)), catgory, tagid, istop, kw);
	}

	private void searchTopics(String a) {
		HttpRequestFactory.searchTopic(this, DetectionManager.getInstance(this).request(TopicSearchBean.class, new TopicSearchCallback(this)), a);
	}

	final void followTopic(String tagId) {
		HttpRequestFactory.subscribeTopicTag(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicSubscribeCallback(this)), tagId);
	}

	private void unfollowTopic(String tagid) {
		HttpRequestFactory.unsubscribeTopicTag(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicUnsubscribeCallback(this)), tagid);
	}

	private void loadTopicShow(String tagid) {
		HttpRequestFactory.showTopicTag(this, DetectionManager.getInstance(this).request(TopicShowBean.class, new TopicShowCallback(this)), tagid);
	}

	private void loadTopicSuggest(String p) {
		HttpRequestFactory.suggestTopic(this, DetectionManager.getInstance(this).request(TopicSuggestBean.class, new TopicSuggestCallback(this)), p);
	}

	private void runTopicLoad(final String threadId, final String c) {
		// Runs TopicImageUploadRunnable on a new thread, like the other upload helpers.
		Thread uploadThread = new Thread(new TopicImageUploadRunnable(this, threadId, c));
		uploadThread.start();
	}
	
	final void createTopicThread(String locationStatus, String adcode, String category, String tags, String subject, String picId) {
		// tags goes both to the callback constructor and to the request, so the callback keeps the
		// tags that were sent.
		HttpRequestFactory.createTopicThread(this, DetectionManager.getInstance(this).request(TopicThreadCreateBean.class, new TopicThreadCreateCallback(this, tags)), locationStatus, adcode, category, tags, subject, picId);
	}

	final void loadTopicThreadShow(String tid) {
		HttpRequestFactory.showTopicThread(this, DetectionManager.getInstance(this).request(TopicThreadShowBean.class, new TopicThreadShowCallback(this)), tid);
	}

	void editTopicThread(String a,String b, String c, String d, String e) {
		// The first argument is also given to TopicThreadEditCallback, so the callback knows which
		// value the edit was sent with.
		HttpRequestFactory.editTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicThreadEditCallback(this, a)), a,b,c,d,e);
	}

	final void stickTopicThread(String threadId) {
		// The callback receives threadId too; unstickTopicThread below builds its callback without
		// the id.
		HttpRequestFactory.stickTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicThreadStickCallback(this, threadId)), threadId);
	}

	final void unstickTopicThread(String tid) {
		HttpRequestFactory.unstickTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicThreadUnstickCallback(this)), tid);
	}

	private void destroyTopicThread(String tid) {
		HttpRequestFactory.destroyTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicThreadDeleteCallback(this)), tid);
	}

	private void loadTopicThreads(String tid, int size,int startTid) {
		HttpRequestFactory.getTopicThreads(this, DetectionManager.getInstance(this).request(TopicThreadsBean.class, new TopicThreadsCallback(this)), tid, size, startTid);
	}

	final void createTopicComment(String threadId, String location, String content) {
		HttpRequestFactory.createTopicComment(this, DetectionManager.getInstance(this).request(CommonCommentCreateBean.class, new TopicCommentCreateCallback(this)), threadId, location, content);
	}

	final void favoriteTopicThread(String tid) {
		// The callback keeps the tid; unfavoriteTopicThread builds its callback without it.
		HttpRequestFactory.favoriteTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicThreadFavoriteCallback(this, tid)), tid);
	}

	private void unfavoriteTopicThread(String tid) {
		HttpRequestFactory.unfavoriteTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicThreadUnfavoriteCallback(this)), tid);
	}

	void loadTopicComments(String pid, int first ,int size, String tid) {
		HttpRequestFactory.getTopicComments(this, DetectionManager.getInstance(this).request(TopicCommentsBean.class, new TopicCommentsCallback(this)), pid, first , size, tid);
	}

	final void praiseTopicComment(String pid) {
		// praiseTopicComment and unpraiseTopicComment both hand the pid to their callbacks.
		HttpRequestFactory.praiseTopicComment(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicCommentPraiseCallback(this, pid)), pid);
	}

	final void unpraiseTopicComment(String pid) {
		HttpRequestFactory.unpraiseTopicComment(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicCommentUnpraiseCallback(this, pid)), pid);
	}

	private void loadJudgeSummary() {
		HttpRequestFactory.getTopicJudgeInfo(this, DetectionManager.getInstance(this).request(CommonJudgeInfoBean.class, new TopicJudgeInfoCallback(this)));
	}

	final void submitTopicJudge(String newContent, String jidStr) {
		// Passes newContent to the callback and a fixed false as the last request argument.
		HttpRequestFactory.createTopicJudge(this, DetectionManager.getInstance(this).request(CommonJudgeCreateBean.class, new TopicJudgeCreateCallback(this, newContent)), newContent, jidStr, false);
	}

	final void loadJudgeList(String jid) {
		HttpRequestFactory.getTopicJudges(this, DetectionManager.getInstance(this).request(CommonJudgesBean.class, new TopicJudgesCallback(this)), jid);
	}

	final void deleteThread(String pid) {
		// Despite its name, this sends deleteTopicComment with a comment pid.
		HttpRequestFactory.deleteTopicComment(this, DetectionManager.getInstance(this).request(CommonBean.class, new TopicCommentDestroyCallback(this)), pid);
	}

	private void loadCityList() {
		HttpRequestFactory.getCityList(this, DetectionManager.getInstance(this).request(CityListBean.class, new CityListCallback(this)));
	}

	private void loadCityLocation(String location) {
		HttpRequestFactory.getCityLocation(this, DetectionManager.getInstance(this).request(CityLocationBean.class,new CityLocationCallback(this)), location);
	}

	private void loadCityHistory(String city) {
		HttpRequestFactory.getCityHistory(this, DetectionManager.getInstance(this).request(CityHistoryBean.class,new CityHistoryCallback(this)), city);
	}

	private void loadGroupShow(String a, String b) {
		HttpRequestFactory.getGroupShowByFid(this, DetectionManager.getInstance(this).request(GroupShowBean.class,new GroupShowCallback(this)), a, b);
	}

	private void loadCityThreads(String id, int typeid,int daysAgo, String filter) {
		// Requests go to getGroupLatestThreadsByFid; id is used as the group fid, followed by
		// typeid, daysAgo and filter.
		HttpRequestFactory.getGroupLatestThreadsByFid(this, DetectionManager.getInstance(this).request(CityThreadsBean.class, new CityThreadsCallback(this)), id, typeid,
				daysAgo, filter);
	}

	private void loadCityStickThreads(String id) {
		// The second argument to getGroupStickThreadsByFid is always the empty string here.
		HttpRequestFactory.getGroupStickThreadsByFid(this, DetectionManager.getInstance(this).request(CityStickthreadsBean.class, new CityStickthreadsCallback(this)), id,
				"");
	}

	private void loadCityInfo(String city) {
		// loadCityInfo actually calls applyCity with the city name.
		HttpRequestFactory.applyCity(this, DetectionManager.getInstance(this).request(CommonBean.class, new CityApplyCallback(this)), city);
	}

	private void runCityTask(String fileName, final String tid) {
		// fileName and tid go to UploadImageTask, which runs on a new thread like the other upload
		// helpers.
		Thread uploadThread = new Thread(new UploadImageTask(this, fileName, tid));
		uploadThread.start();
	}

	private void loadLeparEvaluates(String placeId, int first, int size,
			String tid) {
		// Forwards placeId, first, size and tid unchanged; onCreate never calls this helper.
		HttpRequestFactory.getLeparEvaluates(this, DetectionManager.getInstance(this).request(LeparEvaluatesBean.class,new LeparEvaluatesCallback(this)), placeId, first, size, tid);
	}

	final void loadLeparList(String coord) {
		HttpRequestFactory.getLeparList(this, DetectionManager.getInstance(this).request(LeparListBean.class,new LeparListCallback(this)), coord);
	}

	private void createId(String lepar, String evaluate, String city, String tid) {
		HttpRequestFactory.createLeparEvaluate(this, DetectionManager.getInstance(this).request(CommonCreateIdBean.class,new LeparEvaluateCreateCallback(this)), lepar,
				evaluate, city, tid);
	}

	final void deleteLeparEvaluate(String pid) {
		HttpRequestFactory.destroyLeparEvaluate(this, DetectionManager.getInstance(this).request(CommonBean.class,new LeparEvaluateDestroyCallback(this)), pid);
	}

	private void loadLeparShow(String placeId) {
		HttpRequestFactory.showLepar(this, DetectionManager.getInstance(this).request(LeparShowBean.class,new LeparInfoCallback(this)), placeId);
	}

	void submitLeparAction(String placeId, String op, String fields, String ts) {
		// Forwards placeId, op, fields and ts to editLepar in that order.
		HttpRequestFactory.editLepar(this, DetectionManager.getInstance(this).request(CommonBean.class,new LeparEditCallback(this)), placeId, op, fields, ts);
	}

	private void loadLeparServices() {
		HttpRequestFactory.getLeparService(this, DetectionManager.getInstance(this).request(LeparServiceBean.class,new LeparServiceCallback(this)));
	}

	private void loadUserShow(String a) {
		HttpRequestFactory.getUserShow(this, DetectionManager.getInstance(this).request(UserShowBean.class,new UserShowCallback(this)), a);
	}

	private void sendUserHi(String uid) {
		HttpRequestFactory.sayHiToUser(this, DetectionManager.getInstance(this).request(UserHiBean.class,new UserHiCallback(this)), uid);
	}

	private void followUser(String uid) {
		HttpRequestFactory.createFollow(this, DetectionManager.getInstance(this).request(CommonBean.class,new UserFollowCreateCallback(this)), uid);
	}

	private void unfollowUser(String uid) {
		HttpRequestFactory.destroyFollow(this, DetectionManager.getInstance(this).request(CommonBean.class,new UserFollowDestroyCallback(this)), uid);
	}

	private void loadUserIdentity() {
		HttpRequestFactory.getUserIdentity(this, DetectionManager.getInstance(this).request(UserIdentityBean.class,new UserIdentityCallback(this)));
	}

	private void loadUserImages(String a, int pageSize, String first) {
		// Each user-list helper forwards its paging values untouched; onCreate passes 10 here as
		// pageSize with an empty first.
		HttpRequestFactory.getUserImages(this, DetectionManager.getInstance(this).request(UserImagesBean.class, new UserImagesCallback( this)), a, pageSize, first);
	}

	private void loadUserFans(String uidstr, int my, int size) {
		HttpRequestFactory.getUserFans(this, DetectionManager.getInstance(this).request(UserFansBean.class, new UserFansCallback( this)), uidstr, my, size);
	}

	private void loadUserFollows(String uid, int me ,int begin, String last) {
		HttpRequestFactory.getUserFollows(this, DetectionManager.getInstance(this).request(UserFollowsBean.class, new UserFollowsCallback( this)), uid, me , begin, last);
	}

	private void loadUserFeeds(String city, int last, String filter) {
		HttpRequestFactory.getUserFeeds(this, DetectionManager.getInstance(this).request(UserFeedsBean.class,new UserFeedsCallback(this)), city, last, filter);
	}

	void loadUserTags(int renton, int fuid) {
		// Always sends the fixed first argument "category", followed by renton and fuid.
		HttpRequestFactory.getUserTags(this, DetectionManager.getInstance(this).request(UserTagsBean.class,new UserTagsCallback(this)), "category", renton, fuid);
	}

	void submitUserAction(String a, String b, String c, String d) {
		// Forwards four strings to editUser; onCreate sends three empty strings followed by a
		// non-empty one.
		HttpRequestFactory.editUser(this, DetectionManager.getInstance(this).request(CommonBean.class,new UserEditCallback(this)), a, b, c, d);
	}

	private void loadUserFavorites(int renton, int fuid) {
		// renton and fuid go to getUserFavorites unchanged; onCreate passes 1 and 10.
		HttpRequestFactory.getUserFavorites(this, DetectionManager.getInstance(this).request(UserFavoritesBean.class,new FavoriteListCallback(this)), renton, fuid);
	}

	private void loadMiscMedias(String catgory, int filter, int position,
			String uid) {
		HttpRequestFactory.getMiscMedias(this, DetectionManager.getInstance(this).request(MiscMediasBean.class,new MiscMediasCallback(this)), catgory, filter, position, uid);
	}

	void joinGroup(int fid) {
		// The same factory method serves both join and leave. The boolean chooses the action: true
		// here with JoinInCallback.
		HttpRequestFactory.joinGroup(this, DetectionManager.getInstance(this).request(JoinOrOutBean.class,new JoinInCallback(this)), true, fid);
	}

	private void leaveGroup(int fid) {
		// Sends false to joinGroup with JoinOutCallback; the fid is forwarded as given.
		HttpRequestFactory.joinGroup(this, DetectionManager.getInstance(this).request(JoinOrOutBean.class,new JoinOutCallback(this)), false, fid);
	}

}
