/*
 * Runs a viewer's screen for one live program: it builds the main player, requests the program
 * detail on each resume, and from a good response builds the chat view, joins the chat room via
 * connectToServer and fills the title bar. Chat events reaching dealMessage are appended to the
 * chat, end the live with a dialog about the host, or drive a second, smaller player that can
 * trade size with the main one. Lifecycle calls come in pairs: onResume registers the receiver and
 * starts video, onPause pauses and unregisters, onStop disconnects and clears the detail,
 * onDestroy reports counts and frees the players.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.adapter.RecyclerViewAdapter.ShowLookInfoCallBack;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.ui.view.SlideToastCallback;
import com.ixdeto.sdk.player.manager.Interface.OnLiveInfoListener;
import com.ixdeto.sdk.player.Interface.LeVideoView;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.letv.component.datastatistics.manager.LetvDatastatisticsManager;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager;
import com.ixdeto.sdk.player.manager.bean.ActivityInfo;
import com.ixdeto.sdk.player.manager.bean.Lives;
import com.ixdeto.sdk.player.manager.bean.Streams;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPool;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPoolForBusinessType1;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPoolForBusinessType2;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.DoubleLivePush;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.ui.bean.LiveLookerInfo;
import com.ixdeto.sdk.ui.bean.LiveLookerListInfo;
import com.ixdeto.sdk.ui.bean.OrderRemindInfo;
import com.ixdeto.sdk.ui.bean.User;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.FixedProgramRequest;
import com.ixdeto.sdk.ui.request.LiveInfoRequest;
import com.ixdeto.sdk.ui.request.ReportRequest;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.FavorIconUtils;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.PreferenceUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.view.ChatView;
import com.ixdeto.sdk.ui.view.LiveView;
import com.ixdeto.sdk.ui.view.LiveViewSub;
import com.ixdeto.sdk.ui.view.MRelativelayout;
import com.ixdeto.sdk.ui.view.NoWifiSlideToastHelper;
import com.ixdeto.sdk.ui.view.TitleBarCenterView;
import com.ixdeto.sdk.ui.view.TopActionView;
import com.ixdeto.sdk.ui.window.CustomDialog;
import com.ixdeto.sdk.ui.window.FollowDialog;
import com.ixdeto.sdk.ui.window.ShareDialog;
import com.ixdeto.sdk.ui.window.StreamEndDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.graphics.Bitmap;

/**
 * The chat view, the main live view and the main layout each call back into this fragment through
 * the three interfaces it implements, so their callbacks run against the fields below and must
 * tolerate a chat view that has not been built yet.
 */
public class ViewLiveFragment extends LiveFragment implements ChatView.OnChatViewListener, LiveView.OnLiveViewCallback, MRelativelayout.OnMRelativeLayoutCallback {
    /**
     * Message code that onPause clears from mHandler; removing a code with nothing queued is
     * harmless, so the check before removal only skips work.
     */
    private static final int CHECK_LIVE_STATUS = 1000;
    /**
     * Key in the "ViewLive" preferences read by isFirstOpen with a default of true and then
     * overwritten with false, so only the first call returns true until those preferences are
     * cleared.
     */
    public static final String OPEN_FRIST = "VIEWLIVE_FIRST";

    Context mContext;
    ImageView mReportIV;
    LiveView mLiveView;
    ChatView mChatView;
    ImageView mWaterMark;
    CustomDialog customDialog;
    TitleBarCenterView mCenterView;
    private MRelativelayout mMainLayout;
    private TopActionView mTopActionView;
    private TranslateAnimation mTranslateAnimation;
    TextView mLookInfo;
    ImageView loadingIV;
    AnimationDrawable loading;
    OrderRemindInfo mOrderRemindInfo;
    private ImageView mCloseImageView;
    CustomDialog.Builder builder;
    private View mView;

    /**
     * Raised by one on each favor callback from the chat view, whether or not frameOnAddFavor then
     * sends anything; onDestroy reports it only when it is above zero.
     */
    int addFavorNums = 0;//喜欢的次数汇报
    private final String TAG = "ViewLiveActivity";
    private User mLiverUserInfo = null;
    /**
     * Static, so every instance shares and returns the same value through getSlipDistance.
     */
    public static int slip_distance = 150;
    /**
     * Parsed program detail; set by dealSuccessResponse or prepareDealData and set back to null in
     * onStop, which is why click handlers and senders check it before use.
     */
    FixedProgramInfo mInfos = null;
    boolean mIsFinish = false;
    /**
     * Set true only at the end of setInitData; the report button ignores clicks until then.
     */
    boolean mFinishGetData = false;
    FollowDialog mFollowDialog = null;
    private long duration = 500L;
    /**
     * Starts as the "programId" argument, becomes the id of the parsed detail after a good
     * response, and is emptied in onDestroy; the order-remind receiver compares its extra against
     * it.
     */
    public String currentId = "";
    /**
     * Blocks showStreamEndedDialog from showing a second end dialog; a new good detail response
     * and an action 7 event clear it again.
     */
    boolean hasShowStreamEndDialog = false;
    /**
     * True after closeChat and false after showChat; while true, setShowLookInfo keeps the
     * look-info text hidden even when asked to show it.
     */
    public boolean chatClosing = false;
    /**
     * Keeps showErrorDialog to one dialog at a time; only the dialog's retry button clears it.
     */
    boolean isShowingDialog = false;
    /**
     * Never changed here. It starts false: the first resume requests the detail too, since only
     * that detail builds the chat and joins its room (the player's own detail request only plays).
     */
    boolean isFirstLoad = false;

    /**
     * Taken once in onCreateView; both response handlers report the span from this moment to the
     * response as the time cost.
     */
    long startTime;

    /**
     * Stays -1 when the arguments lack it; isPreLoading maps 0, 1 and 2 to a player pool and
     * treats any other value as not preloaded.
     */
    private int businessType = -1;
    private String playVideoPath;
    private StreamEndDialog mStreamEndDialog;
    private String shareUrl;

    private RelativeLayout mLiveViewLayout;
    private View rootView;
    private int position;
    private RelativeLayout mTitleLayout;
    String copyWriter;
    String sourceData;
    String picUrl;
    /**
     * Registered in onResume and unregistered in onPause, so the two calls must stay paired; it
     * only reacts when the broadcast's "currentId" extra equals the program shown here.
     */
    private BroadcastReceiver orderRemindReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("LivePreview", "orderRemindReceiver：" + intent.getAction());
            if (intent.getAction().equals("com.letv.whatslive.orderremind")) {
                String id = intent.getStringExtra("currentId");
                if (id.equals(currentId)) {
                    // The viewer's chat view shows no order indicator to reset.
                }
            }
        }
    };
    /**
     * True between onAttach and onDetach; showErrorDialog shows nothing while it is false, so no
     * dialog is built for a detached fragment.
     */
    private boolean mIsRunning = false;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The share dialog; initDialog dismisses and replaces it, and onStop dismisses it and drops
     * the reference.
     */
    ShareDialog dialog = null;

    /**
     * Second, smaller player for a double live; null whenever no second stream is shown.
     * showSubLive creates it, and the close paths, processSubLiveWhenSwitch and onDestroy destroy
     * it and reset it to null.
     */
    LiveViewSub mLiveViewSub = null;

    /**
     * Calls the given listener's doBeforeCloseLive at once and keeps no reference to it, so
     * onCloseLiveListener, which closeDoubleLive uses, is not set by this call.
     */
    public void setOnCloseLiveListener(CloseLiveListener closeLiveListener) {
        closeLiveListener.doBeforeCloseLive();
    }

    /**
     * Window flags are set before inflation, then the arguments are read, the main player is built
     * and attached, and only after that are the views wired; initView needs rootView and
     * mMainLayout already set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Landscape turns on fullscreen and no-limits layout; portrait clears both, matching what
        // onConfigurationChanged does for later rotations.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_viewlive, container, false);

        // getArguments must not be null; each key is read only when present, so a missing key
        // keeps the field's default, such as -1 for businessType or "" for currentId.
        Bundle bundle = getArguments();
        if (bundle.containsKey("playUrl")) {
            playVideoPath = bundle.getString("playUrl");
        }
        if (bundle.containsKey("businessType")) {
            businessType = bundle.getInt("businessType", 0);
        }
        if (bundle.containsKey("position")) {
            position = bundle.getInt("position", 0);
        }
        if (bundle.containsKey("programId")) {
            currentId = bundle.getString("programId");
        }
        if (bundle.containsKey("copyWriter")) {
            copyWriter = bundle.getString("copyWriter");
        }
        if (bundle.containsKey("picUrl")) {
            picUrl = bundle.getString("picUrl");
        }
        mMainLayout = (MRelativelayout) rootView.findViewById(R.id.viewlive_ll);
        mLiveViewLayout = (RelativeLayout) rootView.findViewById(R.id.viewlive_liveview_layout);

        // The main player is built only the first time, with the application context, and filled
        // with type, position and the direct play URL before initPlayer gives it its listeners and
        // parameters.
        if (mLiveView == null) {
            mLiveView = new LiveView(getActivity().getApplicationContext());
            mLiveView.setUIFlag("live");

            mLiveView.setBusinessType(businessType);
            mLiveView.setPosition(position);
            if (playVideoPath != null) {
                mLiveView.setPlayVideoPath(playVideoPath);
                DebugLog.log("LePlayer", "RTMPPlay playVideoPath=" + playVideoPath);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            mLiveViewLayout.addView(mLiveView, layoutParams);
        }
        Log.i("LePlayer", "ViewLiveActivity new mLiveView end:" + System.currentTimeMillis());
        startTime = System.currentTimeMillis();

        // Must run after mLiveView exists; false is passed as isStartDirect, and playback is
        // started later by startVideo in onResume.
        initPlayer(false);

        // An early loading background from the argument picture; updateProgramDetail replaces it
        // once the detail arrives.
        if (!TextUtils.isEmpty(picUrl)) {
            mLiveView.setLoadingBg(picUrl, "" + currentId, picUrl);
        }

        // hideNavigation also creates sHandler, which startSubLiveWithBegin posts to, so it has to
        // run before any live-info callback can start a second player.
        hideNavigation();
        initView();
        showNoWifiToast();
        return rootView;
    }

    /**
     * Any earlier slide toast is removed first so at most one shows; a new one appears only when
     * Wi-Fi is not active, and its show and dismiss callbacks do nothing.
     */
    private void showNoWifiToast() {
        hideNoWifiToast();
        if (!Utils.isWiFiActive(getActivity().getApplicationContext())) {//noWifi
            NoWifiSlideToastHelper.getToastHelper(getActivity(), getString(R.string.notwifi), new SlideToastCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {
                }
            }).show();
        }
    }

    /**
     * Any exception from removing the toast is ignored, so onPause and showNoWifiToast carry on
     * whether or not a toast is up.
     */
    private void hideNoWifiToast() {
        try {
            NoWifiSlideToastHelper.removeView();
        } catch (Exception e) {
        }
    }

    /**
     * Also sets mContext, which reportRequest and initDialog read, so both depend on this having
     * run.
     */
    void initView() {

        mContext = getActivity().getApplicationContext();

        mTopActionView = new TopActionView(getActivity());
        mTopActionView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        mReportIV = (ImageView) rootView.findViewById(R.id.viewlive_report_iv);
        mWaterMark = (ImageView) rootView.findViewById(R.id.viewlive_water_mark);
        mCenterView = (TitleBarCenterView) rootView.findViewById(R.id.viewlive_titlebar_left);
        mCenterView.setUIFlag("videoLive");
        mCloseImageView = (ImageView) rootView.findViewById(R.id.viewlive_close);
        mTitleLayout = (RelativeLayout) rootView.findViewById(R.id.viewlive_title_layout);

        mLookInfo = (TextView) rootView.findViewById(R.id.viewlive_lookinfo);
        // The main layout may scroll horizontally but not vertically, with a head scale of one.
        mMainLayout.setHeadScale(1);
        mMainLayout.setmCanScrollH(true);
        mMainLayout.setCanScroll(false);

        mLiveView.setUseDefaultAnim(false);
        loadingIV = (ImageView) rootView.findViewById(R.id.viewlive_loading_iv);
        // The loading image's background must be an AnimationDrawable or this cast throws; the
        // animation starts at once.
        loading = (AnimationDrawable) loadingIV.getBackground();
        loading.start();

        // The same TopActionView serves as the head view and as the vertical scroll listener.
        mMainLayout.setHeadView(mTopActionView);
        mMainLayout.setOnScrollVerticalListener(mTopActionView);
        mReportIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only after setInitData has finished and only if the detail is not
                // already marked reported, so a second tap after a good report sends nothing.
                if (mFinishGetData && mInfos != null && mInfos.getIsReport() != 1) {
                    reportRequest(String.valueOf(mInfos.getId()));
                }
            }
        });
        // Each helper listener receives this fragment and works on it through its package-visible
        // members.
        mMainLayout.setOnScrollHorizontalListener(new ViewLiveHorizontalScrollListener(this));
        mMainLayout.setOnkbdStateListener(new ViewLiveKeyboardChangeListener(this));

        mLookInfo.setOnClickListener(new ViewLiveLookInfoClickListener(this));

        mMainLayout.setMOnClickListener(new ViewLiveFavorClickListener(this));

        mCenterView.setOnClickListener(new ViewLiveNoOpClickListener(this));

        mCloseImageView.setOnClickListener(new ViewLiveCloseDoubleLiveClickListener(this));

        // The chat view of a viewer has no schedule, broadcast or GoPro page to switch to.
        mTopActionView.setOnScheduleBroadcastListener(new TopActionView.OnScheduleBroadcastListener() {

            @Override
            public void onGoPro() {
            }

            @Override
            public void onSchedule() {
            }

            @Override
            public void onBroadcast() {
            }
        });

        mTopActionView.setOnScrollToEndListener(new TopActionView.OnScrollToEndListener() {
            @Override
            public void scrollToEndListener() {
            }
        });
    }


    /**
     * Installs the main player's callbacks and asks it to play by program id; isStartDirect is
     * handed through to setVideoParameter unchanged.
     */
    final void initPlayer(boolean isStartDirect) {

        Log.i("LePlayer", "ViewLiveActivity initPlayer:" + System.currentTimeMillis());

        mLiveView.setOutCompletionListener(new LeVideoView.OnCompletionListener() {
            @Override
            public void callBack() {
            }
        });
        //设置错误的监听
        mLiveView.setOutErrorListener(new LeVideoView.OnErrorListener() {
            @Override
            public void callBack(String errMsg, int errCode) {
            }
        });

        mLiveView.setOutFirstPicListener(new LeVideoView.OnFirstPicListener() {
            @Override
            public void callBack() {
            }
        });

        mLiveView.setOutLiveInfoListener(new OnLiveInfoListener() {
            @Override
            public void callback(com.ixdeto.sdk.player.manager.bean.LiveInfo liveInfo, String key) {
                // A live info reporting more than one machine starts the second player;
                // dealSuccessResponse can do the same from the detail response when no second
                // player exists yet.
                if (liveInfo != null && liveInfo.getMachineCount() > 1) {
                    startSubLiveWithBegin(liveInfo);
                }
            }
        });

        // The player is told to resolve the stream from the program id; currentId is sent as text.
        Bundle args = new Bundle();

        args.putSerializable("playMode", LeMediaPlayerManager.PlayMode.PLAY_PROGRAMID);
        args.putString("programId", String.valueOf(currentId));

        mLiveView.setVideoParameter(args, Constants.VideoType.Live, isStartDirect);

    }

    /**
     * Builds the chat view once and on every call reapplies its configuration, viewer mode and
     * callbacks. The id must be set before the look-info text is ruled ABOVE it, or that rule
     * would have no anchor; the chat sits 345 dp high at the layout's bottom.
     */
    private void initChatView() {
        DebugLog.log("LePlayer", "try to init ChatView");
        if (mChatView == null) {
            DebugLog.log("LePlayer", "begin init ChatView");
            mChatView = new ChatView(getActivity().getApplicationContext());
            mChatView.setUIFlag("videoLive");
            mChatView.setId(R.id.my_chatview);
            mChatView.setOnChatViewListener(this);
            mChatView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dipToPx(getActivity(), 345));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mMainLayout.addView(mChatView, params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLookInfo.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.my_chatview);
            mLookInfo.setLayoutParams(layoutParams);
            DebugLog.log("LePlayer", "finish init ChatView");
        }
        // Runs on each call, so a chat view built in one orientation is laid out for the current
        // one.
        mChatView.onConfigurationChange(getResources().getConfiguration());
        mChatView.setLiveMode(ChatView.LiveMode.VIEWER);
        mChatView.setOnAddFavorCallBack(new ChatView.OnAddFavorCallBack() {
            @Override
            public void favorCallBack() {
                // The count is kept locally for onDestroy, and frameOnAddFavor then decides
                // whether the favor is sent and animated.
                addFavorNums++;
                frameOnAddFavor();
            }
        });

        mChatView.setLookInfo(new ShowLookInfoCallBack() {

            @Override
            public void isShow(boolean isShow) {
                setShowLookInfo(isShow);

                // Tells the chat view its pending messages are done once the look-info visibility
                // has been decided.
                mChatView.addMessageFinish();
            }
        });
        mChatView.setShareOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the host's user info from the detail; after onStop clears it, taps
                // do nothing.
                if (mChatView == null || mLiverUserInfo == null) {
                    return;
                }
                initDialog();
            }
        });
        Log.i("LePlayer", "ViewLiveActivity new mChatView2:" + System.currentTimeMillis());
    }

    /**
     * Parses a detail string into mInfos and keeps the host user; without a host it returns early.
     * Error code "E005" or pType 3 both lead to liveOver(7); the first returns at once, the second
     * falls through to the end of the method.
     */
    final void prepareDealData(String data) {
        mInfos = (FixedProgramInfo) new FixedProgramRequest().parser(data);
        if (mInfos != null && mInfos.getUser() != null) {
            mLiverUserInfo = mInfos.getUser();
        } else {
            return;
        }
        if (!TextUtils.isEmpty(mInfos.getErrorCode())
                && mInfos.getErrorCode().equals("E005")) {
            liveOver(7);
            return;
        }
        if (mInfos.getpType() == 3) {
            liveOver(7);
        }
    }

    /**
     * Sends a "userAccount" command for the host of the current detail and records only the call's
     * time cost; the reply is logged and not parsed. mInfos and its user must be non-null when
     * this is called.
     */
    private void requestUserInfo() {
        final long timeCost_UserAccount = System.currentTimeMillis();
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("userId", "" + mInfos.getUser().getUserId());
        CmdBody body = new CmdBody();
        body.cmd = "userAccount";
        body.data = mapData;
        List<CmdBody> listBody = new ArrayList<CmdBody>();
        listBody.add(body);

        // The header carries the time cost SPManager stored for this command, and both callbacks
        // store the new start and end times under the same key.
        CmdHeader header = new CmdHeader(getActivity().getApplicationContext(), SPManager.getTimeCost(getActivity().getApplicationContext(), "userAccount"));
        CmdData data = new CmdData(listBody, header);

        final UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.execute(data, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                DebugLog.log("lhq", "response userAccount:" + result);

                long timeEnd_UserAccount = System.currentTimeMillis();
                SPManager.setTimeCost(getActivity(), "userAccount", timeCost_UserAccount, timeEnd_UserAccount);
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException error) {
                long timeEnd_UserAccount = System.currentTimeMillis();
                SPManager.setTimeCost(getActivity(), "userAccount", timeCost_UserAccount, timeEnd_UserAccount);
            }
        });
    }

    public TitleBarCenterView getTitleBar() {
        return mCenterView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mIsRunning = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mIsRunning = false;
    }

    /**
     * Sends a "programDetail" command for the given id; a reply goes to dealSuccessResponse and an
     * error to dealFailedResponse, both with the "programDetail" key for time costs.
     */
    void requestNoIdData(final String id) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("id", id);
        CmdBody body = new CmdBody();
        body.cmd = "programDetail";
        body.data = mapData;
        List<CmdBody> listBody = new ArrayList<CmdBody>();
        listBody.add(body);
        CmdHeader header = new CmdHeader(getActivity().getApplicationContext(), SPManager.getTimeCost
                (getActivity().getApplicationContext(), "programDetail"));
        final CmdData data = new CmdData(listBody, header);
        DebugLog.log("lhq", "ViewLiveActivity requestNoIdData request data " + new Gson().toJson(data));
        final String timeKey = "programDetail";
        final String requestJson = new Gson().toJson(data);
        new Thread(new Runnable() {
            public void run() {
            }
        }).start();

        FixedProgramRequest request = new FixedProgramRequest();
        request.execute(data, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                dealSuccessResponse(result, timeKey);
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException error) {
                dealFailedResponse(String.valueOf(error), 0, timeKey);
            }
        });
    }

    /**
     * 是不是预取过
     *
     * @return true，预取过，else：false
     */
    private boolean isPreLoading() {
        // Asks the pool matching businessType whether it already holds a player for currentId: 1,
        // 0 and 2 each pick their own pool, and any other value, such as the default -1, gives
        // false.
        boolean isHaskey = false;
        if (businessType == 1) {
            isHaskey = LeMediaPlayerManagerPoolForBusinessType1.getInstance().hasKey(String.valueOf(currentId));
        } else if (businessType == 0) {
            isHaskey = LeMediaPlayerManagerPool.getInstance().hasKey(String.valueOf(currentId));
        } else if (businessType == 2) {
            isHaskey = LeMediaPlayerManagerPoolForBusinessType2.getInstance().hasKey(String.valueOf(currentId));
        }
        return isHaskey;
    }

    /**
     * The first parameter shadows the field currentId and here holds the error text, which is only
     * logged. A network toast is shown and the player's loading state is turned off; dialogId
     * changes nothing since every value returns.
     */
    final void dealFailedResponse(String currentId, int dialogId, String timeKey) {
        long curTime = System.currentTimeMillis();
        // The span runs from startTime, set once in onCreateView, to now.
        SPManager.setTimeCost(getActivity(), timeKey, startTime, curTime);

        com.ixdeto.sdk.core.util.DebugLog.logErr(TAG, currentId);
        ToastUtil.showMessage(getActivity().getApplicationContext(), R.string.nonetwork);
        mLiveView.showLoading(false, false);
        switch (dialogId) {
            default:
                return;
        }
    }

    /**
     * Main path for a detail reply: parse and check it, build the chat view, apply the favor icon,
     * join the chat room, fill the chat and title bar, save the play values, then read live info
     * for the second player, background and watermark.
     */
    final void dealSuccessResponse(Object result, String timeKey) {

        DebugLog.log("FixedProgramRequest", "response is " + result);
        long curTime = System.currentTimeMillis();
        SPManager.setTimeCost(getActivity(), timeKey, startTime, curTime);
        final String successData = (String) result;
        new Thread(new Runnable() {
            public void run() {
            }
        }).start();

        // A null or empty reply is ignored, as is any reply arriving after the main player is
        // gone.
        if (result == null || "".equals(result)) {
            return;
        }
        if (mLiveView == null) {
            return;
        }

        // The new parse replaces mInfos even when a later check returns, so a rejected reply still
        // leaves its detail in place.
        mInfos = (FixedProgramInfo) new FixedProgramRequest().parser(result);
        if (mInfos == null) {
            ToastUtil.showMessage(getActivity().getApplicationContext(), R.string.nonetwork);
            return;
        } else {
            if (mInfos.getUser() != null) {
                mLiverUserInfo = mInfos.getUser();
            } else {
                return;
            }

            // Ending cases are handled before the chat view is built, so liveOver may run with
            // mChatView still null; it checks for that.
            if (!TextUtils.isEmpty(mInfos.getErrorCode())
                    && mInfos.getErrorCode().equals("E005")) {
                liveOver(7);
                return;
            }
            if (mInfos.getpType() == 3) {
                liveOver(7);
                return;
            }
            DebugLog.log("lhq", "请求数据返回:" + new Gson().toJson(mInfos));
        }

        // Must precede the icon and socket steps, which all work on mChatView.
        initChatView();
        // With an icon URL, the icon is downloaded when no folder exists for its md5 and applied
        // on completion; otherwise the folder path saved under the md5 key is used. Without a URL
        // the chat view gets an empty path.
        if (!TextUtils.isEmpty(mInfos.getLikeIconUrl())) {
            if (!FavorIconUtils.isExistFavorFolder(mInfos.getLikeIconMd5(), getActivity())) {
                FavorIconUtils.downloadFavorIcon(mInfos.getLikeIconUrl(), mInfos.getLikeIconMd5(), getActivity(), new FavorIconUtils.FavorCallBack() {
                    @Override
                    public void FavorDownloadError() {
                    }

                    @Override
                    public void FavorDownloadComplete(String folder) {
                        FavorIconUtils.setFavorIcon(mChatView, folder, getActivity());
                    }
                });
            } else {
                String favorPath = PreferenceUtil.getString(mInfos.getLikeIconMd5(), "", getActivity());
                if (mChatView != null) {
                    FavorIconUtils.setFavorIcon(mChatView, favorPath, getActivity());
                }
            }

        } else {
            if (mChatView != null) {
                FavorIconUtils.setFavorIcon(mChatView, "", getActivity());
            }
        }

        String uid = "";
        String nickName = "";
        String userIcon = "";
        // When nobody is logged in, uid, nickname and icon stay empty strings and the room is
        // still joined with them.
        if (LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()) != null) {
            userIcon = LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()).getPicture();
            nickName = LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()).getNickName();
            uid = LoginUtil.getLoginUserInfo(getActivity().getApplicationContext())
                    .getUid();
        }
        com.ixdeto.sdk.core.util.DebugLog.log("SocketConnect", "ViewLive");
        // mSocket is handed to the chat view right after this call, so connectToServer has to come
        // first.
        connectToServer(uid, mInfos.getId(), userIcon, nickName, "0");

        if (mChatView != null) {
            mChatView.initSocket(mSocket);
            mChatView.setmInfo(mInfos);

            // A recent system comment turns the chat view's tips on and gives them that comment.
            ChatEvent CmsEvent = mInfos
                    .getRecentSystemComment();
            if (CmsEvent != null) {
                mChatView.setCmsTipsSwitch(true);
                mChatView.setCmsTipsData(CmsEvent);
            }

            // Recent comments are added one at a time and addMessageFinish is called once after
            // the last one; an empty list adds nothing.
            ArrayList<ChatEvent> listEvent = mInfos
                    .getRecentComment();
            if (listEvent != null && listEvent.size() > 0) {
                for (int i = 0; i < listEvent.size(); i++) {
                    mChatView.addMessage(listEvent.get(i));
                }
                mChatView.addMessageFinish();
            }

            // The carousel flag becomes the mode the title bar's timer is started with.
            setInitData(mInfos.getIsCarousel());
        }

        // The comparison runs before currentId is replaced, so an end dialog still showing is
        // dismissed only when the reply belongs to the program already on screen.
        if (String.valueOf(mInfos.getId()).equals(currentId)) {
            if (mStreamEndDialog != null && mStreamEndDialog.isShowing()) {
                mStreamEndDialog.dismiss();
            }
        }
        // Runs before currentId is reassigned, so the saved value uses the id the request was made
        // with.
        setPlayVideoValues();
        // A fresh detail allows a later end event to show its dialog again.
        hasShowStreamEndDialog = false;
        currentId = String.valueOf(mInfos.getId());

        shareUrl = mInfos.getShareUrl();

        // 直播请求
        LiveInfo temp = (LiveInfo) new LiveInfoRequest().parser(result);
        if (temp == null) {
            ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
        } else {
            if (mLiveViewSub == null) {
                com.ixdeto.sdk.player.manager.bean.LiveInfo liveInfo = (com.ixdeto.sdk.player.manager.bean.LiveInfo) new com.ixdeto.sdk.player.manager.request.LiveInfoRequest().parser(result);
                if (liveInfo != null && liveInfo.getMachineCount() > 1) {
                    startSubLiveWithBegin(liveInfo);
                }
            }
            updateProgramDetail(temp);
            if (!TextUtils.isEmpty(temp.getLogo())) {
                ImageLoader.getInstance().displayImage(temp.getLogo(), mWaterMark);
            }
        }
    }

    /**
     * Saves the stream to play under the "progremID" key. With currentId "12" and stream id "ab"
     * it stores "live_12_ab"; with no stream id but a live info whose live id is "9" it stores
     * "roll_mp4_12_9"; with neither nothing is written.
     */
    private void setPlayVideoValues() {//设置播放流的相关值

        if (!TextUtils.isEmpty(mInfos.getStreamId())) {
            PreferenceUtil.putString("progremID", "live_" + currentId + "_" + mInfos.getStreamId(), getActivity());
        } else {
            if (mInfos.getLiveInfo() != null) {
                PreferenceUtil.putString("progremID", "roll_mp4_" + currentId + "_" + mInfos.getLiveInfo().getLiveId(), getActivity());
                Log.e("lhq", "ViewLiveActivity playVideo PLAYER_LIVE");
            }
        }
    }

    /**
     * Each resume counts a view, registers the order-remind receiver, requests the detail anew,
     * and resumes chat and the second player before unpausing and starting the main video.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("LePlayer", "-------------------->onResume");


        LetvDatastatisticsManager.getInstance().sendWatchLivePv(getActivity(), "watchLiveCount=1", "ViewLiveFragment", UIConstants.APP_ID);

        // Must stay paired with the unregisterReceiver call in onPause; registering twice without
        // it would leave an extra registration.
        IntentFilter intentFilter = new IntentFilter("com.letv.whatslive.orderremind");
        getActivity().registerReceiver(orderRemindReceiver, intentFilter);

        DebugLog.log("LePlayer", "ViewLive onResume:pool contained key:" + isPreLoading() +
                ",currentId=" + currentId);
        // Because onStop clears mInfos, this request is what rebuilds the detail and rejoins the
        // chat room after the screen comes back.
        if (!isFirstLoad || isPreLoading() || !TextUtils.isEmpty(playVideoPath)) {
            requestNoIdData(currentId);
        }

        if (mChatView != null) {
            mChatView.resume();
        }
        if (mLiveViewSub != null) {
            mLiveViewSub.onResume();
        }
        if (mLiveView != null) {
            DebugLog.log("LePlayer", "ViewLive onResume:start Video");
            // The business pause flag is cleared before startVideo, the reverse of onPause, which
            // sets it before pause.
            mLiveView.setBusinessPaused(false);
            mLiveView.startVideo();
        }
    }

    /**
     * Clears the queued status message, stops the title bar timer, pauses chat and the main
     * player, removes the Wi-Fi toast and unregisters the receiver registered in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        DebugLog.log("LePlayer", "ViewLive onPause");

        if (mHandler.hasMessages(CHECK_LIVE_STATUS)) {
            mHandler.removeMessages(CHECK_LIVE_STATUS);
        }
        if (mCenterView != null) {
            mCenterView.stopChrono();
        }
        if (mChatView != null) {
            mChatView.pause();
        }
        if (mLiveViewSub != null) {
            new Thread(new Runnable() {
                public void run() {
                }
            }).run();

        }
        if (mLiveView != null) {
            mLiveView.setBusinessPaused(true);
            new Thread(new Runnable() {
                public void run() {
                    DebugLog.log("LePlayer", "ViewLive onPause:stopVideoPulicLogic");
                }
            }).run();

            mLiveView.pause();
        }
        hideNoWifiToast();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having run first.
        getActivity().unregisterReceiver(orderRemindReceiver);
    }

    /**
     * Leaves the chat room and drops the detail and host, so later share, report and favor actions
     * find null and do nothing until onResume fetches the detail again; any share dialog is
     * closed.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mCenterView != null)
            mCenterView.stopChrono();
        if (mChatView != null) {
            mChatView.stop();
        }

        disconnectFromServer();
        mInfos = null;
        mLiverUserInfo = null;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    /**
     * Reports comment and like counts when above zero, empties currentId, mutes and destroys the
     * main player, and detaches and destroys any second player; exceptions in these steps are
     * ignored so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        DebugLog.log(TAG, "onDestroy");
        try {
            // 上报评论、点赞总数
            if (mChatView != null) {
                // The chat view counts comments for viewer mode; zero or less sends nothing.
                int count = mChatView.getCommentNumbers(ChatView.LiveMode.VIEWER);

                DebugLog.log(TAG, "VIEWER LetvData:count " + count);
                if (count > 0) {
                    LetvDatastatisticsManager.getInstance().sendConmmentCount(getActivity(), "commentCount=" + count, "ViewLiveFragment", UIConstants
                            .APP_ID);
                }
            }
            if (addFavorNums > 0) {
                LetvDatastatisticsManager.getInstance().sendLikeConunt(getActivity(), "likeCount=" + addFavorNums, "ViewLiveFragment", UIConstants.APP_ID);
            }
            currentId = "";
            // Volume is set to zero before destroyVideo releases the player.
            mLiveView.setVolume(0);
            mLiveView.destroyVideo();
            // The second player is removed from its layout before it is destroyed and its field
            // reset to null.
            if (mLiveViewSub != null) {
                mLiveViewLayout.removeView(mLiveViewSub);
                mLiveViewSub.onDestroy();
                mLiveViewSub = null;
            }

        } catch (Exception e) {
        }

        super.onDestroy();
    }

    public interface CloseLiveListener {
        public void doBeforeCloseLive();// 关闭直播之前需要完成的动作
    }


    /**
     * Order: share dialog, small-player and watermark positions, main layout, window flags, then
     * each player, the chat view and any follow dialog receive the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (dialog != null && dialog.isShowing()) {
            dialog.onConfigurationChange(newConfig);
        }
        ModifySubLiveLoaction(newConfig);
        ModifyWaterMarkLoaction(newConfig);

        mMainLayout.onConfigurationChange(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        if (mLiveView != null) {
            mLiveView.onConfiguration(newConfig);
        }
        if (mLiveViewSub != null) {
            mLiveViewSub.onConfiguration(newConfig);
        }
        if (mChatView != null) {
            mChatView.onConfigurationChange(newConfig);
        }
        if (mFollowDialog != null && mFollowDialog.isShowing()) {
            mFollowDialog.onConfigurationChange(newConfig);
        }
    }

    /**
     * Acts only while the chat list is hidden; it shows the list, lays it out for the current
     * orientation and ends the closing state so look info may show again.
     */
    public void showChat() {
        if (mChatView != null && mChatView.getRecycleView().getVisibility() != View
                .VISIBLE) {
            mChatView.showChatView();
            mChatView.onConfigurationChange(getResources().getConfiguration());
            chatClosing = false;

        }
    }

    /**
     * Expects mChatView to exist. Hides the list and the look-info text when the list is visible,
     * then marks the chat as closing and shows the small player again through showDoubleLive.
     */
    public void closeChat() {
        if (mChatView.getRecycleView().getVisibility() == View.VISIBLE) {
            mChatView.getAdapter().setShouldDisplay(false);
            mChatView.hideChatView();
            if (mLookInfo.getVisibility() == View.VISIBLE) {
                mLookInfo.setVisibility(View.GONE);
            }
        }
        mChatView.setIsPop(false);
        chatClosing = true;
        showDoubleLive();
    }

    /**
     * Slides a view horizontally by fractions of its parent's width, fr to to, with no vertical
     * move; for example 0 to 1 moves it one full parent width to the right over the given
     * milliseconds. Each call replaces mTranslateAnimation.
     */
    private void setAnim(View view, long duration, float fr, float to) {
        mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fr, Animation
                .RELATIVE_TO_PARENT, to, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        mTranslateAnimation.setDuration(duration);
        view.startAnimation(mTranslateAnimation);
    }

    /**
     * Routes chat events by action. Actions 1, 2, 4, 5 and 6 are added with the second argument
     * false while look info is visible and true otherwise; for example action 4 with look info
     * showing becomes addOneMessage(event, false). Actions 9, 10 and 11 always pass true; 3 and 7
     * end the live; 8 goes to the double-live handler; others are ignored.
     */
    @Override
    public void dealMessage(ChatEvent event) {
        if (event.getAction() == 1
                || event.getAction() == 2
                || event.getAction() == 6) {
            if (mChatView != null) {
                if (mLookInfo.getVisibility() == View.VISIBLE) {
                    mChatView.addOneMessage(event, false);
                } else {
                    mChatView.addOneMessage(event, true);
                }
            }
        } else if (event.getAction() == 4) {
            if (mChatView != null) {
                if (mLookInfo.getVisibility() == View.VISIBLE) {
                    mChatView.addOneMessage(event, false);
                } else {
                    mChatView.addOneMessage(event, true);
                }
            }
        } else if (event.getAction() == 5) {
            if (mChatView != null) {
                if (mLookInfo.getVisibility() == View.VISIBLE) {
                    mChatView.addOneMessage(event, false);
                } else {
                    mChatView.addOneMessage(event, true);
                }
            }
        } else if (event.getAction() == 7) {
            //直播结束
            hasShowStreamEndDialog = false;
            // The reset above lets an action 7 event replace an end dialog already shown, while
            // action 3 skips the reset and shows nothing once a dialog has appeared.
            liveOver(event.getAction());
        } else if (event.getAction() == 3) {
            liveOver(event.getAction());
        } else if (event.getAction() == 8) {
            processDoubleLivePushMsg(event);
        } else if (event.getAction() == 9) {
            if (mChatView != null) {
                mChatView.addOneMessage(event, true);
            }

        } else if (event.getAction() == 10) {
            if (mChatView != null) {
                mChatView.addOneMessage(event, true);
            }

        } else if (event.getAction() == 11) {
            if (mChatView != null) {
                mChatView.addOneMessage(event, true);
            }
        }

    }


    /**
     * Sets the loading background only when a picture exists, preferring the big picture for the
     * URL but still passing the plain one; picture "a" with big picture "b" gives
     * setLoadingBg("b", liveId, "a"). A big picture alone changes nothing.
     */
    final void updateProgramDetail(LiveInfo temp) {
        if (temp != null) {
            if (!TextUtils.isEmpty(temp.getPicture())) {
                String picture = temp.getPicture();
                picUrl = temp.getPicture();
                if (!TextUtils.isEmpty(temp.getBigPicture())) {
                    picUrl = temp.getBigPicture();
                }

                mLiveView.setLoadingBg(picUrl, temp.getLiveId(), picture);
            }
        }
    }

    /**
     * Shows the chat view and stops the timer, then fetches the host's account to build the end
     * dialog; without host or detail it shows the retry dialog instead. The mode is passed on, and
     * mode 3 makes the dialog's stay control clickable.
     */
    void liveOver(int mode) {
        if (mChatView != null) {
            mChatView.setVisibility(View.VISIBLE);
        }
        if (mCenterView != null) {
            mCenterView.stopChrono();
        }
        if (mLiverUserInfo != null && mInfos != null) {
            String userId = "" + mLiverUserInfo.getUserId();
            requestUserInfo(userId, mode);
        } else {
            showErrorDialog();
        }
    }


    /**
     * Fetches the host's account and, on success, parses it and shows the end dialog for the given
     * mode; on error it only stores the time cost, so no dialog appears.
     */
    private void requestUserInfo(final String userId, final int mode) {
        final long timeCost_UserAccount = System.currentTimeMillis();
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("userId", userId);
        CmdBody body = new CmdBody();
        body.cmd = "userAccount";
        body.data = mapData;
        List<CmdBody> listBody = new ArrayList<CmdBody>();
        listBody.add(body);
        CmdHeader header = new CmdHeader(getActivity(), SPManager.getTimeCost(getActivity(), "userAccount"));
        CmdData data = new CmdData(listBody, header);

        final UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.execute(data, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                String userAccount = (String) result;
                DebugLog.log("lhq", "response userAccount:" + result);

                long timeEnd_UserAccount = System.currentTimeMillis();
                SPManager.setTimeCost(getActivity(), "userAccount", timeCost_UserAccount, timeEnd_UserAccount);

                UserInfo userinfo = (UserInfo) userInfoRequest.parser(userAccount);
                showStreamEndedDialog(userinfo, mode);
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException error) {
                long timeEnd_UserAccount = System.currentTimeMillis();
                SPManager.setTimeCost(getActivity(), "userAccount", timeCost_UserAccount, timeEnd_UserAccount);
            }
        });
    }

    /**
     * Shows a non-cancelable-by-touch error dialog only while attached and when none is up. Its
     * button asks for the detail again with the id from mInfos; if mInfos is null the button does
     * nothing and the dialog stays. The key listener consumes only the search key.
     */
    final void showErrorDialog() {
        if (mIsRunning && !isShowingDialog) {
            isShowingDialog = true;
            builder = new CustomDialog.Builder(getActivity());
            builder.setTitle(getActivity().getResources().getString(R.string.play_video_error_title))
                    .setContent(getResources().getString(R.string.play_video_error_content),
                            Color.BLACK, 16.0f, false)
                    .setCanceledOnTouchOutside(false)
                    .setLeftButton(getActivity().getResources().getString(R.string.play_video_error_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mInfos == null) {
                                return;
                            }
                            requestNoIdData(String.valueOf(mInfos.getId()));
                            customDialog.dismiss();
                            isShowingDialog = false;
                        }
                    });
            customDialog = builder.create();
            customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            customDialog.show();
        }
    }

    public TextView getLookInfo() {
        return mLookInfo;
    }

    /**
     * The look-info text counts as shown only when its visibility is VISIBLE; GONE and INVISIBLE
     * both give false.
     */
    @Override
    public boolean isShowLookInfo() {
        return mLookInfo.getVisibility() == View.VISIBLE;
    }

    /**
     * The text becomes visible only when asked to show, the chat view exists and is visible, and
     * the chat is not closing; every other case hides it with GONE.
     */
    @Override
    public void setShowLookInfo(boolean show) {
        if (show) {
            if (mChatView != null && mChatView.getVisibility() == View.VISIBLE) {
                if (!chatClosing) {
                    mLookInfo.setVisibility(View.VISIBLE);
                } else {
                    mLookInfo.setVisibility(View.GONE);
                }
            } else {
                mLookInfo.setVisibility(View.GONE);
            }
        } else {
            mLookInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLookInfo() {
        mLookInfo.setVisibility(View.GONE);
    }

    /**
     * Fixed answers to the live-view callback: sharing is offered, while invite and the
     * viewer-count increase are not.
     */
    @Override
    public boolean isShowShare() {
        return true;
    }

    @Override
    public boolean isShowInvite() {
        return false;
    }

    @Override
    public boolean isAddPersonNum() {
        return false;
    }

    /**
     * Returns early for a null host account, a destroyed activity or an end dialog already shown.
     * It builds a one-entry list for the host, replaces any showing end dialog and makes the stay
     * control clickable only for action 3.
     */
    @SuppressLint("NewApi")
    void showStreamEndedDialog(UserInfo currentLiverInfo, int action) {
        if (currentLiverInfo == null) {
            return;
        }

        // Activity.isDestroyed needs API 17, which is why the lint warning is suppressed above.
        if (getActivity().isDestroyed()) {
            return;
        }

        if (hasShowStreamEndDialog) {
            return;
        }

        LiveLookerListInfo info = new LiveLookerListInfo();
        LiveLookerInfo liverInfo = new LiveLookerInfo();
        if (currentLiverInfo != null) {
            liverInfo.portrait = currentLiverInfo.getUserIconUrl();
            liverInfo.nickname = currentLiverInfo.getUserName();
            liverInfo.uid = currentLiverInfo.getUserId() + "";
            try {
                // A status such as "2" becomes 2; a null or non-numeric status throws and falls
                // back to 0.
                liverInfo.status = Integer.parseInt(currentLiverInfo.getStatus());
            } catch (Exception e) {
                liverInfo.status = 0;
            }
            info.add(liverInfo);
        }
        StreamEndDialog.StreamEndData data = new StreamEndDialog.StreamEndData();
        data.title = getString(R.string.streamenddia_title);
        data.listInfo = info;
        if (mStreamEndDialog != null && mStreamEndDialog.isShowing()) {
            mStreamEndDialog.dismiss();
            mStreamEndDialog = null;
        }
        // The flag is set as soon as the dialog shows, so any further call returns early until a
        // new detail or an action 7 event clears it.
        mStreamEndDialog = new StreamEndDialog(getActivity());
        mStreamEndDialog.show();
        hasShowStreamEndDialog = true;
        boolean canClick = false;
        if (action == 3) {
            canClick = true;
        }
        mStreamEndDialog.setStayClickable(canClick);
        mStreamEndDialog.setShowData(data);
        mStreamEndDialog.setmOnSwitchListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Returns the screen Y of the title bar's bottom edge: a bar whose top is at 40 px and height
     * 100 px gives 140.
     */
    @Override
    public int getTitleBarTop() {
        int[] location = new int[2];
        getTitleBar().getLocationOnScreen(location);
        return location[1] + getTitleBar().getHeight();
    }

    @Override
    public int getSlipDistance() {
        return slip_distance;
    }

    @Override
    public int getStatusHeight() {
        return com.ixdeto.sdk.ui.util.Utils.getStatusHeight(getActivity());
    }

    @Override
    public int getNavigationBarHeight() {
        return com.ixdeto.sdk.ui.util.Utils.getNavigationBarHeight(getActivity());
    }

    /**
     * Fills the title bar and chat counts from mInfos and starts the timer. A play time that does
     * not parse as a long starts it from 0. Needs both mCenterView and mChatView, so it is called
     * only after the chat view exists; the report icon shows the reported state when getIsReport
     * is 1.
     */
    private void setInitData(int mode) {
        if (mInfos != null) {
            if (mInfos.getPlayTime() != null) {
                long playTime = 0;
                try {
                    playTime = Long.parseLong(mInfos.getPlayTime());
                } catch (Exception e) {

                }
                mCenterView.setStartDuring(playTime, mode);
            }
            if (mInfos.getUser() != null) {
                if (mInfos.getUser().getNickName() != null) {
                    mCenterView.setLiverName(mInfos.getUser().getNickName());
                }
                if (mInfos.getUser().getUserIcon() != null) {
                    mCenterView.setLiverIcon(mInfos.getUser().getUserIcon());
                }
                mCenterView.setAuthIcon(mInfos.getUser().getRole());
            }

            mChatView.setViewersTotal(mInfos.getWatchCount());
            mChatView.setLoversNum(mInfos.getLikeNum());
            mCenterView.startChrono();
            mFinishGetData = true;
            mChatView.initViewerData(currentId);

            if (mInfos != null) {
                if (mInfos.getIsReport() != 1) {
                    mReportIV.setImageResource(R.drawable.report_selector);
                } else {
                    mReportIV.setImageResource(R.drawable.icon_reported);
                }
            }
        }
    }

    /**
     * Sends the text as a chat message from the logged-in user to the current room, only while the
     * socket is connected, a detail is loaded and a user with a uid is logged in; otherwise it
     * returns without sending.
     */
    protected void sendShareChatEvent(String content) {
        ChatEvent event = new ChatEvent();
        String uid = LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()) != null
                ? LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()).getUid() : null;
        System.out.println("ViewLiveActivity.sendShareChatEvent() userId:" + uid);
        if (mSocket == null || !mSocket.connected() || mInfos == null || LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()) == null || uid == null) {
            return;
        }
        event.setAction(1);
        event.setPicture(LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()).getPicture());
        event.setContent(content);
        event.setDate(System.currentTimeMillis());
        event.setRoomId("" + mInfos.getId());
        event.setUid(uid);
        event.setNickName(LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()).getNickName());

        event.setType(1);
        event.setVersion(101);
        mSocket.sendMessage("message", new Gson().toJson(event));
    }

    /**
     * Sends a "report" command for the program with the current milliseconds as sid. On a reply
     * whose JSON "code" is 0, the detail is marked reported and the icon changes, which stops the
     * report button from sending again; a reply that is not JSON is only printed.
     */
    final void reportRequest(String programId) {
        final long timeCost_Report = System.currentTimeMillis();
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", String.valueOf(System.currentTimeMillis()));
        map.put("programId", programId);
        CmdBody body = new CmdBody();
        body.cmd = "report";
        body.data = map;
        List<CmdBody> listBody = new ArrayList<CmdBody>();
        listBody.add(body);
        CmdHeader header = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "report"));
        final CmdData data = new CmdData(listBody, header);
        final ReportRequest request = new ReportRequest();
        request.execute(data, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                String reportData = (String) result;
                DebugLog.log("lhq", "response report:" + result);

                long timeEnd_Report = System.currentTimeMillis();
                SPManager.setTimeCost(getActivity(), "report", timeCost_Report, timeEnd_Report);


                JSONObject object;
                try {
                    object = new JSONObject(reportData);
                    if (object.getInt("code") == 0) {
                        if (mInfos != null) {
                            mInfos.setIsReport(1);
                        }
                        mReportIV.setImageResource(R.drawable.icon_reported);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException error) {
                long timeEnd_Report = System.currentTimeMillis();
                SPManager.setTimeCost(getActivity(), "report", timeCost_Report, timeEnd_Report);
            }
        });
    }

    /**
     * Chat view requests to close or show the chat are forwarded to closeChat and showChat, so the
     * same state changes apply.
     */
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

    /**
     * Replaces any share dialog with a new one built from the share layout, inflated with
     * mContext, so initView must have run. The domestic share row is shown and the foreign one
     * hidden; every button, including cancel, only dismisses the dialog.
     */
    private void initDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;

        mView = LayoutInflater.from(mContext).inflate(R.layout.viewer_share_dialog, null);
        ImageView mWeiboIV = (ImageView) mView.findViewById(R.id.share_id_weibo_ico);
        ImageView mWeixinIV = (ImageView) mView.findViewById(R.id.share_id_weixin_ico);
        ImageView mFrindIV = (ImageView) mView.findViewById(R.id.share_id_friend_ico);
        ImageView mQQIV = (ImageView) mView.findViewById(R.id.share_id_qq_ico);
        TextView mCannerTV = (TextView) mView.findViewById(R.id.share_cancel);
        LinearLayout foreinLL = (LinearLayout) mView.findViewById(R.id.share_foreign);
        LinearLayout ll = (LinearLayout) mView.findViewById(R.id.share_content);
        ll.setVisibility(View.VISIBLE);
        foreinLL.setVisibility(View.GONE);

        mWeiboIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mWeixinIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mFrindIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mQQIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mCannerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new ShareDialog.Builder(getActivity())
                .setContentView(mView)
                .create();
        dialog.show();
    }

    /**
     * Only configures the given builder's title, outside-touch cancel and cancel button, whose
     * click does nothing; the caller must create and show the dialog.
     */
    private void showDialogBase(CustomDialog.Builder customBuilder, String content, boolean cano, boolean canc) {
        customBuilder.setTitle(content)
                .setCanceledOnTouchOutside(cano)
                .setCancelButton(canc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    /**
     * Sends a favor only with a socket, a detail, a visible chat list and a logged-in user; the
     * local favor animation and text run only when the chat view itself is visible. When the
     * checks fail nothing is sent, though the caller has already counted the favor.
     */
    final void frameOnAddFavor() {
        if (mSocket != null && mInfos != null && mChatView.getRecycleView().getVisibility() == View.VISIBLE
                && LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()) != null) {
            ChatEvent event = new ChatEvent();
            event.setContent("");
            event.setRoomId("" + mInfos.getId());
            // Only reached with a logged-in user.
            event.setUid(LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()).getUid());
            event.setNickName(LoginUtil.getLoginUserInfo(getActivity().getApplicationContext()).getNickName());
            event.setDate(System.currentTimeMillis());
            event.setAction(2);
            mSocket.sendMessage("message", new Gson().toJson(event));
            if (mChatView.getVisibility() == View.VISIBLE) {
                mChatView.addFavor();
                mChatView.AddFavorText();
            }
        }
    }

    /**
     * Reads the flag with default true and then writes false with a blocking commit, so the first
     * call returns true and all later calls return false.
     */
    protected boolean isFirstOpen() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ViewLive", Context.MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean(OPEN_FRIST, true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(OPEN_FRIST, false);
        editor.commit();
        return isFirst;
    }

    /**
     * Handles double-live pushes by event type: 2 shows the small player with a joined message, 5
     * starts its playback, 6 swaps main and small, 7 and 8 close the second player; other types
     * are ignored.
     */
    private void processDoubleLivePushMsg(ChatEvent event) {
        DebugLog.log("lhq", "processDoubleLivePushMsg" + new Gson().toJson(event));
        switch (event.getType()) {
            case 2:
                startSubLiveView();
                if (mLiveViewSub != null && event != null) {
                    // The nickname is read before the string is appended, so an event with a null
                    // nickname throws here; its length is passed with the message.
                    mLiveViewSub.showLoading(event.getNickName() + getActivity().getResources().getString(R.string.joined_connecting), event.getNickName().length());
                }
                break;
            case 5:
                //准备播放,进入连接loading
                startSubPlay(event);
                if (mLiveViewSub != null) {
                    mLiveViewSub.showLoading(getActivity().getResources().getString(R.string.connecting), 0);
                }
                break;
            case 6:
                //主副屏切换
                switchVideo();
                break;
            case 7:
                closeSubLiveSelf(event);
                break;
            case 8:
                closeSubLiveMain(event);
                break;
            default:
                break;
        }
    }

    /**
     * Reuses or creates the second player, detaches it from any previous parent, which must be a
     * RelativeLayout for this cast, and adds it to the player layout with small-window params and
     * an empty tip.
     */
    private void showSubLive() {
        if (mLiveViewSub == null) {
            mLiveViewSub = new LiveViewSub(getActivity());
        }
        mLiveViewSub.setUIFlag("videoLive");
        ViewParent parent = mLiveViewSub.getParent();
        if (parent != null) {
            ((RelativeLayout) parent).removeView(mLiveViewSub);
        }
        mLiveViewLayout.addView(mLiveViewSub, getSmallParams());
        mLiveViewSub.setTipText("");
    }

    /**
     * Only delegates to showSubLive.
     */
    private void startSubLiveView() {
        showSubLive();
    }

    /**
     * Plays the second stream of the current detail by program and stream id; mInfos must be
     * loaded when a second player exists.
     */
    private void startSubPlay(ChatEvent mEvent) {

        DebugLog.log("lhq", "Viewliveactivity startSubPlay");

        if (mLiveViewSub != null) {
            Bundle args = new Bundle();
            args.putSerializable("playMode", LeMediaPlayerManager.PlayMode.PLAY_STREAMID);
            args.putString("programId", String.valueOf(mInfos.getId()));
            args.putString("streamId", String.valueOf(mInfos.getStreamId2()));
            mLiveViewSub.setVideoPath(args);
        }
    }

    // 切换主副屏视频
    final void switchVideo() {
        // Works in two phases: first the visibilities are adjusted from the second player's size,
        // then sizes, layout params and drawing order are swapped. With main full and second
        // small, main becomes small and second full, main is brought to the front, then chat and
        // title above it.
        if (mLiveViewSub != null) {
            if (mLiveViewSub.getSizeModel() == LiveViewSub.SizeModel.SMALL) {
                if (mLiveViewSub.getVisibility() == View.GONE) {
                    mLiveViewSub.setVisibility(View.VISIBLE);
                    mLiveView.setVisibility(View.GONE);
                } else {
                    mLiveViewSub.setVisibility(View.VISIBLE);
                    mLiveView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mLiveView.getVisibility() == View.GONE) {
                    mLiveViewSub.setVisibility(View.GONE);
                    mLiveView.setVisibility(View.VISIBLE);
                } else {
                    mLiveViewSub.setVisibility(View.VISIBLE);
                    mLiveView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (mLiveViewSub != null) {
            // Visibilities are captured after the first phase and reapplied at the end, so the
            // swap itself does not change what is shown.
            int mainLiveVisibility = mLiveView.getVisibility();
            int subLiveVisibility = mLiveViewSub.getVisibility();
            if (mLiveView.getSizeModel() == LiveView.SizeModel.MATCH) {  //主屏处于活动状态
                RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) mLiveView.getLayoutParams();
                // The bottom margin is read and passed, but getMatchParams does not apply its
                // argument.
                int bottomMargin = mainParams.bottomMargin;
                mLiveView.setSizeModel(LiveView.SizeModel.SMALL);
                mLiveViewSub.setSizeModel(LiveViewSub.SizeModel.MATCH);
                mLiveView.setLayoutParams(getSmallParams());
                mLiveViewSub.setLayoutParams(getMatchParams(bottomMargin));
            } else {   // 副屏处于活动状态
                RelativeLayout.LayoutParams subParams = (RelativeLayout.LayoutParams) mLiveViewSub.getLayoutParams();
                int bottomMargin = subParams.bottomMargin;
                mLiveView.setSizeModel(LiveView.SizeModel.MATCH);
                mLiveViewSub.setSizeModel(LiveViewSub.SizeModel.SMALL);
                mLiveView.setLayoutParams(getMatchParams(bottomMargin));
                mLiveViewSub.setLayoutParams(getSmallParams());
            }

            if (mLiveView.getSizeModel() == LiveView.SizeModel.MATCH) {
                // Whichever player is small is brought to the front so it draws over the full-size
                // one, before chat and title are raised above both.
                mLiveViewSub.bringToFront();
            } else {
                mLiveView.bringToFront();
            }
            mLiveView.switchSize();
            mLiveViewSub.switchSize();
            if (mChatView != null) {
                mChatView.bringToFront();
            }
            mTitleLayout.bringToFront();


            mLiveView.setVisibility(mainLiveVisibility);
            mLiveViewSub.setVisibility(subLiveVisibility);
        }
    }

    /**
     * Returns new params that fill the parent with no margins or rules; matMargin is not applied.
     */
    private RelativeLayout.LayoutParams getMatchParams(int matMargin) {
        final RelativeLayout.LayoutParams mainMatchParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        return mainMatchParam;
    }

    /**
     * Builds the small-window params for the current orientation. den comes from integer division,
     * so 480 dpi gives 4, 213 gives 1 and below 120 gives 0, which is raised to 1. Landscape swaps
     * the width and height dimensions and aligns right; portrait aligns left; both sit below the
     * title layout with the same top margin.
     */
    private RelativeLayout.LayoutParams getSmallParams() {
        float den = 1.0f;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        den = densityDpi / 120;
        if (den < 1.0f) {
            den = 1.0f;
        }
        DebugLog.log("lhq", "ViewLive showSubLive getResources().getDisplayMetrics()" +
                ".densityDpi =" + getResources().getDisplayMetrics().densityDpi);
        int mWidthSmall = (int) (99 * den);
        int mHeightSmall = (int) (150 * den);
        int mViewWidthSmall = getResources().getDimensionPixelSize(R.dimen.subliveview_window_width);
        int mViewHeightSmall = getResources().getDimensionPixelSize(R.dimen.subliveview_window_heigh);


        RelativeLayout.LayoutParams showInfoMainParams = new RelativeLayout.LayoutParams(1, 1);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showInfoMainParams.width = mViewHeightSmall;
            showInfoMainParams.height = mViewWidthSmall;
            showInfoMainParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_right);
            showInfoMainParams.leftMargin = 0;
            showInfoMainParams.addRule(RelativeLayout.BELOW, R.id.viewlive_title_layout_2);
            showInfoMainParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        } else {

            showInfoMainParams.width = mViewWidthSmall;
            showInfoMainParams.height = mViewHeightSmall;
            showInfoMainParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_left);
            showInfoMainParams.rightMargin = 0;
            showInfoMainParams.addRule(RelativeLayout.BELOW, R.id.viewlive_title_layout_2);
            showInfoMainParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        showInfoMainParams.topMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_view_margin_top);
        return showInfoMainParams;
    }

    /**
     * processSubLiveWhenSwitch already destroys a visible second player and restores the main one,
     * so the block below only frees one that was hidden; the event is not read.
     */
    private void closeSubLiveSelf(ChatEvent event) {
        processSubLiveWhenSwitch();
        if (mMainLayout != null) {
            if (mLiveViewSub != null) {
                mLiveViewSub.onDestroy();
                mLiveViewLayout.removeView(mLiveViewSub);
                mLiveViewSub = null;
            }
        }
    }

    /**
     * Same as closeSubLiveSelf except that the view is removed from the layout before onDestroy
     * runs.
     */
    private void closeSubLiveMain(ChatEvent event) {
        processSubLiveWhenSwitch();
        if (mMainLayout != null) {
            if (mLiveViewSub != null) {
                mLiveViewLayout.removeView(mLiveViewSub);
                mLiveViewSub.onDestroy();
                mLiveViewSub = null;
            }
        }


    }

    /**
     * 处理当切屏的时候
     */
    final void processSubLiveWhenSwitch() {
        // A visible second player is removed, destroyed and set to null; a hidden one is kept.
        if (mLiveViewSub != null) {
            if (mLiveViewSub.getVisibility() == View.VISIBLE) {
                mLiveViewLayout.removeView(mLiveViewSub);
                mLiveViewSub.onDestroy();
                mLiveViewSub = null;
            }
        }

        // If the main player was small, it is restored to full size with margin-free params, and
        // chat and title are raised above it again.
        if (mLiveView.getSizeModel() == LiveView.SizeModel.SMALL) {
            mLiveView.setSizeModel(LiveView.SizeModel.MATCH);

            mLiveView.setLayoutParams(getMatchParams(0));

            mLiveView.switchSize();
            if (mChatView != null) {
                mChatView.bringToFront();
            }
            mTitleLayout.bringToFront();
            DebugLog.log("lhqlhq", "processSubLiveWhenSwitch");
        }
    }

    /**
     * Shows the small player with a connecting message, then for each entry whose machine is "2"
     * plays the first stream with code rate 0 by its URL. The break leaves only the stream loop,
     * so a later matching entry can set the path again; getLivesList must not return null.
     */
    final void startSubLiveWithBegin(com.ixdeto.sdk.player.manager.bean.LiveInfo liveInfo) {

        if ((liveInfo != null)) {

            showSubLive();
            mLiveViewSub.showLoading(getActivity().getResources().getString(R.string.connecting), 0);
            ActivityInfo activityInfo = liveInfo.getActivityInfo();
            if (activityInfo != null) {
                List<Lives> list = activityInfo.getLivesList();
                for (int i = 0; i < list.size(); i++) {
                    Lives lives = list.get(i);
                    if (lives != null) {
                        if ("2".equals(lives.getMachine())) {
                            List<Streams> streams = lives.getStreamList();
                            if (streams != null) {
                                for (int j = 0; j < streams.size(); j++) {
                                    Streams mStreamInfo = streams.get(j);
                                    if (mStreamInfo != null) {
                                        if (mStreamInfo.getCodeRate() == 0) {
                                            Bundle args = new Bundle();
                                            args.putSerializable("playMode", LeMediaPlayerManager.PlayMode.PLAY_URL_NO_CDE);
                                            args.putString("playUrl", mStreamInfo.getStreamUrl());
                                            mLiveViewSub.setVideoPath(args);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // sHandler is the static handler created in hideNavigation, which must have run before
            // this point.
            if (liveInfo.getMainScreenStreamId() != null && liveInfo.getStreamId2() != null) {
                if (liveInfo.getMainScreenStreamId().equals(liveInfo.getStreamId2())) {

                    sHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);

                }
            }
        }
    }

    /**
     * Parses the push JSON into a DoubleLivePush and logs its action; nothing else is done with
     * it.
     */
    @Override
    public void processPushSuccessMsg(String result) {
        DoubleLivePush msg = new Gson().fromJson(result, DoubleLivePush.class);

        com.ixdeto.sdk.core.util.DebugLog.log("DoubleLiveMessage", "processPushSuccessMsg-action:" + msg.getAction());

        msg.getAction();
    }

    /**
     * Applies small-window params for the new orientation to whichever player is currently small:
     * the second one while main is full size, otherwise the main one. The values match
     * getSmallParams, but the orientation comes from newConfig.
     */
    private void ModifySubLiveLoaction(Configuration newConfig) {
        if (mLiveViewSub != null) {
            RelativeLayout.LayoutParams showInfoMainParams;
            showInfoMainParams = new RelativeLayout.LayoutParams(0, 0);
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int width = showInfoMainParams.width;
                int height = showInfoMainParams.height;
                showInfoMainParams.width = getResources().getDimensionPixelSize(R.dimen.subliveview_window_heigh);
                showInfoMainParams.height = getResources().getDimensionPixelSize(R.dimen.subliveview_window_width);
                showInfoMainParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_right);
                showInfoMainParams.leftMargin = 0;
                showInfoMainParams.addRule(RelativeLayout.BELOW, R.id.viewlive_title_layout_2);
                showInfoMainParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                int width = showInfoMainParams.width;
                int height = showInfoMainParams.height;
                showInfoMainParams.width = getResources().getDimensionPixelSize(R.dimen.subliveview_window_width);
                showInfoMainParams.height = getResources().getDimensionPixelSize(R.dimen.subliveview_window_heigh);
                showInfoMainParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_margin_left);
                showInfoMainParams.rightMargin = 0;
                showInfoMainParams.addRule(RelativeLayout.BELOW, R.id.viewlive_title_layout_2);
                showInfoMainParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            showInfoMainParams.topMargin = getResources().getDimensionPixelSize(R.dimen.double_live_small_window_view_margin_top);
            if (mLiveView.getSizeModel() == LiveView.SizeModel.MATCH) {
                mLiveViewSub.setLayoutParams(showInfoMainParams);
            } else {
                mLiveView.setLayoutParams(showInfoMainParams);
            }

        }
    }

    /**
     * 隐藏双直播界面
     */
    @Override
    public void hideDoubleLive() {
        // Hides whichever player is in the small window: the second one while main is full size,
        // otherwise the main one.
        if (mLiveView != null) {
            if (mLiveView.getSizeModel() == LiveView.SizeModel.MATCH) {
                if (mLiveViewSub != null) {
                    mLiveViewSub.setVisibility(View.GONE);
                }
            } else {
                if (mLiveView != null) {
                    mLiveView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Mirror of hideDoubleLive: makes the player in the small window visible again.
     */
    @Override
    public void showDoubleLive() {
        if (mLiveView != null) {
            if (mLiveView.getSizeModel() == LiveView.SizeModel.MATCH) {
                if (mLiveViewSub != null) {
                    mLiveViewSub.setVisibility(View.VISIBLE);
                }
            } else {
                if (mLiveView != null) {
                    mLiveView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 结束双直播界面
     */
    final void closeDoubleLive() {
        // closeSubLiveSelf sets the second player to null whenever mMainLayout exists, so the
        // immediate close path normally runs; the 300 ms delayed finish applies only when the
        // second player survived.
        closeSubLiveSelf(null);
        if (mLiveViewSub != null) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (onCloseLiveListener != null) {
                        onCloseLiveListener.doBeforeCloseLive();
                    }
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }, 300);
        } else {
            if (onCloseLiveListener != null) {
                onCloseLiveListener.doBeforeCloseLive();
            }
            getActivity().finish();
        }
    }

    /**
     * Edits the watermark's existing params in place for the new orientation; both branches set
     * BELOW, ALIGN_RIGHT and LEFT_OF, so each call overwrites the anchors left by the other
     * orientation.
     */
    final void ModifyWaterMarkLoaction(Configuration newConfig) {
        if (mWaterMark != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWaterMark.getLayoutParams();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_right_land);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_top_land);
                layoutParams.addRule(RelativeLayout.BELOW, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.viewlive_report_iv);
            } else {
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_right_portrait);
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_top_portrait);
                layoutParams.addRule(RelativeLayout.LEFT_OF, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.viewlive_close);
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.viewlive_close);
            }
            mWaterMark.setLayoutParams(layoutParams);
        }
    }

    /**
     * Installs the system UI listener, creates a new sHandler on the calling thread and posts
     * mHideRunnable to it, so hiding runs after the current message finishes.
     */
    public void hideNavigation() {
        onSystemUiVisibilityChangeListener();
        sHandler = new Handler();
        sHandler.post(mHideRunnable);
    }

    /**
     * Static, so all instances share it and each hideNavigation call replaces it.
     */
    static Handler sHandler;
    /**
     * Does nothing once detached. From KitKat on it adds immersive sticky mode to the current
     * flags; from Honeycomb to below KitKat it sets the flags directly; older versions are left
     * alone.
     */
    Runnable mHideRunnable = new Runnable() {// 隐藏底部栏
        @Override
        public void run() {
            if (getActivity() == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                View v = getActivity().getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View decorView = getActivity().getWindow().getDecorView();
                int uiOptions = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    };

    /**
     * When the system UI changes to anything other than visible or low profile, it reapplies
     * fullscreen, adding hide-navigation and immersive from API 18 on; changes after detaching are
     * ignored.
     */
    private void onSystemUiVisibilityChangeListener() {
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (getActivity() == null) {
                        return;
                    }
                    int i = View.SYSTEM_UI_FLAG_FULLSCREEN;
                    if (visibility == View.VISIBLE) {
                        return;
                    } else if (visibility == View.SYSTEM_UI_FLAG_LOW_PROFILE) {
                        DebugLog.log("lhq", "-=-layoutDoc-=-3:" + visibility);
                    } else {//出现虚拟键
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(i);
                        } else {
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(i |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_IMMERSIVE);
                        }
                    }

                }
            });
        }
    }

    /**
     * Holds one Bitmap through its getter and setter, and keeps the fragment given at construction
     * in a final field that these methods do not read.
     */
    public static class UrlToBitMap {
        private Bitmap mBitMap;
        final ViewLiveFragment fragment;

        public UrlToBitMap(ViewLiveFragment viewLiveFragment) {
            this.fragment = viewLiveFragment;
        }

        public Bitmap getmBitMap() {
            return this.mBitMap;
        }

        public void setmBitMap(Bitmap bitmap) {
            this.mBitMap = bitmap;
        }
    }
}
