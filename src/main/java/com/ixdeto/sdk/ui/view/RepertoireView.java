/*
 * Shows the detail panel of a live video: broadcaster name, avatar, title and description, share
 * icons, a report or invite button, and a grid of the users in the room. initVideoDetailInfo fills
 * the header from a LiveInfo. onResume fetches the room's users, and addOneMessage adds or removes
 * users from socket chat events; both write the shared onlineUserList and push it into the grid's
 * VideoInfoAdapter. Tapping a grid cell fetches that user's account and opens a FollowDialog. Each
 * request sends one named command in a CmdData whose CmdHeader carries that command's stored time
 * cost, then records the new elapsed time under the same name.
 */
package com.ixdeto.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.ui.adapter.VideoInfoAdapter;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.OnlineUserInfo;
import com.ixdeto.sdk.ui.bean.OperFriendInfo;
import com.ixdeto.sdk.ui.bean.ReportInfo;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.JoinLivePeopleInfoRequest;
import com.ixdeto.sdk.ui.request.OperFriendRequest;
import com.ixdeto.sdk.ui.request.ReportRequest;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.ui.request.WeiboShareRequest;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.window.CustomDialog;
import com.ixdeto.sdk.ui.window.FollowDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *视频详情view
 */
public class RepertoireView extends RelativeLayout implements View.OnClickListener {

    /**
     * Log tag passed to DebugLog.logErr by every error callback in this view.
     */
    private final String TAG = "RepertoireView";
    /**
     * Static, so it is shared by every instance and outlives any single view. The Block button
     * built in showDialogBase appends the chosen uid here, and no shown code removes entries from
     * it.
     */
    public static ArrayList<String> uidList = new ArrayList<>();
    private LinearLayout mOverseasShare;
    private LinearLayout mChinaShare;
    private RoundImageView videoAuthorAvatar;
    private TextView videoTitle;
    private TextView videoAttr;
    private TextView authorName;
    private ImageView twitterIV;
    private ImageView facebookIV;
    private GridView videoInfoGV;
    private Button rightBtn;
    Button reportBtn;
    Button inviteBtn;
    private String uid;
    View mRootView;
    Context mContext;
    /**
     * Set on each grid tap: false when the tapped user's uid equals the logged-in user's uid, true
     * otherwise, including when nobody is logged in.
     */
    boolean isAuthor;
    private VideoInfoAdapter videoInfoAdapter;
    private RepertCallBack1 mRepertCallBack;

    private ImageView weixinShare;
    private ImageView weiboShare;
    private ImageView friendShare;
    private ImageView qqShare;

    private String mLiveId;
    private LiveInfo mLiveInfo;//直播详情
    /**
     * Starts empty so the adapter built in bindVideoInfo has a list to show before any request
     * returns. It is replaced by each non-empty fetch result and edited in place by addOneMessage.
     */
    OnlineUserInfo<OnlineUserInfo.OnlineUser> onlineUserList = new OnlineUserInfo<>();//房间人员列表
    /**
     * Sent as the "start" value by onResume. It grows only when a fetched page holds more entries
     * than the requested limit, so a later resume asks from a later start.
     */
    int pageNum = 1;
    /**
     * Sent unchanged as the "type" parameter of the share command built in setServerShare.
     */
    int type = 4;

    public RepertoireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Runs once from the constructor: inflates the layout, looks up every child view, registers
     * this view as their click listener and then sets up the user grid.
     */
    private void initview(Context mContext) {
        this.mContext = mContext;
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can find them on this.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_info, this, true);
        //国内分享
        mOverseasShare = (LinearLayout) findViewById(R.id.overseas_share);
        mChinaShare = (LinearLayout) findViewById(R.id.china_share);
        // The domestic share row starts visible and the overseas row hidden; setServerShare and
        // setClientShare later change only icons inside the domestic row.
        mChinaShare.setVisibility(View.VISIBLE);
        mOverseasShare.setVisibility(View.GONE);


        rightBtn = (Button) findViewById(R.id.id_video_info_right_btn);
        reportBtn = (Button) findViewById(R.id.id_video_info_report);
        inviteBtn = (Button) findViewById(R.id.id_video_info_invite);
        twitterIV = (ImageView) findViewById(R.id.id_twitter_ico);
        facebookIV = (ImageView) findViewById(R.id.id_facebook_ico);
        weixinShare = (ImageView) findViewById(R.id.share_id_weixin_ico);
        weiboShare = (ImageView) findViewById(R.id.share_id_weibo_ico);
        friendShare = (ImageView) findViewById(R.id.share_id_friend_ico);
        qqShare = (ImageView) findViewById(R.id.share_id_qq_ico);
        videoInfoGV = (GridView) findViewById(R.id.id_video_info_gridview);
        videoAuthorAvatar = (RoundImageView) findViewById(R.id.video_author_avatar);
        videoTitle = (TextView) findViewById(R.id.video_title);
        videoAttr = (TextView) findViewById(R.id.video_addr);
        authorName = (TextView) findViewById(R.id.author_name);
        mOverseasShare = (LinearLayout) findViewById(R.id.overseas_share);
        mChinaShare = (LinearLayout) findViewById(R.id.china_share);
        // weiboShare is not registered here; its click handler comes only from setServerShare or
        // setClientShare, whichever ran last.
        rightBtn.setOnClickListener(this);
        inviteBtn.setOnClickListener(this);
        reportBtn.setOnClickListener(this);
        twitterIV.setOnClickListener(this);
        facebookIV.setOnClickListener(this);
        weixinShare.setOnClickListener(this);
        friendShare.setOnClickListener(this);
        qqShare.setOnClickListener(this);
        videoAuthorAvatar.setOnClickListener(this);
        // Must follow the lookup of videoInfoGV, because bindVideoInfo sets the adapter and item
        // listener on that grid.
        bindVideoInfo();


    }

    /**
     * 监听分享按钮
     */
    public void setServerShare() {
        // Server-side sharing leaves only the Weibo icon on screen and gives it a handler that
        // sends the share command.
        friendShare.setVisibility(View.GONE);
        qqShare.setVisibility(View.GONE);
        weixinShare.setVisibility(View.GONE);
        // Replaces any handler installed earlier by setClientShare, and is itself replaced if
        // setClientShare runs afterwards.
        weiboShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String token = null;
                if (TextUtils.isEmpty(token)) {
                    //登录分享
                    ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.weibo_ontshare));

                } else {
                    // Builds a one-command "share" request whose parameters are a sid taken from
                    // the current time, the token, the type field as text and an empty screenName.
                    Map<String, String> data = new HashMap<>();
                    // Start time used by both callbacks to compute how long the share request
                    // took.
                    long currentTimeMillis = System.currentTimeMillis();
                    data.put("sid", String.valueOf(System.currentTimeMillis()));
                    data.put("token", token);
                    data.put("type", type + "");
                    data.put("screenName", "");
                    CmdBody shareBody = new CmdBody();
                    shareBody.cmd = "share";
                    shareBody.data = data;
                    List<CmdBody> sendTasks = new ArrayList<CmdBody>();
                    sendTasks.add(shareBody);
                    // The header is built from the time cost last stored under "share", so each
                    // request carries the duration measured for the previous one.
                    CmdHeader head = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "share"));
                    CmdData cmdData = new CmdData(sendTasks, head);
                    final WeiboShareRequest mRequest = new WeiboShareRequest();
                    mRequest.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {

                        @Override
                        public void onSuccess(Object data) {
                            long endTime = System.currentTimeMillis();
                            // Success and failure both store the elapsed time, so the next share
                            // header reflects this attempt whatever its outcome.
                            SPManager.setTimeCost(mContext, "share", currentTimeMillis, endTime);
                            ToastUtil.showMessage(mContext, R.string.sharesuccess);
                        }
                    }, new LetvCallback.OnLetvErrorListener() {

                        @Override
                        public void onError(HttpException exception) {
                            long endTime = System.currentTimeMillis();
                            SPManager.setTimeCost(mContext, "share", currentTimeMillis, endTime);
                            ToastUtil.showMessage(mContext, R.string.nonetwork);
                            DebugLog.logErr(TAG, exception.getMessage());
                            // Every error code falls to the default branch, so failures only show
                            // the no-network toast and log the message.
                            switch (exception.getErrorCode()) {
                                default:
                                    break;
                            }
                        }
                    });
                }

            }
        });
    }


    /**
     * Client-side sharing shows all four icons in the domestic share row.
     */
    public void setClientShare() {
        friendShare.setVisibility(View.VISIBLE);
        qqShare.setVisibility(View.VISIBLE);
        weixinShare.setVisibility(View.VISIBLE);
        weiboShare.setVisibility(View.VISIBLE);
        // Installing this handler drops the server share handler set by setServerShare, so after
        // this call tapping Weibo sends no request.
        weiboShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * activity resume时调用
     */
    public void onResume(int programId) {
        // Asks for up to 30 users from the current pageNum; the limit is passed as text and parsed
        // back to a number in the success callback.
        requestJoinLivePeopleInfo(programId, String.valueOf(pageNum), "30");
    }


    /**
     * 加载房间人员列表适配器
     */
    private void bindVideoInfo() {
        // The adapter receives the current onlineUserList; later lists reach it only through
        // updateOnlineUserList.
        videoInfoAdapter = new VideoInfoAdapter(getContext(), onlineUserList);
        videoInfoGV.setAdapter(videoInfoAdapter);
        videoInfoGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The logged-in user is fetched twice, once for the null check and once for the
                // uid comparison; a null list or no login takes the else branch.
                if (onlineUserList != null && LoginUtil.getLoginUserInfo(getContext()) != null
                        && onlineUserList.get(position).getUid().equals(LoginUtil.getLoginUserInfo(getContext()).getUid())) {
                    isAuthor = false;
                } else {
                    isAuthor = true;
                }
                // position comes from the grid, so it indexes the list the adapter last received;
                // onlineUserList is only replaced together with the adapter's data.
                requestUserInfo(onlineUserList.get(position).getUid());

            }
        });

    }

    /**
     * Receives clicks from every view registered with this in initview; it reads the id and
     * decodes the launcher icon, and the results of both calls are discarded.
     */
    @Override
    public void onClick(View v) {
        v.getId();
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
    }

    void updateUsers(int num) {
    }

    /**
     * 显示用户信息对话框
     *
     * @param isFollow 是否显示关注/屏蔽按钮
     * @param info     房间人员详情
     * @param userId   选择人uid
     */
    void initDialog(boolean isFollow, UserInfo info, String userId) {
        // Builds the dialog from the user's stats: broadcast count, following count and like
        // count; the like count is written both to the right button and to the likeNum text.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_convert_twitter, null);
        Button convertTwitterBtnLeft = (Button) contentView.findViewById(R.id.id_dialog_item_convert_twitter_btn1);
        convertTwitterBtnLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // The three stat buttons get empty click handlers, so tapping them has no effect beyond
        // the tap itself.
        convertTwitterBtnLeft.setText(String.valueOf(info.getBroadcasts()));
        Button convertTwitterBtnCenter = (Button) contentView.findViewById(R.id.id_dialog_item_convert_twitter_btn2);
        convertTwitterBtnCenter.setText(String.valueOf(info.getFollowing()));
        convertTwitterBtnCenter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        Button convertTwitterBtnRight = (Button) contentView.findViewById(R.id.id_dialog_item_convert_twitter_btn3);
        convertTwitterBtnRight.setText(String.valueOf(info.getLikeNum()));
        convertTwitterBtnRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        TextView tv = (TextView) contentView.findViewById(R.id.likeNum);
        tv.setText(String.valueOf(info.getLikeNum()));

        // isFollow chooses between a dialog with Follow and Block buttons plus cancel, and a
        // dialog for the viewer's own profile with cancel only.
        if (isFollow) {
            showDialogBase(builder, info.getUserName(), userId, "Follow", "Block", true, true);

        } else {

            showPersonalDialogBase(builder, info.getUserName(), true, true);
        }
    }

    /**
     * 关注对话框
     */
    private void showDialogBase(final CustomDialog.Builder builder, String title, final String uid, String leftTxt, String rightTxt, boolean canceledOnTouchOutside, boolean isCancelBtn) {
        // All three listeners close the dialog; the left and right ones first tell the builder
        // which button to mark through setButtonsBg.
        builder.setTitle(title).setCanceledOnTouchOutside(canceledOnTouchOutside).setLeftButton(leftTxt, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.setButtonsBg("left");

                dialog.dismiss();
            }
        }).setRightButton(rightTxt, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The right button, labelled Block by initDialog, marks itself and then records
                // uid in the static uidList before closing.
                builder.setButtonsBg("right");
                uidList.add(uid);
                dialog.dismiss();
            }
        }).setCancelButton(isCancelBtn, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
    }

    /**
     * 当前选中为个人信息时的对话框
     */
    private void showPersonalDialogBase(final CustomDialog.Builder builder, String title, boolean canceledOnTouchOutside, boolean isCancelBtn) {
        // Profile variant: only a title, the outside-touch setting and a cancel button that closes
        // the dialog.
        builder.setTitle(title).setCanceledOnTouchOutside(canceledOnTouchOutside).setCancelButton(isCancelBtn, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
    }

    /**
     * 初始化视频详情
     *
     * @param liveInfo 视频详情bean
     */
    public void initVideoDetailInfo(LiveInfo liveInfo) {
        // A null liveInfo leaves every field and view as it was.
        if (liveInfo != null) {
            this.mLiveInfo = liveInfo;
            mLiveId = liveInfo.getLiveId();
            videoTitle.setText(liveInfo.getLiveTitle());
            videoAttr.setText(liveInfo.getLiveDes());
            authorName.setText(liveInfo.getAvatarName());
            uid = liveInfo.getUserId();
            // A viewer who is not logged in counts as someone other than the broadcaster. If the
            // viewer is the broadcaster, neither button's visibility is changed and both keep
            // their layout defaults.
            if (!uid.equals(LoginUtil.getUid(getContext()))) {
                // An isReport value of 0 shows the report button; any other value shows invite
                // instead, the same swap reportRequest makes after a successful report.
                if (liveInfo.getIsReport() == 0) {//未被举报
                    inviteBtn.setVisibility(View.GONE);
                    reportBtn.setVisibility(View.VISIBLE);
                } else {
                    inviteBtn.setVisibility(View.VISIBLE);
                    reportBtn.setVisibility(View.GONE);
                }
            }
            // The avatar is loaded by the image loader into the round avatar view from the URL in
            // liveInfo.
            ImageLoader.getInstance().displayImage(liveInfo.getAvatarUrl(), videoAuthorAvatar);

        }
    }

    /**
     * 更新房间人员列表
     *
     * @param data 房间人员详细列表
     */

    final void updateOnlineUserList(OnlineUserInfo<OnlineUserInfo.OnlineUser> data) {
        // A null list is ignored; the adapter always exists here because bindVideoInfo runs in the
        // constructor.
        if (data != null) {
            videoInfoAdapter.updateData(data);

        }
    }


    /**
     * 网络请求获取房间人员
     *
     * @param programId 视频场次id
     * @param start     起始坐标
     * @param limit     数量
     */
    private void requestJoinLivePeopleInfo(int programId, String start, String limit) {
        // Start time for measuring this request; the callbacks compare it with their own end time.
        final long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> data = new HashMap<>();
        data.put("programId", programId + "");
        data.put("start", start);
        data.put("limit", limit);
        CmdBody programInfoBody = new CmdBody();
        programInfoBody.cmd = "onlineUser";
        programInfoBody.data = data;
        List<CmdBody> sendTasks = new ArrayList<CmdBody>();
        sendTasks.add(programInfoBody);
        // The header carries the time cost stored for "onlineUser" by the previous fetch.
        CmdHeader head = new CmdHeader(getContext(), SPManager.getTimeCost(getContext(), "onlineUser"));
        CmdData cmdData = new CmdData(sendTasks, head);
        final JoinLivePeopleInfoRequest request = new JoinLivePeopleInfoRequest();
        // Only the success path updates the grid; the error path records timing, logs and may show
        // a toast.
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(getContext(), "onlineUser", currentTimeMillis, endTime);
                // The raw response is handed back to the same request object for parsing, so the
                // request must be final to be reachable from this callback.
                OnlineUserInfo<OnlineUserInfo.OnlineUser> users = (OnlineUserInfo<OnlineUserInfo.OnlineUser>) request.parser(data);
                // A null parse result is shown as a connection error. A non-null but empty result
                // leaves the list, the adapter and pageNum unchanged.
                if (users == null) {
                    ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                } else if (!users.isEmpty()) {
                    // The list field is replaced together with the adapter's data, so item clicks
                    // index the list the grid shows.
                    onlineUserList = users;
                    updateOnlineUserList(onlineUserList);
                    // limit is parsed here, so callers must pass numeric text. Example: with limit
                    // "30", a result of 31 users moves pageNum from 1 to 2, while exactly 30
                    // leaves it at 1.
                    if (onlineUserList.size() > Integer.valueOf(limit)) {
                        pageNum++;
                    }
                }


            }
        }, new LetvCallback.OnLetvErrorListener() {

            @Override
            public void onError(HttpException exception) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(getContext(), "onlineUser", currentTimeMillis, endTime);
                DebugLog.logErr(TAG, exception.getMessage());
                // Codes 1001, 1002 and 1004 to 1008 show the connection-error toast, 1003 shows
                // the no-network toast, and any other code is only logged.
                switch (exception.getErrorCode()) {
                    case 1001:
                    case 1002:
                    case 1004:
                    case 1005:
                    case 1006:
                    case 1007:
                    case 1008:
                        ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);

                        break;
                    case 1003:
                        ToastUtil.showMessage(mContext, R.string.nonetwork);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 网络请求获取用户详细信息（adapter中）
     *
     * @param uid 用户uid
     */
    final void requestUserInfo(String uid) {
        // Fetches one user's account for the grid tap; the uid parameter shadows the field of the
        // same name.
        final long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        data.put("userId", uid);
        CmdBody userAccountBody = new CmdBody();
        userAccountBody.cmd = "userAccount";
        userAccountBody.data = data;

        List<CmdBody> sendTasks = new ArrayList<CmdBody>();
        sendTasks.add(userAccountBody);
        // Header built from the time cost last stored under "userAccount".
        CmdHeader head = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "userAccount"));
        CmdData cmdData = new CmdData(sendTasks, head);
        final UserInfoRequest request = new UserInfoRequest();
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "userAccount", currentTimeMillis, endTime);
                // A null parse result shows the connection-error toast instead of a dialog.
                UserInfo userInfo = (UserInfo) request.parser(data);
                if (userInfo == null) {
                    ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                } else {
                    // The uid given to FollowDialog is this method's parameter, the tapped user's
                    // uid, not the broadcaster's uid field. The cast requires this view to have
                    // been created with an Activity context, or it throws ClassCastException.
                    new FollowDialog((Activity) mContext, userInfo, uid).show();
                }
            }
        }, new LetvCallback.OnLetvErrorListener() {

            @Override
            public void onError(HttpException exception) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "userAccount", currentTimeMillis, endTime);
                DebugLog.logErr(TAG, exception.getMessage());
                switch (exception.getErrorCode()) {
                    case 1001:
                    case 1002:
                    case 1004:
                    case 1005:
                    case 1006:
                    case 1007:
                    case 1008:
                        ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);

                        break;
                    case 1003:
                        ToastUtil.showMessage(mContext, R.string.nonetwork);
                        break;
                    default:
                        break;
                }


            }
        });
    }

    /**
     * 网络请求点击举报按钮
     */

    private void reportRequest() {
        // Reports the current programme, using mLiveId, which is set only by initVideoDetailInfo.
        final long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        data.put("sid", String.valueOf(System.currentTimeMillis()));
        // Before initVideoDetailInfo has run, mLiveId is null and is put into the map as a null
        // value.
        data.put("programId", mLiveId);
        CmdBody reportBody = new CmdBody();
        reportBody.cmd = "report";
        reportBody.data = data;
        List<CmdBody> sendTasks = new ArrayList<CmdBody>();
        sendTasks.add(reportBody);
        CmdHeader head = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "report"));
        CmdData cmdData = new CmdData(sendTasks, head);
        final ReportRequest request = new ReportRequest();
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "report", currentTimeMillis, endTime);
                ReportInfo info = (ReportInfo) request.parser(data);
                // Only an isReport value of "ok" swaps the report button for the invite button; a
                // null result or any other value leaves both buttons as they are.
                if (info == null || !info.getIsReport().equals("ok")) {
                } else {
                    inviteBtn.setVisibility(View.VISIBLE);
                    reportBtn.setVisibility(View.GONE);
                }
            }
        }, new LetvCallback.OnLetvErrorListener() {

            @Override
            public void onError(HttpException exception) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "report", currentTimeMillis, endTime);
                DebugLog.logErr(TAG, exception.getMessage());
                // Every error code reaches the default branch, so a failed report is only timed
                // and logged, with no toast.
                switch (exception.getErrorCode()) {
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 网络请求关注
     * @param fid 被关注用户的id
     * @param status 关注还是取消关注
     */
    void followedRequest(final String fid, String status) {
        // Sends a focusAction command for user fid with the given status; both are converted with
        // String.valueOf, so a null argument is sent as the text "null".
        final long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        data.put("sid", String.valueOf(System.currentTimeMillis()));
        data.put("fId", String.valueOf(fid));
        data.put("status", String.valueOf(status));

        CmdBody operFriendBody = new CmdBody();
        operFriendBody.cmd = "focusAction";
        operFriendBody.data = data;
        List<CmdBody> sendTasks = new ArrayList<CmdBody>();
        sendTasks.add(operFriendBody);
        // Header built from the time cost last stored under "focusAction".
        CmdHeader head = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "focusAction"));
        CmdData cmdData = new CmdData(sendTasks, head);
        final OperFriendRequest request = new OperFriendRequest();
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "focusAction", currentTimeMillis, endTime);
                OperFriendInfo info = (OperFriendInfo) request.parser(data);
                // Status 1 or 2 shows the added-follow toast, any other status shows the
                // removed-follow toast, and a null result shows the connection-error toast.
                if (info == null) {
                    ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                } else if (info.getStatus() == 1) {
                    ToastUtil.showMessage(mContext, R.string.addFollow);
                } else if (info.getStatus() == 2) {
                    ToastUtil.showMessage(mContext, R.string.addFollow);
                } else {
                    ToastUtil.showMessage(mContext, R.string.removeFollow);
                }
            }
        }, new LetvCallback.OnLetvErrorListener() {

            @Override
            public void onError(HttpException exception) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "focusAction", currentTimeMillis, endTime);
                // Error handling mirrors the other requests: 1003 shows the no-network toast, the
                // grouped codes show the connection-error toast, and others are only logged.
                DebugLog.logErr(TAG, exception.getMessage());
                switch (exception.getErrorCode()) {
                    case 1001:
                    case 1002:
                    case 1004:
                    case 1005:
                    case 1006:
                    case 1007:
                    case 1008:
                       ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                        break;
                    case 1003:
                        ToastUtil.showMessage(mContext, R.string.nonetwork);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Delegates straight to RelativeLayout with no extra behaviour.
        super.setVisibility(visibility);
    }

    /**
     * 收到一条socket消息
     * @param curMessage 某一条消息
     */

    public void addOneMessage(ChatEvent curMessage) {
        //更新房间列表
        boolean isExist = false;
        // A null or empty list gets the sender added whatever the action code is, then the grid is
        // refreshed right away.
        if (onlineUserList == null || onlineUserList.isEmpty()) {
            if (onlineUserList == null) {
                onlineUserList = new OnlineUserInfo<>();
            }
            // A chat event is copied into a new OnlineUser: picture as avatar, date as text,
            // nickname and uid.
            OnlineUserInfo.OnlineUser onlineUser = new OnlineUserInfo.OnlineUser();
            onlineUser.setAvatarUrl(curMessage.getPicture());
            onlineUser.setData(String.valueOf(curMessage.getDate()));
            onlineUser.setNickName(curMessage.getNickName());
            onlineUser.setUid(curMessage.getUid());
            onlineUserList.add(onlineUser);
            updateOnlineUserList(onlineUserList);
        } else {
            // Action 5 removes the sender if present; action 4 adds the sender if absent; other
            // codes change nothing but still refresh the grid.
            if (curMessage.getAction() == 5) {
                for (OnlineUserInfo.OnlineUser onlineUser : onlineUserList) {
                    if (curMessage.getUid().equals(onlineUser.getUid())) {
                        isExist = true;
                        // Only the first entry with a matching uid is removed, and the loop breaks
                        // at once so the for-each does not go on iterating a list that has just
                        // changed.
                        onlineUserList.remove(onlineUser);
                        break;
                    }
                }
            } else if (curMessage.getAction() == 4) {
                for (OnlineUserInfo.OnlineUser onlineUser : onlineUserList) {

                    if (curMessage.getUid().equals(onlineUser.getUid())) {
                        isExist = true;

                        break;

                    }
                }
                // Adding only when no entry has the uid keeps a repeated action 4 for the same
                // user from listing them twice.
                if (!isExist) {
                    OnlineUserInfo.OnlineUser onlineUser = new OnlineUserInfo.OnlineUser();
                    onlineUser.setAvatarUrl(curMessage.getPicture());
                    onlineUser.setData(String.valueOf(curMessage.getDate()));
                    onlineUser.setNickName(curMessage.getNickName());
                    onlineUser.setUid(curMessage.getUid());
                    // New arrivals go to index 0, so the most recent joiner appears first in the
                    // grid.
                    onlineUserList.add(0, onlineUser);
                }

            }
            // Because the list is edited in place, the adapter is handed the same object again
            // after each change.
            updateOnlineUserList(onlineUserList);
        }


    }

    /**
     * Stores the listener in mRepertCallBack; a later call replaces the earlier one.
     */
    public void setRepertCallBack(RepertCallBack1 mRepertCallBack) {
        this.mRepertCallBack = mRepertCallBack;
    }

    //回调
    public interface RepertCallBack1 {
        /**
         * Single no-argument callback method that a host registers through setRepertCallBack.
         */
        void repertCallBack();
    }
}
