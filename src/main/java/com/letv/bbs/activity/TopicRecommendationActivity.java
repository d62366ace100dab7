/*
 * Shows a bottom-anchored, full-width panel that lists one of three kinds of recommendations and
 * sends the user's choices to the server. The intent extra "subscription" picks the mode.
 * FOLLOW_PAGE lists media accounts, FOLLOW_MUSIC_PEOPLE lists users, and TOP_PAGE lists topic
 * tags. Each mode gets its own adapter, title and data source. The media and user modes use a
 * preloaded "follow_data" list when the intent carries a non-empty one, and otherwise fetch over
 * the network. Requests go through DetectionManager.request, which wraps a typed callback. On
 * confirm, a logged-in user's selection is posted as one comma-joined id string, or the panel
 * finishes with RESULT_CANCELED when nothing is selected.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.SubscriptionNumberAdapter;
import com.letv.bbs.adapter.RecommendUserAdapter;
import com.letv.bbs.adapter.RecommendTopicAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.bean.UserUnfollowsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;

import java.util.List;

public class TopicRecommendationActivity extends BasePageReportActivity implements View.OnClickListener{

    private final String TAG = "TopicRecommendationActivity";
    private RecyclerView recyclerView;
    private PreferencesUtil prefs;
    private Button confirmButton;
    RecommendUserAdapter recommendationAdapter;
    SubscriptionNumberAdapter subscriptionAdapter;
    RecommendTopicAdapter tagAdapter;
    private DetectionManager detectionManager;
    private TextView titleView;
    /**
     * Neither pageSize nor pageNum changes anywhere in this class, so the media and tag requests
     * always ask for page 1 with 10 items.
     */
    private int pageSize = 10;
    private String category = "recommend";
    private int pageNum = 1;
    private String sortOrder = "hot";

    /**
     * These are the accepted values of the "subscription" extra. If the extra is missing or
     * matches none of them, no adapter is set, the title is left unchanged, and confirm only
     * reports the default "2.1.1" subgroup.
     */
    public static final String TOP_PAGE = "toppage";
    public static final String FOLLOW_PAGE = "followpage";
    public static final String FOLLOW_MUSIC_PEOPLE ="followmusicpeople";
    /**
     * Filled from the intent's "follow_data" extra. The same key carries media items in
     * FOLLOW_PAGE mode and user items in FOLLOW_MUSIC_PEOPLE mode.
     */
    List<TopicTagsBean.TopicTags> topicTags;
    List<MiscMediasBean.MiscMedias> mediaList;
    List<UserUnfollowsBean.UserUnfollows> unfollowList;
    /**
     * When one of these id strings is non-empty for the current mode, onClick sends it unchanged
     * and skips scanning the adapter for default-flagged items.
     */
    String mediaIds;
    String topicId;
    String userIds;
    /**
     * Hidden only when the intent supplies a non-empty preloaded list.
     */
    LinearLayout emptyView;

    @Override
    public void initData() {
        pageTracker = PageCode.TopicRecommendationActivity;
    }

    @Override
    public void initView() {
        currentActivity=this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // BOTTOM gravity pins the window to the screen edge. Together with the MATCH_PARENT ×
        // WRAP_CONTENT layout set after setContentView, this makes the activity a full-width sheet
        // sized to its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topic_recommendation);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);


        // bindViews must run first, because initAdapters writes titleView, recyclerView and
        // emptyView and calls detectionManager, all of which bindViews assigns. Swapping the two
        // calls would cause a NullPointerException.
        bindViews();
        initAdapters();
        prefs=PreferencesUtil.getInstance(appContext);
    }

    /**
     * Builds all three adapters and gives each one a callback holding this activity, whichever
     * mode is active. Only the adapter for the chosen mode is attached to recyclerView.
     */
    private void initAdapters() {
        tagAdapter=new RecommendTopicAdapter(this);
        tagAdapter.setOnTagIdsChangedListener(new TopicIdsCallback(this));

        subscriptionAdapter=new SubscriptionNumberAdapter(this);
        subscriptionAdapter.setUidMapListener(new SubscribeIdsCallback(this));

        recommendationAdapter = new RecommendUserAdapter(this);
        recommendationAdapter.setSelectionListener(new MusicIdsCallback(this));
        if (getIntent() != null) {
            if (TextUtils.equals(getIntent().getStringExtra("subscription"),
                    FOLLOW_PAGE)){
                titleView.setText(getString(R.string.self_subscription_number));
                recyclerView.setAdapter(subscriptionAdapter);
                mediaList = getIntent().getParcelableArrayListExtra("follow_data");
                LemeLog.printD(TAG, "dataMedia:=" + mediaList);
                // A non-empty preloaded list is inserted at position 0 and no request is made. An
                // empty or null list falls through to a fetch with an empty string argument,
                // pageSize 10, pageNum 1 and sortOrder "hot".
                if (mediaList!=null && mediaList.size()>0) {
                    subscriptionAdapter.addItems(mediaList,0);
                    if(mediaList!=null && mediaList.size()>0){
                        emptyView.setVisibility(View.GONE);
                    }
                }else {
                    HttpRequestFactory.getMiscMedias(this, detectionManager.request(MiscMediasBean.class, new MediaCallback(this)), "", pageSize, pageNum, sortOrder);

                }
            } else if (TextUtils.equals(getIntent().getStringExtra("subscription"),
                    FOLLOW_MUSIC_PEOPLE)){
                titleView.setText(getString(R.string.self_subscription_follow));
                recyclerView.setAdapter(recommendationAdapter);
                unfollowList = getIntent().getParcelableArrayListExtra("follow_data");
                LemeLog.printD(TAG, "SUBSCRIPTION--->UserUnfollowsBean:=" + unfollowList);
                if (unfollowList!=null && unfollowList.size()>0) {
                    recommendationAdapter.addItems(unfollowList,0);
                    if(unfollowList!=null && unfollowList.size()>0){
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // The fetch of recommended users is called with the literal arguments 15 and
                    // an empty string.
                    HttpRequestFactory.getRecUsers(this, detectionManager.request(UserUnfollowsBean.class, new UserUnfollowsCallback(this)), 15, "");

                }
            }else if(TextUtils.equals(getIntent().getStringExtra("subscription"),
                    TOP_PAGE)){
                titleView.setText(getString(R.string.self_subcription));
                recyclerView.setAdapter(tagAdapter);
                // Topic tags never come from the intent. They are always fetched, with the
                // "recommend" category.
                HttpRequestFactory.getTopicTags(this, detectionManager.request(TopicTagsBean.class, new TopicRecommendationTagsCallback(this)), "",  pageSize, pageNum, category);
            }
        }
    }

    private void bindViews() {
        // detectionManager is assigned here rather than in initAdapters because the fetches there
        // need it.
        detectionManager=DetectionManager.getInstance(this);

        confirmButton = (Button) findViewById(R.id.topic_confirm_button);
        titleView=(TextView) findViewById(R.id.txt_headtitle);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // DefaultItemAnimator animates the adapter's insertions, such as addItems at position 0.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
            // Each mode overwrites this subgroup code, and it is reported after the branch runs.
            // If no mode matches, the initial value is what gets reported.
            String refer = "2.1.1";
            if (view.getId() == confirmButton.getId()) {
                // When the user is logged out, LoginActivity opens with "isshowback" set to true.
                // This panel stays open, so the user can press confirm again after logging in.
                if (AccountHelper.getInstance(appContext).isLoggedIn()) {
                    if (TextUtils.equals(getIntent().getStringExtra("subscription"),
                            FOLLOW_PAGE)) {
                        // An explicit id string takes precedence over the items the adapter marks
                        // as default.
                        if (!TextUtils.isEmpty(mediaIds)) {
                            HttpRequestFactory.createFollow(this, detectionManager.request(CommonBean.class, new SetResultAndFinishCallback(this)), mediaIds);
                        } else {
                            List<MiscMediasBean.MiscMedias> allMusicData=subscriptionAdapter.allItems;
                            LemeLog.printD(TAG,"allMusicData:"+allMusicData.size());
                            if(allMusicData!=null && allMusicData.size()>0){
                                // Collects the uid of every item whose mdefault flag is true, each
                                // followed by a comma. For example, flagged uids 11 and 42 give
                                // "11,42,". Its lastIndexOf(",") is 5, which equals length−1, so
                                // the trailing comma is cut and the result is "11,42".
                                StringBuffer ids = new StringBuffer();
                                for(int i=0;i<allMusicData.size();i++){
                                    if(allMusicData.get(i).mdefault) {
                                        ids.append(allMusicData.get(i).uid).append(",");
                                    }
                                }
                                String newids = null;
                                if (!TextUtils.isEmpty(ids.toString()) && ids.toString().lastIndexOf(",") == ids.toString().length() - 1) {
                                    newids = ids.toString().substring(0, ids.toString().length() - 1);
                                }
                                // If no item was flagged, ids stays empty and newids stays null,
                                // so the panel cancels without sending a request.
                                if (!TextUtils.isEmpty(newids)) {
                                    HttpRequestFactory.createFollow(this, detectionManager.request(CommonBean.class, new SetResultAndFinishCallback(this)), newids);
                                } else {
                                    // RESULT_CANCELED tells the caller that nothing was followed.
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            }else{
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        }
                        refer = "4.2.1";
                    } else if (TextUtils.equals(getIntent().getStringExtra("subscription"),
                            FOLLOW_MUSIC_PEOPLE)) {
                        if (!TextUtils.isEmpty(userIds)) {
                            HttpRequestFactory.createFollow(this, detectionManager.request(CommonBean.class, new SetResultAndFinishCallback(this)), userIds);
                        } else {
                            List<UserUnfollowsBean.UserUnfollows> allMusicData=recommendationAdapter.allList;
                            if (allMusicData != null && allMusicData.size() > 0) {
                                StringBuffer ids = new StringBuffer();
                                for (int i = 0; i < allMusicData.size(); i++) {
                                    // Unlike the media items' boolean flag, fdefault is a string,
                                    // and only the exact value "1" counts as selected.
                                    if (TextUtils.equals(allMusicData.get(i).fdefault, "1")) {
                                        ids.append(allMusicData.get(i).uid).append(",");
                                    }
                                }
                                String newids = null;
                                if (!TextUtils.isEmpty(ids.toString()) && ids.toString().lastIndexOf(",") == ids.toString().length() - 1) {
                                    newids = ids.toString().substring(0, ids.toString().length() - 1);
                                }
                                if (!TextUtils.isEmpty(newids)) {
                                    HttpRequestFactory.createFollow(this, detectionManager.request(CommonBean.class, new SetResultAndFinishCallback(this)), newids);
                                } else {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            } else {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        }
                        refer = "4.3.1";
                    } else if (TextUtils.equals(getIntent().getStringExtra("subscription"),
                            TOP_PAGE)) {
                        if (!TextUtils.isEmpty(topicId)) {
                            LemeLog.printD(TAG, "topId:=" + topicId);
                            // Topic subscriptions go to subscribeTopicTag with
                            // SetResultAndFinishDialogCallback, not to createFollow with the
                            // callback used by the other two modes.
                            HttpRequestFactory.subscribeTopicTag(this, detectionManager.request(CommonBean.class, new SetResultAndFinishDialogCallback(this)), topicId);
                        } else {
                            List<TopicTagsBean.TopicTags> allMusicData = tagAdapter.allTags;
                            if (allMusicData != null && allMusicData.size() > 0) {
                                StringBuffer ids = new StringBuffer();
                                for (int i = 0; i < allMusicData.size(); i++) {
                                    // Tags are joined by their tagid field with the same comma
                                    // rule, for example "3,8," becomes "3,8".
                                    if (allMusicData.get(i).tdefault) {
                                        ids.append(allMusicData.get(i).tagid).append(",");
                                    }
                                }
                                String newids = null;
                                if (!TextUtils.isEmpty(ids.toString()) && ids.toString().lastIndexOf(",") == ids.toString().length() - 1) {
                                    newids = ids.toString().substring(0, ids.toString().length() - 1);
                                }
                                if (!TextUtils.isEmpty(newids)) {
                                    HttpRequestFactory.subscribeTopicTag(this, detectionManager.request(CommonBean.class, new SetResultAndFinishDialogCallback(this)), newids);
                                } else {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            } else {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        }
                        refer = "2.1.1";
                    }
                    // This runs after a request is dispatched and also after a cancel branch has
                    // already called finish(), so every logged-in confirm reports a subgroup.
                    ReportDispatcher.getInstance(appContext).setSubgroup(refer);
                } else {
                    Intent intent = new Intent(appContext, LoginActivity.class);
                    intent.putExtra("isshowback",true);
                    startActivity(intent);
                }
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed, so back cannot dismiss the panel. Within this class, only the
        // confirm branches that call finish() close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);

    }
}
