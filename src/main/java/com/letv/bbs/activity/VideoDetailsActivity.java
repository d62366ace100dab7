/*
 * Plays one video and shows its comment thread beneath the player. onCreate resolves the video id
 * from the "vid" extra, given either as a long or as a numeric string. It then binds the views and
 * loadData requests the video details and the first page of comments. displayVideo fills the
 * header and configures the player from the details. Load-more requests later comment pages by
 * advancing pageNum. Comments are posted from the input box, and onAction can first aim them at a
 * reply target. An evaluation popup lets the user judge the video once, and onJudgeInfo adds the
 * result to the list as a local comment. Resume, pause and destroy are forwarded to whichever
 * player VideoPlayerControlManager reports as current.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.LogHelper;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.ItemActionListener;
import com.letv.bbs.adapter.VideoCommentsAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.bean.VideoCommentCreateBean;
import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.bean.VideoShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.CommonJudgeInfoCallback;
import com.letv.bbs.ui.ExpressionPopup;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.widget.OnLoadMoreListener;
import com.letv.bbs.widget.PullListView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.VideoPlayerControlManager;
import fm.jiecao.jcvideoplayer_lib.VideoPlayerControl;

public class VideoDetailsActivity extends BasePageReportActivity implements View.OnClickListener,
        ItemActionListener, CommonJudgeInfoCallback, OnLoadMoreListener {


    private static final String TAG = "VideoDetailsActivity";
    /**
     * Every comments request asks for this many items.
     */
    private static final int PAGE_SIZE = 20;
    private static final String SORT_LATEST = "latest";
    Context context;
    private RelativeLayout playerContainer;
    private JCVideoPlayerStandard player;
    private TextView titleView;
    private ImageView judgeButton;
    EditText commentInput;
    TextView sendView;
    private TextView viewCountView;
    PullListView commentList;
    VideoCommentsAdapter commentAdapter;
    TextView commentCountView;
    /**
     * Starts as "" while replyUid starts as null. onClick empties both whenever no reply cid is
     * set.
     */
    private String replyUsername="";
    private String replyUid;
    private DetectionManager detectionManager;
    /**
     * The first load asks for page 1. onLoadMore increments this before requesting, so the first
     * scroll-triggered load asks for page 2.
     */
    int pageNum = 1;
    long videoId;

    String replyCid;
    private ExpressionPopup judgePopup;
    /**
     * commentCount keeps the server's string count and is parsed back to int in onJudgeInfo. key
     * is read from the intent but not used in this class.
     */
    String reId,commentCount,key;
    /**
     * Set from the video details. When true, the judge button shows a tip instead of the popup.
     */
    private boolean judged;

    /**
     * Each callback is created once with this activity and reused for every request of its type,
     * including later comment pages.
     */
    private RequestCallBackAdapter<VideoShowBean> videoShowCallback =new VideoShowCallback(this);
    private RequestCallBackAdapter<VideoCommentsBean> commentsCallback = new VideoCommentsCallback(this);
    private RequestCallBackAdapter<VideoCommentCreateBean> createCommentCallback = new VideoCommentCreateCallback(this);

    @Override
    public void initData() {
        pageTracker = PageCode.VideoDetailsActivity;
    }

    @Override
    public void initView() {
       currentActivity=this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        // Holding the application context is why checkLogin must add FLAG_ACTIVITY_NEW_TASK when
        // starting LoginActivity.
        context=getApplicationContext();

        Intent intent = getIntent();
        // getLongExtra returns the -1 default both when "vid" is absent and when it was put as a
        // String. The string form is parsed only if it is all digits. For example, "12345" gives
        // 12345, while "12a" or "-5" leave videoId at -1.
        videoId = intent.getLongExtra("vid", -1);
        String vId = intent.getStringExtra("vid");

        if(videoId == -1 && !TextUtils.isEmpty(vId) && android.text.TextUtils.isDigitsOnly(vId)){
            videoId = Long.parseLong(vId);
        }
        reId = intent.getStringExtra("reid");
        key = intent.getStringExtra("key");

        // Views are bound before any request is made, because displayVideo and the comments
        // adapter write into them.
        bindViews();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player listener from VideoPlayerControlManager.getCurrentPlayer() may be null when no
        // player is registered, so every lifecycle forward checks for it first.
        VideoPlayerControl  listener= VideoPlayerControlManager.getCurrentPlayer();
        LogHelper.printI(TAG, "onResume listener:" + listener);
        if (listener != null) {
            listener.resumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerControl  listener= VideoPlayerControlManager.getCurrentPlayer();
        LogHelper.printI(TAG, "onPause listener:" + listener);
        if (listener != null) {
            listener.pauseVideo();
        }
    }

    private void bindViews() {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The header is inflated with no parent. This local variable shadows the titleView field,
        // which is assigned further down from inside the header.
        View titleView = inflater.inflate(R.layout.description_item_view, null);
        playerContainer = (RelativeLayout) findViewById(R.id.player_container);
        

        // Computes a 16:9 height using integer division first. A width of 1080 gives 1080/16 = 67,
        // then 67·9 = 603, a little under the exact 607.5.
        int w = DensityUtils.getScreenWidth(context);
        int h = w/16*9;
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));

        // The player is created in code and fills the sized container.
        player=new JCVideoPlayerStandard(this);
        player.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        playerContainer.addView(player);

        viewCountView = (TextView) findViewById(R.id.view_count);
        judgeButton = (ImageView) findViewById(R.id.judge_button);
        commentList = (PullListView) findViewById(R.id.video_comment);
        commentInput = (EditText) findViewById(R.id.comment_input);
        commentInput.setOnTouchListener(new VideoDetailsTouchListener(this));
        sendView = (TextView) findViewById(R.id.send_view);

        // The header must be added before setAdapter, because older Android versions of ListView
        // reject addHeaderView once an adapter is set.
        commentList.addHeaderView(titleView);

        this.titleView = (TextView) titleView.findViewById(R.id.txt_title);
        commentCountView = (TextView) titleView.findViewById(R.id.comment_title);
        commentAdapter = new VideoCommentsAdapter(this, R.layout.comment_item_view);
        commentList.setAdapter(commentAdapter);
        commentList.setOnLoadMoreListener(this);

        judgeButton.setOnClickListener(this);
        commentAdapter.setReplyListener(this);
        sendView.setOnClickListener(this);
        DensityUtils.attachScrollListener(commentList,this);
    }

    private void loadData() {
        // detectionManager is assigned here, so anything that issues requests, including onClick's
        // comment post, relies on loadData having run in onCreate.
        detectionManager = DetectionManager.getInstance(this);
        HttpRequestFactory.videoShow(context,
                detectionManager.request(VideoShowBean.class, videoShowCallback),
                videoId);
        loadComments();
    }

    final void displayVideo(VideoShowBean.VideoShow showBean) {
        judged=showBean.judged;
        commentCount=showBean.comments;
        titleView.setText(showBean.vname);
        viewCountView.setText(getString(R.string.format_views, String.valueOf(showBean.views)));
        // The count is shown in parentheses, for example "(12)". onJudgeInfo later rewrites it the
        // same way.
        commentCountView.setText("("+showBean.comments+")");
        LemeLog.printI(TAG, "video name:" + showBean.vname);
        LemeLog.printI(TAG, "video url:" + showBean.dispatch);

        // Passes the playback URL from dispatch, the numeric vid as a string, and a retry listener
        // bound to this activity.
        player.setUp(showBean.dispatch, 4,"", String.valueOf(showBean.vid),new VideoRetryListener(this),this);
        BitmapHelper.display((View) player.an, showBean.cover);
    }

    /**
     * Requests comments for the current pageNum, sorted "latest".
     */
    private void loadComments() {
        HttpRequestFactory.getVideoComments(this,
                detectionManager.request(VideoCommentsBean.class, commentsCallback),
                String.valueOf(videoId), "latest", PAGE_SIZE, pageNum);
    }

    /**
     * Builds a local copy of a just-posted comment. It uses the logged-in account's id, nickname
     * and avatar, the current reply target, zero praises, the current time in seconds, and an
     * "avatar_frame" preference that defaults to "".
     */
    VideoCommentsBean.VideoComments buildComment(String cid, String content) {
        // VideoComments is an inner class, so it needs an enclosing VideoCommentsBean instance to
        // be created.
        VideoCommentsBean.VideoComments normal = new VideoCommentsBean().new VideoComments();
        normal.cid = cid;
        normal.uid = AccountHelper.getInstance(context).getUserId();
        normal.username = AccountHelper.getInstance(context).getNickName();
        normal.avatar = AccountHelper.getInstance(context).getPicUrl();
        normal.content = content;
        normal.replieduid = replyUid;
        normal.replieduname = replyUsername;
        normal.praised = false;
        normal.praises = "0";
        normal.timestamp = String.valueOf(DateUtils.nowSeconds());
        normal.avatar_frame=PreferencesUtil.getInstance(context).getString("avatar_frame","");
        return normal;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == judgeButton.getId()) {
            // The report mark is recorded before the login check, so taps by logged-out users are
            // counted too.
            ReportDispatcher.getInstance(context).markSkip();
            if(checkLogin()) {
               if(!judged){
                   // The popup is created once, on first use, and then reused. The isShowing check
                   // stops a second tap from showing it twice.
                   if (judgePopup == null) {
                       judgePopup = new ExpressionPopup(context, ExpressionPopup.videoJudgeType,String.valueOf(videoId));
                       judgePopup.setExpressionCallback(this);
                   }
                   if (judgePopup != null && !judgePopup.isShowing()) {
                       judgePopup.showAtAnchor(judgeButton);
                   }
               }else{
                   ToastUtils.show(context,R.string.str_eval_tips);
               }
            }
        } else if (viewId == sendView.getId()) {
            ReportDispatcher.getInstance(context).markRetry();
            if(checkLogin()){
                // Because the text is trimmed, input made only of whitespace counts as empty and
                // is rejected.
                String content = commentInput.getText().toString().trim();
                // Keeps the reply username and uid only while a reply cid is set. Otherwise both
                // are emptied.
                replyUsername=TextUtils.isEmpty(replyCid)?"":replyUsername;
                replyUid=TextUtils.isEmpty(replyCid)?"":replyUid;
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(context, R.string.str_err_empty_comment);
                } else {
                    // Disabled before posting so that a second tap cannot send the same text
                    // again. Nothing in onClick re-enables it.
                    sendView.setClickable(false);
                    HttpRequestFactory.createVideoComment(
                            context,
                            detectionManager.request(VideoCommentCreateBean.class, createCommentCallback),
                            String.valueOf(videoId), content, replyCid);
                }
            }
        }

    }

    /**
     * Opens LoginActivity with "isshowback" when the user is logged out and returns false, so the
     * caller stops there. NEW_TASK is required because the start goes through an application
     * context.
     */
    private boolean checkLogin() {
        boolean isLogin=AccountHelper.getInstance(context).isLoggedIn();
        if(!isLogin){
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isshowback",true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return isLogin;
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        loadComments();
    }

    @Override
    protected void onDestroy(){
        // Dismissing the popup stops it from outliving its activity. The current player is then
        // stopped, not just paused.
        super.onDestroy();
        if(judgePopup!=null && judgePopup.isShowing()){
          judgePopup.dismiss();
        }

        LogHelper.printI(TAG, " onDestroy");
        VideoPlayerControl playerListener= VideoPlayerControlManager.getCurrentPlayer();
        if(playerListener!=null){

            playerListener.stopVideo();
        }

    }

    /**
     *  回复
     */
    @Override
    public void onAction(String cid, String nickname, String uid) {
        LemeLog.printD(TAG, "onReply--> replieduid :" + cid + " replieduname :" + nickname);
        // Stores the reply target that onClick passes as replyCid. It then shows "@nickname" as
        // the hint, focuses the input and opens the keyboard.
        replyCid = cid;
        replyUsername = nickname;
        replyUid = uid;
        commentInput.setHint("@"+nickname);
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        DensityUtils.showKeyboard(commentInput);

    }

    @Override
    public void onJudgeInfo(CommonJudgeInfoBean.CommonJudgeInfo item,String key) {
        // An evaluation is never a reply, so the target is cleared before buildComment reads it.
        replyUsername="";
        replyUid="";
        // The popup's key becomes the comment id, and the content is the expression code followed
        // by its name.
        VideoCommentsBean. VideoComments info=buildComment(key,item.code+item.jname);
        commentAdapter.prependItem(info);
        // Increments the displayed count locally, for example "12" becomes "13", without asking
        // the server again.
        commentCount=String.valueOf(Integer.parseInt(commentCount)+1);
        commentCountView.setText("("+commentCount+")");
        commentList.finishLoading();
    }

}
