/*
 * Plays a recorded program inside a fragment and replays its chat as scrolling danmu in step with
 * playback. onCreateView reads the arguments and wires the views and listeners, then either starts
 * the player by program id or first requests program info. The success callback parses that info
 * into mInfos, fills the title bar, counts and watermark, and starts a background download of the
 * action log file. Chat events are read from the cached file in batches into the date-ordered
 * mDanmus queue and moved onto the DanmakuView as addDanmuFromQueue is handed the playback
 * position, with a resync after each seek bar drag. Lifecycle methods start, pause and tear down
 * the player and danmu view, and isDestroyed and a null mPlayerView tell late callbacks to stand
 * down.
 */
package com.ixdeto.sdk.ui.fragment;

import android.graphics.RectF;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.letv.component.datastatistics.manager.LetvDatastatisticsManager;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPool;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPoolForBusinessType1;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPoolForBusinessType2;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.socket.expand.utils.Url;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.DoubleLivePush;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.ui.bean.ReplayDetailInfo;
import com.ixdeto.sdk.ui.bean.UrlToBitmapInfo;
import com.ixdeto.sdk.ui.bean.User;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.FixedProgramRequest;
import com.ixdeto.sdk.ui.request.ReportRequest;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.ui.util.FileManager;
import com.ixdeto.sdk.ui.util.PreferenceUtil;
import com.ixdeto.sdk.ui.util.ReplayRead;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.view.ImageTextView;
import com.ixdeto.sdk.ui.view.LiveView;
import com.ixdeto.sdk.ui.view.LoadingView;
import com.ixdeto.sdk.ui.view.NoWifiSlideToastHelper;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.ixdeto.sdk.ui.view.ViewReplayTitleBarCenterView;
import com.ixdeto.sdk.ui.window.CustomDialog;
import com.ixdeto.sdk.ui.window.FollowDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.danmaku.parser.android.BiliDanmukuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

@SuppressWarnings("deprecation")
public class ViewReplayFragment extends LiveFragment {

	private final String TAG = "ViewReplayActivity";
	ImageView mImageView;// 播放暂停
	TextView mTextView;// 播放时间
	SeekBar mSeekBar;// 进度条
	RelativeLayout mRelativeLayout;// 底部进度条栏
	/**
	 * Name of the cached action log file; the download writes it and hasLogFile and readLogFile
	 * look it up by this same name in the external cache directory.
	 */
	public static final String LOG_FILE_NAME = "REPLAYR_LOG.txt";
	private BaseDanmakuParser mParser;
	private Thread mDownLoadLogFileThread;// 下载LogFile文件线程
	/**
	 * Message code the handler receives to hide the bottom progress bar; delayHiddenSeekBar
	 * schedules and cancels it.
	 */
	private static final int HIDDEN_SEEKBAR = 1001;
	private TextView mPersonNumTextView;
	private TextView mLikeNumTextView;
	private ImageView mDanmuImageView;
	/**
	 * Playback position at which the danmu view should resume drawing, or -1 when there is none;
	 * processDanmu resets it to -1 whenever the view is hidden.
	 */
	private long mDanmuPausePosition = -1;
	ImageView mReportIV;
	private RelativeLayout mRootLayout;
	Context mContext;
	LoadingView mLoadingView;// 加载布局
	LiveView mPlayerView;// 播放器
	DanmakuView mDanmakuView;// 弹幕布局
	ImageTextView mImageTextView;
	private RoundImageView userIcon;
	/**
	 * Chat events read from the log file but not yet shown; the consumers assume ascending date
	 * order, so the head is always the next event due.
	 */
	ArrayDeque<ChatEvent> mDanmus;
	/**
	 * User details from the log file header, keyed by user id; addDanmaku looks names up here when
	 * the log format version is 0.
	 */
	Map<String, UserInfo> mUserInfos;
	private ImageView mWaterMark;
	private View rootView;

	long startTime;
	long endTime;
	FixedProgramInfo mInfos;

	protected ViewReplayTitleBarCenterView mTitleTextView;

	/**
	 * Read position in the log file: 0 means reading has not started and the header still has to
	 * be skipped, -1 means ReplayRead reported that reading cannot continue, and any other value
	 * is where the next batch starts.
	 */
	long mShouldSkipCharCount = 0;// 需要跳过的行数
	/**
	 * Set once a batch leaves fewer than 100 events buffered, which stops readLogFilePre from
	 * reading again until a seek resets it.
	 */
	boolean mHasReadCompleteLogFile = false;// 是否读完了整个LogFile文件
	/**
	 * Volatile because the download thread sets it and the UI thread reads it before touching the
	 * file; it is true only after the whole file has been written.
	 */
	volatile boolean mLogFileReady = false;// 本次LogFile是否已下载完成
	boolean mDragSeekBarOver = false;

	FollowDialog mFollowDialog = null;
	private boolean mIsChangeVideo = false;
	private String liveId = "";
	UrlToBitmapInfo mBitmapInfo = new UrlToBitmapInfo();
	private String uuid = "";
	private String vuid = "";
	private String from = "";
	private String title = "";
	private String picture = "";
	private String shareUrl;
	private String uid = "";
	private String copyWriter = "";
	boolean isShowingDialog = false;
	private ImageView mShareBtn;
	boolean mIsPause = false;
	/**
	 * Starts true so that dialogs cannot appear before the first onResume clears it; onDestroy
	 * sets it back.
	 */
	boolean isDestroyed = true;// activity是否已经destroy
	boolean exitPlayer = false;// 退出播放器时设为true，退出播放器时要播放器的UI刷新界面(例如暂停)不允许执行
	String sourceData;

	/**
	 * Read from the arguments before findViews so the player view gets the right value;
	 * isPreLoading uses it to choose the matching player pool, and -1 matches no pool.
	 */
	private int businessType = -1; // 业务类型，默认值为：-1

	private int position;

	private CustomDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here rather than taken from the superclass result, so rootView is
        // what every findViewById call below searches.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_viewreplay, container, false);
        DebugLog.log("LePlayer", "ViewReplayActivity");
        // 横屏时全屏显示，竖屏时取消全屏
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
        hideNavigation();
        // businessType and position must be read before findViews, which hands both to the player
        // view.
        Bundle arguments = getArguments();
        if (arguments.containsKey("businessType")) {
            businessType = arguments.getInt("businessType", 0);
        }
        if (arguments.containsKey("position")) {
            position = arguments.getInt("position", 0);
        }
        // findViews must run first because setListener attaches listeners to views that it looks
        // up, and showLoading needs mLoadingView and mPlayerView.
        findViews();
        setListener();
        mDanmus = new ArrayDeque<ChatEvent>();
        mUserInfos = new HashMap<String, UserInfo>();
        showLoading(false);
        liveId = arguments.getString("programId");
        copyWriter = arguments.getString("copyWriter");
        if (arguments.containsKey("picUrl")) {
            picture = arguments.getString("picUrl");
            if (!TextUtils.isEmpty(picture)) {
                setLoadingBg(picture);
            }
        }
        DebugLog.log("lhq", "liveId get : " + liveId);
        // liveId -1 and -2 are not real program ids: both go through requestLiveInfo, which maps
        // them to the "index" and "switchProgram" commands, and any other value starts playback
        // directly; a value that is not a number makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(liveId)) {
            ToastUtil.showMessage(getActivity(), getResources().getString(R.string.no_liveid));
        } else if (Integer.parseInt(liveId) == -1) {
            requestLiveInfo(Integer.parseInt(liveId));
        } else if (Integer.parseInt(liveId) == -2) {
            requestLiveInfo(Integer.parseInt(liveId));
        } else {
            initPlayer();
        }
        showNoWifiToast();
        return rootView;
    }

	// 显示Wifi是否可用提示语
	private void showNoWifiToast() {
		// Any toast that is already showing is removed first, so repeated calls leave at most one
		// on screen.
		hideNoWifiToast();
		if (!Utils.isWiFiActive(getActivity())) {
			NoWifiSlideToastHelper.getToastHelper(getActivity(),
					getString(R.string.notwifi), new ReplaySlideToastCallback(this)).show();
		}
	}

	// 隐藏Wifi提示语
	private void hideNoWifiToast() {
		// Removing a toast that was never added may throw; that exception is swallowed because
		// there is nothing to hide.
		try {
			NoWifiSlideToastHelper.removeView();
		} catch (Exception e) {
		}
	}

	CustomDialog.Builder builder;

    final void showErrorDialog(String content) {
        try {
            // No dialog once the fragment is destroyed, and only one error dialog at a time; the
            // flag is set before building, so a second error while one is showing is dropped.
            if ((isDestroyed) || isShowingDialog) {
                return;
            }
            isShowingDialog = true;

            // Only an empty string falls back to the default message; a null content is passed
            // through unchanged.
            if ("".equals(content)) {
                content = getResources().getString(R.string.play_video_error_content);
            }

            builder = new CustomDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.play_video_error_title))
                    .setContent(content, Color.BLACK, 16.0f, false)
                    .setCanceledOnTouchOutside(false)
                    .setLeftButton(getResources().getString(R.string.play_video_error_ok),
                            new ReplayExitDialogListener(this));

            CustomDialog dialog = builder.create();

            dialog.setOnKeyListener(new ReplayKeyListener(this));
            // Activity已经finish时不再显示对话框
            if (!getActivity().isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            DebugLog.log("LePlayer", "Activity has been destroyed");
        }
    }

    final void initPlayer() {
        // The five callbacks are attached before setVideoParameter so they are in place when the
        // player receives its parameters; each one holds this fragment.
        if (null != mPlayerView) {
            mPlayerView.setProgressCallback(new ReplayProgressCallback(this));
            mPlayerView.setOutLiveInfoListener(new ReplayLiveInfoListener(this));
            mPlayerView.setOutCompletionListener(new ReplayCompletionListener(this));
            mPlayerView.setOutErrorListener(new ReplayErrorListener(this));
            mPlayerView.setOutFirstPicListener(new ReplayFirstPicListener(this));
            Bundle bundle = new Bundle();
            // Playback is selected by program id, so the player resolves the stream itself from
            // liveId.
            bundle.putSerializable("playMode", LeMediaPlayerManager.PlayMode.PLAY_PROGRAMID);
            bundle.putString("programId", String.valueOf(liveId));
            mPlayerView.setVideoParameter(bundle, Constants.VideoType.Replay, false);
        } else {
            DebugLog.log("ViewReplayActivity", "mPlayerView==null");
        }
    }

    /**
     * Parses the program info only to fill the anchor's name, role badge and avatar; the other
     * fields in mInfos are used later by setPlayVideoValues.
     */
    final void prepareDealData(String response) {
        FixedProgramRequest request = new FixedProgramRequest();
        mInfos = (FixedProgramInfo) request.parser(response);
        if (null != mInfos) {
            User user = mInfos.getUser();
            if (null != user) {
                initUserInfo(user);
            }
        }
    }

    private void initUserInfo(User user) {
        uid = user.getUserId() + "";
        mTitleTextView.setLiverName(user.getNickName());
        mTitleTextView.setAuthIcon(user.getRole());
        ImageLoader.getInstance().displayImage(user.getUserIcon(), userIcon);
    }

    private void findViews() {
        mContext = getActivity().getApplicationContext();
        mImageView = (ImageView) rootView.findViewById(R.id.id_floatwindow_iv);
        mTextView = (TextView) rootView.findViewById(R.id.id_floatwindow_tv);
        mSeekBar = (SeekBar) rootView.findViewById(R.id.id_floatwindow_seekbar);
        // Disabled until playback provides a duration, so the user cannot drag the bar before
        // there is anything to seek.
        mSeekBar.setEnabled(false);
        mRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.id_floatwidindow);
        mPlayerView = (LiveView) rootView.findViewById(R.id.layout_player);
        // The player view is configured here, before initPlayer sets its video parameters.
        mPlayerView.setUIFlag("replay");
        mPlayerView.setBusinessType(businessType);
        mPlayerView.setPosition(position);
        mTitleTextView = (ViewReplayTitleBarCenterView) rootView.findViewById(R.id.viewreplay_titlebar_center);
        mImageTextView = (ImageTextView) mTitleTextView.findViewById(R.id.titlecenterview_time);
        userIcon = (RoundImageView) mTitleTextView.findViewById(R.id.titlecenterview_icon);
        mPersonNumTextView = (TextView) rootView.findViewById(R.id.replay_person_tv);
        mLikeNumTextView = (TextView) rootView.findViewById(R.id.replay_like_tv);
        mDanmuImageView = (ImageView) rootView.findViewById(R.id.replay_dan_iv);
        mReportIV = (ImageView) rootView.findViewById(R.id.viewreplay_report_iv);
        mRootLayout = (RelativeLayout) rootView.findViewById(R.id.viewreplay_root);
        mDanmakuView = (DanmakuView) rootView.findViewById(R.id.replay_danv);
        mDanmuImageView.setOnClickListener(new ReplayDanmuButtonClickListener(this));
        mReportIV.setOnClickListener(new ReplayReportClickListener(this));
        mRelativeLayout.setOnClickListener(new ReplayNoOpClickListener(this));
        mDanmakuView.setOnClickListener(new ReplayControlsToggleListener(this));
        mTitleTextView.setVisiableTime(false);
        mBackImageView = (ImageView) rootView.findViewById(R.id.id_back);
        mLoadingView = (LoadingView) rootView.findViewById(R.id.layout_liveview_loadingview);
        mShareBtn = (ImageView) rootView.findViewById(R.id.share);
        mWaterMark = (ImageView) rootView.findViewById(R.id.id_water_mark);
        // Scrolling danmu are limited to 15 lines; scrolling and fixed-top danmu are allowed to
        // overlap, so a busy moment does not drop comments for lack of space.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 15);// 滚动弹幕最大显示15行

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        // Global config shared by all danmu views: stroked text, no merging of duplicate lines,
        // 1.2 times speed and text size, and a cache stuffer that paints the rounded background.
        DanmakuGlobalConfig.DEFAULT.setDanmakuStyle(DanmakuGlobalConfig.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).setCacheStuffer(new SpannedCacheStuffer())
                .setCacheStuffer(new ViewReplayFragment.BackgroundCacheStuffer())
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            // With no input stream createParser returns the live parser, so the view starts empty
            // and gets its danmu through addDanmaku.
            mParser = createParser(null);
            mDanmakuView.setCallback(new ReplayDanmakuDrawCallback(this));
            mDanmakuView.setOnDanmakuClickListener(new ReplayDanmakuClickListener(this));
            // prepare must come after setCallback so the callback is in place when preparation
            // finishes.
            mDanmakuView.prepare(mParser);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(false);
        }
    }

    private void requestUserInfo(String liveId) {
        // The start time goes to both listeners so each can report how long the userAccount
        // request took.
        long startTime = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        data.put("userId", liveId);
        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = "userAccount";
        cmdBody.data = data;
        List<CmdBody> cmds = new ArrayList<CmdBody>();
        cmds.add(cmdBody);
        // The header carries the last recorded time cost of this command, read from SPManager by
        // command name.
        CmdHeader header = new CmdHeader(getActivity(), SPManager.getTimeCost(getActivity(), "userAccount"));
        CmdData requestData = new CmdData(cmds, header);
        UserInfoRequest request = new UserInfoRequest();
        request.execute(requestData, null,
                new ReplayUserInfoSuccessListener(this, startTime, request, liveId),
                new ReplayUserInfoErrorListener(this, startTime));
    }

    @SuppressWarnings("deprecation")
    private void setListener() {
        mTitleTextView.setOnClickListener(new ReplayBlankClickListener(this));
        mShareBtn.setOnClickListener(new ReplayShareClickListener(this));
        mBackImageView.setOnClickListener(new ReplayExitClickListener(this));
        mImageView.setOnClickListener(new ReplayPlayPauseClickListener(this));
        mSeekBar.setOnSeekBarChangeListener(new ReplaySeekBarChangeListener(this));
    }

    /**
     * Copies share, source, title and picture from the parsed info and shows the watch and like
     * counts; the counts and the saved record key are written only when the source is non-empty
     * and either the replay has both uuid and vuid or, without replay info, a stream id exists.
     */
    private void setPlayVideoValues() {
        if (null != mInfos) {
            shareUrl = mInfos.getShareUrl();
            from = mInfos.getFrom();
            title = mInfos.getpName();
            picture = mInfos.getPicture();
            User user = mInfos.getUser();
            if (null != user) {
                initUserInfo(user);
            }
            if (!TextUtils.isEmpty(picture)) {
                setLoadingBg(picture);
            }

            if (!TextUtils.isEmpty(from)) {
                // 保存录像的数据
                if (mInfos.getReplayInfo() != null) {
                    ReplayDetailInfo replayInfo = mInfos.getReplayInfo();
                    if (null != replayInfo) {
                        uuid = replayInfo.getUuId();
                        vuid = replayInfo.getVuId();
                        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(vuid)) {
                            // Saves the key "record_" + liveId + "_" + uuid + "_" + vuid, for
                            // example "record_123_u1_v1".
                            PreferenceUtil.putString("progremID",
                                    "record_" + liveId + "_" + uuid + "_" + vuid, getActivity());
                            mPersonNumTextView.setText(Utils.numToStrW(mInfos.getWatchNum()));
                            mLikeNumTextView.setText(Utils.numToStrW(mInfos.getLikeNum()));
                        }
                    }
                } else {
                    // Without replay info uuid and vuid keep whatever they already held, initially
                    // "", so for liveId 123 the saved key is "record_123__".
                    DebugLog.log("lhq", "ViewReplay shi yi ");
                    if (!TextUtils.isEmpty(mInfos.getStreamId())) {
                        PreferenceUtil.putString("progremID",
                                "record_" + liveId + "_" + uuid + "_" + vuid, getActivity());
                        mPersonNumTextView.setText(Utils.numToStrW(mInfos.getWatchNum()));
                        mLikeNumTextView.setText(Utils.numToStrW(mInfos.getLikeNum()));
                    }
                }
            }
        }
    }

    /**
     * Any pending hide is cancelled first, so each call restarts the 5-second countdown; passing
     * false only cancels, leaving the bar shown.
     */
    final void delayHiddenSeekBar(boolean isContinueHidden) {
        if (handler.hasMessages(HIDDEN_SEEKBAR)) {
            handler.removeMessages(HIDDEN_SEEKBAR);
        }
        if (isContinueHidden) {
            handler.sendEmptyMessageDelayed(HIDDEN_SEEKBAR, 5000);
        }
    }

    private Handler handler = new ReplayMessageHandler(this);
    private ImageView mBackImageView;

    public void showLoading(boolean toShow) {
        // Acts only when the loading view is hidden; once playback has advanced (played duration
        // above 0), the first argument is forced to true whatever toShow says.
        if (mLoadingView.getState() == LoadingView.VisiableState.Hide) {
            if (mPlayerView.getPlayedDuring() > 0) {
                mLoadingView.show(true, true);
            } else {
                mLoadingView.show(toShow, true);
            }
        }
    }

    public void hideLoading() {
        if (mLoadingView.getState() == LoadingView.VisiableState.Show) {
            mLoadingView.hide();
        }
    }

    public void setLoadingBg(String url) {
        mLoadingView.setLoadingBg(url);
    }

    /**
     * Request for LiveInfo
     */
    private void requestLiveInfo(int id) {
        // Max 0 keeps the seek bar empty until the new program's duration is known.
        mSeekBar.setMax(0);
        System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        String cmd;
        // -1 asks for "index" and -2 for "switchProgram", both without an id; any other id asks
        // for "programDetail" with that id in the data.
        if (id == -1) {
            cmd = "index";
        } else if (id == -2) {
            cmd = "switchProgram";
        } else {
            cmd = "programDetail";
            data.put("id", id + "");
        }
        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = cmd;
        cmdBody.data = data;
        final List<CmdBody> cmds = new ArrayList<CmdBody>();
        cmds.add(cmdBody);
        final CmdHeader header = new CmdHeader(getActivity().getApplicationContext(), SPManager.getTimeCost(getActivity(), cmd));
        final CmdData requestData = new CmdData(cmds, header);
        // The header text is logged on a separate thread so the file write does not block the UI
        // thread.
        final String url = header.toString();
        new Thread(new ReplayWriteRequestLogRunnable(this, url)).start();
        FixedProgramRequest request = new FixedProgramRequest();
        // Both listeners keep cmd, so dealSuccessResponse and dealFailedResponse record the time
        // cost under the same key the header was built with.
        request.execute(requestData, null, new ReplayCommandSuccessListener(this, cmd), new ReplayCommandErrorListener(this, cmd));
    }

    final void dealFailedResponse(String error, int code, String cmd) {
        long end = System.currentTimeMillis();
        // Stores the elapsed time from startTime to now under cmd; the next CmdHeader for that
        // command reads it back.
        SPManager.setTimeCost(getActivity(), cmd, startTime, end);
        DebugLog.logErr("ViewReplayActivity", error);
        ToastUtil.showMessage(getActivity(), R.string.nonetwork);
        switch (code) {
            default:
                break;
        }
    }

    final void dealSuccessResponse(Object data, String cmd) {
        long end = System.currentTimeMillis();
        SPManager.setTimeCost(getActivity(), cmd, startTime, end);
        final String response = (String) data;
        // The raw response is logged on its own thread before the null check, so a null response
        // is passed to the log runnable as well.
        new Thread(new ReplayWriteResponseLogRunnable(this, response)).start();
        if (null != data) {
            // onDestroy nulls mPlayerView, so a response that arrives after destruction is dropped
            // here.
            if (null == mPlayerView) {
                return;
            }
            // Starts the 5-second countdown that hides the progress bar.
            delayHiddenSeekBar(true);
            FixedProgramRequest request = new FixedProgramRequest();
            mInfos = (FixedProgramInfo) request.parser(data);
            if (null == mInfos) {
                ToastUtil.showMessage(getActivity().getApplicationContext(), R.string.nonetwork);
                return;
            }
            if (null != mInfos) {
                // Error code E005, or ugc status 0 with program type 3, means the replay is not
                // available: an error dialog replaces playback setup.
                if ("E005".equals(mInfos.getErrorCode()) || (mInfos.getUgcStatus() == 0 && mInfos.getpType() == 3)) {
                    showErrorDialog(getResources().getString(R.string.play_video_error_not_found));
                } else {
                    setPlayVideoValues();
                    if (!TextUtils.isEmpty(mInfos.getActionLogUrl())) {
                        // The action log holds the recorded chat; it is downloaded only when the
                        // response gives its URL, and without it no danmu can be read.
                        startDownloadLogFile(mInfos.getActionLogUrl());
                    }
                    // Report flag 1 means this user has already reported the program, so the icon
                    // shows the reported state.
                    if (mInfos.getIsReport() != 1) {
                        mReportIV.setImageResource(R.drawable.report_selector);
                    } else {
                        mReportIV.setImageResource(R.drawable.reported);
                    }
                    if (mInfos.getUser() != null && !TextUtils.isEmpty(mInfos.getUser().getLogo())) {
                        // The watermark is positioned for the current orientation before its logo
                        // loads; onConfigurationChanged moves it again on rotation.
                        ModifyWaterMarkLoaction(getResources().getConfiguration());
                        ImageLoader.getInstance().displayImage(mInfos.getUser().getLogo(), mWaterMark);
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ModifyWaterMarkLoaction(configuration);
        mPlayerView.onConfiguration(configuration);
        // An open follow dialog is told about the rotation so it can lay itself out again.
        if (null != mFollowDialog && mFollowDialog.isShowing()) {
            mFollowDialog.onConfigurationChange(configuration);
        }

        // Unlike onCreateView, any non-landscape orientation here clears full screen, not only
        // portrait.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            android.view.WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
            attr.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attr);
            getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        if (mLoadingView != null) {
            // Keeps the loading overlay above the player and danmu views after the relayout.
            mLoadingView.bringToFront();
        }
    }
    
    private boolean isPreLoading(){
        // Checks the pool that matches businessType 1, 0 or 2 for an entry keyed by liveId; any
        // other type, including the default -1, reports false.
        if (businessType == 1) {
            return LeMediaPlayerManagerPoolForBusinessType1.getInstance().hasKey(liveId);
        } else if (businessType == 0) {
            return LeMediaPlayerManagerPool.getInstance().hasKey(liveId);
        } else if (businessType == 2) {
            return LeMediaPlayerManagerPoolForBusinessType2.getInstance().hasKey(liveId);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("lhq", "ViewReplay onResume");
        // Cleared here so dialogs and player UI updates are allowed again while the fragment is
        // visible.
        isDestroyed = false;
        exitPlayer = false;
        DebugLog.log("LePlayer", "ViewLive onResume:pool contained key:"+isPreLoading()+",currentId="+liveId);
        LetvDatastatisticsManager.getInstance().sendWatchReplayPv(getActivity(), "watchReplayCount=1","ViewReplayFragment", UIConstants.APP_ID);
        // When the pool already holds a player for this id, the program info is requested again; a
        // liveId that does not parse throws, and that exception is swallowed so resume still
        // continues.
        if(isPreLoading()){
            try {
                requestLiveInfo(Integer.parseInt(liveId));
            } catch (Exception e) {
            }
        }
        if (mPlayerView != null) {
            DebugLog.log("LePlayer", "ViewReplay onResume:start Video");
            // Clears the business pause set in onPause before starting, so startVideo resumes
            // playback.
            mPlayerView.setBusinessPaused(false);
            mPlayerView.startVideo();
        }
        // The danmu view is resumed only if prepare has completed; resuming earlier would act on a
        // view with no parser ready.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.log("LePlayer", "ViewReplay onPause");
        if (mPlayerView != null) {
            DebugLog.log("LePlayer", "ViewReplay onPause mSeekBar.getProgress():"+mSeekBar.getProgress());
            // Seeks the player to the seek bar's position before pausing, so playback resumes from
            // where the bar shows.
            mPlayerView.seekToVideo(mSeekBar.getProgress(), false);
            mPlayerView.setBusinessPaused(true);
            // When the user is leaving the player, pauseVideo is skipped so it does not refresh
            // the player UI on the way out.
            if(!exitPlayer){
                mPlayerView.pauseVideo();
            }
            mPlayerView.pause();
            DebugLog.log("LePlayer", "onPause:Current player status="+mPlayerView.getPlayerStatus());
        }
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
        hideNoWifiToast();
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.log("lhq", "ViewReplay onStop");
        try {
            // Stops an unfinished log file download when the fragment is no longer visible.
            processDownloadThread();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void destroyVideo() {
    }

    @Override
    public void onDestroy() {
        DebugLog.log("lhq", "ViewReplay onDestroy");
        // Set before teardown so a late error callback cannot open a dialog on a dying fragment.
        isDestroyed = true;
        if (null != mPlayerView) {
            // Volume is muted before destroyVideo, then the reference is cleared so callbacks
            // arriving later see null and return.
            mPlayerView.setVolume(0);
            mPlayerView.destroyVideo();
            mPlayerView = null;
        }
        // Releases the danmu view and empties the event queue and user table, so nothing from this
        // replay remains.
        releaseDanmuView();
        super.onDestroy();

    }

    private void initDialog(boolean isShare) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // The share layout is kept in mView and becomes the dialog body; the dialog is kept in a
        // field so later code can dismiss it.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.share_layout, null);
        String title = getResources().getString(R.string.share_title);
        showDialogBase(builder, title, true, true);
        dialog = builder.setContent(mView).create();
        dialog.show();
    }

    private void showDialogBase(CustomDialog.Builder builder, String title, boolean cancelable, boolean showCancelButton) {
        // Applies the shared title, outside-touch cancel and cancel-button settings; the cancel
        // button uses ReplayDismissDialogListener.
        builder.setTitle(title).setCanceledOnTouchOutside(cancelable).setCancelButton(showCancelButton,
                new ReplayDismissDialogListener(this));
    }

    final void reportRequest(String liveId) {
        // startTime is reset here so dealSuccessResponse and dealFailedResponse measure from this
        // request.
        startTime = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        // The current time in milliseconds is sent as the sid for this report.
        data.put("sid", String.valueOf(System.currentTimeMillis()));
        data.put("programId", String.valueOf(liveId));

        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = "report";
        cmdBody.data = data;
        List<CmdBody> cmds = new ArrayList<CmdBody>();
        cmds.add(cmdBody);
        CmdHeader header = new CmdHeader(getActivity().getApplicationContext(), SPManager.getTimeCost(getActivity(), "report"));
        CmdData requestData = new CmdData(cmds, header);

        ReportRequest request = new ReportRequest();
        request.execute(requestData, null,
                new ReplayReportSuccessListener(this, request),
                new ReplayReportErrorListener(this));
    }

    @Override
    public void processPushSuccessMsg(String response) {
        Gson gson = new Gson();
        DoubleLivePush info = gson.fromJson(response, DoubleLivePush.class);
        DebugLog.log("DoubleLiveMessage", "processPushSuccessMsg-action:" + info.getAction());
        // Only action 1 is handled: it pauses playback, switches the button to its play icon and
        // sets mIsPause; other actions are ignored.
        switch (info.getAction()) {
            case 1:
                if (mPlayerView != null) {
                    mPlayerView.pauseVideo();
                    mImageView.setImageResource(R.drawable.btn_play_nm);
                    mIsPause = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dealMessage(ChatEvent info) {
    }

    @Override
    public void hideDoubleLive() {
    }

    @Override
    public void showDoubleLive() {
    }

    final void processDanmu() {
        // Toggles the danmu layer: hiding discards the resume position, and showing resumes
        // drawing at mDanmuPausePosition when it holds one, otherwise it simply shows the view.
        if (mDanmakuView.isShown()) {
            mDanmuPausePosition = -1;
            mDanmakuView.hide();
            mDanmuImageView.setImageResource(R.drawable.replay_dan_off_back);
        } else {
            if (mDanmuPausePosition != -1) {
                mDanmakuView.showAndResumeDrawTask(mDanmuPausePosition);
            } else {
                mDanmakuView.show();
            }
            mDanmuImageView.setImageResource(R.drawable.replay_dan_on_back);
        }
    }

    private BaseDanmakuParser createParser(InputStream stream) {
        BaseDanmakuParser parser;
        // A null stream gives the live parser, whose danmu are added one at a time; a stream is
        // loaded as Bilibili-format XML, and if that data is rejected the error is printed and the
        // parser still loads whatever the loader holds.
        if (stream == null) {
            parser = new ReplayDanmakuParser(this);
        } else {
            ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
            try {
                loader.load(stream);
            } catch (IllegalDataException e) {
                e.printStackTrace();
            }
            parser = new BiliDanmukuParser();
            IDataSource<?> dataSource = loader.getDataSource();
            parser.load(dataSource);
        }
        return parser;
    }

    final void releaseDanmuView() {
        if (null != mDanmakuView) {
            // Clears the screen, then the view's data, then releases it; the reference is nulled
            // so addDanmaku and onResume skip the view afterwards.
            mDanmakuView.clearDanmakusOnScreen();
            mDanmakuView.clear();
            mDanmakuView.release();
            mDanmakuView = null;
        }
        if (mDanmus != null) {
            mDanmus.clear();
        }
        if (null != mUserInfos) {
            mUserInfos.clear();
        }
    }

    /**
     * Moves events that are due onto the screen, relying on ascending date order: events newer
     * than nowPosition go back to the head and stop the loop, events from the last second are
     * shown, and older ones are dropped. With nowPosition 10000, dates 8500, 9300 and 10200 give:
     * 8500 dropped, 9300 shown, 10200 put back.
     */
    final void addDanmuFromQueue(long nowPosition) {
        while (!mDanmus.isEmpty()) {
            ChatEvent event = mDanmus.pollFirst();
            if (event.getDate() > nowPosition) {
                mDanmus.addFirst(event);
                break;
            } else if (event.getDate() > nowPosition - 1000) {
                addDanmaku(event);
            }
        }
    }

    private void addDanmaku(ChatEvent chatEventInfo) {
        BaseDanmaku danmaku = DanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // Only action 1 with type 1 becomes a danmu; anything else, a missing view or a failed
        // creation leaves the event unused.
        if (danmaku == null || mDanmakuView == null || (chatEventInfo.getAction() != 1) || (chatEventInfo.getType() != 1)) {
            return;
        }
        if (chatEventInfo.getDate() <= 0) {
            return;
        }
        String userName = "";
        // Without parsed program info nothing is added, because the log format version decides
        // where the name comes from.
        if (null != mInfos) {
            // Format version 0 keeps names in the header table keyed by user id, so a user missing
            // from that table gets an empty name; other versions carry the nickname on each event.
            if (mInfos.getActionLogVer() == 0) {
                if (mUserInfos != null && mUserInfos.get(chatEventInfo.getUid()) != null) {
                    userName = mUserInfos.get(chatEventInfo.getUid()).getUserName();
                }
            } else {
                userName = chatEventInfo.getNickName();
            }
            if (mParser.getDisplayer() == null) {
                return;
            }

            danmaku.text = userName + "：" + chatEventInfo.getContent();
            DebugLog.log("lhq", "addDanmu text:" + danmaku.text);
            danmaku.padding = 10;
            danmaku.priority = 0; // 可能会被各种过滤器过滤并隐藏显示
            danmaku.isLive = true;
            // Placed 2400 ms ahead of the view's clock so the danmu enters from the right edge
            // shortly after being added.
            danmaku.time = mDanmakuView.getCurrentTime() + 2400;
            // Text size follows screen density: at density 3.0 it is 18 × 2.4 = 43.2.
            danmaku.textSize = 18 * (mParser.getDisplayer().getDensity() - 0.6f);
            // Colour is derived from the user id, so each user's danmu keep the same colour.
            danmaku.textColor = Utils.getNameColor(chatEventInfo.getUid());
            danmaku.textShadowColor = 0; // 重要：如果有图文混排，最好不要设置描边(设textShadowColor=0)，否则会进行两次複杂的绘制导致运行效率降低
            danmaku.underlineColor = 0;
            danmaku.borderColor = 0;
            mDanmakuView.addDanmaku(danmaku);
        }
    }

    private void processDownloadThread() throws InterruptedException {
        // Only a thread that is still running is interrupted, and any exception from the interrupt
        // is ignored.
        if (null != mDownLoadLogFileThread && mDownLoadLogFileThread.isAlive()) {
            try {
                mDownLoadLogFileThread.interrupt();
            } catch (Exception e) {
            }
        }
    }

    private void startDownloadLogFile(final String weburl) {
        // Without an external cache directory there is nowhere to store the log, so no danmu will
        // be read for this replay.
        final String LogFilePathDir = FileManager.getExternalCacheString(getActivity());
        if (TextUtils.isEmpty(LogFilePathDir)) {
            return;
        }
        // Cleared before the thread starts so readLogFile will not read a file from an earlier
        // download while the new one is being written.
        mLogFileReady = false;
        mDownLoadLogFileThread = new Thread(new ReplayDownloadLogRunnable(this, weburl, LogFilePathDir));
        mDownLoadLogFileThread.start();

    }

    final void downloadLogFile(String weburl, String LogFilePathDir) {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            conn = (HttpURLConnection) Url.parse(weburl).openConnection();
            is = conn.getInputStream();
            // Writes to the fixed name in the cache directory, overwriting any earlier replay's
            // log.
            File file = new File(LogFilePathDir, LOG_FILE_NAME);
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[512];
            int length = -1;
            is = conn.getInputStream();
            // Copies the body in 512-byte chunks until the stream reports end of data with -1.
            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                fos.write(buffer, 0, length);
            }
            is.close();
            fos.flush();
            fos.close();
            // Reached only after every byte is written and the file is closed; an IOException
            // leaves the flag false, so the partial file is never read.
            mLogFileReady = true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally covers the exception path; on the normal path the stream
            // was already closed above.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean hasLogFile() {
        String logFilePathDir = FileManager.getExternalCacheString(getActivity());
        File file = null;
        if (!TextUtils.isEmpty(logFilePathDir)) {
            file = new File(logFilePathDir, LOG_FILE_NAME);
        }
        // Reports false when there is no cache directory as well as when the file is absent.
        return file != null && file.exists();
    }

    final void readLogProcessDragSeekbarPre(final long time) {
        // Runs only when mDragSeekBarOver is set, and clears it afterwards, so each finished drag
        // triggers a single resync.
        if (mDragSeekBarOver) {
            readLogProcessDragSeekbar(time);
            mDragSeekBarOver = false;
        }
    }

    private void readLogProcessDragSeekbar(long time) {
        try {
            // An empty queue clears the end-of-file flag so readLogFilePre is allowed to read the
            // next batch.
            if (mDanmus.size() <= 0) {
                mHasReadCompleteLogFile = false;
                readLogFilePre();
            }
            if (mDanmus.size() > 0) {
                // If the newest buffered event is at or after the target time, the target falls
                // inside the buffer: events before it are dropped and the first event at or after
                // it goes back to the head. With events at 1000, 5000 and 9000 and a target of
                // 5000, only 1000 is dropped.
                if (mDanmus.getLast().getDate() >= time) {
                    // 丢弃拖动位置之前的弹幕
                    while (!mDanmus.isEmpty()) {
                        ChatEvent event = mDanmus.pollFirst();
                        if (event.getDate() >= time) {
                            mDanmus.addFirst(event);
                            break;
                        }
                    }
                } else {
                    // 已读入的弹幕都在拖动位置之前，继续读文件
                    mDanmus.clear();
                    // Every buffered event is earlier than the target, so the next batch is read
                    // and the search repeats; it ends once the target is reached or a read adds
                    // nothing, which leaves the queue empty.
                    readLogFilePre();
                    readLogProcessDragSeekbar(time);
                }
            }
        } catch (Exception e) {
        }

    }

    final void readLogFilePre() {
        // Reads only while the file has not been exhausted and fewer than 10 events are buffered,
        // which keeps the queue short and the file read in batches.
        if (mHasReadCompleteLogFile == false && mDanmus.size() < 10) {
            readLogFile();
        }
    }

    private void readLogFile() {
        // The file is read only after a download has fully finished and the file exists.
        if (mLogFileReady && hasLogFile()) {
            String logFilePathDir = FileManager.getExternalCacheString(getActivity());
            File file = null;
            if (!TextUtils.isEmpty(logFilePathDir)) {
                file = new File(logFilePathDir, LOG_FILE_NAME);
            } else {
                return;
            }
            // A position of 0 means nothing has been read yet: the header is skipped first, and
            // ReplayRead returns where the data starts.
            if (0 == mShouldSkipCharCount) {
                mShouldSkipCharCount = ReplayRead.getTitleSkipcount(file);
            }
            if (-1 != mShouldSkipCharCount) {
                // The user table is filled from the header only once, while it is still empty.
                if (mUserInfos.size() <= 0) {
                    ReplayRead.getTitleData(file, mUserInfos);
                }
                // Appends the next batch to the queue and stores the position to continue from on
                // the next call.
                mShouldSkipCharCount = ReplayRead.getData(mShouldSkipCharCount, file, mDanmus);

                // A batch that leaves fewer than 100 events buffered is taken as the end of the
                // file, and reading stops until a seek resets the flag.
                if (mDanmus.size() < 100) {
                    mHasReadCompleteLogFile = true;
                }
            }
        }
    }

    Runnable mHideRunnable = new ReplayHideSystemUiRunnable(this);

    static Handler sHandler;

    // 隐藏NavigationBar
    public void hideNavigation() {
        // The visibility listener is registered before the hide is posted, so it is in place when
        // the system bars change.
        onSystemUiVisibilityChangeListener();
        // A new handler is created on every call and replaces the static one; the hide runs on the
        // next pass of the current thread's loop rather than immediately.
        sHandler = new Handler();
        sHandler.post(mHideRunnable);
    }

    private void onSystemUiVisibilityChangeListener() {
        if (null != getActivity()) {
            getActivity().getWindow().getDecorView()
                    .setOnSystemUiVisibilityChangeListener(new ReplaySystemUiVisibilityListener(this));
        }
    }

    private View mView;

    /**
     * Landscape puts the watermark to the left of the report icon, centred vertically; portrait
     * puts it below the back button, aligned to its right edge. Margins come from the
     * orientation-specific dimension resources.
     */
    private void ModifyWaterMarkLoaction(Configuration configuration) {
        if (null == mWaterMark) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWaterMark.getLayoutParams();
        if (configuration.orientation == configuration.ORIENTATION_LANDSCAPE) {
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_top_land);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_right_land);
            params.addRule(RelativeLayout.BELOW, -1);
            params.addRule(RelativeLayout.ALIGN_RIGHT, -1);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.LEFT_OF, R.id.viewreplay_report_iv);
        } else {
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_top_portrait);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.water_mark_margin_right_portrait);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            params.addRule(RelativeLayout.LEFT_OF, -1);
            params.addRule(RelativeLayout.BELOW, R.id.id_back);
            params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.id_back);
        }
        mWaterMark.setLayoutParams(params);

    }

    public ViewReplayFragment() {
    }

    /**
     * Draws each danmu on a translucent dark rounded background, so it stays readable on any
     * picture.
     */
    static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BackgroundCacheStuffer() {
            paint.setColor(0x66000000);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top, float width, float height) {
            // A corner radius of half the height makes each end a semicircle: a 40-pixel-high
            // danmu gets a radius of 20.
            canvas.drawRoundRect(new RectF(left, top, left + width, top + height), height / 2, height / 2, paint);
        }
    }
}
