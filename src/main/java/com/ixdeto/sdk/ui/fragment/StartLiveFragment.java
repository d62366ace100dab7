/*
 * Runs the broadcaster screen of a live stream. It reads the launch arguments to decide whether
 * the user is a master broadcaster or an invited deputy in a two-person live, starts a camera
 * preview through the LiveManager singleton, and places that preview and a second played stream
 * (LiveViewSub) into a full-screen window and a small window that can be swapped. Replies to
 * program creation arrive through onStartLiveInfoResponseEvent; on result "200" the handlers store
 * the stream ids and call startPushStream, which fetches program details, connects the chat socket
 * and uploads a cover. Two-person state lives in inviteStatus and mLiveType and is driven by
 * invite callbacks, chat socket events and messages posted to doubleLiveHandler, which time out an
 * invite, swap windows or finish the activity. onCreateView must build the views before the
 * recorder and the sub view because switchLayoutParams needs all of them; onPause tears everything
 * down and finishes, and isDestroyed gates the dialog shows.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.gson.Gson;
import com.letv.component.datastatistics.manager.LetvDatastatisticsManager;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager;
import com.ixdeto.sdk.pushstream.camera.view.LeHaiSurfaceView;
import com.ixdeto.sdk.pushstream.manager.LiveManager;
import com.ixdeto.sdk.pushstream.manager.LiveManager.LivePattern;
import com.ixdeto.sdk.pushstream.manager.PushStreamExpandController.PushStreamType;
import com.ixdeto.sdk.pushstream.manager.bean.LiveParamsInfo;
import com.ixdeto.sdk.pushstream.manager.bean.StartLiveInfo;
import com.ixdeto.sdk.pushstream.manager.callback.OnLiveManagerCallbackListener;
import com.ixdeto.sdk.pushstream.manager.request.CloseLiveRequest;
import com.ixdeto.sdk.pushstream.manager.request.StartLiveRequest;
import com.ixdeto.sdk.pushstream.manager.request.StartPushLiveRequest;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.Constants.ResolutionType;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.DoubleLiveInviteResultInfo;
import com.ixdeto.sdk.ui.bean.DoubleLivePush;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.GetDoubleLiveStatusRequest;
import com.ixdeto.sdk.ui.request.InvitedUsersRequest;
import com.ixdeto.sdk.ui.request.LiveInfoRequest;
import com.ixdeto.sdk.ui.request.SwitchDoubleLiveScreenRequest;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.ui.util.CoverUtil;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.DoubleLiveManager;
import com.ixdeto.sdk.ui.util.DoubleLiveManager.OnDoubleLiveListener;
import com.ixdeto.sdk.ui.util.FavorIconUtils;
import com.ixdeto.sdk.ui.util.LiveConstants;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.PreferenceUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.util.VideoBitrate;
import com.ixdeto.sdk.ui.view.ChatView;
import com.ixdeto.sdk.ui.view.ChatView.LiveMode;
import com.ixdeto.sdk.ui.view.ChatView.OnAddFavorCallBack;
import com.ixdeto.sdk.ui.view.ChatView.OnChatViewListener;
import com.ixdeto.sdk.ui.view.EndLiveTopView;
import com.ixdeto.sdk.ui.view.LiveViewSub;
import com.ixdeto.sdk.ui.view.LiveViewSub.OnLiveViewSubCallback;
import com.ixdeto.sdk.ui.view.LiveViewSub.SizeModel;
import com.ixdeto.sdk.ui.view.LoadingView;
import com.ixdeto.sdk.ui.view.LoadingView.VisiableState;
import com.ixdeto.sdk.ui.view.MRelativelayout;
import com.ixdeto.sdk.ui.view.RepertoireView.RepertCallBack1;
import com.ixdeto.sdk.ui.view.TitleBarCenterView;
import com.ixdeto.sdk.ui.view.UnshieldView.ShieldListener;
import com.ixdeto.sdk.ui.window.CustomDialog;
import com.ixdeto.sdk.ui.window.CustomProgressDialog;
import com.ixdeto.sdk.ui.window.DoubleLiveGuideDialog;
import com.ixdeto.sdk.ui.window.FollowDialog;
import com.ixdeto.sdk.ui.window.InvitedUserListDialog;
import com.ixdeto.sdk.ui.window.ShareDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.DoubleLiveInviteInfo;
import com.ixdeto.sdk.ui.request.DoubleLiveInviteRequest;

/**
 * 主播频界面
 */
public class StartLiveFragment extends LiveFragment implements View.OnClickListener,
        OnLiveManagerCallbackListener, OnDoubleLiveListener,
        OnAddFavorCallBack, OnChatViewListener,
        OnLiveViewSubCallback, RepertCallBack1, ShieldListener {
    /**
     * Value returned by isSupportedSwitchCamera() that isSupportSwitchCamera treats as "no front
     * camera"; any other value lets the switch go ahead.
     */
    public static final int NOT_SURPPORT_FRONT_CAMERA = 400;
    /**
     * Base name, without the .png extension, of the local copy that uploadLiveCover makes of a
     * custom cover through copyCover; it is public and not final, so it can be reassigned from
     * outside.
     */
    public static String FILE_NAME = "cover";
    private static final String TAG = "StartLiveFragment";

    /**
     * Message code for handler; the switch camera button posts it and onPause removes a pending
     * one so it cannot reach a released recorder.
     */
    private static final int SWITCH_CAMERA = 4009;

    /**
     * 60 * 1000 = 60,000 ms, the same wait that DoubleLiveTaskSuccessCallBack passes as the
     * literal 60000 when it schedules DOUBLE_LIVE_TIMER_END for a sent invite.
     */
    private static final int DOUBLE_LIVE_DELAY_TIME = 60 * 1000;

    /**
     * Message code 1: the invite wait ran out, so doubleLiveHandler calls closeDoubleLive(false).
     * DoubleLiveTaskSuccessCallBack posts it as the literal 1, and masterClosePuty,
     * processDoubleLivePushMsg and processPushSuccessMsg remove it when the invite ends earlier.
     */
    private static final int DOUBLE_LIVE_TIMER_END = 1;

    /**
     * Message code 2: swap which stream fills the screen through handleVieoSwitch; switchVideo
     * posts it with no delay and handleVieoSwitch can re-post it 500 ms later.
     */
    private static final int DOUBLE_LIVE_SWITCH_VIDEO = 2;

    /**
     * Message code 3: finish the hosting activity. liverToViewer schedules it, and dealMessage
     * removes a pending one before finishing directly.
     */
    private static final int DOUBLE_LIVE_MSG_FINISH = 3;

    /**
     * Static, so shared by all instances; the two start-reply handlers clear it when the server
     * answers 601 with error E004, just before finishing.
     */
    static boolean openPushEndActivityWhenPushEnd = true;
    private static final int LOGIN_OK = 200;
    /**
     * Repeating timer that captures and uploads a cover every five minutes when no earlier cover
     * exists; onPause cancels it and drops the reference.
     */
    private Timer uploadCoverTimer;
    /**
     * Preview sizes used by setPushDefinition for the 480 profile: 640 wide, 480 high, and 360 for
     * the hard-encode height field.
     */
    private static final float mHeight = 360f;
    private static final float mSoftHeight = 480f;

    private static final float mWidth = 640f;
    /**
     * Handed to the recorder in initRecordController; it is created empty there and this class
     * adds nothing to it.
     */
    private List<IDataProcessing> dataProcessingList;
    private OrientationEventListener orientationEventListener;
    /**
     * True until the first onResume, which skips restarting the preview because
     * initRecordController already started it during onCreateView.
     */
    private boolean isFirst = true;
    /**
     * Read from the title bar in initViews and returned by getTitleHeight.
     */
    public int initTitleHeight = 0;
    private String title = "My broadcast";
    private String description = "description";
    /**
     * Program id; -1 until the roomId argument or a start reply sets it, and requestCloseLive
     * skips -1.
     */
    int roomId = -1;
    int planProgramId = -1;// 计划直播id，用于区别其它直播
    /**
     * Push address; startPushStream does nothing while it is empty. A deputy gets it from the
     * pushUrl argument, a master from a non-empty pushurl in a start reply.
     */
    String mPushUrl = "";
    /**
     * With streamId2, the stream ids that handleVieoSwitch reports as the main-screen stream; a
     * deputy takes them from doubleLiveInfo, a master from a "200" start reply.
     */
    private String streamId1 = "";// 流id1
    String streamId2 = "";// 流id2
    private String mPushResult = "";// 推流结果
    /**
     * Set by onPause; a start reply that arrives afterwards makes a master close the just-created
     * program instead of pushing.
     */
    boolean hasPaused = false;

    private Timer mLiveStatusTimer;

    /**
     * Sent as programId in the live params only when it is not 0.
     */
    private int sharePorgramId = 0;
    /**
     * From the needuploadcustomcover argument; selects the one-off custom cover upload in
     * uploadLiveCover and is sent to the recorder as uploadPic "1" or "0".
     */
    private boolean needUploadCustomCover = false;
    private String copyWriter = "";
    private int isPrivacy;
    private String campaginId;
    private String activityId = "";
    private String uid = "";
    private String sid = "";
    private String mIps = "";
    private String mIp = "";
    private String dnsStatus = "";
    private String tokenSecret = "";
    private String liveId;
    private String mProvince;
    private String mCity;
    /**
     * True after closeChat and false after showChat; while set, showBtnShare and hideBtnShare do
     * nothing and setShowLookInfo keeps the look-info label hidden.
     */
    public boolean chatClosing = false;

    private View rootView;
    private LeHaiSurfaceView cs;
    RelativeLayout doubleLiveRootView;
    RelativeLayout live_loading;
    RelativeLayout mCameraRecordLayout;
    ChatView mChatView;
    private ImageView mCloseIV;
    /**
     * 0, 90 or 270 as set by the orientation listener; normalPushLand rotates cs by 90 only for
     * 90, and switchLayoutParams passes the value to setVideoLayout.
     */
    int mCurrentRotation;
    /**
     * Invite details given to a deputy through the doubleLiveInfo argument: stream ids, uName and
     * uPic for the title bar, programId and preLiveId; null for a master.
     */
    DoubleLiveInviteResultInfo mDoubleLiveInfo;
    private EndLiveTopView mEndLiveTopView;
    ImageView mFlashIV;
    /**
     * Torch state toggled by the flash button; closeFlashLight turns it off before onPause
     * releases the recorder.
     */
    boolean mFlashLight;
    LiveInfo mLiveInfo;
    LoadingView mLoadingView;
    TextView mLookInfo;
    TitleBarCenterView mLoverPersView;
    TextView closeView;
    private RelativeLayout mPushStreamChangeView;
    private RelativeLayout mPushStreamCloseView;
    private MRelativelayout mRootRel;
    private ImageView mSwitchCameraIV;
    private ImageView mUnshieldIV;
    ImageView mWaterMark;
    private String phoneModle;
    /**
     * The LiveManager singleton while a preview runs; releaseRecorderController sets it to null,
     * so code that can run later checks it first.
     */
    LiveManager recorderController;
    /**
     * With rotateTopAndBottom and statusBarHeight, derived from the screen size in onCreateView.
     */
    private int rotateLeftAndRight;
    private int rotateTopAndBottom;
    private int statusBarHeight;
    boolean isUserCloseSub = false;
    boolean mScreenProtrait = true;
    boolean mCurrentOrient = false;
    /**
     * When true, onPause finishes the activity with no delay instead of after 1000 ms; onPause
     * itself sets it, and the finish paths set it before calling finish().
     */
    boolean immediateFinish = false;
    boolean hasStartViewLiveActivity = false;
    /**
     * Callbacks for the invite request; their public invitedUserName and startTime fields are
     * filled before an invite is sent, and the success callback also needs its request field set.
     */
    DoubleLiveTaskSuccessCallBack mSendSuccessInvite = new DoubleLiveTaskSuccessCallBack(this);
    DoubleLiveTaskErrorCallBack mSendErrorInvite = new DoubleLiveTaskErrorCallBack(this);
    /**
     * Starts as LIVE_MASTER; onCreateView switches it to LIVE_DEPUTY only when the isMaster
     * argument is false.
     */
    private LiveRole liveRole = LiveRole.LIVE_MASTER;
    LiveType mLiveType = LiveType.LIVE_TYPE_SINGLE;
    LiveViewSub mLiveViewSub = null;

    /**
     * Created with the Looper of the thread that builds the fragment. After each camera switch it
     * re-runs isShowSwitchFlashImg, since the newly active camera may have no flash and the icon
     * must change.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SWITCH_CAMERA && recorderController != null) {
                recorderController.switchCamera();
                isShowSwitchFlashImg();
            }
        }
    };

    /**
     * Runs the two-person events (invite timeout, window swap, finish) one at a time on one
     * Looper, in the order they were posted.
     */
    Handler doubleLiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOUBLE_LIVE_TIMER_END:
                    closeDoubleLive(false);
                    break;
                case DOUBLE_LIVE_SWITCH_VIDEO:
                    handleVieoSwitch();
                    break;
                case DOUBLE_LIVE_MSG_FINISH:
                    // Set before finish() so the onPause that follows finishes without the 1000 ms
                    // delay.
                    immediateFinish = true;
                    if (onCloseLiveListener != null) {
                        onCloseLiveListener.doBeforeCloseLive();
                    }
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void setOnCloseLiveListener(
            CloseLiveListener onCloseLiveListener) {
        onCloseLiveListener.doBeforeCloseLive();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Set to 1 in onCreateView and only logged afterwards.
     */
    int connectTime;

    @SuppressWarnings({
            "unchecked"
    })
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Builds the whole screen from the fragment arguments; getArguments() must be non-null
        // because containsKey is called on it without a check.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_startlive, container, false);
        DebugLog.log("LeMiFragment", "container=" + container);
        DebugLog.log("LeMiFragment", "rootView=" + rootView);
        initAudio();

        // Raises the brightness by 51 and caps it at 255; a current value of 220 gives 271, which
        // is clipped to 255 and applied further down.
        int brightness = (int) (Utils.getScreenBrightness(getActivity()) + 51f);
        if (brightness > 255) {
            brightness = 255;
        }
        hasPaused = false;
        connectTime = 1;
        Bundle bundle = getArguments();
        if (bundle.containsKey("isAudioGrant")) {
            mIsAudioGranted = bundle.getBoolean("isAudioGrant",
                    true);
        } else {
            // 默认有权限
            mIsAudioGranted = true;
        }

        // Only an isMaster argument of false makes this a deputy in double live; a missing key or
        // true keeps LIVE_MASTER and single live.
        if (bundle.containsKey("isMaster")) {
            boolean isMaster = bundle.getBoolean("isMaster",
                    false);
            if (!isMaster) {
                if (bundle.containsKey("doubleLiveInfo")) {
                    mDoubleLiveInfo = (DoubleLiveInviteResultInfo) bundle
                            .getSerializable("doubleLiveInfo");
                }
                if (bundle.containsKey("pushUrl")) {
                    mPushUrl = bundle.getString("pushUrl");
                    DebugLog.log("PUSHURL", mPushUrl);
                }
                if (bundle.containsKey("roomId")) {
                    roomId = bundle.getInt("roomId", -1);
                }
                liveRole = LiveRole.LIVE_DEPUTY;
                mLiveType = LiveType.LIVE_TYPE_DOUBLE;
                if (mDoubleLiveInfo != null) {
                    streamId1 = mDoubleLiveInfo.streamId;
                    streamId2 = mDoubleLiveInfo.streamId2;
                }
            }
        }
        // Registers this fragment as the DoubleLiveManager listener before any invite traffic, so
        // processPushSuccessMsg receives the pushed invite results.
        DoubleLiveManager.getInstance().init(getActivity());
        DoubleLiveManager.getInstance()
                .setOnDoubleLiveListener(this);
        copyWriter = bundle.getString("copyWriter");
        title = bundle.getString("title");
        mProvince = bundle.getString("province");
        mCity = bundle.getString("city");
        sharePorgramId = bundle.getInt("shareProgramId", 0);
        // A missing description becomes an empty string, which initRecordController sends as the
        // location.
        description = bundle.getString("description") != null ? bundle
                .getString("description") : "";
        planProgramId = bundle.getInt("planProgramId",
                -1);
        needUploadCustomCover = bundle
                .getBoolean("needuploadcustomcover", false);
        campaginId = bundle.getString("campainId");
        isPrivacy = bundle.getInt("isPrivacy", 0);
        Utils.setScreenBrightness(getActivity(), brightness);
        statusBarHeight = Utils.getRealStatusBarHeight(getActivity()) / 2;

        // Half the gap between screen height and width: 1920 and 1080 give 420, and with a 72 px
        // status bar (statusBarHeight 36) rotateTopAndBottom becomes -36 - 420 = -456.
        rotateLeftAndRight = Math.abs(Utils.getScreenHeight(getActivity())
                - Utils.getScreenWidth(getActivity()))
                / 2;
        rotateTopAndBottom = -statusBarHeight - rotateLeftAndRight;
        phoneModle = android.os.Build.MODEL;

        DebugLog.log("LeMiFragment", "R=" + R.class.getName());

        // Order matters: initViews finds mCameraRecordLayout, initRecordController adds the
        // preview and button containers into it, initLiveView finds mLiveViewSub, and
        // switchLayoutParams needs cs, both containers and mLiveViewSub, so it runs last.
        initViews();
        setPushDefinition();
        initRecordController();
        startOrientationChangeListener();
        // A master starts with the camera full screen and a deputy with its camera in the small
        // window over the master's stream.
        if (isMaster()) {
            isPushStreamWindowSmall = false;
        } else {
            isPushStreamWindowSmall = true;
        }
        initLiveView();
        switchLayoutParams();
        return rootView;
    }

    public void showBtnShare() {
        // Does nothing while the chat is closed.
        if (!chatClosing && mChatView != null) {
            mChatView.showBtnShare();
        }
    }

    public void hideBtnShare() {
        if (!chatClosing && mChatView != null) {
            mChatView.hideBtnShare();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setPushDefinition() {
        // Sets the global preview size, resolution and encode bitrate before the recorder is
        // created. With the iswhite preference set, a stored videoBitrate of 614400 (also the
        // default) gives 640x480, hard height 360 and P480, 1024000 gives 1280x720 and P720, and
        // any other stored value leaves Constants and VideoBitrate as they were. Without iswhite
        // the 480 profile is applied.
        if (PreferenceUtil.getBoolean("iswhite", false, getActivity())) {
            int bitrate = PreferenceUtil.getInt("videoBitrate",
                    614400, getActivity());
            if (bitrate == 614400) {
                Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH = (int) mWidth;
                Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT = (int) mSoftHeight;
                Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD = (int) mHeight;
                Constants.setResolution(ResolutionType.P480);
                VideoBitrate.VIDEO_ENCODE_BITRATE = 614400;
            } else if (bitrate == 1024000) {
                Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH = 1280;
                Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT = 720;
                Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD = 720;
                Constants.setResolution(ResolutionType.P720);
                VideoBitrate.VIDEO_ENCODE_BITRATE = 1024000;
            }
        } else {
            Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH = (int) mWidth;
            Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT = (int) mSoftHeight;
            Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD = (int) mHeight;
            Constants.setResolution(ResolutionType.P480);
            VideoBitrate.VIDEO_ENCODE_BITRATE = 614400;
        }
    }

    private void startOrientationChangeListener() {
        // The listener is created and enabled once; later calls find it already set.
        if (orientationEventListener == null) {
            orientationEventListener = new OrientationEventListener(
                    getActivity()) {

                @Override
                public void onOrientationChanged(int rotation) {
                    DebugLog.log("onOrientationChanged", "mCurrentRotation:" + rotation);

                    // Readings up to 45, from 315 up, from 135 to 180 and from 225 to 270 return
                    // early, and so does -1 for an unknown angle. A reading of 100 counts as
                    // landscape with mCurrentRotation 90 and leads to setLand(true); 300 gives 270
                    // and setLand(false); 200 counts as portrait, keeps the previous
                    // mCurrentRotation and calls setPortrait.
                    if (((rotation >= 0) && (rotation <= 45))
                            || (rotation >= 315) || (rotation <= 0)
                            || (rotation >= 135 && rotation <= 180)
                            || (rotation >= 225 && rotation <= 270)) {
                        return;
                    }
                    else if (((rotation > 45) && (rotation < 135))
                            || (rotation > 225 && rotation < 315)) {
                        mScreenProtrait = false;
                    }
                    else {
                        mScreenProtrait = true;
                    }
                    mCurrentOrient = mScreenProtrait;
                    if (((rotation >= 0) && (rotation <= 45))
                            || (rotation >= 315) || (rotation <= 135 && rotation >= 180)
                            || (rotation <= 225 && rotation >= 270)) {
                        mCurrentRotation = 0;
                    } else if (((rotation > 45) && (rotation < 135))) {
                        mCurrentRotation = 90;
                    } else if ((rotation > 225 && rotation < 315)) {
                        mCurrentRotation = 270;
                    }
                    DebugLog.log("onOrientationChanged", "mCurrentRotation2:" + mCurrentRotation);
                    if (mScreenProtrait) {
                        setPortrait();
                    } else if (!mScreenProtrait) {
                        normalPushLand();
                    }
                }
            };
            orientationEventListener.enable();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resizes the double-live root to the new screen size, passes the change to the chat view
        // and to the share, follow and invitee dialogs when shown, moves the watermark, then
        // re-lays out the windows by the new orientation. The guide dialog is told only while the
        // isGuideing preference is true, and any exception from that call is swallowed.
        super.onConfigurationChanged(newConfig);

        // 横竖屏切换的时候的LayoutParams
        RelativeLayout.LayoutParams layoutParams = //
                new RelativeLayout.LayoutParams(Utils.getScreenWidth(getActivity().getApplicationContext()),//
                        Utils.getScreenHeight(getActivity().getApplicationContext()));
        doubleLiveRootView.setLayoutParams(layoutParams);
        mChatView.onConfigurationChange(newConfig);
        if (dialog != null && dialog.isShowing()) {
            dialog.onConfigurationChange(newConfig);
        }
        ModifyWaterMarkLoaction(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            normalPushLand();

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait();
        }
        try {
            if (builder != null
                    && PreferenceUtil.getBoolean("isGuideing", false,
                            getActivity())) {
                builder.onConfigurationChange(newConfig);
            }
        } catch (Exception e) {
        }
        if (mFollowDialog != null && mFollowDialog.isShowing()) {
            mFollowDialog.onConfigurationChange(newConfig);
        }
        if (mInvitedUserListDialog != null
                && mInvitedUserListDialog.isShowing()) {
            mInvitedUserListDialog.OnConfigurationChange(newConfig);
        }

    }

    /**
     * 横屏推流切换时处理方式
     */
    private void normalPushLand() {

        // Only mCurrentRotation 90 lies strictly between 0 and 180, so it rotates cs by 90; 270
        // and 0 rotate it by -90.
        if (mCurrentRotation > 0 && mCurrentRotation < 180) {
            DebugLog.log("configurationOrientation", "3");
            setLand(true);
        } else {
            DebugLog.log("configurationOrientation", "4");
            setLand(false);
        }
    }

    /**
     * 设置竖屏时
     */
    private void setPortrait() {
        // Recomputes the window layout for the current configuration and takes back any landscape
        // rotation of cs.
        switchLayoutParams();
        cs.setRotation(0);
    }

    /**
     * 横屏时按方向旋转预览
     * 
     * @param orient
     */
    final void setLand(boolean orient) {
        switchLayoutParams();
        if (orient) {
            cs.setRotation(90);
        } else {
            cs.setRotation(-90);
        }
    }

    /**
     * 获取推流层LayoutParams
     * 
     * @param isVideoSwitch
     *            是否进行视频流切换
     * @param isLandscape
     *            是否是横屏
     */
    private LayoutParams getPushStreamParentLayoutParams(boolean isVideoSwitch, boolean isLandscape) {

        // 横竖屏切换的时候的LayoutParams
        LayoutParams layoutParams = //
                new RelativeLayout.LayoutParams(Utils.getScreenWidth(getActivity().getApplicationContext()),//
                        Utils.getScreenHeight(getActivity().getApplicationContext()));

        // Without a switch the result is the full screen with no rules. With a switch it is the
        // small window: a base of 99 by 150 scaled by densityDpi / 120, an integer division, so
        // 480 dpi gives 4, 320 gives 2, and anything under 240 ends as 1 after the clamp. Portrait
        // is 99 wide and 150 high at the top left, landscape 150 wide and 99 high at the top
        // right; at 360 dpi portrait is 297x450.
        if (isVideoSwitch) {
            float density = getResources().getDisplayMetrics().densityDpi / 120;
            if (density < 1.0f) {
                density = 1.0f;
            }
            DebugLog.log("lhq", "ViewLive showSubLive getResources().getDisplayMetrics().densityDpi ="
                    + getResources().getDisplayMetrics().densityDpi);
            int height = (int) (99 * density);
            int width = (int) (150 * density);

            if (!isLandscape) {
                layoutParams.width = height;
                layoutParams.height = width;
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_left);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                layoutParams.width = width;

                layoutParams.height = height;
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_right);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_top);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        }
        return layoutParams;

    }
    /**
     * 获取播流的LayoutParams 横屏切换
     * 
     * @param isVideoSwitch
     *            是否进行视频流切换
     * @param isLandscape
     *            是否是横屏
     */
    private LayoutParams getVideoParentLayoutParams(boolean isVideoSwitch, boolean isLandscape) {

        // Same window math as getPushStreamParentLayoutParams, used for the sub view, except that
        // it always carries CENTER_IN_PARENT, which the small-window case combines with the top
        // and side alignment rules.
        LayoutParams layoutParams = //
                new RelativeLayout.LayoutParams(Utils.getScreenWidth(getActivity().getApplicationContext()),//
                        Utils.getScreenHeight(getActivity().getApplicationContext()));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (isVideoSwitch) {
            // 缩放比率
            float density = getResources().getDisplayMetrics().densityDpi / 120;
            if (density < 1.0f) {
                density = 1.0f;
            }
            DebugLog.log("lhq", "ViewLive showSubLive getResources().getDisplayMetrics().densityDpi ="
                    + getResources().getDisplayMetrics().densityDpi);
            int height = (int) (99 * density);
            int width = (int) (150 * density);

            if (!isLandscape) {
                layoutParams.width = height;
                layoutParams.height = width;
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_left);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_right);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_top);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        }
        return layoutParams;

    }

    /**
     * 竖屏比例3:4时，切换成小屏时的超出屏幕的直播尺寸
     */
    private LayoutParams getPushStreamViewLayoutParamsPortraitSmall(float parentWidth, float parentHeight) {
        // Fits a 360:640 preview into the small portrait window and lets it overflow in one
        // direction. For a 297x450 window the ratio 0.66 is above 9/16, so the child is 297x528
        // with top and bottom margins 450 - 528 = -78; a window narrower than 9:16 keeps its
        // height, takes width 360*height/640 and gets side margins of the window width minus that
        // width.
        RelativeLayout.LayoutParams layoutParams = //
                new RelativeLayout.LayoutParams(0, 0);

        float parentRate = parentWidth / parentHeight;
        if (parentRate > 9f / 16f) {
            int childHeight = (int) (640 * parentWidth / 360);// w/h=360/640 根据直播流比例算出子控件的高
            layoutParams.width = (int) parentWidth;
            layoutParams.height = childHeight;
            layoutParams.topMargin = (int) (parentHeight - childHeight);
            layoutParams.bottomMargin = (int) (parentHeight - childHeight);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        } else {
            // w/h=360/640 根据直播流比例算出子控件的宽
            int childWidth = (int) (360 * parentHeight / 640);
            layoutParams.width = childWidth;
            layoutParams.height = (int) parentHeight;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            layoutParams.leftMargin = (int) (parentWidth - childWidth);
            layoutParams.rightMargin = (int) (parentWidth - childWidth);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        return layoutParams;
    }

    /**
     * 竖屏3:4直播流时 切换成大屏时推流的实际大小(中间区域)
     * @param parentWidth 父布局的宽
     * @param parentHeight 父布局的高
     */
    private LayoutParams getPushStreamViewLayoutParamsPortraitLarge(float parentWidth, float parentHeight) {

        // Preview size for the camera filling a portrait screen. Wider than 3:4 the width fills
        // and the height is 640*width/480; otherwise the height fills and the width is
        // 640*width/480. For 1080x1920 the ratio 0.5625 selects the second case, giving h 1920 and
        // w 1440, with top and bottom margins -(1920 - 1440) = -480.
        int w = 0;// 推流宽
        int h = 0; // 实际的推流高
        float parentRate = parentWidth / parentHeight;
        if (parentRate > 0.75f) {
            // w/h=3/4
            h = (int) (640 * parentWidth / 480);// w/h=480/640
            w = (int) parentWidth; // 子控件的宽
        } else {
            // w/h=480/640
            h = (int) parentHeight;// 子控件的高
            w = (int) (640 * parentWidth / 480);
        }
        LayoutParams layoutParams = //
                new RelativeLayout.LayoutParams(w, h);
        layoutParams.topMargin = (int) -(parentHeight - w);
        layoutParams.bottomMargin = (int) -(parentHeight - w);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        return layoutParams;
    }

    private LayoutParams getPushStreamViewLayoutParamsLand(float parentWidth, float parentHeight) {

        // Sizes a 360:640 preview for landscape with its width taken from the parent height. For
        // the 450x297 small window, 297/450 = 0.66 is at least 9/16, so the child is 297x528 with
        // top and bottom margins -(528 - 450 + 450 - 297)/2 = -115 and side margins 0. For a
        // 1920x1080 screen the ratio is exactly 9/16, giving 1080x1920; the margin test needs more
        // than 9/16, so the vertical margins are -(840 + 840)/2 = -840 and the side margins 0.
        float rate = parentHeight / parentWidth;
        int width;
        int height;
        if (rate >= 9 / 16f) {
            width = (int) parentHeight;
            height = (int) (width * 640f / 360f);// w/h=360/640
        } else {
            height = (int) parentWidth;
            width = (int) (height * 360f / 640f); // w/h=360/640
        }
        LayoutParams layoutParams = //
                new RelativeLayout.LayoutParams(width, height);

        if (rate > 9 / 16f) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.topMargin = -(int) ((height - parentWidth + parentWidth - parentHeight) / 2f);
            layoutParams.bottomMargin = -(int) ((height - parentWidth + parentWidth - parentHeight) / 2f);
            layoutParams.leftMargin = -(int) ((width - parentHeight) / 2f);
            layoutParams.rightMargin = -(int) ((width - parentHeight) / 2f);

        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int verticalMargin = (int) (-(parentWidth - parentHeight + parentWidth - parentHeight) / 2f);
            int horizontalMargin = -(int) ((width - parentHeight) / 2f);
            layoutParams.topMargin = verticalMargin;
            layoutParams.bottomMargin = verticalMargin;
            layoutParams.leftMargin = horizontalMargin;
            layoutParams.rightMargin = horizontalMargin;

        }

        return layoutParams;
    }
    final void startPushStream() {
        // Called by the start-reply handlers after a "200" result; an empty push URL skips
        // everything. It requests program details for roomId, connects the chat socket as "1" for
        // a master or "0" for a deputy when a user is logged in, gives the chat view the socket
        // and a FixedProgramInfo holding roomId, and lets a master start the cover upload.
        if (!TextUtils.isEmpty(mPushUrl)) {
            requestLiveInfo(roomId);

            LoginUserInfo loginUserInfo = LoginUtil
                    .getLoginUserInfo(getActivity().getApplicationContext());
            if (loginUserInfo != null) {
                DebugLog.log("SocketConnect", "MyStartLive");
                String isMaster = "0";
                if (isMaster()) {
                    isMaster = "1";
                }
                connectToServer(loginUserInfo.getUid(), roomId,
                        loginUserInfo.getPicture(), loginUserInfo.getNickName(),
                        isMaster);
                mChatView.initSocket(mSocket);
                FixedProgramInfo info = new FixedProgramInfo();
                info.setId(roomId);
                mChatView.setmInfo(info);
            }
            if (isMaster()) {
                uploadLiveCover();
            }
        }
    }

    /*
     * 获取标题view
     */
    public TitleBarCenterView getTitleBar() {
        return mLoverPersView;
    }

    public void reportLiveConnectLog(String pushResult, String sid,
            String pushUrl, String ips, String pushStreamLongtime) {
    }

    /*
     * 复制封面图片
     */
    public void copyCover(String dirName, String fileName) {
        // Copies the private file named by dirName to a PNG named fileName, under
        // rootFolder/Pictures when external storage exists or on a path built from the app's
        // private Pictures directory otherwise, deleting an existing target first. Data moves 1 KB
        // at a time; any exception is swallowed, so the copy may be partial or missing.
        try {
            FileInputStream fileInputStream = getActivity()
                    .openFileInput(dirName);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            File file;
            if (Utils.isSdcardExist())
                file = new File(LiveConstants.rootFolder + "/Pictures" + File.separator + fileName + ".png");
            else {
                file = new File(getActivity().getApplicationContext().getDir("Pictures", Context.MODE_PRIVATE)
                        .getAbsolutePath() + fileName + ".png");
            }

            if (file.exists()) {
                file.delete();
            }

            byte[] buffer = new byte[1024];
            int len = 0;
            FileOutputStream out = new FileOutputStream(file);

            while ((len = fileInputStream.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }

            out.flush();
            out.close();

        } catch (Exception e) {

        }
    }

    /**
     * Cover name from the latest upload, or the one found in preferences under the roomId key.
     */
    String thumbnailFileName = "";

    private void uploadLiveCover() {
        // Three cases: a custom cover is uploaded once and copied locally as FILE_NAME; otherwise
        // a cover stored under the roomId key is reused; failing both, a timer grabs a frame after
        // 5000 ms and then every 300,000 ms (five minutes), each upload replacing
        // thumbnailFileName.
        if (needUploadCustomCover) {// 上传自定义 图片
            Bitmap bitmap = CoverUtil.getCoverBitmap(getActivity());
            thumbnailFileName = CoverUtil.uploadCoverBitmap(getActivity(),
                    bitmap, roomId);
            copyCover("livecover", FILE_NAME);
        } else {// 有上一次的封面
            String cover = PreferenceUtil.getString(roomId + "", "",
                    getActivity());
            if (!TextUtils.isEmpty(cover)) {
                thumbnailFileName = cover;
            } else {
                // 每五分钟截图上传
                uploadCoverTimer = new Timer();
                uploadCoverTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The Timer thread hands each capture to the UI thread through
                        // runOnUiThread.
                        getActivity().runOnUiThread(
                                new Runnable() {
                                    public void run() {
                                        Bitmap bitmap = CoverUtil
                                                .getCoverBitmap(getActivity());
                                        if (bitmap != null) {
                                            thumbnailFileName = CoverUtil.uploadCoverBitmap(
                                                    getActivity(), bitmap,
                                                    roomId);
                                        }
                                    }
                                });
                    }
                }, 5000, 300000);

            }
        }

    }

    /**
     * 处理预定节目接口返回
     * 
     * @param response
     *            返回数据
     */
    private void responseSchedulePushUrlInfo(Object response, long deltaTimeLong) {
        // Handles the reply to a scheduled program start, first recording its round trip under
        // startPlanProgram from deltaTimeLong. A null or unparsable reply, result 601 without
        // E004, and any result other than 200 show the error dialog after 3 s; 601 with E004
        // toasts broadcasting and finishes; 200 stores the stream ids and calls startPushStream.
        // Push URL, sid, uid and activityId are overwritten only by non-empty values.
        long endTimeLong = System.currentTimeMillis();
        SPManager.setTimeCost(getActivity().getApplicationContext(), "startPlanProgram", deltaTimeLong, endTimeLong);
        if (response == null) {
            /** 创建节目信息异常，请稍后重试！ */
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            showAlertDialog();
                        }
                    }, 3000);
        } else {
            StartLiveInfo startLiveInfo = (StartLiveInfo) new StartPushLiveRequest().parser(response);

            if (startLiveInfo == null) {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                showAlertDialog();
                            }
                        }, 3000);
            } else {
                // sourceType 3 hides the invite button; any other value shows it.
                if (startLiveInfo.sourceType == 3) {
                    mChatView.setBtnInviteGone();
                } else {
                    mChatView.setBtnInviteVisible();
                }
                downLoadIcons(startLiveInfo.likeIconUrl, startLiveInfo.likeIconMd5);

                if (!TextUtils.isEmpty(startLiveInfo.pushurl)) {
                    mPushUrl = startLiveInfo.pushurl;
                    DebugLog.log("LePushStream", "6:connectTime=" + connectTime);

                }

                if (!TextUtils.isEmpty(startLiveInfo.sid)) {
                    this.sid = startLiveInfo.sid;
                }

                if (!TextUtils.isEmpty(startLiveInfo.uid)) {
                    this.uid = startLiveInfo.uid;
                }

                if (!TextUtils.isEmpty(startLiveInfo.activityId)) {
                    this.activityId = startLiveInfo.activityId;
                }

                // If onPause already ran, a master closes the just-created program, using the
                // roomId from the reply, instead of pushing.
                if (hasPaused) {
                    DebugLog.log("LePushStream", "7:hasPaused=" + hasPaused);
                    if (isMaster()) {
                        requestCloseLive(startLiveInfo.roomId);
                    }
                } else {
                    // A roomId of 0 in the reply keeps the current one.
                    if (startLiveInfo.roomId != 0) {
                        DebugLog.log("LePushStream", "8:hasPaused=" + hasPaused);
                        roomId = startLiveInfo.roomId;
                    }

                    mPushResult = startLiveInfo.result;

                    if ("601".equals(mPushResult)) {
                        DebugLog.log("LePushStream", "9:hasPaused=" + hasPaused);
                        if ("E004".equals(startLiveInfo.error)) {
                            openPushEndActivityWhenPushEnd = false;
                            ToastUtil.showMessage(getActivity(),
                                    R.string.broadcasting);
                            if (onCloseLiveListener != null) {
                                onCloseLiveListener.doBeforeCloseLive();
                            }
                            getActivity().finish();
                        } else {
                            /** 创建节目信息异常，请稍后重试！ */
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            showAlertDialog();
                                        }
                                    }, 3000);
                        }
                    } else if (!"200".equals(mPushResult)) {
                        DebugLog.log("LePushStream", "11:hasPaused=" + hasPaused);
                        /** 创建节目信息异常，请稍后重试！ */
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        showAlertDialog();
                                    }
                                }, 3000);

                    } else {
                        streamId1 = startLiveInfo.streamId1;
                        streamId2 = startLiveInfo.streamId2;
                        DebugLog.log("LePushStream", "12:hasPaused=" + hasPaused);
                        startPushStream();
                    }
                }
            }
        }
    }

    /**
     * 处理开始节目接口返回
     * 
     * @param response
     *            返回数据
     */
    private void responsePushUrlInfo(Object response, long deltaTimeLong) {
        // Same handling as responseSchedulePushUrlInfo for an ordinary program start, timed under
        // createProgram, with one extra step: after adopting the roomId it reports it through
        // onFragmentInfoCallback, before the result is checked.
        long endTimeLong = System.currentTimeMillis();
        SPManager.setTimeCost(getActivity(), "createProgram", deltaTimeLong, endTimeLong);
        if (response == null) {
            /** 创建节目信息异常，请稍后重试！ */
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            showAlertDialog();
                        }
                    }, 3000);

        } else {
            StartLiveInfo startLiveInfo = (StartLiveInfo) new StartLiveRequest().parser(response);
            if (startLiveInfo == null) {
                /** 创建节目信息异常，请稍后重试！ */
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                showAlertDialog();
                            }
                        }, 3000);

            } else {
                if (startLiveInfo.sourceType == 3) {
                    mChatView.setBtnInviteGone();
                } else {
                    mChatView.setBtnInviteVisible();
                }
                downLoadIcons(startLiveInfo.likeIconUrl, startLiveInfo.likeIconMd5);
                if (!TextUtils.isEmpty(startLiveInfo.pushurl)) {
                    mPushUrl = startLiveInfo.pushurl;
                }

                if (!TextUtils.isEmpty(startLiveInfo.sid)) {
                    this.sid = startLiveInfo.sid;
                }

                if (!TextUtils.isEmpty(startLiveInfo.uid)) {
                    this.uid = startLiveInfo.uid;
                }

                if (!TextUtils.isEmpty(startLiveInfo.activityId)) {
                    this.activityId = startLiveInfo.activityId;
                }
                if (hasPaused) {
                    if (isMaster()) {
                        requestCloseLive(startLiveInfo.roomId);
                    }
                } else {
                    if (startLiveInfo.roomId != 0) {
                        roomId = startLiveInfo.roomId;
                    }
                    if (onFragmentInfoCallback != null) {
                        onFragmentInfoCallback.onLiveProgramIdCallback(String
                                .valueOf(roomId));
                    }
                    mPushResult = startLiveInfo.result;

                    if ("601".equals(mPushResult)) {
                        if ("E004".equals(startLiveInfo.error)) {
                            openPushEndActivityWhenPushEnd = false;
                            ToastUtil.showMessage(getActivity(),
                                    R.string.broadcasting);
                            if (onCloseLiveListener != null) {
                                onCloseLiveListener.doBeforeCloseLive();
                            }
                            getActivity().finish();
                        } else {
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            showAlertDialog();
                                        }
                                    }, 3000);

                        }
                    } else if (!"200".equals(mPushResult)) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        showAlertDialog();
                                    }
                                }, 3000);

                    } else {
                        streamId1 = startLiveInfo.streamId1;
                        streamId2 = startLiveInfo.streamId2;
                        startPushStream();
                    }
                }
            }
        }

    }

    /**
     * 点赞icon下载
     * 
     * @param fileUrl
     * @param fileName
     */
    final void downLoadIcons(String fileUrl, String fileName) {
        // A missing URL or name resets the favor icon with an empty path. Otherwise fileName,
        // which both start handlers fill from likeIconMd5, keys the downloaded folder and the
        // preference holding the icon path: a missing folder is downloaded and FavorIconCallback
        // takes over, while an existing one has its stored path applied at once.
        if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(fileName)) {
            FavorIconUtils.setFavorIcon(mChatView, "", getActivity());
            return;
        }
        boolean isExist = FavorIconUtils.isExistFavorFolder(fileName,
                getActivity());
        if (!isExist) {
            // 下载点赞Icon 文件夹
            FavorIconUtils.downloadFavorIcon(fileUrl, fileName, getActivity(),
                    new FavorIconCallback(this));
        } else {
            String iconPath = PreferenceUtil.getString(fileName, "",
                    getActivity());
            FavorIconUtils.setFavorIcon(mChatView, iconPath, getActivity());
        }

    }

    /**
     * 请求关闭直播
     * 
     * @param roomId
     */
    private void requestCloseLive(int roomId) {
        // Sends closeProgram for the given id as a one-element command list with time cost 0 in
        // the header; success and failure are only logged. -1 means no program id was ever set and
        // is skipped.
        if (roomId != -1) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("roomId", roomId + "");
            CmdBody body = new CmdBody();
            body.cmd = "closeProgram";
            body.data = params;
            List<CmdBody> list = new ArrayList<CmdBody>();
            list.add(body);
            CmdHeader header = new CmdHeader(getActivity().getApplicationContext(), 0L);
            CmdData data = new CmdData(list, header);

            new CloseLiveRequest().execute(data, null,
                    response -> DebugLog.log("LePushStream", "closeProgram success"),
                    error -> DebugLog.log("LePushStream", "closeProgram failed"));
        }
    }

    /**
     * 初始化音频权限
     */
    private void initAudio() {
        // Probes the microphone by starting a 44100 Hz mono 16-bit AudioRecord sized by
        // getMinBufferSize and checking whether it reaches RECORDSTATE_RECORDING. The recorder is
        // stopped and released right away and only the outcome is kept through
        // Utils.setStartRecordingState; any exception records false.
        try {
            int bufferSizeInBytes = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
            audioRecord.startRecording();

            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                Utils.setStartRecordingState(true);

            } else {
                Utils.setStartRecordingState(false);
            }

            audioRecord.stop();
            audioRecord.release();
        } catch (Exception e) {
            Utils.setStartRecordingState(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so a start reply still in flight closes the program instead of pushing.
        hasPaused = true;
        if (uploadCoverTimer != null) {
            uploadCoverTimer.cancel();
        }
        uploadCoverTimer = null;
        // Drops a queued camera switch so it cannot run after the recorder is released below.
        if (handler.hasMessages(SWITCH_CAMERA)) {
            handler.removeMessages(SWITCH_CAMERA);
        }
        // Runs while recorderController still exists, because closeFlashLight calls into it.
        closeFlashLight();

        if (TextUtils.isEmpty(mIp)) {

        }
        // The title bar duration and closeActivity (the 305 error code, or null) go into the push
        // end log.
        String currentTime = "" + mLoverPersView.getDurationTime();
        LiveManager.getInstance().reportPushEndLog(
                getActivity().getApplicationContext(), currentTime, closeActivity);

        // In single live this does nothing; a master ends the invitation with the server, and a
        // deputy schedules an immediate finish only when its preLiveId is not -1.
        closeDoubleLive(false);
        DebugLog.log("LePushStream", "onPause");
        releaseRecorderController();

        mLoverPersView.stopChrono();
        /** 暂停的时候要关闭直播 */
        if (isMaster()) {
            requestCloseLive(roomId);
        }
        mChatView.pause();
        mChatView.stop();
        disconnectFromServer();
        // A normal pause finishes the activity after 1000 ms; when a finish path already set
        // immediateFinish the delay is 0. Either way immediateFinish is true afterwards.
        long l = 0;
        if (!immediateFinish) {
            l = 1000;
            immediateFinish = true;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, l);

    }

    /**
     * 是否支持闪光灯
     */
    final int isShowSwitchFlashImg() {
        // Returns View.GONE for the front camera or a camera without flash support, and
        // View.VISIBLE otherwise or when no recorder exists. On GONE it also swaps the flash icon
        // to unbolt_background; it does not change mFlashIV's visibility itself.
        int b = View.VISIBLE;
        if (recorderController != null) {
            if (recorderController.isFrontCamera()) {
                b = View.GONE;
            }
            else if (!recorderController.isSupportedFlashMode()) {
                b = View.GONE;
            }
            if (b == View.GONE) {
                mFlashIV.setImageResource(R.drawable.unbolt_background);
            }
        }
        return b;
    }

    /**
     * 关闭闪光灯
     */
    private void closeFlashLight() {
        // Acts only while the torch is on: restores the normal icon, flips mFlashLight to false
        // and tells the recorder, which must then be non-null.
        if (mFlashLight) {
            mFlashIV.setImageResource(R.drawable.icon_flashlight_nm);
            mFlashLight = !mFlashLight;
            recorderController.setCameraFlashMode(mFlashLight);
        }
    }

    boolean closeself = false;
    int retrytime = 0;
    private String retryCode;

    /**
     * 直播信息获取
     */
    private void requestLiveInfo(int roomId) {
        // Asks for programDetail of roomId; the header carries the last measured programDetail
        // time cost, and the start time, this fragment and the request go to the two callbacks.
        long deltaTimeLong = System.currentTimeMillis();
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", roomId + "");
        CmdBody body = new CmdBody();
        body.cmd = "programDetail";
        body.data = params;
        List<CmdBody> bodys = new ArrayList<CmdBody>();
        bodys.add(body);
        CmdHeader header = new CmdHeader(getActivity().getApplicationContext(),SPManager.getTimeCost(getActivity().getApplicationContext(), "programDetail"));
        CmdData data = new CmdData(bodys, header);

        LiveInfoRequest liveInfoRequest = new LiveInfoRequest();
        liveInfoRequest.execute(data, null, new LiveInfoSuccessCallback(this, deltaTimeLong, liveInfoRequest),
                new LiveInfoErrorCallback(this, deltaTimeLong));

    }

    /**
     * 更新直播信息
     * 
     */
    final void setInitData(int mPushStreamState, FixedProgramInfo pInfo) {

        // Fills the title bar and chat counters from program details; a null pInfo changes
        // nothing. playTime is parsed as a long, with a non-numeric value falling back to 0 before
        // setStartDuring. Name and icon are set only when present, then the chronometer starts and
        // the chat view loads viewers for the program id.
        if (pInfo != null) {
            if (pInfo.getPlayTime() != null) {
                long time = 0;
                try {
                    time = Long.parseLong(pInfo.getPlayTime());
                } catch (Exception e) {
                }
                mLoverPersView.setStartDuring(time, mPushStreamState);
            }
            // 主播名
            if (pInfo.getUser() != null) {
                if (pInfo.getUser().getNickName() != null) {
                    mLoverPersView.setLiverName(pInfo.getUser().getNickName());
                }
            }

            // 主播头像
            if (pInfo.getUser() != null) {
                if (pInfo.getUser().getUserIcon() != null) {
                    mLoverPersView.setLiverIcon(pInfo.getUser().getUserIcon());
                }
            }

            // 观看人数
            mChatView.setPersonsNum(pInfo.getWatchNum());
            mChatView.setViewersTotal(pInfo.getWatchCount());

            // 喜欢数
            mChatView.setLoversNum(pInfo.getLikeNum());
            mLoverPersView.startChrono();

            mChatView.initViewerData(String.valueOf(pInfo.getId()));
        }

    }

    @Override
    public void onResume() {

        super.onResume();

        // Sends one push-live page view to the statistics manager on every resume.
        LetvDatastatisticsManager.getInstance().sendPushLivePv(
                getActivity(), "pushLiveCount=1", "StartLiveFragment",
                UIConstants.APP_ID);

        // Clears isDestroyed so the dialog helpers may show again.
        isDestroyed = false;
        // The first resume follows onCreateView, where initRecordController already started the
        // preview; later resumes restart it only if a recorder is still held.
        if (!isFirst) {
            if (recorderController != null) {
                recorderController.startLive(LivePattern.LIVE_PREVIEW, false);
            }
        } else {
            isFirst = false;
        }
        // The loading overlay stays up while there is no network.
        if (!Utils.isNetworkConnected(getActivity())) {
            showLoading();
        } else {
            hideLoading();
        }
        mChatView.resume();
        // Restores the sub view's size mode to the current arrangement: MATCH when the camera is
        // the small window, SMALL when the sub view is.
        if (isDoubleLive()) {
            if (isPushStreamWindowSmall) {
                mLiveViewSub.setSizeModel(SizeModel.MATCH);
            } else {
                mLiveViewSub.setSizeModel(SizeModel.SMALL);
            }
        }
        /*
         * 双人视频连接时显示
         */
        if (!isMaster() && mDoubleLiveInfo != null) {
            mLiveViewSub.showLoading(getActivity().getResources().getString(
                    R.string.connecting), 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DebugLog.log("DoubleLiveMessage", "connectLiveTimeOut 4");
                    playVideoByStreamId(streamId1);
                }
            }, 500);
        }

    }

    private void stopRecorder() {
        // Stops the preview and push but keeps the reference, unlike releaseRecorderController,
        // which also sets it to null so later calls see no recorder.
        if (recorderController != null) {
            recorderController.stopLive(LivePattern.LIVE_DESTROY_ALL);
        }
    }

    private void releaseRecorderController() {
        if (recorderController != null) {
            recorderController.stopLive(LivePattern.LIVE_DESTROY_ALL);
            recorderController = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.log("LeFragment", "StartLiveFragment onDestroy");

        // Reports the number of comments counted in LIVER mode, only when it is positive.
        if (mChatView != null) {
            int liver = mChatView.getCommentNumbers(LiveMode.LIVER);
            if (liver > 0) {
                DebugLog.log(TAG, "LIVER LetvData:count " + liver);
                LetvDatastatisticsManager.getInstance()
                        .sendConmmentCount(
                                getActivity(),
                                "commentCount=" + liver,
                                "StartLiveFragment",
                                UIConstants.APP_ID);
            }
        }

        // From here on the dialog helpers skip showing, and the orientation listener stops so no
        // more layout changes arrive.
        isDestroyed = true;
        disableOrientation();
    }

    public void disableOrientation() {
        if (orientationEventListener != null)
            orientationEventListener.disable();
    }

    public void showLoading() {
        // The state check keeps an already shown loading view from being shown again; hideLoading
        // mirrors it.
        if (mLoadingView.getState() == VisiableState.Hide) {
            mLoadingView.show(false, true);
        }
    }

    public void hideLoading() {
        if (mLoadingView.getState() == VisiableState.Show) {
            mLoadingView.hide();
        }
    }

    private void initViews() {
        // Binds the layout views, wires their listeners and seeds the title bar; it runs before
        // initRecordController, which fills mCameraRecordLayout found here.
        rootView.findViewById(R.id.novoice_rel).setVisibility(View.GONE);
        doubleLiveRootView = (RelativeLayout) rootView
                .findViewById(R.id.double_live_layout);
        DebugLog.log("LeMiFragment", "doubleLiveRootView=" + doubleLiveRootView);
        mWaterMark = (ImageView) rootView
                .findViewById(R.id.water_mark_iv);
        // 横竖屏切换的时候的LayoutParams
        RelativeLayout.LayoutParams layoutParams = //
                new RelativeLayout.LayoutParams(Utils.getScreenWidth(getActivity().getApplicationContext()),//
                        Utils.getScreenHeight(getActivity().getApplicationContext()));
        // Sizes the double-live root to the full screen in pixels; onConfigurationChanged repeats
        // the same computation after rotation.
        doubleLiveRootView.setLayoutParams(layoutParams);

        mRootRel = (MRelativelayout) rootView
                .findViewById(R.id.mystartlive_mrel);
        closeView = (TextView) rootView.findViewById(R.id.close_view);
        closeView.setOnClickListener(new CloseLiveButtonClickListener(this));

        // Vertical scrolling is off; EndLiveTopView is still installed as the head view and as the
        // vertical scroll listener, with StopLiveListener handling its stop action.
        mRootRel.setCanScroll(false);
        mRootRel.setOnkbdStateListener(new KeyboardChangeListener(this));
        mEndLiveTopView = new EndLiveTopView(getActivity());
        LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mEndLiveTopView.setLayoutParams(params);
        mEndLiveTopView.setOnStopLiveListener(new StopLiveListener(this));
        mRootRel.setHeadView(mEndLiveTopView);
        mRootRel.setOnScrollVerticalListener(mEndLiveTopView);

        mCameraRecordLayout = (RelativeLayout) rootView
                .findViewById(R.id.camera_record_layout);
        mChatView = (ChatView) rootView.findViewById(R.id.id_chat_view);
        mChatView.setUIFlag("startLive");

        mChatView.setOnInviteClickListener(StartLiveFragment.this);
        mChatView.setLiveMode(LiveMode.LIVER);
        mChatView.showBottomBtns();
        mChatView.setOnAddFavorCallBack(this);
        mChatView.setOnChatViewListener(this);
        if (mChatView != null) {
            mChatView.setIsAudioGrant(mIsAudioGranted);
        }
        mLookInfo = (TextView) rootView.findViewById(R.id.live_lookinfo);
        // Showing goes through setShowLookInfo, so its adapter and chatClosing checks still apply.
        mChatView.setLookInfo(isLookInfoViewVisible -> {
            if (isLookInfoViewVisible) {
                setShowLookInfo(true);
            } else {
                hideLookInfo();
            }
        });
        mLookInfo.setOnClickListener(new GoBottomClickListener(this));
        mLoverPersView = (TitleBarCenterView) rootView.findViewById(R.id.startlive_titlebar_center);
        mLoverPersView.setUIFlag("startLive");
        // 设置自定义标题栏的高度
        initTitleHeight = mLoverPersView.getHeight();
        mLoverPersView.setVisibleName(true);
        mUnshieldIV = (ImageView) rootView.findViewById(R.id.unshield_iv);
        mUnshieldIV.setVisibility(View.GONE);
        String phone_model = android.os.Build.MODEL;
        mUnshieldIV.setImageResource(R.drawable.eye_background);
        // The tag under the unshield_iv key holds the shield state, "open" or "closed"; onClick
        // flips it.
        mUnshieldIV.setTag(R.id.unshield_iv, "open");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mUnshieldIV.setVisibility(View.GONE);
        }

        mFlashIV = (ImageView) rootView.findViewById(R.id.bolt_iv);
        mFlashIV.setVisibility(View.GONE);
        mSwitchCameraIV = (ImageView) rootView.findViewById(R.id.camera_switch_iv);
        live_loading = (RelativeLayout) rootView
                .findViewById(R.id.live_load_bg);

        // Returns false, so touches on the loading background are not consumed.
        live_loading.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mCloseIV = (ImageView) rootView.findViewById(R.id.close_stream_iv);
        mCloseIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Single live asks with finish_thislive_withhim; in double live a deputy gets
                // finish_live_withhim, a master with an unanswered invite (inviteStatus 1) gets
                // finish_this_invitation, and otherwise finish_thislive_withhim. Confirming
                // finishes the activity.
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(
                        getActivity());
                String content = getActivity().getResources().getString(R.string.finish_thislive_withhim);
                if (isDoubleLive()) {
                    if (!isMaster()) {
                        content = getActivity().getResources().getString(R.string.finish_live_withhim);
                    } else if (inviteStatus == 1) {
                        content = getActivity().getResources().getString(R.string.finish_this_invitation);
                    } else {
                        content = getActivity().getResources().getString(R.string.finish_thislive_withhim);
                    }
                }
                showCloseLiveDialog(
                        dialogBuilder,
                        content,
                        getActivity().getResources().getString(R.string.confirm),
                        getActivity().getResources().getString(R.string.cancel), false, true);

            }
        });
        setListeners();
        LoginUserInfo userInfo = LoginUtil
                .getLoginUserInfo(getActivity().getApplicationContext());
        // A master shows its own login nickname and picture with a duration of "0"; a deputy shows
        // uName and uPic from mDoubleLiveInfo when it exists.
        if (isMaster()) {
            if (userInfo != null) {
                mLoverPersView.setStartDuring("0");

                // 昵称
                if (userInfo.getNickName() != null) {
                    mLoverPersView.setLiverName(userInfo.getNickName());
                }

                // 头像
                if (userInfo.getPicture() != null) {
                    mLoverPersView.setLiverIcon(userInfo.getPicture());
                }
            }
        } else {
            if (mDoubleLiveInfo != null) {
                mLoverPersView.setStartDuring("0");
                // 昵称
                if (mDoubleLiveInfo.uName != null) {
                    mLoverPersView.setLiverName(mDoubleLiveInfo.uName);
                }

                // 头像
                if (mDoubleLiveInfo.uPic != null) {
                    mLoverPersView.setLiverIcon(mDoubleLiveInfo.uPic);
                }
            }
        }
        // Counters start at 0 until setInitData fills them from program details.
        mChatView.setPersonsNum(0);
        // 喜欢数
        mChatView.setLoversNum(0);

        mChatView.setShareOnClickListener(new ShareClickListener(this));
        mLoverPersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (!Utils.hasVoicePermissionOps(getActivity().getApplicationContext())) {
        }
    }

    /**
     * 是否支持硬编
     * 
     * @return
     */
    private boolean isSuppotHardencode() {
        String phone = android.os.Build.MODEL;
        if (!TextUtils.isEmpty(phone)) {
            if (!"Letv X600".equalsIgnoreCase(phone) && !"X600".equalsIgnoreCase(phone)) {
                if ("Le 1".equalsIgnoreCase(phone)) {
                }
            }
        }
        return false;
    }

    /**
     * 用户信息获取
     * 
     */
    private void requestUserInfo() {
        // Sends userAccount for the logged-in user when master, or for mDoubleLiveInfo.uid when
        // deputy, which therefore requires mDoubleLiveInfo; both outcomes only record the time
        // cost under userAccount.
        long deltaTimeLong = System.currentTimeMillis();
        Map<String, String> params = new HashMap<String, String>();

        if (isMaster()) {
            if (LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()) != null) {
                params.put("userId", LoginUtil
                        .getLoginUserInfo(getActivity().getApplicationContext()).getUid());
            }
        } else {
            params.put("userId", mDoubleLiveInfo.uid);
        }

        CmdBody body = new CmdBody();
        body.cmd = "userAccount";
        body.data = params;
        List<CmdBody> bodys = new ArrayList<CmdBody>();
        bodys.add(body);
        CmdHeader header = new CmdHeader(getActivity().getApplicationContext(),SPManager.getTimeCost(getActivity(), "userAccount"));
        CmdData data = new CmdData(bodys, header);

        UserInfoRequest userRequest = new UserInfoRequest();
        userRequest.execute(data, null, response -> {
            long endTimeLong = System.currentTimeMillis();
            SPManager.setTimeCost(getActivity().getApplicationContext(), "userAccount", deltaTimeLong, endTimeLong);
        }, error -> {
            long endTimeLong = System.currentTimeMillis();
            SPManager.setTimeCost(getActivity().getApplicationContext(), "userAccount", deltaTimeLong, endTimeLong);
        });

    }

    /**
     * 双人直播View
     */
    private void initLiveView() {
        // Binds the second stream view and registers this fragment for its close and switch
        // callbacks; its visibility follows mLiveType.
        mLiveViewSub = (LiveViewSub) rootView.findViewById(R.id.double_live_view);
        mLiveViewSub.setUIFlag("startLive");
        mLiveViewSub.setOnLiveViewSubCallback(this);
        setDoubleLiveVisibility();
    }

    final void setDoubleLiveVisibility() {
        // A null view is skipped, so this may run before initLiveView; the view shows only in
        // double live.
        if (mLiveViewSub != null) {
            if (isDoubleLive()) {
                mLiveViewSub.setVisibility(View.VISIBLE);
            } else {
                mLiveViewSub.setVisibility(View.GONE);
            }
        }
    }

    private void setListeners() {
        mChatView.setShareOnClickListener(new ShareButtonClickListener(this));
        /*
         * 屏蔽 解除 屏蔽用户
         */
        mUnshieldIV.setOnClickListener(this);
        // Toggles the torch on finger up and returns true for every event, so the view's own click
        // handling never runs; recorderController must exist whenever the button can be touched.
        mFlashIV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mFlashLight = !mFlashLight;

                    if (mFlashLight) {
                        mFlashIV.setImageResource(R.drawable.icon_flashlight_pressed);
                    } else {
                        mFlashIV.setImageResource(R.drawable.icon_flashlight_nm);
                    }

                    recorderController.setCameraFlashMode(mFlashLight);
                }

                return true;
            }
        });

        // Acts on finger down: when switching is supported, any queued switch is removed and one
        // new switch message is sent, so the actual switch runs on handler's loop.
        mSwitchCameraIV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isSupportSwitchCamera()) {
                        handler.removeMessages(SWITCH_CAMERA);
                        handler.sendEmptyMessage(SWITCH_CAMERA);
                    }
                    return true;
                }
                return false;
            }
        });

        mRootRel.setMOnClickListener(() -> DebugLog.log(TAG, "stale by work..."));

    }

    @Override
    public boolean isShowLookInfo() {
        // Look-info counts as shown only while the label is VISIBLE.
        return mLookInfo.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setShowLookInfo(boolean isShowLookInfo) {
        // Shown only when asked, when the chat adapter allows display and the chat is open;
        // closeChat turns the adapter's display off.
        if (isShowLookInfo && mChatView.getAdapter().getShouldDisplay() && !chatClosing) {
            mLookInfo.setVisibility(View.VISIBLE);
        } else {
            mLookInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLookInfo() {
        mLookInfo.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowShare() {
        // The share button and person counting are master-only, while isShowInvite answers true
        // for a deputy.
        return isMaster();
    }

    @Override
    public boolean isShowInvite() {
        return !isMaster();
    }

    @Override
    public boolean isAddPersonNum() {
        return isMaster();
    }

    /**
     * 是否支持前后相机
     * 
     */
    final boolean isSupportSwitchCamera() {
        // Returns false and toasts no_support_camera when the recorder reports
        // NOT_SURPPORT_FRONT_CAMERA; any other code returns true. Needs a live recorderController.
        boolean bool = true;
        int isSupport = recorderController.isSupportedSwitchCamera();
        // 提示是否支持前置摄像头
        if (isSupport == NOT_SURPPORT_FRONT_CAMERA) {
            bool = false;
            ToastUtil.showMessage(getActivity().getApplicationContext(),
                    R.string.no_support_camera);
        }
        return bool;
    }

    private void initRecordController() {
        DebugLog.log("LePushStream", "initRecordController");
        // Stops and drops any earlier recorder before the singleton is configured again.
        releaseRecorderController();
        recorderController = LiveManager.getInstance();
        recorderController.setAppId(UIConstants.APP_ID);
        LoginUserInfo loginUserInfo = LoginUtil
                .getLoginUserInfo(getActivity().getApplicationContext());
        if (loginUserInfo != null) {
            recorderController.setUid(loginUserInfo
                    .getUid());
        }
        dataProcessingList = new ArrayList<IDataProcessing>();
        new HashMap<>();
        recorderController.setDataProcessingList(dataProcessingList);
        // The recorder is given its app id, uid when logged in, the data processing list and this
        // init call before any params or preview.
        recorderController.init(getActivity(), PushStreamType.LEHAI, 1);
        // onStartLiveInfoResponseEvent gets these params back and parses startTime as the start of
        // the create request when it records the time cost.
        LiveParamsInfo liveParamsInfo = new LiveParamsInfo();
        liveParamsInfo.sid = String.valueOf(System.currentTimeMillis());
        liveParamsInfo.liveName = title;
        liveParamsInfo.location = description;
        liveParamsInfo.startTime = String.valueOf(System.currentTimeMillis());
        // endTime is startTime plus 86,400,000 ms (24 hours); a start of 1,000,000 gives
        // 87,400,000.
        liveParamsInfo.endTime = (String.valueOf(Long
                .parseLong(liveParamsInfo.startTime) + 24 * 60 * 60 * 1000));

        // programId is set only for a non-zero share id and actId only for a non-empty campaign
        // id; province and city default to empty strings.
        if (sharePorgramId != 0) {
            liveParamsInfo.programId = String.valueOf(sharePorgramId);
        }
        if (!TextUtils.isEmpty(campaginId)) {
            liveParamsInfo.actId = campaginId;
        }
        String province = mProvince;
        if (TextUtils.isEmpty(province)) {
            province = "";
        }
        String city = mCity;
        if (TextUtils.isEmpty(city)) {
            city = "";
        }

        liveParamsInfo.province = province;
        liveParamsInfo.city = city;
        liveParamsInfo.desc = "";

        // timeCost carries the last measured createProgram round trip, which the public header
        // below also carries.
        liveParamsInfo.timeCost = String.valueOf(SPManager.getTimeCost(getActivity().getApplicationContext(), "createProgram"));

        liveParamsInfo.isPrivacy = String.valueOf(isPrivacy);
        liveParamsInfo.uploadPic = needUploadCustomCover ? "1" : "0";

        if (!TextUtils.isEmpty("")) {
            liveParamsInfo.source = "";
        }
        recorderController.setParamsInfo(liveParamsInfo);

        CmdHeader header = new CmdHeader(getActivity().getApplicationContext(),SPManager.getTimeCost(getActivity().getApplicationContext(), "createProgram"));
        recorderController.setPublicBody(header);
        recorderController.setOnLiveManagerListener(this);
        // The stored videoBitrate falls back to the value setPushDefinition just set. A stored
        // 65535 selects 1024000 on Wi-Fi and VIDEO_ENCODE_BITRATE otherwise; any other stored
        // value is used as is.
        int defaultBitrate = PreferenceUtil.getInt("videoBitrate",
                VideoBitrate.VIDEO_ENCODE_BITRATE, getActivity());
        if (defaultBitrate == 65535) {
            if (Utils.isWiFiActive(getActivity())) {
                recorderController.setVideoBitrate(1024000);
            } else {
                recorderController.setVideoBitrate(VideoBitrate.VIDEO_ENCODE_BITRATE);
            }
        } else {
            recorderController.setVideoBitrate(defaultBitrate);
        }
        // The preview starts before its view is fetched; cs is added with getLayoutParams, and
        // addBtnView then adds the buttons and loading view after it so they draw above the
        // preview.
        recorderController.startLive(LivePattern.LIVE_PREVIEW, false);
        LayoutParams params = getLayoutParams();
        cs = (LeHaiSurfaceView) recorderController.getView();
        mCameraRecordLayout.addView(cs, params);
        DebugLog.log("SurfaceViewSize", "cs width:" + params.width);
        DebugLog.log("SurfaceViewSize", "cs height:" + params.height);
        addBtnView();
    }

    /**
     * 添加关闭 切换大小屏 按钮
     */
    private void addBtnView() {
        // Builds two button containers and the loading view inside mCameraRecordLayout. Both
        // containers start GONE; switchLayoutParams shows the close one for a deputy and the
        // change one for a master while the camera is the small window, and their buttons act only
        // while isPushStreamWindowSmall is true.
        LayoutParams realLayoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.double_live_small_window_btn_width),
                getResources().getDimensionPixelSize(R.dimen.double_live_small_window_btn_height));
        realLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        realLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mPushStreamCloseView = new RelativeLayout(
                getActivity().getApplicationContext());
        mPushStreamCloseView.setVisibility(View.GONE);
        // The container and the close image inside it both open the end-live dialog.
        mPushStreamCloseView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isPushStreamWindowSmall) {
                    showCloseLiveDialog(new CustomDialog.Builder(getActivity()), getActivity().getResources()
                            .getString(R.string.finish_thislive_withhim),
                            getActivity().getResources().getString(R.string.confirm),
                            getActivity().getResources().getString(R.string.cancel),
                            false, true);
                }
            }
        });
        LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ImageView iv = new ImageView(getActivity().getApplicationContext());
        iv.setScaleType(ImageView.ScaleType.CENTER);
        iv.setImageResource(R.drawable.sr_btn_close);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPushStreamWindowSmall) {
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(
                            getActivity());
                    showCloseLiveDialog(dialogBuilder, getActivity().getResources()
                            .getString(R.string.finish_thislive_withhim),
                            getActivity().getResources().getString(R.string.confirm),
                            getActivity().getResources().getString(R.string.cancel),
                            false, true);
                }
            }
        });
        mPushStreamCloseView.addView(iv, closeLayoutParams);
        mCameraRecordLayout.addView(mPushStreamCloseView, realLayoutParams);

        // 切换大小屏
        LayoutParams realChangeLayoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.double_live_small_window_btn_width),
                getResources().getDimensionPixelSize(R.dimen.double_live_small_window_btn_height));
        realChangeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        realChangeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPushStreamChangeView = new RelativeLayout(getActivity().getApplicationContext());
        mPushStreamChangeView.setVisibility(View.GONE);
        // The container's own click does nothing; only the image inside it asks to end the link
        // through showClosePutyLiveDialog.
        mPushStreamChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 切换大小屏
        LayoutParams realChangeLayoutParamsImg = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        realChangeLayoutParamsImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        realChangeLayoutParamsImg.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ImageView changIv = new ImageView(getActivity().getApplicationContext());
        changIv.setScaleType(ImageView.ScaleType.CENTER);
        changIv.setImageResource(R.drawable.sr_btn_change);
        changIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPushStreamWindowSmall) {
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(getActivity());
                    showClosePutyLiveDialog(dialogBuilder, getActivity().getResources().getString(R.string.close_this_puty),
                            getActivity().getResources().getString(R.string.confirm),
                            getActivity().getResources().getString(R.string.cancel),
                            false, true);
                }
            }
        });
        mPushStreamChangeView.addView(changIv, realChangeLayoutParamsImg);
        mCameraRecordLayout.addView(mPushStreamChangeView, realChangeLayoutParams);

        // mLoadingView is created here, so showLoading and hideLoading depend on
        // initRecordController having run.
        LayoutParams loadingHalfParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mLoadingView = new LoadingView(getActivity().getApplicationContext(),
                null);
        mLoadingView.setVisibility(View.GONE);
        mCameraRecordLayout.addView(mLoadingView, loadingHalfParams);
    }

    private LayoutParams getLayoutParams() {
        // Sizes the full-screen preview to a 360:640 stream and crops the overflow. Wider than
        // 9:16 the width fills: 1200x1920 gives 1200x2133 with top and bottom margins (1920 -
        // 2133)/2 = -106, and one device model uses the whole difference instead of half.
        // Otherwise the height fills: 1080x2160 gives 1215x2160 with side margins -67, and exactly
        // 1080x1920 gives 1080x1920 with zero margins.
        float devWidth = Utils.getScreenWidth(getActivity().getApplicationContext());
        float devHeight = Utils.getScreenHeight(getActivity().getApplicationContext());
        LayoutParams realLayoutParams;

        float rate = devWidth / devHeight;
        if (rate > 9f / 16f) {
            float childHeight = 640 * devWidth / 360;// w/h=360/640 根据直播流比例算出子控件的高
            float childWidth = devWidth; // 子控件的宽
            realLayoutParams = new RelativeLayout.LayoutParams((int) childWidth,
                    (int) childHeight);
        } else {
            // w/h=360/640 根据直播流比例算出子控件的宽
            float childWidth = 360 * devHeight / 640;
            float childHeight = devHeight; // 子控件的高
            realLayoutParams = new RelativeLayout.LayoutParams((int) childWidth,
                    (int) childHeight);
        }

        if (rate > 9f / 16f) {
            if ("HUAWEI GRA-TL00".equals(phoneModle)) {
                realLayoutParams.topMargin = (int) (devHeight - realLayoutParams.height);
                realLayoutParams.bottomMargin = (int) (devHeight - realLayoutParams.height);
            } else {
                realLayoutParams.topMargin = (int) ((devHeight - realLayoutParams.height) / 2f);
                realLayoutParams.bottomMargin = (int) ((devHeight - realLayoutParams.height) / 2f);
            }
        } else {
            realLayoutParams.leftMargin = (int) ((devWidth - realLayoutParams.width) / 2f);
            realLayoutParams.rightMargin = (int) ((devWidth - realLayoutParams.width) / 2f);

        }
        return realLayoutParams;
    }

    /**
     * 显示双人直播窗口
     */
    public void showDoubleliveview() {
        // Brings back whichever double-live view is the small window; closeChat calls it, and in
        // single live nothing happens.
        if (isDoubleLive()) {
            if (isPushStreamWindowSmall) {
                mCameraRecordLayout.setVisibility(View.VISIBLE);
            } else {
                mLiveViewSub.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关闭提示
     * 
     * @param mCustomBuilder
     * @param title
     * @param leftText
     * @param rightText
     * @param canceledOnTouchOutside
     * @param cancelable
     */
    final void showCloseLiveDialog(CustomDialog.Builder mCustomBuilder, String title,
                                   String leftText, String rightText, boolean canceledOnTouchOutside, boolean cancelable) {
        // isShowingDialog admits one dialog at a time across this method and
        // showClosePutyLiveDialog, and each button clears it. The right button runs
        // doBeforeCloseLive and finishes the activity. The dialog is built before
        // setContentViewGone, shown only while isDestroyed is false, and a show that throws is
        // only logged.
        if (isShowingDialog) {
            // 对话框已经弹出，不再创建
            return;
        } else {
            isShowingDialog = true;
        }
        CustomDialog.Builder builder = mCustomBuilder;
        builder.setTitle(title)
                .setCanceledOnTouchOutside(canceledOnTouchOutside)
                .setLeftButton(leftText, (dialogInterface, withParams) -> {
                    isShowingDialog = false;
                    dialogInterface.dismiss();
                })
                .setRightButton(rightText, (dialogInterface, withParams) -> {
                    isShowingDialog = false;
                    dialogInterface.dismiss();
                    if (onCloseLiveListener != null) {
                        onCloseLiveListener.doBeforeCloseLive();
                    }
                    getActivity().finish();
                });
        CustomDialog dialog = builder.create();
        builder.setContentViewGone();
        try {
            if (!isDestroyed) {
                dialog.show();
            }
        } catch (Exception e) {
            DebugLog.log("PushStream", "activity has been destroyed");
        }
    }

    /**
     * 关闭连线提示
     * 
     * @param mCustomBuilder
     * @param title
     * @param leftText
     * @param rightText
     * @param canceledOnTouchOutside
     * @param cancelable
     */
    final void showClosePutyLiveDialog(CustomDialog.Builder mCustomBuilder, String title,
                                       String leftText, String rightText, boolean canceledOnTouchOutside, boolean cancelable) {
        // Same one-dialog guard; confirming ends the link from the master side through
        // masterClosePuty and leaves the activity running.
        if (isShowingDialog) {
            // 对话框已经弹出，不再创建
            return;
        } else {
            isShowingDialog = true;
        }
        CustomDialog.Builder builder = mCustomBuilder;
        builder.setTitle(title)
                .setCanceledOnTouchOutside(canceledOnTouchOutside)
                .setLeftButton(leftText, (dialogInterface, withParams) -> {
                    isShowingDialog = false;
                    dialogInterface.dismiss();
                })
                .setRightButton(rightText, (dialogInterface, withParams) -> {
                    isShowingDialog = false;
                    dialogInterface.dismiss();
                    masterClosePuty();
                });
        CustomDialog dialog = builder.create();
        builder.setContentViewGone();
        try {
            if (!isDestroyed) {
                dialog.show();
            }
        } catch (Exception e) {
            DebugLog.log("PushStream", "activity has been destroyed");
        }
    }

    private void showCloseDoubleLiveDialog(CustomDialog.Builder mCustomBuilder, String title,
            String leftText, String rightText, boolean canceledOnTouchOutside, boolean cancelable) {
        // Has no one-dialog guard. The left button, which onSubLiveViewClose labels confirm, runs
        // closeDoubleLive(true); the right one only dismisses.
        CustomDialog.Builder builder = mCustomBuilder;
        builder.setTitle(title)
                .setCanceledOnTouchOutside(canceledOnTouchOutside)
                .setLeftButton(leftText, (dialogInterface, withParams) -> {
                    closeDoubleLive(true);
                    dialogInterface.dismiss();
                })
                .setRightButton(rightText, (dialogInterface, withParams) -> dialogInterface.dismiss());
        CustomDialog dialog = builder.create();
        builder.setContentViewGone();
        try {
            if (!isDestroyed) {
                dialog.show();
            }
        } catch (Exception e) {
            DebugLog.log("PushStream", "activity has been destroyed");
        }
    }

    /**
     * 结束双人直播
     * 
     * @param typeSocket
     *            false:socket退出房间；true:客户端关闭了双人视频聊天
     */
    final void closeDoubleLive(boolean typeSocket) {
        // Does nothing in single live. A deputy marks the invite ended (7), reports finish code 3
        // for its program, stops its camera through forceClose and hides the camera buttons; with
        // typeSocket true preLiveId becomes the program id and the activity finishes after 1000
        // ms, with false it finishes at once only when preLiveId is not -1. A master ends the link
        // through masterClosePuty and stays live.
        if (isDoubleLive()) {
            if (!isMaster()) {
                inviteStatus = 7;
                DoubleLiveManager.getInstance().finshInvitation(
                        String.valueOf(mDoubleLiveInfo.programId),
                        3);
                forceClose();
                mLoverPersView.stopChrono();
                mSwitchCameraIV.setVisibility(View.GONE);
                mFlashIV.setVisibility(View.GONE);
                mUnshieldIV.setVisibility(View.GONE);
                DebugLog.log("DoubleLive",
                        "preLiveId is " + mDoubleLiveInfo.preLiveId);
                if (typeSocket) {
                    preLiveId = mDoubleLiveInfo.programId;
                    liverToViewer(1000);
                } else {
                    if (mDoubleLiveInfo.preLiveId != -1) {
                        preLiveId = mDoubleLiveInfo.preLiveId + "";
                        liverToViewer(0);
                    }
                }
            } else {
                masterClosePuty();
            }
        }
    }
    /**
     * 主播关闭双人直播
     */
    private  void masterClosePuty() {
        // Reports finish code 1 while the invite is still unanswered (inviteStatus 1) and 2
        // otherwise, then marks it ended (7), returns to single live, cancels the invite timeout,
        // stops the sub video and hides its view.
        if (inviteStatus == 1) {
            inviteStatus = 7;
            DoubleLiveManager.getInstance().finshInvitation(
                    String.valueOf(roomId), 1);
        } else {
            inviteStatus = 7;
            DoubleLiveManager.getInstance().finshInvitation(
                    String.valueOf(roomId), 2);
        }
        mLiveType = LiveType.LIVE_TYPE_SINGLE;
        doubleLiveHandler.removeMessages(DOUBLE_LIVE_TIMER_END);
        // 关闭双人播流
        mLiveViewSub.destroyVideo();
        // 设置展示的View窗口布局
        setDoubleLiveVisibility();
    }

    public void showChat() {
        // Acts only when the chat list is hidden; re-applies the current configuration so the
        // reshown chat matches the orientation, then clears chatClosing.
        if (mChatView != null && mChatView.getRecycleView().getVisibility() != View.VISIBLE) {
            mChatView.showChatView();
            mChatView.onConfigurationChange(getResources().getConfiguration());
            chatClosing = false;
        }
    }

    public void closeChat() {
        // Turns off adapter display so setShowLookInfo keeps the label hidden, hides the chat and
        // look-info, and sets chatClosing even when the list was already hidden; mChatView must
        // exist.
        showDoubleliveview();
        if (mChatView.getRecycleView().getVisibility() == View.VISIBLE) {
            mChatView.getAdapter().setShouldDisplay(false);
            mChatView.hideChatView();
            if (mLookInfo.getVisibility() == View.VISIBLE) {
                mLookInfo.setVisibility(View.GONE);
            }
        }
        chatClosing = true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks from the info button, the flash button and the switch camera button are ignored
        // here.
        if (viewId != R.id.id_video_info_right_btn && viewId != R.id.bolt_iv
                && viewId != R.id.camera_switch_iv) {
            if (viewId == R.id.unshield_iv) {
                // "closed" means shielding is on, so the click reopens and calls closeShied; any
                // other tag shields.
                if ("closed".equals(mUnshieldIV.getTag(R.id.unshield_iv))) {
                    mUnshieldIV.setTag(R.id.unshield_iv, "open");
                    mUnshieldIV.setImageResource(R.drawable.eye_background);
                    closeShied();
                } else {
                    mUnshieldIV.setTag(R.id.unshield_iv, "closed");
                    mUnshieldIV.setImageResource(R.drawable.unshield_background);
                    shield();
                }

            } else if (viewId == R.id.chatview_invite) {
                // The first invite tap shows the guide instead, since the flag defaults to true
                // and is cleared at once, and isGuideing lets onConfigurationChanged forward
                // rotation to the guide. An unanswered invite (1) asks to withdraw it; statuses
                // -1, 3, 4 and 7 allow a new invite; 2 and 6, a link already under way, toast
                // on_2people_report.
                boolean isGuideDouble = PreferenceUtil.getBoolean(
                        "isDoubleLiveGuide", true, getActivity());// 第一次进根据标志进行连线引导
                if (isGuideDouble) {
                    PreferenceUtil.putBoolean("isDoubleLiveGuide",
                            false, getActivity());
                    PreferenceUtil.putBoolean("isGuideing", true,
                            getActivity());
                    initGuideDialog();
                } else if (inviteStatus == 1) {
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(
                            getActivity());
                    dialogBuilder.setTitle(getActivity().getResources().getString(R.string.finish_this_inviting))
                            .setCanceledOnTouchOutside(false)
                            .setLeftButton(getActivity().getResources().getString(R.string.cancel),
                                    (dialogInterface, withParams) -> dialogInterface.dismiss())
                            .setRightButton(getActivity().getResources().getString(R.string.confirm),
                                    (dialogInterface, withParams) -> {
                                        dialogInterface.dismiss();
                                        masterClosePuty();
                                    });
                    CustomDialog dialog = dialogBuilder.create();
                    dialogBuilder.setContentViewGone();
                    try {
                        if (!isDestroyed) {
                            dialog.show();
                        }
                    } catch (Exception e) {
                        DebugLog.log("PushStream", "activity has been destroyed");
                    }
                } else if (inviteStatus == -1 || inviteStatus == 3
                        || inviteStatus == 4 || inviteStatus == 7) {// 进行拉人的操作
                    getCanInvitedUsers();
                } else {
                    ToastUtil
                            .showMessage(
                                    getActivity().getApplicationContext(),
                                    getActivity().getResources().getString(R.string.on_2people_report));
                }
            }
        }
    }

    private void initGuideDialog() {
        // Builds a three-page guide with three dots, the first red, and separate portrait and
        // landscape page sets; the builder is kept in a field for onConfigurationChanged. Both
        // buttons clear isGuideing, and the start button also opens the invitee list.
        builder = new DoubleLiveGuideDialog.Builder(getActivity());
        ArrayList<View> indicatorDots = new ArrayList<View>();
        ArrayList<View> pagerAdapterList = new ArrayList<View>();
        ArrayList<View> landPagerAdapterList = new ArrayList<View>();
        for (int i = 0; i < 3; i++) {
            ImageView dot = new ImageView(getActivity());
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.redindicator_background);
            } else {
                dot.setBackgroundResource(R.drawable.grayindicator_background);
            }
            indicatorDots.add(dot);
        }
        ImageView page1 = new ImageView(getActivity());
        ImageView page2 = new ImageView(getActivity());
        ImageView page3 = new ImageView(getActivity());
        page1.setBackgroundResource(R.drawable.guide01);
        page2.setBackgroundResource(R.drawable.guide02);
        page3.setBackgroundResource(R.drawable.guide03);
        pagerAdapterList.add(page1);
        pagerAdapterList.add(page2);
        pagerAdapterList.add(page3);

        ImageView page4 = new ImageView(getActivity());
        ImageView page5 = new ImageView(getActivity());
        ImageView page6 = new ImageView(getActivity());
        page4.setBackgroundResource(R.drawable.guide_h_01);
        page5.setBackgroundResource(R.drawable.guide_h_02);
        page6.setBackgroundResource(R.drawable.guide_h_03);
        landPagerAdapterList.add(page4);
        landPagerAdapterList.add(page5);
        landPagerAdapterList.add(page6);

        builder.setIndicatorDots(indicatorDots)
                .setPortPagerAdapterList(pagerAdapterList)
                .setLandPagerAdapterList(landPagerAdapterList)
                .setStartButton("", (dialogInterface, withParams) -> {
                    dialogInterface.dismiss();
                    PreferenceUtil.putBoolean("isGuideing", false, getActivity());
                    getCanInvitedUsers();
                }).setCloseButton((dialogInterface, withParams) -> {
                    dialogInterface.dismiss();
                    PreferenceUtil.putBoolean("isGuideing", false, getActivity());
                });
        DoubleLiveGuideDialog dialog = builder.create();
        try {
            if (!isDestroyed) {
                dialog.show();
            }
        } catch (Exception e) {
            DebugLog.log("PushStream", "activity has been destroyed");
        }
    }

    @Override
    public void shield() {
    }

    @Override
    public void closeShied() {
    }

    /**
     * 处理聊天室消息
     */
    @Override
    public void dealMessage(ChatEvent chatEvent) {
        // Routes chat socket events by action. 1, 2, 4, 5 and 6 are added to the chat with false
        // as the second argument while look-info is visible and true otherwise; 9, 10 and 11 are
        // added with true. 3 makes a deputy finish at once after dropping a pending delayed
        // finish; 7 sets endStreamCause to 3 and finishes for either role; 8 carries two-person
        // signals to processDoubleLivePushMsg; other actions are ignored.
        DebugLog.log("DoubleLiveMessage", "processDoubleLivePushMsg-action123:" + chatEvent.getAction());
        DebugLog.log("DoubleLiveMessage", "processDoubleLivePushMsg-type123:" + chatEvent.getType());
        int action = chatEvent.getAction();
        if (action == 1 || action == 2 || action == 6 || action == 4 || action == 5) {
            if (mChatView != null) {
                if (mLookInfo.getVisibility() == View.VISIBLE) {
                    mChatView.addOneMessage(chatEvent, false);
                } else {
                    mChatView.addOneMessage(chatEvent, true);
                }
            }
        } else if (action == 3) {
            if (!isMaster()) {
                doubleLiveHandler.removeMessages(DOUBLE_LIVE_MSG_FINISH);
                immediateFinish = true;
                DebugLog.log("DoubleLive", "activity finish 13");
                if (onCloseLiveListener != null) {
                    onCloseLiveListener.doBeforeCloseLive();
                }
                getActivity().finish();
            }
        } else if (action == 7) {
            endStreamCause = 3;
            DebugLog.log("MyStartLiveActivity", "endStreamCause" + endStreamCause);
            immediateFinish = true;
            DebugLog.log("DoubleLive", "activity finish 14");
            if (onCloseLiveListener != null) {
                onCloseLiveListener.doBeforeCloseLive();
            }
            getActivity().finish();
        } else if (action == 8) {
            processDoubleLivePushMsg(chatEvent);
        } else if (action == 9 || action == 10 || action == 11) {
            if (mChatView != null) {
                mChatView.addOneMessage(chatEvent, true);
            }
        }
    }

    @Override
    public void favorCallBack() {

    }

    @Override
    public void repertCallBack() {

    }

    private void initDialog() {

        // Replaces any open share dialog; the new one is built and shown only for a logged-in user
        // and while not destroyed. Only the inland share row is visible, and cancel dismisses the
        // dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        View dview = LayoutInflater.from(
                getActivity().getApplicationContext()).inflate(
                R.layout.liver_share_dialog, null);
        ImageView weibo = (ImageView) dview
                .findViewById(R.id.share_liver_id_weibo_ico);

        TextView cancel = (TextView) dview
                .findViewById(R.id.share_liver_cancel);

        LinearLayout shareLivingInlandllLayout = (LinearLayout) dview
                .findViewById(R.id.share_liver_content);
        LinearLayout shareLivingForeignllLayout = (LinearLayout) dview
                .findViewById(R.id.share_liver_foreign);
        shareLivingInlandllLayout.setVisibility(View.VISIBLE);
        shareLivingForeignllLayout.setVisibility(View.GONE);

        LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo((getActivity().getApplicationContext()));
        if (loginUserInfo != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ShareDialog.Builder builder = new ShareDialog.Builder(
                    getActivity()).setContentView(dview);
            dialog = builder.create();
            if (!isDestroyed) {
                dialog.show();
            }
        }
    }

    final void showAlertDialog() {
        // Cannot be cancelled; its only button runs doBeforeCloseLive and finishes, so each path
        // that shows it ends the screen once the user confirms.
        AlertDialog ad = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.error).setCancelable(false)
                .setPositiveButton(R.string.error_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                            int which) {
                        if (onCloseLiveListener != null) {
                            onCloseLiveListener.doBeforeCloseLive();
                        }
                        getActivity().finish();
                    }
                }).create();
        try {
            if (!isDestroyed) {
                ad.show();
            }
        } catch (Exception e) {
            DebugLog.log("PushStream", "activity has been destroyed");
        }
    }

    protected void sendShareChatEvent(String content) {
        ChatEvent chatEvent = new ChatEvent();

        // Posts a share notice only when the socket is connected, the chat has program info and a
        // user is logged in; otherwise nothing is sent. The event is action 1, type 1, version
        // 101, with the user's uid, nickname, picture and the room id; it is added locally first,
        // then sent as Gson JSON under the "message" event.
        String uid = null;
        if (LoginUtil.getLoginUserInfo((getActivity().getApplicationContext())) != null) {
            uid = LoginUtil.getLoginUserInfo((getActivity().getApplicationContext()))
                    .getUid();
        }
        if (mSocket != null && mSocket.connected() && mChatView.getmInfo() != null
                && LoginUtil.getLoginUserInfo((getActivity().getApplicationContext())) != null
                && uid != null) {
            chatEvent.setAction(1);
            chatEvent
                    .setPicture(LoginUtil.getLoginUserInfo((getActivity().getApplicationContext()))
                            .getPicture());
            chatEvent.setContent(content);
            chatEvent.setDate(System.currentTimeMillis());
            chatEvent.setRoomId(mChatView.getmInfo().getId() + "");
            chatEvent.setUid(uid);
            chatEvent.setNickName(LoginUtil
                    .getLoginUserInfo((getActivity().getApplicationContext())).getNickName());
            chatEvent.setType(1);
            chatEvent.setVersion(101);
            if (mChatView != null) {
                mChatView.addShareMessage(chatEvent);
            }
            mSocket.sendMessage("message", new Gson().toJson(chatEvent));
        }
    }

    /**
     * Guide dialog builder, kept so onConfigurationChanged can forward rotation to it.
     */
    private DoubleLiveGuideDialog.Builder builder;
    /**
     * Set while a close dialog is up; see showCloseLiveDialog.
     */
    boolean isShowingDialog = false;

    /**
     * Starts true so no dialog shows until onResume clears it; onDestroy sets it again.
     */
    boolean isDestroyed = true;
    /**
     * Invite state: -1 none, 1 sent and unanswered, 2 accepted, 3 refused, 4 invitee offline or
     * busy, 6 connected, 7 ended; onClick allows a new invite from -1, 3, 4 and 7.
     */
    int inviteStatus = -1;
    /**
     * Id used when a deputy leaves the link: the program id, or the invite's preLiveId.
     */
    private String preLiveId = "";
    ShareDialog dialog = null;
    /**
     * Progress dialog created once by getCanInvitedUsers and reused.
     */
    CustomProgressDialog mLoadingDialog = null;
    private String errorMsg = "";

    final void getCanInvitedUsers() {
        // Creates the progress dialog once; it is shown unless already showing or destroyed, and
        // the list request is sent either way.
        if (mLoadingDialog == null) {
            mLoadingDialog = CustomProgressDialog.createDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
            try {
                if (!isDestroyed) {
                    mLoadingDialog.show();
                }
            } catch (Exception e) {
                DebugLog.log("PushStream", "activity has been destroyed");
            }
        }
        requestInvitedUsers();
    }

    /**
     * 获取邀连用户列表
     */
    public void requestInvitedUsers() {
        // Requests getInvitedUserList for the logged-in user (userId null when logged out) and
        // roomId. On success the time cost is stored and the progress dialog dismissed before the
        // result is used; on error only the time cost is stored.
        long deltaTimeLong = System.currentTimeMillis();
        Map<String, String> params = new HashMap<String, String>();
        params.put(
                "userId",
                LoginUtil.getLoginUserInfo((getActivity().getApplicationContext())) == null ? null
                        : LoginUtil.getLoginUserInfo((getActivity().getApplicationContext()))
                                .getUid());
        params.put("programId", roomId + "");

        CmdBody body = new CmdBody();
        body.cmd = "getInvitedUserList";
        body.data = params;
        List<CmdBody> bodys = new ArrayList<CmdBody>();
        bodys.add(body);
        CmdHeader header = new CmdHeader(getActivity().getApplicationContext(),SPManager.getTimeCost(getActivity().getApplicationContext(), "getInvitedUserList"));
        CmdData data = new CmdData(bodys, header);

        InvitedUsersRequest invitedUsersRequest = new InvitedUsersRequest();
        invitedUsersRequest.execute(data, null, response -> {
            long endTimeLong = System.currentTimeMillis();
            SPManager.setTimeCost(getActivity().getApplicationContext(), "getInvitedUserList", deltaTimeLong, endTimeLong);
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.dismiss();
                } catch (Exception e) {
                }
            }

            // A null response is reported as a network error toast.
            if (response == null) {
                ToastUtil.showMessage(getActivity().getApplicationContext(), R.string.networkerr);
            } else {
                // The list is shown in the invite dialog, whose rows send the invites.
                new StartLiveInvitedUsersSuccessCallback(this, deltaTimeLong, invitedUsersRequest).onSuccess(response);
            }
        }, error -> {
            long endTimeLong = System.currentTimeMillis();
            SPManager.setTimeCost(getActivity().getApplicationContext(), "getInvitedUserList", deltaTimeLong, endTimeLong);
        });
    }

    @Override
    public void onCloseChatEvent() {
        closeChat();
    }

    @Override
    public void onShowChatEvent() {
        showChat();
    }

    @Override
    public void onShowLookInfoEvent() {
    }

    @Override
    public int getTitleBarTop() {
        return 0;
    }

    /**
     * 获取双人直播状态
     * 
     */
    public void getDoubleLiveStatusRequest() {
        // Sends getDoubleLiveStatus for roomId; both outcomes only record the time cost, and the
        // response itself is not read here.
        long deltaTimeLong = System.currentTimeMillis();
        Map<String, String> params = new HashMap<String, String>();
        params.put("programId", roomId + "");
        CmdBody body = new CmdBody();
        body.cmd = "getDoubleLiveStatus";
        body.data = params;
        List<CmdBody> bodys = new ArrayList<CmdBody>();
        bodys.add(body);
        CmdHeader header = new CmdHeader(getActivity().getApplicationContext(),SPManager.getTimeCost(getActivity().getApplicationContext(), "getDoubleLiveStatus"));
        CmdData data = new CmdData(bodys, header);
        GetDoubleLiveStatusRequest getDoubleLiveStatusRequest = new GetDoubleLiveStatusRequest();
        getDoubleLiveStatusRequest.execute(data, null, response -> {
            long endTimeLong = System.currentTimeMillis();
            SPManager.setTimeCost(getActivity().getApplicationContext(), "getDoubleLiveStatus", deltaTimeLong, endTimeLong);
        }, error -> {
            long endTimeLong = System.currentTimeMillis();
            SPManager.setTimeCost(getActivity().getApplicationContext(), "getDoubleLiveStatus", deltaTimeLong, endTimeLong);
        });
    }

    final void postDelayDoubleLiveMsg(int msgWhat, int isDelay) {
        // isDelay is the delay in milliseconds; even 0 goes through the queue, so the handler runs
        // the message after the current one finishes.
        Message msg = new Message();
        msg.what = msgWhat;
        doubleLiveHandler.sendMessageDelayed(msg, isDelay);
    }

    final void showTip(String tip) {
        ToastUtil.showMessage(getActivity(), tip);
    }

    /**
     * 切换主备视频
     */
    private void switchVideo() {
        // Posting instead of calling handleVieoSwitch directly keeps swaps in order with the other
        // double-live messages.
        postDelayDoubleLiveMsg(DOUBLE_LIVE_SWITCH_VIDEO, 0);
    }

    /**
     * 大小屏切换
     */
    final void switchLayoutParams() {
        float videoWidth;
        float videoHeight;
        LayoutParams rootLayoutParams;
        LayoutParams childLayoutParams = null;

        // Camera small: the camera goes into the small window (parentSmall) with cs sized by
        // childSmall, which can overflow through negative margins, and the sub view fills the
        // screen (parentLarge). The camera window shows the change button for a master and the
        // close button for a deputy.
        if (isPushStreamWindowSmall) {
            // 显示大屏
            // 设置窗口的显示大小
            mLiveViewSub.hideCloseView();
            mLiveViewSub.hideChangeImageView();
            if (isMaster()) {
                // 主播
                mPushStreamChangeView.setVisibility(View.VISIBLE);
                mPushStreamCloseView.setVisibility(View.GONE);
            } else {
                mPushStreamChangeView.setVisibility(View.GONE);
                mPushStreamCloseView.setVisibility(View.VISIBLE);
            }
            mLiveViewSub.setSizeModel(SizeModel.MATCH);
            // In landscape the sub video is sized to the screen width plus navigation and status
            // bar heights; in portrait those heights are added to the screen height instead.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏时
                DebugLog.log("configurationOrientation", "ORIENTATION_LANDSCAPE");
                parentSmall = getPushStreamParentLayoutParams(true, true);// 拿到小的窗口
                parentLarge = getVideoParentLayoutParams(false, true);// 获取大的窗口
                childSmall = getPushStreamViewLayoutParamsLand(parentSmall.width, parentSmall.height);// 小尺寸的LayoutParams
                videoWidth = Utils.getScreenWidth(getActivity().getApplicationContext())
                        + Utils.getNavigationBarHeight(getActivity().getApplicationContext())
                        + Utils.getStatusHeight(getActivity());
                videoHeight = Utils.getScreenHeight(getActivity().getApplicationContext());

            } else {
                // 竖屏时
                DebugLog.log("configurationOrientation", "竖屏");
                parentSmall = getPushStreamParentLayoutParams(true, false);
                parentLarge = getVideoParentLayoutParams(false, false);
                childSmall = getPushStreamViewLayoutParamsPortraitSmall(parentSmall.width, parentSmall.height);
                videoWidth = Utils.getScreenWidth(getActivity().getApplicationContext());
                videoHeight = Utils.getScreenHeight(getActivity().getApplicationContext())
                        + Utils.getNavigationBarHeight(getActivity().getApplicationContext())
                        + Utils.getStatusHeight(getActivity());
            }
            ModifyWaterMarkLoaction(getResources().getConfiguration());
            rootLayoutParams = parentSmall;
            childLayoutParams = childSmall;

            // bringToFront lifts the small camera window above the full-screen sub view, and only
            // the small window gets the double_video_bg frame.
            mCameraRecordLayout.bringToFront();
            mCameraRecordLayout.setBackgroundResource(R.drawable.double_video_bg);
            mCameraRecordLayout.setLayoutParams(rootLayoutParams);
            cs.setLayoutParams(childLayoutParams);
            mLiveViewSub.setBackground(null);//大的窗体全屏，背景不需要再添加边框
            mLiveViewSub.setLayoutParams(parentLarge);
        }
        else {
            // 显示小屏(直播层显示大图)
            mPushStreamChangeView.setVisibility(View.GONE);
            // Sub view small: the camera fills the screen, the sub view becomes the framed small
            // window on top, and its close and change controls show only for a master.
            mPushStreamCloseView.setVisibility(View.GONE);
            // 判断是否是主播
            if (isMaster()) {
                mLiveViewSub.showCloseView();
                mLiveViewSub.showChangeImageView();
            } else {
                mLiveViewSub.hideCloseView();
                mLiveViewSub.hideChangeImageView();
            }
            mLiveViewSub.setSizeModel(SizeModel.SMALL);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏时
                parentSmall = getVideoParentLayoutParams(true, true);
                parentLarge = getPushStreamParentLayoutParams(false, true);
                // childLarge crops a 360:640 preview to the full screen with the landscape or
                // portrait helper, and the sub video takes the small window's size.
                childLarge = getPushStreamViewLayoutParamsLand(Utils.getScreenWidth(getActivity()
                        .getApplicationContext()), Utils.getScreenHeight(getActivity()
                                .getApplicationContext()));
                videoWidth = parentSmall.width;
                videoHeight = parentSmall.height;
            } else {
                // 竖屏时
                parentSmall = getVideoParentLayoutParams(true, false);
                parentLarge = getPushStreamParentLayoutParams(false, false);
                childLarge = getPushStreamViewLayoutParamsPortraitLarge(Utils.getScreenWidth(getActivity()
                        .getApplicationContext()), Utils.getScreenHeight(getActivity()
                                .getApplicationContext()));
                videoWidth = parentSmall.width;
                videoHeight = parentSmall.height;
            }
            rootLayoutParams = parentSmall;
            childLayoutParams = childLarge;

            mLiveViewSub.bringToFront();
            mCameraRecordLayout.setBackgroundResource(R.color.transparent);
            mCameraRecordLayout.setLayoutParams(parentLarge);
            cs.setLayoutParams(childLayoutParams);
            mLiveViewSub.setBackgroundResource(R.drawable.double_video_bg);
            mLiveViewSub.setLayoutParams(rootLayoutParams);
        }
        // setVideoLayout gets the target size, the stream's own size, whether the sub view is the
        // small window, and mCurrentRotation.
        mLiveViewSub.setVideoLayout(videoWidth, videoHeight,
                mLiveViewSub.getVideoWidth(), mLiveViewSub.getVideoHeight(),
                !isPushStreamWindowSmall, mCurrentRotation);
    }

    /**
     * 处理视屏大小切换
     */
    final void handleVieoSwitch() {
        // Swaps which stream fills the screen. The reported main-screen stream is chosen before
        // the flag flips: streamId1 when the camera window was small and is about to fill the
        // screen, streamId2 otherwise.
        try {
            if (!isVideoSwitch) {
                isVideoSwitch = true;
                String streamId;
                if (isPushStreamWindowSmall) {
                    streamId = streamId1;

                } else {
                    streamId = streamId2;
                }

                // If the view about to fill the screen was hidden it is shown and the other
                // hidden; otherwise both are shown.
                if (isPushStreamWindowSmall) {
                    if (mCameraRecordLayout.getVisibility() == View.GONE) {
                        mCameraRecordLayout.setVisibility(View.VISIBLE);
                        mLiveViewSub.setVisibility(View.GONE);
                    } else {
                        mCameraRecordLayout.setVisibility(View.VISIBLE);
                        mLiveViewSub.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (mLiveViewSub.getVisibility() == View.GONE) {
                        mLiveViewSub.setVisibility(View.VISIBLE);
                        mCameraRecordLayout.setVisibility(View.GONE);
                    }
                    else {
                        mCameraRecordLayout.setVisibility(View.VISIBLE);
                        mLiveViewSub.setVisibility(View.VISIBLE);
                    }
                }
                isPushStreamWindowSmall = !isPushStreamWindowSmall;
                switchLayoutParams();
                // 主播点击上报切换
                if (isMaster()) {
                    long deltaTimeLong = System.currentTimeMillis();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("sid", String.valueOf(System.currentTimeMillis()));
                    params.put("programId", roomId + "");
                    params.put("mainScreenStreamId", streamId);
                    params.put("timeCost", String.valueOf(SPManager.getTimeCost(getActivity().getApplicationContext(), "starUserListV")));
                    CmdBody body = new CmdBody();
                    body.cmd = "switchDoubleLiveScreen";
                    body.data = params;
                    List<CmdBody> bodys = new ArrayList<CmdBody>();
                    bodys.add(body);
                    CmdHeader header = new CmdHeader(getActivity().getApplicationContext(),SPManager.getTimeCost(getActivity().getApplicationContext(), "switchDoubleLiveScreen"));
                    CmdData data = new CmdData(bodys, header);
                    SwitchDoubleLiveScreenRequest switchRequest = new SwitchDoubleLiveScreenRequest();
                    switchRequest.execute(data, null, response -> {
                        long endTimeLong = System.currentTimeMillis();
                        SPManager.setTimeCost(getActivity().getApplicationContext(),
                                "switchDoubleLiveScreen", deltaTimeLong, endTimeLong);
                        // 无需关注返回结果,直接上报即可
                    }, error -> {
                        long endTimeLong = System.currentTimeMillis();
                        SPManager.setTimeCost(getActivity().getApplicationContext(), "switchDoubleLiveScreen",
                                deltaTimeLong, endTimeLong);
                    });

                }
            } else {
                // 未处理完则延迟0.5秒再操作
                doubleLiveHandler.removeMessages(DOUBLE_LIVE_SWITCH_VIDEO);
                // A swap flagged as in progress defers this one by replacing any pending swap
                // message with one 500 ms later.
                postDelayDoubleLiveMsg(DOUBLE_LIVE_SWITCH_VIDEO, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // Cleared on every exit, including after an exception.
            isVideoSwitch = false;
        }
    }

    /**
     * 双人视频关闭按钮
     */
    @Override
    public void onSubLiveViewClose() {
        // Same text choice as the main close button, but confirming runs closeDoubleLive(true),
        // which ends only the link for a master and makes a deputy leave after 1000 ms.
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(getActivity());
        String content = getActivity().getResources().getString(R.string.finish_thislive_withhim);
        if (isDoubleLive()) {
            if (!isMaster()) {
                content = getActivity().getResources().getString(R.string.finish_live_withhim);
            } else if (inviteStatus == 1) {
                content = getActivity().getResources().getString(R.string.finish_this_invitation);
            } else {
                content = getActivity().getResources().getString(R.string.finish_thislive_withhim);
            }
        }
        showCloseDoubleLiveDialog(
                dialogBuilder,
                content,
                getActivity().getResources().getString(R.string.confirm),
                getActivity().getResources().getString(R.string.cancel), false, true);
    }

    /**
     * 点击进行主备视频切换
     */
    @Override
    public void onSubLiveViewSwitch() {
        // Only a master whose link reached inviteStatus 6, set by event type 5, can swap the
        // windows.
        if (isMaster() && inviteStatus == 6) {
            switchVideo();
        }
    }

    /**
     * 处理推流启动成功事件
     */
    @Override
    public void onPushStreamStartSuccessEvent() {
        DebugLog.log("LePushStream", "onPushStreamStartSuccessEvent");
        // A deputy tells DoubleLiveManager its push started (response code 2 for the program).
        // pushCode becomes "1", the loading overlay is cleared on the UI thread through
        // onCameraPreviewStartSuccessEvent, and a success connect log is reported.
        if (!isMaster()) {
            DoubleLiveManager.getInstance().responseInvitation(
                    2,
                    String.valueOf(mDoubleLiveInfo.programId));
        }
        pushCode = "1";
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCameraPreviewStartSuccessEvent();
            }
        });
        reportLiveConnectLog("1", sid, mPushUrl, mIp, "0");

    }

    /**
     * 处理推流结束退出事件
     */
    @Override
    public void onPushStreamStopSuccessEvent() {
    }

    /**
     * 处理点击后台5分钟内回来的事件
     */
    @Override
    public void onBackgroundPushEndInTimeEvent() {
    }

    /**
     * "1" after a push starts; "0" at first and after error 304.
     */
    private String pushCode = "0";
    /**
     * Set to 3 when chat action 7 ends the stream.
     */
    int endStreamCause = 0;
    private String codeReasonString = "";

    /**
     * 统一处理推流异常事件
     * 
     * @param error
     * @param errorCode
     */
    @Override
    public void onLiveErrorEvent(Exception error, int errorCode) {
        // Maps recorder error codes to the UI, keeping the last code in runState. 304 and 303 show
        // the error dialog, 304 also setting pushCode "0", reason "800" and a failure log. 305
        // stores the code in closeActivity and the pushStreamError preference and, only the first
        // time, shows the dialog, reports with the current duration and after 5 s closes a double
        // live with closeDoubleLive(true). 103, 104 and 107 to 110 show loading; 101, 102, 105,
        // 106 and 111 show the dialog; others only log.
        error.printStackTrace();
        DebugLog.log("LePushStream", "errorCode:" + errorCode);
        this.runState = errorCode + "";
        if (errorCode == 304) {
            errorMsg = errorCode + "";
            pushCode = "0";
            this.codeReasonString = "800";
            // UI work goes through runOnUiThread so it runs on the main thread whatever thread
            // reports the error.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAlertDialog();
                }
            });
            reportLiveConnectLog("0", sid, mPushUrl, mIp, "0");// 上报

        } else if (errorCode == 305) {
            this.closeActivity = "" + errorCode;
            if (!TextUtils.isEmpty(closeActivity)) {
                PreferenceUtil.putString(
                        "pushStreamError", closeActivity, getActivity());
            }
            if (!hasReceiveStopPushFault) {// 如果已经收到挂断错误，则不进行下面操作
                hasReceiveStopPushFault = true;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog();
                    }
                });
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDoubleLive()) {
                            closeDoubleLive(true);
                        }
                    }
                }, 5000);

                reportLiveConnectLog("0", sid, mPushUrl, mIp,
                        "" + mLoverPersView.getDurationTime());
            }
        } else if (errorCode == 303) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    showAlertDialog();
                }
            });
        } else if (errorCode == 103
                || errorCode == 104
                || errorCode == 108
                || errorCode == 109
                || errorCode == 110
                || errorCode == 107) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            });
        } else if (errorCode == 101
                || errorCode == 102
                || errorCode == 105
                || errorCode == 106
                || errorCode == 111) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAlertDialog();
                }
            });
        }
    }

    /**
     * 接收到心跳包状态时的回调，通过状态码处理事件
     * 
     * @param state
     */
    @Override
    public void onLiveStatusChangedEvent(String state) {

    }

    @Override
    public void onRequestPushUrlSuccessEvent(StartLiveInfo startLiveInfo) {
    }

    /**
     * 处理相机启动成功事件
     */
    @Override
    public void onCameraPreviewStartSuccessEvent() {

        onResponseCameraOpen();
    }

    @Override
    public void onCameraPreviewStopSuccessEvent() {
    }

    /**
     * 处理开播信息返回
     */
    @Override
    public void onStartLiveInfoResponseEvent(String JSONResult,
            LiveParamsInfo params, boolean isOpenAppoint) {
        // isOpenAppoint picks the scheduled-program handler, otherwise the ordinary one;
        // params.startTime, set to the current millis in initRecordController, is parsed as the
        // request start for the time cost.
        if (isOpenAppoint) {
            responseSchedulePushUrlInfo(JSONResult, Long.parseLong(params.startTime));
        } else {
            responsePushUrlInfo(JSONResult, Long.parseLong(params.startTime));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public int getTitleHeight() {
        return initTitleHeight;
    }

    /**
     * 直播摄像头开启后的处理事件
     */
    private void onResponseCameraOpen() {
        // Clears the loading overlay on the UI thread once the camera preview is up.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    hideLoading();
                }
            }
        });

    }

    @Override
    public void onPushStreamTimeout() {
    }

    @Override
    public void onDoubleLiveFinished() {

    }

    @Override
    public void onRequestFailed(int errorCode, String error) {
    }

    final void playVideoByStreamId(String streamId) {
        Log.e( "lhq", "ViewLiveActivity playVideo PLAYER_ACTION_LIVE");
        // Plays the given stream in the sub view in PLAY_STREAMID mode, with roomId as the program
        // id.
        Bundle bundle = new Bundle();
        bundle.putSerializable("playMode",
                LeMediaPlayerManager.PlayMode.PLAY_STREAMID);
        bundle.putString("programId", "" + roomId);
        bundle.putString("streamId", streamId);
        mLiveViewSub.setVideoPath(bundle);

    }
    
    final boolean isDoubleLive() {
        return mLiveType == LiveType.LIVE_TYPE_DOUBLE;
    }
    
    public boolean isMaster() {
        // Any role other than LIVE_DEPUTY counts as master, including the default LIVE_MASTER.
        return liveRole != LiveRole.LIVE_DEPUTY;
    }
    
    private void processDoubleLivePushMsg(ChatEvent mChatEvent) {
        DebugLog.log("DoubleLiveMessage",
                "processDoubleLivePushMsg-action:" + mChatEvent.getAction());
        DebugLog.log("DoubleLiveMessage",
                "processDoubleLivePushMsg-type:" + mChatEvent.getType());
        // Handles two-person signals by type. 2: a master marks the invite accepted and shows the
        // invitee name with joined_connecting, passing the name length. 4: ends the link and, for
        // a deputy, stops its camera. 5: a master in double live marks it connected (6) and swaps
        // windows after 2 s. 6: a deputy swaps windows. 7: a master is offered a new invite and
        // returns to a single full-screen camera. 8: a deputy stops its camera and finishes after
        // 1000 ms.
        switch (mChatEvent.getType()) {
        case 2:// 接受邀请
            if (isMaster()) {
                inviteStatus = 2;// 已连接，开始计时
                mLiveViewSub.showLoading(mSendSuccessInvite.invitedUserName
                        + getActivity().getResources()
                                .getString(R.string.joined_connecting),
                        mSendSuccessInvite.invitedUserName.length());
            }
            break;
        case 4:
            inviteStatus = 7;
            forceClose();
            break;
        case 5:
            if (isDoubleLive() && isMaster()) {
                inviteStatus = 6;
                mLiveViewSub.showLoading(getActivity().getResources().getString(R.string.connecting), 0);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        switchVideo();
                    }
                }, 2000);
            }
            break;
        case 6:
            // 播流并进行切换
            if (isDoubleLive() && !isMaster()) {
                switchVideo();
            }
            break;
        case 7:
            inviteStatus = 7;
            if (isDoubleLive() && isMaster()) {
                reInvite(getActivity().getResources().getString(R.string.other_finish_thislive));
                mCameraRecordLayout.setVisibility(View.VISIBLE);
                // Cleared before switchLayoutParams so the camera is laid out full screen.
                isPushStreamWindowSmall = false;
                switchLayoutParams();
                mLiveType = LiveType.LIVE_TYPE_SINGLE;
                doubleLiveHandler.removeMessages(DOUBLE_LIVE_TIMER_END);
                mLiveViewSub.destroyVideo();
                setDoubleLiveVisibility();
            }
            break;
        case 8:
            if (isDoubleLive() && !isMaster()) {
                inviteStatus = 7;
                ToastUtil
                        .showMessage(
                                getActivity().getApplicationContext(),
                                getActivity().getResources()
                                        .getString(R.string.zb_finish_this_invitataion));
                if (!isPushStreamWindowSmall) {
                    switchLayoutParams();
                    isPushStreamWindowSmall = true;
                }
                mLiveType = LiveType.LIVE_TYPE_SINGLE;
                // The recorder is released before the camera layout is hidden; preLiveId takes the
                // program id only when invite details exist.
                releaseRecorderController();
                mCameraRecordLayout.setVisibility(View.GONE);
                mLoverPersView.stopChrono();
                mSwitchCameraIV.setVisibility(View.GONE);
                mFlashIV.setVisibility(View.GONE);
                mUnshieldIV.setVisibility(View.GONE);
                if (mDoubleLiveInfo != null) {
                    preLiveId = mDoubleLiveInfo.programId;
                }
                liverToViewer(1000);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 再次邀请观众
     * 
     * @param tip
     */
    final void reInvite(String tip) {
        // Both buttons reset inviteStatus to -1 so a new invite is allowed; only the left one also
        // opens the invitee list.
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(
                getActivity());
        dialogBuilder.setTitle(tip)
                .setCanceledOnTouchOutside(false)
                .setLeftButton(getActivity().getResources().getString(R.string.repeate_inviting),
                        (dialogInterface, withParams) -> {
                            inviteStatus = -1;
                            getCanInvitedUsers();
                            dialogInterface.dismiss();
                        })
                .setRightButton(getActivity().getResources().getString(R.string.close),
                        (dialogInterface, withParams) -> {
                            inviteStatus = -1;
                            dialogInterface.dismiss();
                        });
        CustomDialog dialog = dialogBuilder.create();
        dialogBuilder.setContentViewGone();
        try {
            if (!isDestroyed) {
                dialog.show();
            }
        } catch (Exception e) {
            DebugLog.log("PushStream", "activity has been destroyed");
        }
    }
    
    private void forceClose() {
        // Deputy only: lays the camera out as the small window, hides it as INVISIBLE so it still
        // takes layout space, releases the recorder and hides the camera buttons. A master is left
        // untouched.
        if (!isMaster()) {
            isPushStreamWindowSmall = true;
            switchLayoutParams();
            mCameraRecordLayout.setVisibility(View.INVISIBLE);
            releaseRecorderController();
            mSwitchCameraIV.setVisibility(View.GONE);
            mFlashIV.setVisibility(View.GONE);
            mUnshieldIV.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void hideDoubleLive() {
        // In double live, hides only whichever view is the small window; the full-screen view
        // stays, and single live changes nothing. showDoubleLive mirrors this.
        if (isDoubleLive()) {
            if (isPushStreamWindowSmall) {
                mCameraRecordLayout.setVisibility(View.GONE);
            } else {
                if (mLiveViewSub != null) {
                    mLiveViewSub.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showDoubleLive() {
        if (isDoubleLive()) {
            if (isPushStreamWindowSmall) {
                mCameraRecordLayout.setVisibility(View.VISIBLE);
            } else {
                if (mLiveViewSub != null) {
                    mLiveViewSub.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * From the isAudioGrant argument, true when the key is missing, and passed to the chat view.
     */
    private boolean mIsAudioGranted;

    /**
     * 处理双人直播推送消息
     * 
     */
    @Override
    public void processPushSuccessMsg(String msg) {
        // Parses the push text with Gson into DoubleLivePush. 9 returns to single live, toasts
        // zb_finished_this_live, runs forceClose and then continues into 3. 3 sets inviteStatus 3,
        // 10 sets 7; both return to single live, hide the sub view, cancel the invite timeout and
        // offer a new invite, 3 with other_refused_yourinvitation and 10 with
        // mobile_notsurported_retry.
        DoubleLivePush doubleLivePush = new Gson().fromJson(msg, DoubleLivePush.class);
        DebugLog.log("DoubleLiveMessage", "processPushSuccessMsg-action:" + doubleLivePush.getAction());
        switch (doubleLivePush.getAction()) {
        case 9:
            mLiveType = LiveType.LIVE_TYPE_SINGLE;
            ToastUtil
                    .showMessage(
                            getActivity().getApplicationContext(),
                            getActivity().getResources().getString(R.string.zb_finished_this_live));
            forceClose();
            // 继续执行下面的重置与重新邀请
        case 3:
            inviteStatus = 3;// 邀连失败(重置状态)
            mLiveType = LiveType.LIVE_TYPE_SINGLE;
            setDoubleLiveVisibility();
            doubleLiveHandler.removeMessages(DOUBLE_LIVE_TIMER_END);
            reInvite(getActivity().getResources().getString(R.string.other_refused_yourinvitation));
            break;
        case 10:
            inviteStatus = 7;
            mLiveType = LiveType.LIVE_TYPE_SINGLE;
            setDoubleLiveVisibility();
            doubleLiveHandler.removeMessages(DOUBLE_LIVE_TIMER_END);
            reInvite(getActivity().getResources().getString(R.string.mobile_notsurported_retry));
            break;
        default:
            break;
        }
    }

    private void liverToViewer(int delay) {
        // Replaces any pending finish message so only the latest delay applies; a delay of 0 still
        // finishes through the handler.
        doubleLiveHandler.removeMessages(DOUBLE_LIVE_MSG_FINISH);
        doubleLiveHandler.sendEmptyMessageDelayed(DOUBLE_LIVE_MSG_FINISH, delay);
    }

    /**
     * 调整水印的位置
     */
    final void ModifyWaterMarkLoaction(Configuration mConfig) {
        // Moves the watermark left of the switch camera button in landscape, and below and
        // right-aligned with the close button in portrait. Below API 18 an old anchor is cleared
        // with addRule(verb, 0), from 18 on with removeRule; the changed params are set back so
        // the layout applies them.
        if (mWaterMark != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWaterMark
                        .getLayoutParams();
                if (mConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_top_land);
                    layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_right_land);
                    layoutParams.addRule(RelativeLayout.BELOW, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
                    layoutParams.addRule(RelativeLayout.LEFT_OF,R.id.camera_switch_iv);
                } else {
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_top_portrait);
                    layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_right_portrait);
                    layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                    layoutParams.addRule(RelativeLayout.BELOW,R.id.close_stream_iv);
                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.close_stream_iv);
                }
                mWaterMark.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWaterMark
                        .getLayoutParams();
                if (mConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_top_land);
                    layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_right_land);
                    layoutParams.removeRule(RelativeLayout.BELOW);
                    layoutParams.removeRule(RelativeLayout.ALIGN_RIGHT);
                    layoutParams.addRule(RelativeLayout.LEFT_OF,R.id.camera_switch_iv);
                } else {
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_top_portrait);
                    layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_right_portrait);
                    layoutParams.removeRule(RelativeLayout.LEFT_OF);
                    layoutParams.addRule(RelativeLayout.BELOW,R.id.close_stream_iv);
                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.close_stream_iv);
                }
                mWaterMark.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 将bitmap存入本地
     * 
     * @param bitmap
     * @param subLiveCover
     */
    public void saveBitmap(Bitmap bitmap, String subLiveCover) {
        // Writes bitmap as a PNG at quality 100, under rootFolder/Pictures when external storage
        // exists or on a path built from the private Pictures directory otherwise, deleting an
        // existing file first; I/O errors are printed, not thrown.
        File file;
        if (Utils.isSdcardExist()) {
            file = new File(LiveConstants.rootFolder + "/Pictures" + File.separator + subLiveCover + ".png");
        } else {
            file = new File(getActivity().getApplicationContext()
                    .getDir("Pictures", Context.MODE_PRIVATE).getAbsolutePath()
                    + subLiveCover + ".png");
        }

        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a swap under way in handleVieoSwitch; its finally block clears it.
     */
    private boolean isVideoSwitch = false;
    /**
     * True when the camera is the small window and the sub view fills the screen; a master starts
     * false, a deputy true, and handleVieoSwitch flips it.
     */
    boolean isPushStreamWindowSmall = false;// 窗口是否是小的

    /**
     * Last params computed by switchLayoutParams; childSmall and childLarge are the preview sizes
     * for the small and the full-screen camera.
     */
    RelativeLayout.LayoutParams childSmall = null;
    RelativeLayout.LayoutParams childLarge = null;
    RelativeLayout.LayoutParams parentSmall = null;
    RelativeLayout.LayoutParams parentLarge = null;

    private String runState = "";// 状态码

    FollowDialog mFollowDialog = null;

    /**
     * Makes the 305 handling in onLiveErrorEvent run only once per fragment.
     */
    private boolean hasReceiveStopPushFault = false;
    InvitedUserListDialog mInvitedUserListDialog;

    /**
     * Set to "305" by that error and passed to reportPushEndLog in onPause; null before then.
     */
    String closeActivity;

    /**
     * Hook the close paths of this class call right before finishing the activity.
     */
    public abstract interface CloseLiveListener {

    	public abstract void doBeforeCloseLive();

    }

    /**
     * 主播角色
     *
     */
    public enum LiveRole {
        /**
         * LIVE_DEPUTY is set only when the isMaster argument is false; isMaster treats everything
         * else as master.
         */
        LIVE_MASTER, LIVE_DEPUTY
    }

    /**
     * Error side of the invite request: records the doubleLiveInvite time cost from startTime,
     * closes the invitee list dialog and its loading view when present, and toasts
     * invitation_failed_tosend.
     */
    public static class DoubleLiveTaskErrorCallBack implements LetvCallback.OnLetvErrorListener {
    	final StartLiveFragment fragment;
    	public String invitedUserName;
    	public long startTime;

    	public  DoubleLiveTaskErrorCallBack(StartLiveFragment fragment) {
    		this.fragment = fragment;
    		this.invitedUserName = "";
    		this.startTime = 0L;
    	}

    	public void onError(HttpException e) {
    		long endTime = System.currentTimeMillis();
    		SPManager.setTimeCost(this.fragment.getActivity(), "doubleLiveInvite", this.startTime, endTime);
    		if (this.fragment.mInvitedUserListDialog != null) {
    			this.fragment.mInvitedUserListDialog.dismissLoadingDialog();
    			this.fragment.mInvitedUserListDialog.dismiss();
    		}
    		this.fragment.showTip(this.fragment.getActivity().getResources().getString(R.string.invitation_failed_tosend));
    	}
    }

    /**
     * Success side: after timing and closing the list dialog it parses with request, which must be
     * set before the call. invitedUserStatus 1 starts double live with inviteStatus 1, shows the
     * wait hint and posts message 1 (DOUBLE_LIVE_TIMER_END) for 60 s later so an unanswered invite
     * closes; 2 and 3 set inviteStatus 4 with their own tips; other statuses change nothing. An
     * unparsable reply toasts the failure and a null one only closes the dialog.
     */
    public static class DoubleLiveTaskSuccessCallBack implements LetvCallback.OnLetvSuccessListener {
    	final StartLiveFragment fragment;
    	public DoubleLiveInviteRequest request;
    	public String invitedUserName;
    	public long startTime;

    	public  DoubleLiveTaskSuccessCallBack(StartLiveFragment fragment) {
    		this.fragment = fragment;
    		this.request = null;
    		this.invitedUserName = "";
    		this.startTime = 0L;
    	}

    	public void onSuccess(Object response) {
    		long endTime = System.currentTimeMillis();
    		SPManager.setTimeCost(this.fragment.getActivity(), "doubleLiveInvite", this.startTime, endTime);
    		if (this.fragment.mInvitedUserListDialog != null) {
    			this.fragment.mInvitedUserListDialog.dismissLoadingDialog();
    			this.fragment.mInvitedUserListDialog.dismiss();
    		}
    		if (response != null) {
    			DebugLog.log("DoubleLiveTaskSuccessCallBack", "response is " + response);
    			if (this.request.parser(response) != null) {
    				int userStatus = ((DoubleLiveInviteInfo)this.request.parser(response)).invitedUserStatus;
    				if (userStatus == 1) {
    					this.fragment.mLiveType = StartLiveFragment.LiveType.LIVE_TYPE_DOUBLE;
    					this.fragment.inviteStatus = 1;
    					this.fragment.showTip(this.fragment.getActivity().getResources().getString(R.string.invitation_has_sended));
    					this.fragment.mLiveViewSub.showLoading(this.fragment.getActivity().getResources().getString(R.string.wait_invitation), 0);
    					this.fragment.setDoubleLiveVisibility();
    					this.fragment.postDelayDoubleLiveMsg(1, 60000);
    				} else {
    					if(userStatus == 2) {
    						this.fragment.inviteStatus = 4;
    						this.fragment.showTip(this.fragment.getActivity().getResources().getString(R.string.other_offline_notaccept_invitation));
    					} else if(userStatus == 3){
    						this.fragment.inviteStatus = 4;
    						this.fragment.showTip(this.fragment.getActivity().getResources().getString(R.string.otherreporting_notaccept_invitation));
    					}
    				}
    			} else {
    				if (this.fragment.mInvitedUserListDialog != null) {
    					this.fragment.mInvitedUserListDialog.dismissLoadingDialog();
    					this.fragment.mInvitedUserListDialog.dismiss();
    				}
    				this.fragment.showTip(this.fragment.getActivity().getResources().getString(R.string.invitation_failed_tosend));
    			}
    		}
    	}
    }

    /**
     * 直播类型
     * 
     */
    public enum LiveType {
    	/**
    	 * Only LIVE_TYPE_DOUBLE makes isDoubleLive true, which shows the sub view and enables the
    	 * double-live paths.
    	 */
    	LIVE_TYPE_SINGLE, LIVE_TYPE_DOUBLE
    }
}
