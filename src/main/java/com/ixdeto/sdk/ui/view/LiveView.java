/*
 * Plays a live or replay stream in a TextureView inside an inflated layout with a LoadingView, and
 * sizes and rotates that TextureView to fit the screen. openVideo needs both the bundle from
 * setVideoParameter and the SurfaceTexture from MSurfaceTextureListener, so whichever arrives last
 * starts playback. It either adopts a preloaded LeMediaPlayerManager from the pool chosen by
 * businessType or builds one in normalPlayVideo. The manager reports through this view's listener
 * fields, which drive the loading view, a play timeout on handler, a progress poll on mHandler and
 * the out* listeners. mPlayedDuring carries the resume position across surface loss, pause,
 * destroy and seek.
 */
package com.ixdeto.sdk.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixdeto.sdk.player.Interface.LeVideoView.OnBlockListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingEndListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingStartListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnCompletionListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnErrorListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnFirstFrameListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnFirstPicListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnNetworkBadListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnPreparedListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnSeekCompleteListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnVideoSizeChangedListener;
import com.ixdeto.sdk.player.LeVideoViewBuilder.Type;
import com.ixdeto.sdk.player.manager.Interface.OnLiveInfoListener;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager.PlayMode;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.player.manager.bean.PlayerParams;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPool;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPoolForBusinessType1;
import com.ixdeto.sdk.player.manager.pool.LeMediaPlayerManagerPoolForBusinessType2;
import com.ixdeto.sdk.player.manager.util.Constants.VideoType;
import com.ixdeto.sdk.player.util.Constants.EncodeType;
import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.PreferenceUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.ixdeto.sdk.ui.util.Utils;

/**
 * Drawing order is enabled in both constructors, but getChildDrawingOrder returns the default
 * order, so children draw in index order and showLoading raises the loading view with
 * bringToFront.
 */
@TargetApi(19)
public class LiveView extends RelativeLayout {

    public static final String TAG = "LiveView";
    /**
     * Delay in milliseconds before PLAY_TIMEOUT fires after startPlayTimeout. With 20000 the
     * timeout toast appears 20 seconds after the player params are set, unless the first picture,
     * an error, pause or a bad-network report removes the message first.
     */
    private static int TIMEOUT = 20000;
    /**
     * Message codes for handler. PlayHandler shows a toast only for PLAY_TIMEOUT and
     * PLAY_OVERLOAD; PLAY_ERROR and PLAY_CANCEL land in the branch that does nothing.
     */
    private static final int PLAY_ERROR = 2001;
    private static final int PLAY_CANCEL = 2002;
    private static final int PLAY_TIMEOUT = 2003;
    private static final int PLAY_OVERLOAD = 2004;
    public static final String DATA = "data";
    public static final int PLAYER_OVERLOAD = 10001;
    /**
     * Current player, replaced by openVideo and normalPlayVideo. The public control methods check
     * it for null because no player exists until an openVideo call gets past its early return.
     */
    LeMediaPlayerManager mediaManager;
    /**
     * Playback parameters from setVideoParameter. openVideo reads its "playMode" and "programId"
     * keys, and normalPlayVideo hands the whole bundle to playVideo.
     */
    private Bundle mBundle;
    /**
     * Subtracted from the loading height in the last portrait layout branch. It stays 0, because
     * initView reads the callback during construction, before any setter can run.
     */
    private int mStatusBarHeigh = 0;
    protected int mNavigationBarHeigh = 0;
    private VideoType mVideoType;
    TextureView mContainer;
    private RelativeLayout mContainerLayout;
    public LoadingView mLoadingView;
    Handler mHandler;
    /**
     * First nonzero video size seen by setLandScapeParams or setPortraitParams. Later sizes do not
     * overwrite it, and switchSize, onConfiguration and setLand180Degree re-layout from it.
     */
    private int mVideoWidth = 0, mVideoHeigh = 0;
    private MSurfaceTextureListener mSurfaceTextureListener;
    private boolean isReadPlayLog = false;
    private boolean isClearBlockLog = false;
    /**
     * Latest texture from the listener. openVideo does nothing while it is null, and each new
     * player gets a new Surface wrapping it.
     */
    SurfaceTexture mSurfaceTexture;
    //播放的时间，没有播放时为0
    long mPlayedDuring = 0;
    /**
     * Timestamps used only in the cost-time log lines. tttme is reset at each logged step, so each
     * line shows the time since the previous step.
     */
    long textureTime, tttme, firstTime;
    /**
     * Values for uiFlag. Only UIFLAG_REPLAY changes behaviour: it enables the resume seek and
     * progress polling at the first picture, and the position reset in changeNewVideo.
     */
    private static final String UIFLAG_LIVE = "live", UIFLAG_REPLAY = "replay";
    ProgressCallBack mProgressCallBack;
    /**
     * Last raw sensor angle in degrees from OrientationListener. resetLayoutParams and
     * onConfiguration read it to pick a 90 or 270 rotation.
     */
    int mCurrentOrientation = 0;
    private boolean useDefaultAnim = true;
    private boolean isBusinessPaused = false;
    /**
     * Latch for setVideoParameter. The first non-forced call opens the video and sets it; after
     * that, only a completed player or a forced call reopens.
     */
    private boolean isRun = false;
    /**
     * Set false on prepare and true at the first picture. The network-bad listener schedules an
     * early timeout only while it is false.
     */
    boolean hasPlayed = false;
    private boolean isPauseStatusBefore = false;
    /**
     * Selects the preload pool: 0, 1 and 2 map to LeMediaPlayerManagerPool and the two
     * business-type pools. The default -1 matches none, so no pool is read or offered to.
     */
    private int businessType = -1;
    /**
     * Passed unchanged into PlayerParams when resetPlayer offers a preload.
     */
    private int position;
    /**
     * Program id of the last PLAY_PROGRAMID open, used as the pool key. Once it is set,
     * resetPlayer offers preloads under it.
     */
    private String preLoadingProgramId;
    /**
     * Fallback URL, used by setPlayerManagerParams only when no real play URL is passed in.
     */
    private String playVideoPath;
    String uiFlag = UIFLAG_LIVE;
    /**
     * Set by changeNewVideo for live views, which hides the TextureView. The first-picture
     * listener shows the view again and clears the flag.
     */
    boolean mIsChange = false;
    /**
     * Last landscape rotation picked from the sensor angle, default 270. resetLayoutParams reuses
     * it when the angle is outside both landscape bands.
     */
    private int mDegree = 270;
    /**
     * Guard against re-entrant layout. It is set at the start of setLandScapeParams and
     * setPortraitParams and cleared in their finally blocks, so a nested call returns without
     * doing anything.
     */
    private boolean isSetLayoutParams = false;
    private OnLiveViewCallback onLiveViewCallback;
    /**
     * MATCH sizes the layout from the screen and SMALL from getVideoViewSize. setSizeModel also
     * mutes the player or restores its volume.
     */
    private SizeModel mSizeModel = SizeModel.MATCH;

    /**
     * A single instance, so one mHandler.removeCallbacks call cancels every queued poll of it.
     */
    Runnable videoStateRunnable = new VideoStateRunnable();

    /**
     * Kept separate from mHandler so that it carries only the timeout, error and cancel messages,
     * and removeMessages on it never touches the progress poll.
     */
    Handler handler = new PlayHandler();
    /**
     * initView runs after the field initializers, so orientationEventListener already exists when
     * initView enables it.
     */
    public LiveView(Context context) {
        super(context);
        initView();
        setChildrenDrawingOrderEnabled(true);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setChildrenDrawingOrderEnabled(true);
    }


    /**
     * The getters are read only inside initView, which runs in the constructor. A callback set
     * here afterwards does not change the bar heights.
     */
    public void setOnLiveViewCallback(OnLiveViewCallback c){
        onLiveViewCallback = c;
    }

    /**
     * * 设置界面标识  ,直播 需要把标识设置为live,点播需要设置标识为replay
     * 用于区分直播界面和点播界面
     */
    public void setUIFlag(String uiFlag) {
        // Null or empty values are ignored, so the flag keeps its previous value, which starts as
        // live.
        if (!TextUtils.isEmpty(uiFlag)) {
            this.uiFlag = uiFlag;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setPlayVideoPath(String playVideoPath) {
        this.playVideoPath = playVideoPath;
    }

    /**
     * Synchronized with its getter. The first-picture listener pauses the player while this is
     * true, so a view paused before reopening comes back paused.
     */
    public synchronized void setPauseStatusBefore(boolean isPauseStatusBefore) {
        this.isPauseStatusBefore = isPauseStatusBefore;

    }

    public synchronized boolean isPauseStatusBefore() {
        return this.isPauseStatusBefore;
    }

    /**
     * 业务逻辑是否暂停
     */
    public synchronized void setBusinessPaused(boolean isBusinessPaused) {
        // Read by the prepared, first-frame and first-picture listeners, each of which pauses the
        // player while it is true.
        this.isBusinessPaused = isBusinessPaused;
        DebugLog.log("LePlayer", "isBusinessPaused=" + this.isBusinessPaused);
    }

    public synchronized boolean isBusinessPaused() {
        return isBusinessPaused;
    }

    /**
     * 设置是否使用默认的Loading动画，默认true
     */
    public void setUseDefaultAnim(boolean useDefaultAnim) {
        // Takes effect in setPlayerManagerParams only when there is no resume position; resuming
        // always animates.
        this.useDefaultAnim = useDefaultAnim;
    }

    /**
     * 获取播放时长
     */
    public long getPlayedDuring() {
        return mPlayedDuring;
    }

    /**
     * On prepare, starts the player. When business-paused, it starts and immediately pauses it, so
     * the player leaves the prepared state without playing. Exceptions from the manager are caught
     * and only logged.
     */
    private OnPreparedListener mOnPreparedListener = new OnPreparedListener() {
        @Override
        public void callBack() {
            DebugLog.log("LePlayer", "OnPreparedListener");
            hasPlayed = false;
            try {
                if (mediaManager != null)
                    if (!isBusinessPaused()) {
                        DebugLog.log("LePlayer", "OnPreparedListener");
                        mediaManager.start();
                    } else {
                        DebugLog.log("LePlayer", "video has been paused");
                        mediaManager.start();
                        mediaManager.pause();
                    }
            } catch (Exception e) {
                DebugLog.log("LePlayer", "Activity has been destroyed");
            }
        }
    };

    /**
     * Pauses again at the first frame if the business pause is on. Exceptions are only logged.
     */
    private OnFirstFrameListener mOnFirstFrameListener = new OnFirstFrameListener() {
        @Override
        public void callBack() {
            DebugLog.log("LePlayer", "LiveView:OnFirstFrameListener");
            try {
                if (mediaManager != null) {
                    if (isBusinessPaused()) {
                        DebugLog.log("LePlayer", "setOnFirstFrameListener:video has been paused");
                        mediaManager.pause();
                    }
                }
            } catch (Exception e) {
                DebugLog.log("LePlayer", "setOnFirstFrameListener:Activity has been destroyed");
            }

        }
    };


    /**
     * Marks playback as begun and refreshes report info, then resumes replay at mPlayedDuring.
     * Example: a replay paused at 65000 ms reopens, seeks to 65000 and clears the field, so a
     * later first picture does not seek again. The timeout is removed here, which keeps the
     * 20-second toast away once video shows.
     */
    private OnFirstPicListener mOnFirstPicListener = new OnFirstPicListener() {
        @Override
        public void callBack() {

            DebugLog.log("LePlayer", "LiveView OnFirstPicListener:cost time=" + (System.currentTimeMillis() - tttme));

            hasPlayed = true;
            setBusinissInfo();
            // Shows again the TextureView hidden by changeNewVideo, now that the new stream has a
            // picture.
            if (mIsChange) {
                mContainer.setVisibility(VISIBLE);
                mIsChange = false;
            }

            DebugLog.log("LePlayer", "seekTo:" + mPlayedDuring);
            // Only replay views resume; live views ignore the stored position.
            if (mPlayedDuring > 0 && UIFLAG_REPLAY.equals(uiFlag)) {
                mediaManager.seekTo(mPlayedDuring, 1);
                DebugLog.log("LePlayer", "setOnFirstPicListener:mPlayedDuring set 0");
                mPlayedDuring = 0;
                showLoading(true, true);
            } else {
                showLoading(false, true);
            }

            // Starts the 999 ms progress poll for replay. Seek completion and buffering end also
            // post it.
            if (UIFLAG_REPLAY.equals(uiFlag)) {
                mHandler.postDelayed(videoStateRunnable, 999);
            }
            removePlayTimeout();
            hideLoading();
            // Forwarded after internal state is updated, so the outer listener sees hasPlayed true
            // and the timeout already removed.
            if (outFirstPicListener != null) {
                outFirstPicListener.callBack();
            }
            try {
                if (mediaManager != null) {
                    // Either pause flag keeps the player paused after the picture appears.
                    if (isBusinessPaused() || isPauseStatusBefore()) {
                        DebugLog.log("LePlayer", "setOnFirstPicListener:video has been paused");
                        mediaManager.pause();
                    }
                }
            } catch (Exception e) {
                DebugLog.log("LePlayer", "setOnFirstPicListener:Activity has been destroyed");
            }
        }
    };

    /**
     * Restarts the progress poll and hides the loading view shown for the resume seek.
     */
    private OnSeekCompleteListener mOnSeekCompleteListener = new OnSeekCompleteListener() {
        @Override
        public void callBack() {
            DebugLog.log("LePlayer", "OnSeekCompleteListener");
            mHandler.postDelayed(videoStateRunnable, 999);
            hideLoading();
        }
    };

    /**
     * Re-lays out for the reported size. The layout methods store only the first nonzero size, so
     * later changes are laid out with the new numbers without replacing mVideoWidth and
     * mVideoHeigh.
     */
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener = new OnVideoSizeChangedListener() {
        @Override
        public void callBack(int[] videoSize) {
            DebugLog.log("LePlayer", "LiveView:OnVideoSizeChangedListener,videoWidth=" + videoSize[0] + ",videoHeight=" + videoSize[1]);
            if (mContainer != null && mediaManager != null) {
               resetLayoutParams(videoSize[0], videoSize[1]);
            }
        }
    };


    /**
     * Stops the timeout and the progress poll, and queues PLAY_ERROR only if one is not already
     * pending (PlayHandler takes no action on it). It then releases the player with true and
     * forwards the error.
     */
    private OnErrorListener mOnErrorListener = new OnErrorListener() {
        @Override
        public void callBack(String errMsg, int errCode) {

            DebugLog.log("LePlayer", "LiveView:OnErrorListener,errMsg=" + errMsg + ",errCode=" + errCode);

            removePlayTimeout();
            showLoading(false, true);
            mHandler.removeCallbacks(videoStateRunnable);
            if (!handler.hasMessages(PLAY_ERROR)) {
                handler.sendEmptyMessage(PLAY_ERROR);
            }
            mediaManager.releasePlayer(true);
            if (outErrorListener != null) {
                outErrorListener.callBack(errMsg, errCode);
            }
        }
    };

    private OnBlockListener mOnBlockListener = new OnBlockListener() {

        @Override
        public void onBlock() {
            // Block events are only logged.
            DebugLog.log("LePlayer", "OnBlockListener");
        }
    };

    private OnBufferingStartListener mOnBufferingStartListener = new OnBufferingStartListener() {


        @Override
        public void callBack() {
            DebugLog.log("LePlayer", "LiveView:OnBufferingStartListener");
            // Stops progress reports while buffering, since every report passes play as true.
            mHandler.removeCallbacks(videoStateRunnable);
            showLoading(true, true);
        }

    };
    private OnBufferingEndListener mOnBufferingEndListener = new OnBufferingEndListener() {
        @Override
        public void callBack() {
            DebugLog.log("LePlayer", "LiveView:OnBufferingEndListener");
            // Reposts after 1 ms rather than 999, so progress reporting resumes at once.
            mHandler.postDelayed(videoStateRunnable, 1);
            hideLoading();
        }
    };
    private OnCompletionListener mOnCompletionListener = new OnCompletionListener() {
        @Override
        public void callBack() {
            DebugLog.log("LePlayer", "LiveView:OnCompletionListener");
            hideLoading();
            // Removing the runnable drops any poll already queued before completion.
            mHandler.removeCallbacks(videoStateRunnable);
            if (outCompletionListener != null) {
                outCompletionListener.callBack();
            }
        }
    };
    private OnNetworkBadListener mOnNetworkBadListener = new OnNetworkBadListener() {
        @Override
        public void callBack() {
            DebugLog.log("LePlayer", "LiveView:setOnNetworkBadListener");
            // Replaces the 20-second timeout with one due in 2 seconds if no picture has shown
            // yet, so a bad network brings up the timeout toast sooner. After the first picture,
            // it only cancels the pending timeout.
            removePlayTimeout();
            if (!hasPlayed) {
                handler.sendEmptyMessageDelayed(PLAY_TIMEOUT, 2000);
            }
        }
    };

    /**
     * Outer listeners supplied by the host. Each internal listener forwards to the matching one
     * after its own handling; a null listener means nothing is forwarded.
     */
    OnLiveInfoListener outLiveInfoListener;
    OnCompletionListener outCompletionListener;
    OnFirstPicListener outFirstPicListener;
    OnErrorListener outErrorListener;


    public void setOutLiveInfoListener(OnLiveInfoListener outLiveInfoListener) {
        this.outLiveInfoListener = outLiveInfoListener;
    }

    public void setOutCompletionListener(OnCompletionListener outCompletionListener) {
        this.outCompletionListener = outCompletionListener;
    }

    public void setOutFirstPicListener(OnFirstPicListener outFirstPicListener) {
        this.outFirstPicListener = outFirstPicListener;
    }

    public void setOutErrorListener(OnErrorListener outErrorListener) {
        this.outErrorListener = outErrorListener;
    }


    public void setLoadingBg(String bitmapPath, String bitmapPathSmall, String bitmapPathLarge) {
        // mLoadingView is found in initView during construction, so this can be called at any time
        // after that.
        mLoadingView.setLoadingBg(bitmapPath, bitmapPathSmall, bitmapPathLarge);
    }

    /**
     * Called from VideoStateRunnable about every 999 ms, with play always true and position and
     * total taken straight from the manager.
     */
    public interface ProgressCallBack {
        /***
         * @param play     视频当前播放状态,true为播放状态，false为停止或暂停
         * @param position 播放进度
         * @param total    总时间
         */
        void callback(boolean play, long position, long total);
    }

    public void setProgressCallback(ProgressCallBack progressCallBack) {
        // Polling reports only while this is non-null; setting it does not start a poll by itself.
        this.mProgressCallBack = progressCallBack;
    }

    /**
     * Builds the child views once per construction. It inflates the layout into this view, adds a
     * full-size TextureView to its root and hooks the texture listener, which later triggers
     * openVideo.
     */
    private void initView() {
        tttme = System.currentTimeMillis();
        // Always null here, because initView runs inside the constructors before any setter, so
        // both bar heights stay 0.
        if(null != onLiveViewCallback) {
            mStatusBarHeigh = onLiveViewCallback.getStatusHeight();
            mNavigationBarHeigh = onLiveViewCallback.getNavigationBarHeight();
        }
        mHandler = new Handler();
        View v = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.layout_liveview, this, true);
        mContainerLayout = (RelativeLayout) v.findViewById(R.id.layout_liveview_root);
        // Created in code with the application context and given match-parent params. The layout
        // methods later replace these params with computed sizes.
        mContainer = new TextureView(getContext().getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContainerLayout.addView(mContainer, layoutParams);
        mLoadingView = (LoadingView) v.findViewById(R.id.layout_liveview_loadingview);
        if (mSurfaceTextureListener == null)
            mSurfaceTextureListener = new MSurfaceTextureListener();
        mContainer.setSurfaceTextureListener(mSurfaceTextureListener);
        mContainer.setDrawingCacheEnabled(false);
        // Also enabled in onAttachedToWindow and disabled in onDetachedFromWindow.
        orientationEventListener.enable();
    }


    /**
     * Watches the device angle so that in landscape the video can switch between the 90 and 270
     * rotations. The configuration orientation stays landscape in both cases, so only the sensor
     * angle tells them apart.
     */
    class OrientationListener extends OrientationEventListener {

        public OrientationListener(Context context)
        {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation)
        {

            // Stored for resetLayoutParams and onConfiguration even when it triggers nothing here.
            mCurrentOrientation = orientation;
            // Releases the latch once the angle moves more than 90 degrees from the one that
            // triggered the last switch. Example: a switch at 100 stores 100. A later reading of
            // 250 differs by 150, which clears the latch, and because 250 is in the second band it
            // switches to 270.
            if (Math.abs(mOrientation - orientation) > 90) {
                isSetLand180 = false;
            }

            // In landscape, angles 45 to 133 rotate the video to 90. The latch stops this from
            // repeating for every reading inside the band.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && orientation > 44 && orientation < 134 && !isSetLand180) {
                setLand180Degree(90);
                isSetLand180 = true;
                mOrientation = orientation;
            }

            // In landscape, angles 225 to 323 rotate the video to 270.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && orientation > 224 && orientation < 324 && !isSetLand180) {
                setLand180Degree(270);
                isSetLand180 = true;
                mOrientation = orientation;
            }
        }
    }

    /**
     * Initialised after super has set the context but before the constructor bodies run, so
     * getContext works here.
     */
    private OrientationEventListener orientationEventListener = new OrientationListener(getContext());
    /**
     * Angle at the last sensor-triggered switch; the latch compares new readings with it.
     */
    int mOrientation = 0;
    /**
     * True once a landscape rotation has been applied, either by the sensor or by
     * resetLayoutParams and onConfiguration. A large angle change clears it, and so does portrait
     * in onConfiguration.
     */
    boolean isSetLand180 = false;

    /**
     * Starts or restarts playback for mBundle. It does nothing until both the texture and the
     * bundle exist, which lets setVideoParameter and onSurfaceTextureAvailable call it in either
     * order. The previous player is released first with false.
     */
    final void openVideo() {
        DebugLog.log("LePlayer", "ListView:openVideo:mBundle=" + mBundle);
        DebugLog.log("LePlayer", "ListView:openVideo:mVideoType=" + mVideoType);
        DebugLog.log("LePlayer", "ListView:openVideo:mSurfaceTexture=" + mSurfaceTexture);
        DebugLog.log("LePlayer", "LeMediaPlayerManagerPool openVideo begin");
        if (mSurfaceTexture == null || mBundle == null)
            return;
        String realPlayUrl = null;
        // Keeps the old player's URL; normalPlayVideo passes it to setPlayerManagerParams, which
        // prefers it over playVideoPath.
        if (mediaManager != null) {
            DebugLog.log("LePlayer", "LeMediaPlayerManagerPool releasePlayer");
            realPlayUrl = mediaManager.getRealPlayUrl();
            mediaManager.releasePlayer(false);
        }

        // Nothing plays unless the bundle holds a PlayMode under "playMode". With PLAY_PROGRAMID
        // it also needs a String under "programId"; otherwise the method ends with the old player
        // released.
        Object playModeObj = mBundle.get("playMode");
        if (playModeObj != null) {
            if (playModeObj instanceof PlayMode) {
                PlayMode playMode = (PlayMode) playModeObj;
                DebugLog.log("LePlayer", "LeMediaPlayerManagerPool playMode=" + playMode);
                // Only program-id mode consults the preload pools; any other mode goes straight to
                // normalPlayVideo.
                if (playMode == PlayMode.PLAY_PROGRAMID) {
                    Object programIdObj = mBundle.get("programId");
                    DebugLog.log("LePlayer", "LeMediaPlayerManagerPool programIdObj=" + programIdObj);
                    if (programIdObj != null && programIdObj instanceof String) {
                        preLoadingProgramId = (String) programIdObj;
                        DebugLog.log("LePlayer", "LeMediaPlayerManagerPool has key:" + LeMediaPlayerManagerPool.getInstance().hasKey(preLoadingProgramId));
                        boolean poolHasKey = false;
                        // businessType picks the pool: 0 uses LeMediaPlayerManagerPool, 1 and 2
                        // their own pools. Any other value leaves poolHasKey false and falls through
                        // to normal playback.
                        if (businessType == 1) {
                            poolHasKey =  LeMediaPlayerManagerPoolForBusinessType1.getInstance().hasKey(preLoadingProgramId);
                        } else if (businessType == 0) {
                            poolHasKey =  LeMediaPlayerManagerPool.getInstance().hasKey(preLoadingProgramId);
                        } else if(businessType == 2){
                            poolHasKey =  LeMediaPlayerManagerPoolForBusinessType2.getInstance().hasKey(preLoadingProgramId);
                        }
                        // A pool hit replaces mediaManager with the pooled player. If the pool
                        // then returns null, normalPlayVideo starts with the old URL and has no
                        // old player to release.
                        if (poolHasKey) {
                            if (businessType == 1) {
                                mediaManager = LeMediaPlayerManagerPoolForBusinessType1.getInstance().get(preLoadingProgramId);
                            } else if (businessType == 0) {
                                mediaManager = LeMediaPlayerManagerPool.getInstance().get(preLoadingProgramId);
                            } else if(businessType == 2){
                                mediaManager = LeMediaPlayerManagerPoolForBusinessType2.getInstance().get(preLoadingProgramId);
                            }
                            if (mediaManager != null) {
                                DebugLog.log("LePlayer", "LeMediaPlayerManagerPool has key:current status=" + mediaManager.getStatus());
                                mediaManager.setCanWriteLog(true);
                                mediaManager.resetTimes();
                                mediaManager.setPreload(true);
                                // Read before resetPlayer, so the fallback paths below can reuse
                                // the pooled player's URL.
                                String currentPlayUrl = mediaManager.getRealPlayUrl();
                                // Offers a new preload for the same program id back to the pool,
                                // now that this view holds the pooled player. resetPlayer's
                                // network and preference checks decide whether anything is
                                // offered.
                                resetPlayer();
                                // Status 1 is the prepared state that isPreparedDone tests. Params
                                // and listeners are set, the surface is attached and start is
                                // called directly, because the player is already prepared.
                                if (mediaManager.getStatus() == 1) {
                                    //播放器是准备状态，预加载有效,start播放

                                    setPlayerManagerParams(currentPlayUrl);
                                    mediaManager.setSurface(new Surface(mSurfaceTexture));
                                    DebugLog.log("LePlayer", "LeMediaPlayerManagerPool LiveView openVideo:cost time=" + (System.currentTimeMillis() - tttme));
                                    tttme = System.currentTimeMillis();
                                    mediaManager.start();
                                    // The size may already be known from preloading. When both
                                    // sides are above zero the texture is laid out at once,
                                    // instead of waiting for the size-change listener.
                                    int[] videoSize = mediaManager.getVideoSize();
                                    if(null != videoSize && videoSize.length == 2){
                                        DebugLog.log("LePlayer", "LeMediaPlayerManagerPool LiveView:mediaManager.getStatus() = " + mediaManager.getStatus() + ",videoWidth=" + videoSize[0] + ",videoHeight=" + videoSize[1]);
                                        if (mContainer != null && mediaManager != null && videoSize[0] > 0 && videoSize[1] > 0) {
                                            resetLayoutParams(videoSize[0], videoSize[1]);
                                        }
                                    }
                                    if (outLiveInfoListener != null)
                                        outLiveInfoListener.callback(mediaManager.getLiveInfo(), mediaManager.getSourceResponse());
                                } else if (mediaManager.getStatus() == 0) {
                                    //播放器是空闲状态，预加载有效，准备播放
                                    if (!mediaManager.isPreloadFailed()) {
                                        // Status 0 with a successful preload: everything is wired
                                        // but start is not called. Once the player prepares,
                                        // mOnPreparedListener starts it, or starts and pauses it
                                        // when business-paused.
                                        setPlayerManagerParams(currentPlayUrl);
                                        DebugLog.log("LePlayer", "LeMediaPlayerManagerPool LiveView mediaManager.getStatus()=" + mediaManager.getStatus());
                                        mediaManager.setSurface(new Surface(mSurfaceTexture));
                                        DebugLog.log("LePlayer", "LeMediaPlayerManagerPool LiveView openVideo:cost time=" + (System.currentTimeMillis() - tttme));
                                        tttme = System.currentTimeMillis();
                                        int[] videoSize = mediaManager.getVideoSize();
                                        if(null != videoSize && videoSize.length == 2){
                                            DebugLog.log("LePlayer", "LeMediaPlayerManagerPool LiveView:mediaManager.getStatus() = 0,videoWidth=" + videoSize[0] + ",videoHeight=" + videoSize[1]);
                                            if (mContainer != null && mediaManager != null && videoSize[0] > 0 && videoSize[1] > 0) {
                                                resetLayoutParams(videoSize[0], videoSize[1]);
                                            }
                                        }

                                        // Unlike the prepared branch, info is forwarded here only
                                        // when both values are non-null.
                                        if (outLiveInfoListener != null && mediaManager.getLiveInfo() != null && mediaManager.getSourceResponse() != null)
                                            outLiveInfoListener.callback(mediaManager.getLiveInfo(), mediaManager.getSourceResponse());
                                    } else {
                                        //预加载失败，
                                        DebugLog.log("LePlayer", "LeMediaPlayerManagerPool LiveView preload failed,player status is 0");
                                        // A failed preload falls back to a fresh player that
                                        // reuses the pooled URL; normalPlayVideo then releases the
                                        // pooled player with true.
                                        normalPlayVideo(currentPlayUrl);
                                    }

                                } else {
                                    //播放器不是准备状态和空闲状态，预加载无效
                                    DebugLog.log("LePlayer", "LeMediaPlayerManagerPool mediaManager has not prepared done:pool remove key:preLoadingProgramId=" + preLoadingProgramId);
                                    // Any status other than 0 or 1 discards the pooled player in
                                    // the same way.
                                    normalPlayVideo(currentPlayUrl);
                                }
                            } else {
                                DebugLog.log("LePlayer", "LeMediaPlayerManagerPool:mediaManager is null");
                                normalPlayVideo(realPlayUrl);
                            }
                        } else {
                            DebugLog.log("LePlayer", "LeMediaPlayerManagerPool has no key:programId=" + preLoadingProgramId);
                            // normalPlayVideo releases the previous player with true after
                            // building the new one, following the release with false above.
                            normalPlayVideo(realPlayUrl);
                        }
                    }
                } else {
                    normalPlayVideo(realPlayUrl);
                }
            }
        }

    }

    /**
     * 普通正常播放流程
     */
    private void normalPlayVideo(String realPlayUrl) {
        // Builds a new manager, wires it and calls playVideo with mBundle. The previous manager is
        // released only after the new one is set up.
        DebugLog.log("LePlayer", "LeMediaPlayerManagerPool normalPlayVideo:realPlayUrl=" + realPlayUrl);
        int result = 0;
        LeMediaPlayerManager temp = mediaManager;
        mediaManager = new LeMediaPlayerManager();
        mediaManager.setCanWriteLog(true);
        mediaManager.setPreload(false);
        mediaManager.setCmdHeader(new CmdHeader(getContext(), SPManager.getTimeCost(getContext(), "programDetail")));
        // Live uses RTMP; Replay, MultLive and ReplayLive use HLS. A null or any other type leaves
        // result at 0, so nothing is wired or played, though the old player is still released.
        if (mVideoType == VideoType.Replay) {
            result = mediaManager.build(getContext().getApplicationContext(), Type.HLS);
        } else if (mVideoType == VideoType.Live) {
            result = mediaManager.build(getContext().getApplicationContext(), Type.RTMP);
        } else if (mVideoType == VideoType.MultLive) {
            result = mediaManager.build(getContext().getApplicationContext(), Type.HLS);
        } else if (mVideoType == VideoType.ReplayLive) {
            result = mediaManager.build(getContext().getApplicationContext(), Type.HLS);
        }
        // Only a build result of 1 goes on to set params, attach the surface and call playVideo.
        if (result == 1) {
            setPlayerManagerParams(realPlayUrl);
            mediaManager.setSurface(new Surface(mSurfaceTexture));
            DebugLog.log("LePlayer", "LeMediaPlayerManagerPool begin to playVideo");
            mediaManager.playVideo(mBundle);
        }
        if (temp != null) {
            temp.releasePlayer(true);
        }
    }

    /**
     * 设置业务相关的数据
     */
    final void setBusinissInfo() {
        // Called from setPlayerManagerParams and again at the first picture. APP_ID must parse as
        // an int, or parseInt throws NumberFormatException. mBundle is non-null whenever openVideo
        // got past its guard.
        if (mediaManager != null) {
            // 设置appId
            mediaManager.setAppId(Integer.parseInt(UIConstants.APP_ID));
            // 设置编码类型
            mediaManager.setEncodeType(EncodeType.SOFT);
            // 设置cmdHeader
            mediaManager.setCmdHeader(new CmdHeader(getContext().getApplicationContext(), SPManager.getTimeCost(getContext().getApplicationContext(), "programDetail")));
            // 设置programId
            mediaManager.getReportInfo().setProgramId(mBundle.getString("programId"));
            // Looked up twice; the user id is set only when a login exists.
            if (LoginUtil.getLoginUserInfo(getContext()) != null)
                // 设置userId
                mediaManager.getReportInfo().setUserId(LoginUtil.getLoginUserInfo(getContext()).getUid());
            // 设置videoType
            mediaManager.getReportInfo().setVideoType(mVideoType);
            mediaManager.getReportInfo().setVer(CoreUtils.getVersion(getContext().getApplicationContext()));
        }
    }


    /**
     * 设置播放器监听，播放地址等参数
     */
    private void setPlayerManagerParams(String realPlayUrl) {
        // The passed URL wins, then playVideoPath; when both are null the manager's URL is left as
        // it was. Listeners are registered before the caller starts the player, so the prepared
        // and first-picture callbacks reach this view, and the play timeout starts counting from
        // here.
        if (realPlayUrl != null)
            mediaManager.setRealPlayUrl(realPlayUrl);
        else
            if (playVideoPath != null)
                mediaManager.setRealPlayUrl(playVideoPath);
        setBusinissInfo();
        initPlayerListener();
        startPlayTimeout();
        // Resuming always shows the animated loading view; a fresh start follows useDefaultAnim.
        if (mPlayedDuring > 0)
            showLoading(true, true);
        else
            showLoading(true, useDefaultAnim);
    }

    /***
     * 初始化各个播放监听器
     */
    private void initPlayerListener() {
        // A new wrapper reads outLiveInfoListener at callback time, so a listener set after
        // opening still receives info.
        mediaManager.setOnLiveInfoListener(new OnLiveInfoListener() {
            @Override
            public void callback(LiveInfo liveInfo, String sourceUrl) {
                if (outLiveInfoListener != null)
                    outLiveInfoListener.callback(liveInfo, sourceUrl);
            }
        });
        // The same listener instances are shared by every manager this view creates, so their
        // state lives in LiveView fields.
        mediaManager.setOnPreparedListener(mOnPreparedListener);
        mediaManager.setOnFirstFrameListener(mOnFirstFrameListener);
        mediaManager.setOnFirstPicListener(mOnFirstPicListener);
        mediaManager.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mediaManager.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mediaManager.setOnErrorListener(mOnErrorListener);
        mediaManager.setOnBlockListener(mOnBlockListener);
        mediaManager.setOnBufferingStartListener(mOnBufferingStartListener);
        mediaManager.setOnBufferingEndListener(mOnBufferingEndListener);
        mediaManager.setOnCompletionListener(mOnCompletionListener);
        mediaManager.setOnNetworkBadListener(mOnNetworkBadListener);

    }

    /**
     * Connects the TextureView lifecycle to the player: an available texture opens the video, and
     * a destroyed one saves the position and releases the player.
     */
    public class MSurfaceTextureListener implements TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            DebugLog.log("LePlayer", "onSurfaceTextureAvailable:surface=" + surface);
            textureTime = System.currentTimeMillis();
            DebugLog.log("LePlayer", "video time:" + (textureTime - firstTime));
            DebugLog.log("LePlayer", "LiveView onSurfaceTextureAvailable:cost time=" + (System.currentTimeMillis() - tttme));
            tttme = System.currentTimeMillis();
            mSurfaceTexture = surface;
            // If setVideoParameter has not run yet, openVideo returns early, and the later
            // setVideoParameter call starts playback.
            openVideo();
            DebugLog.log("LePlayer", "mPlayedDuring:" + mPlayedDuring);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            DebugLog.log("LePlayer", "onSurfaceTextureSizeChanged:width=" + width + ",height=" + height);
            mSurfaceTexture = surface;
            // Passes the new surface size to the player; before the first open there is no player
            // to tell.
            if(mediaManager != null) {
                mediaManager.sizeChanged(width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            DebugLog.log("LePlayer", "setVideoParameter onSurfaceTextureDestroyed");
            if (mediaManager != null) {
                // A position of 0 or less leaves any earlier resume point in place. Example:
                // paused at 42000 ms, the texture is destroyed and mPlayedDuring becomes 42000.
                // The next available texture reopens, and a replay seeks to 42000.
                if (mediaManager.getPosition() > 0)
                    mPlayedDuring = mediaManager.getPosition();
                mediaManager.pause();
                mediaManager.releasePlayer(false);

                DebugLog.log("LePlayer", "onSurfaceTextureDestroyed:mPlayedDuring=" + mPlayedDuring);
            }
            // Returning false tells TextureView that this code, not the view, is responsible for
            // releasing the SurfaceTexture.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Called for each frame; keeps the field pointing at the current texture.
            mSurfaceTexture = surface;
        }
    }


    /**
     * Uses the default Handler constructor, so it runs on the looper of the thread that created
     * the view. Only the timeout and overload messages show a toast.
     */
    class PlayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAY_TIMEOUT:
                    showPlayErrorToast(PLAY_TIMEOUT);
                    break;
                case PLAY_OVERLOAD:
                    showPlayErrorToast(PLAY_OVERLOAD);
                    break;
                case PLAY_CANCEL:
                default:
                    break;
            }
        }
    }

    public interface OnLiveViewCallback {
        int getStatusHeight();
        int getNavigationBarHeight();
    }

    /**
     * 播放状态变化
     */
    class VideoStateRunnable implements Runnable {
        @Override
        public void run() {
            // Reports progress and reposts itself every 999 ms until the callback or player is
            // missing or the player reports status 5. removeCallbacks in pause, error, buffering
            // start, completion and destroyVideo stops it early.
            if (mProgressCallBack != null && mediaManager != null && !isComplete()) {
                mProgressCallBack.callback(true, mediaManager.getPosition(), mediaManager.getDuration());
                mHandler.postDelayed(this, 999);
            }
        }
    }

    public void setVideoParameter(Bundle bundle, VideoType type, boolean forceState) {
        // Stores the type and bundle even when it does not open, so a later
        // onSurfaceTextureAvailable plays the latest values. Example: the first call opens and
        // sets isRun. A second call with a new bundle while playing only stores it, unless
        // forceState is true.
        firstTime = System.currentTimeMillis();
        mVideoType = type;
        mBundle = bundle;
        if (isComplete()|| forceState) {
            openVideo();
        } else {
            if (!isRun) {
                isRun = true;
                openVideo();
            }
        }
    }

    /***
     * 判断当前播放设备是否是播放状态
     */
    public boolean isPlaying() {
        // Status codes as this class uses them: 0 idle, 1 prepared, 2 playing, 3 paused, 5
        // complete. getPlayerStatus returns -1 when there is no player.
        if (mediaManager != null && mediaManager.getStatus() == 2) {
            return true;
        }
        return false;
    }


    public boolean isPaused() {
        if (mediaManager != null && mediaManager.getStatus() == 3) {
            return true;
        }
        return false;
    }

    public int getPlayerStatus() {
        if (mediaManager != null)
            return mediaManager.getStatus();
        return -1;
    }


    public boolean isPreparedDone() {
        if (mediaManager != null && mediaManager.getStatus() == 1) {
            return true;
        }
        return false;
    }

    /***
     * 判断播放是否结束
     */
    public boolean isComplete() {
        if (mediaManager != null && (mediaManager.getStatus() == 5))
            return true;
        return false;
    }

    /**
     * 设置播放器音量
     */
    public void setVolume(float volume) {
        // Values outside 0 to 1 are ignored, and so is any call before a player exists.
        if (volume >= 0 && volume <= 1) {
            if (mediaManager != null)
                mediaManager.setVolume(volume);
        }
    }

    /**
     * 暂停视频播放
     */
    public void pauseVideo() {
        if (mediaManager != null) {
            mediaManager.pause();
        }
    }

    /**
     * 改变视频视频播放
     */
    public void changeNewVideo() {
        // Prepares for a switch before the new video opens. Replay drops the resume point so the
        // next first picture does not seek. Live hides the TextureView until the next first
        // picture.
        if (UIFLAG_REPLAY.equals(uiFlag)) {
            DebugLog.log("LePlayer", "changeNewVideo:mPlayedDuring set 0");
            mPlayedDuring = 0;

        } else {
            mContainer.setVisibility(INVISIBLE);
            mIsChange = true;
        }
        DebugLog.log("jdoe", "LiveView changeNewVideo mPlayedDuring =" + mPlayedDuring);


    }

    /**
     * 开始播放视频
     */
    public void startVideo() {
        if (mediaManager != null) {
            DebugLog.log("LePlayer", "startVideo:Current player status=" + mediaManager.getStatus());
        }
        // Calls start for any status except playing, including prepared, paused and complete.
        // Replay types also restart the progress poll.
        if (mediaManager != null && !isPlaying()) {
            DebugLog.log("LePlayer", "startVideo:Current player status=" + mediaManager.getStatus());
            mediaManager.start();
            if (mVideoType == VideoType.Replay || mVideoType == VideoType.ReplayLive)
                mHandler.postDelayed(videoStateRunnable, 999);
        }
    }

    /**
     * 重置当前播放器
     */
    public void resetPlayer() {
        // Offers a preload for preLoadingProgramId to the pool matching businessType, depending on
        // two preferences (both default 1) and the network type string. Example: preloadType 1
        // with a Live video on WIFI offers the current real URL. The same on a network whose
        // string is neither WIFI nor contains 4G offers nothing and skips the later branch.
        // preloadType 2 with a Replay on WIFI offers params with a null URL.
        if (preLoadingProgramId != null) {
            DebugLog.log("LePlayer", "resetPlayer:pool add key:preLoadingProgramId=" + preLoadingProgramId);
            int preloadType = PreferenceUtil.getInt("preloadType", 1, getContext().getApplicationContext());
            int preloadForMobileNetwork = PreferenceUtil.getInt("preloadForMobileNetwork", 1, getContext().getApplicationContext());
            String net = CoreUtils.getNetTypeInEnString(getContext().getApplicationContext());
            if (preloadType <= 0) { //0不预加载
                //不预加载
            } else if (mediaManager != null && preloadType >= 1 && mVideoType == VideoType.Live) {
                //预加载直播地址
                if ("WIFI".equals(net) || net != null && net.contains("4G") && preloadForMobileNetwork == 1) {
                    if (businessType == 1) {
                        LeMediaPlayerManagerPoolForBusinessType1.getInstance().offer(new PlayerParams(getContext().getApplicationContext(), preLoadingProgramId, mediaManager.getRealPlayUrl(), mVideoType, new CmdHeader(getContext().getApplicationContext(), SPManager.getTimeCost(getContext().getApplicationContext(), "programDetail")), true, position));
                    } else if(businessType == 0){
                        LeMediaPlayerManagerPool.getInstance().offer(new PlayerParams(getContext().getApplicationContext(), preLoadingProgramId, mediaManager.getRealPlayUrl(), mVideoType, new CmdHeader(getContext().getApplicationContext(), SPManager.getTimeCost(getContext().getApplicationContext(), "programDetail")), true, position));
                    } else if(businessType == 2){
                        LeMediaPlayerManagerPoolForBusinessType2.getInstance().offer(new PlayerParams(getContext().getApplicationContext(), preLoadingProgramId, mediaManager.getRealPlayUrl(), mVideoType, new CmdHeader(getContext().getApplicationContext(), SPManager.getTimeCost(getContext().getApplicationContext(), "programDetail")), true, position));
                    }
                }
            } else if (preloadType == 2 && "WIFI".equals(net)) {
                //wifi模式下，不带播放地址预加载
                if (businessType == 1) {
                    LeMediaPlayerManagerPoolForBusinessType1.getInstance().offer(new PlayerParams(getContext().getApplicationContext(), preLoadingProgramId, null, mVideoType, new CmdHeader(getContext().getApplicationContext(), SPManager.getTimeCost(getContext().getApplicationContext(), "programDetail")), true, position));
                } else if (businessType == 0){
                    LeMediaPlayerManagerPool.getInstance().offer(new PlayerParams(getContext().getApplicationContext(), preLoadingProgramId, null, mVideoType, new CmdHeader(getContext().getApplicationContext(), SPManager.getTimeCost(getContext().getApplicationContext(), "programDetail")), true, position));
                }  else if(businessType == 2){
                    LeMediaPlayerManagerPoolForBusinessType2.getInstance().offer(new PlayerParams(getContext().getApplicationContext(), preLoadingProgramId, null, mVideoType, new CmdHeader(getContext().getApplicationContext(), SPManager.getTimeCost(getContext().getApplicationContext(), "programDetail")), true, position));
                }
            }
            // Logs the businessType 0 pool whatever businessType is.
            DebugLog.log("LePlayer", "resetPlayer:pool contained key:" + LeMediaPlayerManagerPool.getInstance().hasKey(preLoadingProgramId) + ",currentId=" + preLoadingProgramId);
        }
    }

    /**
     * 销毁视频
     */
    public void destroyVideo() {

        try {
            // Saves the position for a later resume, releases the player with true and stops the
            // poll. An exception from the manager is logged, and the rest of the block is skipped.
            if (mediaManager != null) {
                mPlayedDuring = mediaManager.getPosition();
                DebugLog.log("LePlayer", "LiveView destroyVideo mPlayedDuring =" + mPlayedDuring);
                mediaManager.releasePlayer(true);
                mHandler.removeCallbacks(videoStateRunnable);
            }
        } catch (Exception e) {
            DebugLog.log("LePlayer", "destroyVideo error:" + e.getMessage());
        }

    }



    /**
     * @param msec        seek 时间 单位：秒
     * @param showloading 是否显示loading
     */
    public void seekToVideo(long msec, boolean showloading) {

        // msec is in seconds and is multiplied by 1000. Example: 30 sets mPlayedDuring to 30000.
        // While playing, the player seeks and the field is cleared. For any other status except
        // complete, it starts first, then seeks and clears the field.
        if (mediaManager != null) {
            DebugLog.log("LePlayer", "seekToVideo:mPlayedDuring----value=" + msec);
            mPlayedDuring = msec * 1000;
            if (mediaManager.getStatus() == 5) {
                // Status 5 is complete, so isComplete is true and setVideoParameter reopens
                // regardless of isRun. mPlayedDuring stays set, so the replay first-picture
                // listener seeks to it again. The seek below goes to whatever mediaManager
                // openVideo left in place.
                setVideoParameter(mBundle, mVideoType, false);
                mediaManager.seekTo(msec * 1000, 1);
            } else if (mediaManager.getStatus() == 2) {
                DebugLog.log("jdoe", "liveview seekToVideo mPlayedDuring=" + mPlayedDuring);
                mediaManager.seekTo(msec * 1000, 1);
                DebugLog.log("LePlayer", "seekToVideo1:mPlayedDuring set 0");
                mPlayedDuring = 0;
            } else {
                mediaManager.start();
                mediaManager.seekTo(msec * 1000, 1);
                DebugLog.log("LePlayer", "seekToVideo2:mPlayedDuring set 0");
                mPlayedDuring = 0;
            }
            if (showloading) {
                showLoading(true, true);
            }
        }

    }

    /**
     * 获取视频缓冲百分比
     */
    public long getBufferPercentage() {
        if (mediaManager != null) {

        }
        // Always returns -1; the manager is not consulted.
        return -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        orientationEventListener.enable();
    }

    public void pause() {
        // Does not pause the player; pauseVideo does that. It records the position, stops the
        // poll, hides the error toast and cancels the pending timeout. The PLAY_CANCEL it sends is
        // handled as a no-op.
        hidePlayErrorToast();
        if (mediaManager != null) {
            mPlayedDuring = mediaManager.getPosition();
            DebugLog.log("LePlayer", "LiveView pause mPlayedDuring =" + mPlayedDuring);
            mHandler.removeCallbacks(videoStateRunnable);
        }

        removePlayTimeout();
        handler.sendEmptyMessage(PLAY_CANCEL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        orientationEventListener.disable();
    }


    public void showLoading(boolean show, boolean isAnim) {
        showLoading(show, isAnim, false);
    }

    public void showLoading(boolean show, boolean isAnim, boolean isDescription) {
        System.out.println("LiveView.showLoading() + " + mLoadingView.getState());
        // The show and animation arguments apply only while the loading view is hidden, so a call
        // while it is shown changes only the description. The view is raised within its parent
        // before showing.
        if (mLoadingView.getState() == LoadingView.VisiableState.Hide) {
            mLoadingView.bringToFront();
            mLoadingView.show(show, isAnim);
        }
        if (isDescription) {
            mLoadingView.showDescription();
        } else {
            mLoadingView.hideDescription();
        }
    }

    public void hideLoading() {
        // Hides only a shown view, so repeated calls do nothing.
        if (mLoadingView.getState() == LoadingView.VisiableState.Show) {
            mLoadingView.hide();
        }
    }

    public enum SizeModel{
        SMALL,
        MATCH
    }

    /**
     * 重部设置视频视图大小
     */
    protected void resetLayoutParams(float videoWidth, float videoHeight) {
        // Chooses the layout for the current configuration. In landscape the sensor angle picks
        // the rotation: 46 to 134 gives 90, 226 to 314 gives 270, and anything else reuses
        // mDegree. Portrait ignores the angle. Any other configuration value lays out nothing.
        int degree = 90;
        // 横竖屏切换时候的一些设置
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (mCurrentOrientation > 45 && mCurrentOrientation < 135) {
                mDegree = 90;
                degree = 90;
                isSetLand180 = true;
            } else if (mCurrentOrientation > 225 && mCurrentOrientation < 315) {

                mDegree = 270;
                degree = 270;
                isSetLand180 = true;
            } else {
                degree = mDegree;
            }
            setLandScapeParams(videoWidth, videoHeight, degree);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitParams(videoWidth, videoHeight);

        }
    }


    /**
     * Re-lays out with the remembered video size, for example after setSizeModel. Does nothing
     * before a nonzero size has been seen.
     */
    public void switchSize(){
        if(0!= mVideoHeigh && 0 != mVideoWidth){
            resetLayoutParams(mVideoWidth, mVideoHeigh);
        }
    }

    private void setLandScapeParams(final float videoWidth, final float videoHeight, int degree) {
        try {
            if (isSetLayoutParams) {
                return;
            }
            isSetLayoutParams = true;
            //横屏样式
            float loadingWidth = 0, loadingHeight = 0;
            // MATCH uses the screen width plus the navigation bar as the landscape width; SMALL
            // uses the fixed small size from getVideoViewSize.
            if(mSizeModel == SizeModel.MATCH) {
                loadingWidth = Utils.getScreenWidth(getContext()) + Utils.getNavigationBarHeight(getContext());
                loadingHeight = Utils.getScreenHeight(getContext());
            }else{
                loadingWidth = getVideoViewSize()[0];
                loadingHeight = getVideoViewSize()[1];
            }
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams((int) loadingWidth, (int) loadingHeight);
            // The loading view is resized even while the video size is still unknown.
            mLoadingView.setLayoutParams(loadingLayoutParams);
            mLoadingView.setRotation(0);

            // A zero size returns after sizing the loading view; the finally block still clears
            // the guard.
            if (0 == videoWidth || 0 == videoHeight) {
                return;
            }
            if (mVideoWidth == 0 || mVideoHeigh == 0) {
                mVideoWidth = (int) videoWidth;
                mVideoHeigh = (int) videoHeight;
            }


            float containerWidth, containerHeight;

            //屏幕的长宽比
            float screenRadio = loadingHeight / loadingWidth;
            //视频分辨率的长宽比
            float videoScale = videoWidth / videoHeight;
            // Portrait-shaped video in landscape: the TextureView is laid out tall and rotated by
            // degree, so its long side runs across the screen. Example with a 1920x1080 area and a
            // 720x1280 video: screenRadio and videoScale are both 0.5625, so the box is 1080 wide
            // and 1920 tall.
            if (videoScale <= 1) {
                if (screenRadio >= videoScale) {
                    containerWidth = (int) loadingHeight;
                    containerHeight = (int) (containerWidth * videoHeight / videoWidth);
                } else {
                    containerHeight = (int) loadingWidth;
                    containerWidth = (int) (containerHeight * videoWidth / videoHeight);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);

                layoutParams.width = (int) containerWidth;
                layoutParams.height = (int) containerHeight;
                DebugLog.log("jdoe", "LiveView setLandScapeParams  layoutParams.width:" + layoutParams.width + " layoutParams.height:" + layoutParams.height
                        + " screenScale :" + screenRadio + " previewScale :" + videoScale + " screenHeight" + loadingHeight + " screenWith" + loadingWidth + " degress" + degree);

                // Both branches set the same rules and margins; only the box size computed above
                // differs.
                if (screenRadio >= videoScale) {

                    DebugLog.log("jdoe", "LiveView setLandScapeParams  screenScale > previewScale");
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The cast applies before the division by 2. For a 1920x1080 area and a
                    // 1080x1920 box, topMargin is -420 and leftMargin 0, which puts the box centre
                    // 540 below the parent top. setRotation turns the view about its centre, so it
                    // covers 1920x1080 on screen.
                    int topMargin = (int) -(loadingWidth - loadingHeight) / 2;
                    int leftMargin = -(int) ((containerWidth - loadingHeight) / 2);
                    layoutParams.topMargin = topMargin;
                    layoutParams.bottomMargin = topMargin;
                    layoutParams.leftMargin = leftMargin;
                    layoutParams.rightMargin = leftMargin;
                    mContainer.setLayoutParams(layoutParams);
                    mContainer.setRotation(degree);

                } else {

                    DebugLog.log("jdoe", "LiveView setLandScapeParams  screenScale < previewScale");
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    int topMargin = (int) -(loadingWidth - loadingHeight) / 2;
                    int leftMargin = -(int) ((containerWidth - loadingHeight) / 2);
                    layoutParams.topMargin = topMargin;
                    layoutParams.bottomMargin = topMargin;
                    layoutParams.leftMargin = leftMargin;
                    layoutParams.rightMargin = leftMargin;
                    mContainer.setLayoutParams(layoutParams);
                    mContainer.setRotation(degree);
                }

            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
                // Landscape-shaped video is fitted without rotation. Example in 1920x1080: a
                // 1280x1024 video has videoScale 1.25, not above 1.78. The width fills at 1920,
                // the height is 1536, and the top and bottom margins are -228 each.
                if (1 / screenRadio >= videoScale) {
                    containerWidth = (int) loadingWidth;
                    containerHeight = (int) (containerWidth / videoScale);
                } else {
                    containerHeight = (int) loadingHeight;
                    containerWidth = (int) (containerHeight * videoScale);
                }

                layoutParams.width = (int) containerWidth;
                layoutParams.height = (int) containerHeight;
                layoutParams.bottomMargin = layoutParams.topMargin = (int) ((loadingHeight - containerHeight) / 2);
                layoutParams.leftMargin = layoutParams.rightMargin = (int) ((loadingWidth - containerWidth) / 2);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mContainer.setLayoutParams(layoutParams);
                // Clears any earlier 90 or 270 rotation.
                mContainer.setRotation(0);

            }
            printfInfo(mContainer);
        } catch (Exception e) {
            DebugLog.log(TAG, "setLandScapeParams:" + e.getMessage());
        } finally {
            // Always clears the guard, including after an early return or an exception.
            isSetLayoutParams = false;
        }

    }

    private void setPortraitParams(final float videoWidth, final float videoHeight) {
        try {
            if (isSetLayoutParams) {
                return;
            }
            isSetLayoutParams = true;

            int loadingWidth = 0, loadingHeight = 0;
            // MATCH uses the screen width and the screen height plus the navigation bar.
            if(mSizeModel == SizeModel.MATCH) {
                loadingWidth = Utils.getScreenWidth(getContext());
                loadingHeight = Utils.getScreenHeight(getContext()) + Utils.getNavigationBarHeight(getContext());
            }else{
                loadingWidth = getVideoViewSize()[0];
                loadingHeight = getVideoViewSize()[1];
            }


            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(loadingWidth, loadingHeight);
            mLoadingView.setLayoutParams(loadingLayoutParams);
            mLoadingView.setRotation(0);

            if (0 == videoWidth || 0 == videoHeight) {
                return;
            }

            if (mVideoWidth == 0 || mVideoHeigh == 0) {
                mVideoWidth = (int) videoWidth;
                mVideoHeigh = (int) videoHeight;
            }

            mContainer.setRotation(0);
            float screenScale = loadingWidth / (float) loadingHeight;
            float previewScale = videoWidth / videoHeight;
            // Portrait-shaped video fills the width. Example in a 1080x1920 area: a 540x1280 video
            // gives a 1080x2560 box with top and bottom margins of -320. A 720x1280 video gives
            // 1080x1920, and because screenScale is not greater, its side margins are 0.
            if (previewScale <= 1) {
                float containerWidth, containerHeight;
                if (screenScale > previewScale) {
                    containerWidth = loadingWidth;
                    containerHeight = (int) (videoHeight * loadingWidth / videoWidth);
                } else {
                    containerWidth = loadingWidth;
                    containerHeight = (int) (videoHeight * loadingWidth / videoWidth);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);

                layoutParams.width = (int) containerWidth;
                layoutParams.height = (int) containerHeight;
                if (screenScale > previewScale) {
                    layoutParams.topMargin = (int) ((loadingHeight - containerHeight) / 2);
                    layoutParams.bottomMargin = (int) ((loadingHeight - containerHeight) / 2);
                } else {
                    layoutParams.leftMargin = (int) ((loadingWidth - containerWidth) / 2);
                    layoutParams.rightMargin = (int) ((loadingWidth - containerWidth) / 2);
                }

                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mContainer.setLayoutParams(layoutParams);
            } else if (screenScale >= 1 / previewScale) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
                float containerWidth, containerHeight;
                containerWidth = loadingWidth;
                containerHeight = (int) (containerWidth * previewScale);
                int margin = (int) ((loadingWidth - containerHeight) / 2);
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                layoutParams.bottomMargin = layoutParams.topMargin = 0;
                layoutParams.width = (int) containerHeight;
                layoutParams.height = (int) containerWidth;
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mContainer.setLayoutParams(layoutParams);
                mContainer.setRotation(90);

            } else {
                // Other landscape-shaped videos are also turned 90 degrees, sized from the height
                // minus mStatusBarHeigh. Example in 1080x1920 with a 1440x1080 video and a zero
                // status bar: the params are 1920x1440 and the side margins -420.
                float containerWidth, containerHeight;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);

                int width, height;
                width = loadingHeight - mStatusBarHeigh;
                height = (int) (width * (videoHeight / videoWidth));
                containerWidth = width;
                containerHeight = height;
                int margin = 0;
                margin = (int) ((loadingWidth - containerWidth) / 2);
                layoutParams.topMargin = layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = layoutParams.rightMargin = margin;

                layoutParams.width = (int) containerWidth;
                layoutParams.height = (int) containerHeight;
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mContainer.setRotation(90);

                mContainer.setLayoutParams(layoutParams);
            }
            printfInfo(mContainer);
        } catch (Exception e) {
            DebugLog.log(TAG, "setPortraitParams:" + e.getMessage());
        } finally {
            isSetLayoutParams = false;
        }

    }


    /**
     * 横竖屏切换时，重新设置播放的画面
     */
    public void onConfiguration(Configuration configuration) {
        // Re-lays out after a configuration change using the remembered size. Unlike
        // resetLayoutParams, an angle outside both bands gives rotation 0 instead of mDegree.
        // Portrait clears isSetLand180, so the sensor can switch the video again in the next
        // landscape. The loading view is told about the change in either case.
        DebugLog.log("jdoe", "LiveView onConfiguration:" + configuration.orientation
                + " mOrientation: " + mCurrentOrientation);

        int degree = 90;
        // 竖屏的时候需要恢复原来布局
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mCurrentOrientation > 45 && mCurrentOrientation < 135) {
                mDegree = 90;
                degree = 90;
                isSetLand180 = true;
            } else if (mCurrentOrientation > 225 && mCurrentOrientation < 315) {
                mDegree = 270;
                degree = 270;
                isSetLand180 = true;
            } else {
                degree = 0;
            }
            setLandScapeParams(mVideoWidth, mVideoHeigh, degree);
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitParams(mVideoWidth, mVideoHeigh);
            isSetLand180 = false;

        }
        mLoadingView.onConfiguration(configuration);
    }

    public void clearLoadImage() {
        if (mLoadingView != null)
            mLoadingView.clearImage();
    }


    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        super.getChildDrawingOrder(childCount, i);
        // Returns the default drawing order.
        return super.getChildDrawingOrder(childCount, i);
    }

    final void showPlayErrorToast(int reason) {
        // Removes any toast already shown before showing the new one. Only PLAY_OVERLOAD uses the
        // play_forbidden text, and the show and dismiss callbacks do nothing.
        hidePlayErrorToast();
        String toastText = "";
        if (reason == PLAY_TIMEOUT) {
            // 播放超时
            toastText = getContext().getString(R.string.play_error);
        } else if(reason == PLAY_OVERLOAD){
            // 网络繁忙，请稍后播放
            toastText = getContext().getString(R.string.play_forbidden);
        } else {
            // 视频加载失败
            toastText = getContext().getString(R.string.play_error);
        }
        NoWifiSlideToastHelper.getToastHelper(getContext(), toastText, new SlideToastCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

    private void hidePlayErrorToast() {
        // Any exception from removing the toast is swallowed, so pause and showPlayErrorToast
        // carry on.
        try {
            NoWifiSlideToastHelper.removeView();
        } catch (Exception e) {

        }
    }

    private void startPlayTimeout() {
        // Clearing first leaves at most one pending timeout, and each call restarts the 20-second
        // wait.
        removePlayTimeout();
        handler.sendEmptyMessageDelayed(PLAY_TIMEOUT, TIMEOUT);
    }

    final void removePlayTimeout() {
        if (handler.hasMessages(PLAY_TIMEOUT)) {
            handler.removeMessages(PLAY_TIMEOUT);
        }
    }

    /**
     * Called by the sensor listener. It re-lays out the landscape view with the remembered size
     * and the given rotation; before a size is known it only sizes the loading view.
     */
    final void setLand180Degree(int degress) {
        DebugLog.log("jdoe","LiveView setLand180Degree");
        setLandScapeParams(mVideoWidth, mVideoHeigh, degress);
    }

    void printfInfo(View v) {

        String info = "";
        // The cast needs MarginLayoutParams, which the RelativeLayout params set by the layout
        // methods provide.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        info += " mt" + layoutParams.topMargin + " mb" + layoutParams.bottomMargin;
        info += " ml" + layoutParams.leftMargin + " mr" + layoutParams.rightMargin;
        info += " \n width" + layoutParams.width + "heigh" + layoutParams.height;
        DebugLog.log("jdoe", "LiveView printfInfo " + info);
    }

    public void setSizeModel(SizeModel sizeModel){
        // The model is stored first, so switchSize and the layout methods use it even without a
        // player. SMALL mutes the player; MATCH passes the current music stream volume index from
        // AudioManager to the manager.
        mSizeModel = sizeModel;
        if (mediaManager == null) {
            return;
        }
        if(sizeModel == SizeModel.SMALL){
            mediaManager.setVolume(0);
        }else{
            AudioManager audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mediaManager.setVolume(currentVolume);
        }
    }

    public SizeModel getSizeModel(){
        return mSizeModel;
    }

    /**
     * SMALL gives a 150x99 box in landscape and 99x150 in portrait. Both are scaled by densityDpi
     * / 120 using integer division, with a minimum of 1. Example: 480 dpi gives 4 and 600x396; 420
     * dpi truncates to 3 and gives 450x297; 100 dpi gives 0, raised to 1. MATCH returns the plain
     * screen size.
     */
    private int[] getVideoViewSize(){
        int[] width_heigh = new int[2];
        if(mSizeModel == SizeModel.MATCH){
            width_heigh[0] = Utils.getScreenWidth(getContext());
            width_heigh[1] = Utils.getScreenHeight(getContext());
        }else {
            float density = 1;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                density = getResources().getDisplayMetrics().densityDpi / 120;
                if(density < 1){
                    density = 1;
                }
                DebugLog.log("jdoe","ViewLive showSubLive getResources().getDisplayMetrics().densityDpi ="+getResources().getDisplayMetrics().densityDpi);
                width_heigh[0] = (int)(density *150);
                width_heigh[1] = (int)(density * 99);
            } else {
                density = getResources().getDisplayMetrics().densityDpi / 120;
                if(density < 1){
                    density = 1;
                }
                DebugLog.log("jdoe","ViewLive showSubLive getResources().getDisplayMetrics().densityDpi ="+getResources().getDisplayMetrics().densityDpi);
                width_heigh[0] = (int)(density*99);
                width_heigh[1] = (int)(density * 150);
            }
        }
        return width_heigh;
    }

}
