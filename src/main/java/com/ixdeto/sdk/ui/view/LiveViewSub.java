/*
 * Shows a secondary live RTMP stream on a TextureView inside a RelativeLayout, with close and
 * switch buttons and a tip line for connection status. Playback starts only once both a
 * SurfaceTexture and a Bundle are present: openVideo builds a LeMediaPlayerManager, wires its
 * callbacks and plays, and the prepared callback starts it. Video size callbacks feed
 * setVideoLayout, which picks portrait or landscape sizing from the current configuration and sets
 * the TextureView's size, margins and rotation. An OrientationEventListener stores the sensor
 * angle in mCurrentOrientation and rotates the picture by 90 or 270 degrees in landscape. The host
 * forwards lifecycle calls and configuration changes, and uiFlag decides which of them have
 * effect.
 */
package com.ixdeto.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBlockListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingEndListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingStartListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnCompletionListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnErrorListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnFirstFrameListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnFirstPicListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnPreparedListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnVideoSizeChangedListener;
import com.ixdeto.sdk.player.LeVideoViewBuilder.Type;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.player.util.Constants.EncodeType;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.ixdeto.sdk.ui.util.Utils;

/**
 * 视频的播放器
 */
public class LiveViewSub extends RelativeLayout implements View.OnClickListener {

    /////////////////////////////////////////直播UI///////////////////////////////////////////
    private static final String UIFLAG_START_LIVE = "startLive";
    private static final String UIFLAG_VIEW_LIVE = "videoLive";
    private static final float mWidth = 640;
    private static final float mHeight = 360;
    /**
     * Status bar height in pixels, taken once in initView. It is subtracted from the available
     * height when a landscape video is fitted to full height in portrait.
     */
    private int mStatusBarHeigh;
    /**
     * 视频使用的TextureView
     */
    TextureView mPlayView;
    /**
     * 视频使用的SurfaceTexture
     */
    SurfaceTexture mSurfaceTextureSub;
    /**
     * 播放器管理
     */
    LeMediaPlayerManager mediaManager;
    /**
     * 是否打开了视频
     */
    private boolean isOpenVideo;
    /**
     * Playback parameters. openVideo reads "programId" from it for reporting and hands the whole
     * bundle to playVideo.
     */
    private Bundle mBundle;
    private TextView mDesciptionTextView;//提示文字
    private OnLiveViewSubCallback onLiveViewSubCallback;//回调
    /**
     * Last video size reported by the player, zero until the first size callback. The two-argument
     * sizing methods fill these from their own arguments when they are still zero.
     */
    int mVideoWidth = 0;
    int mVideoHeigh = 0;

    /**
     * uiFlag keeps its field default while the constructor runs, so a flag set here does not reach
     * initView. It only affects the later checks in attach, detach, resume, pause and the size
     * callback.
     */
    public void setUIFlag(String flag) {
        this.uiFlag = flag;
    }

    public enum VideoType {
        VIEWER,
        LIVE_MASTER,
        LIVE_DEPUTY,
    }


    public void setOnLiveViewSubCallback(OnLiveViewSubCallback l) {
        this.onLiveViewSubCallback = l;
    }

    public interface OnLiveViewSubCallback {
        void onSubLiveViewClose();

        void onSubLiveViewSwitch();
    }

    /**
     * Reports 0 whenever no player exists, even when an older size is still stored.
     */
    public int getVideoWidth() {
        return mediaManager == null ? 0 : mVideoWidth;
    }

    public int getVideoHeight() {
        return mediaManager == null ? 0 : mVideoHeigh;
    }

    private View mCloseImageView;
    private View mChangeImageView;
    /**
     * SMALL sizes the picture from the window dimension resources, and MATCH sizes it to the whole
     * screen. setSizeModel also mutes the player in SMALL.
     */
    private SizeModel mSizeModel = SizeModel.SMALL;//画面模式

    public enum SizeModel {
        SMALL, MATCH
    }

    /**
     * "startLive" shows the close and switch controls and leaves the orientation listener and
     * lifecycle pass-throughs off. Any other value turns those on.
     */
    String uiFlag = UIFLAG_START_LIVE;

    public LiveViewSub(Context context) {
        super(context);
        initView();
    }

    public LiveViewSub(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    /**
     * Sensor angle at which the listener last applied a 90 or 270 degree rotation. A later angle
     * more than 90 away from it re-arms the rotation.
     */
    int mOrientation = 0;

    /**
     * Inflates the layout, wires the click targets, sets up the surface callbacks, and leaves the
     * tip text hidden until showLoading reveals it.
     */
    private void initView() {
        // Lets getChildDrawingOrder decide the order in which child views are drawn.
        setChildrenDrawingOrderEnabled(true);
        // With attachToRoot true, inflate returns this layout itself, so each lookup through view
        // searches this view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_liveviewsub, this, true);
        mPlayView = (TextureView) view.findViewById(R.id.subliveview_playerview);
        view.findViewById(R.id.subliveview_close_img).setOnClickListener(this);
        view.findViewById(R.id.subliveview_switch_img).setOnClickListener(this);


        mCloseImageView = view.findViewById(R.id.subliveview_close);
        mCloseImageView.setOnClickListener(this);

        // The context must be an Activity, or this cast throws ClassCastException.
        mStatusBarHeigh = Utils.getStatusHeight((Activity) getContext());
        mDesciptionTextView = (TextView) view.findViewById(R.id.subliveview_description);
        blackBg = (TextView) view.findViewById(R.id.biack_bg);
        mChangeImageView = findViewById(R.id.subliveview_switch);
        mChangeImageView.setOnClickListener(this);
        // Evaluated with the default "startLive" flag during construction, so both controls stay
        // as inflated here.
        if (!UIFLAG_START_LIVE.equals(uiFlag)) {
            mCloseImageView.setVisibility(View.GONE);
            mChangeImageView.setVisibility(View.GONE);
        }
        // Surface callbacks keep mSurfaceTextureSub current and tie the player's life to the
        // surface: availability opens it, destruction releases it.
        mSurfaceTextureListenerSub = new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                mSurfaceTextureSub = surface;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                    int height) {
                mSurfaceTextureSub = surface;
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releases the player and clears isOpenVideo, so the next available surface builds
                // a new player. Returning false leaves it to the caller to release the
                // SurfaceTexture, as the TextureView contract requires.
                DebugLog.log("LePlayer", "LiveViewSub onSurfaceTextureDestroyed");

                if (mediaManager != null) {
                    mediaManager.releasePlayer(false);
                    mediaManager = null;
                }
                isOpenVideo = false;
                return false;
            }

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                DebugLog.log("LePlayer", "LiveViewSub onSurfaceTextureAvailable openVideo");

                // Storing the texture first lets openVideo pass its null check. Without a bundle,
                // the open waits for setVideoPath.
                mSurfaceTextureSub = surface;
                openVideo();

            }
        };
        mPlayView.setSurfaceTextureListener(mSurfaceTextureListenerSub);
        initCloseView();
        mDesciptionTextView.setVisibility(GONE);
        if (UIFLAG_VIEW_LIVE.equals(uiFlag)) {
            // Not reached during construction, because uiFlag still holds "startLive". The
            // listener is enabled from onAttachedToWindow instead.
            orientationEventListener.enable();
        }
    }

    private void initCloseView() {
        if (UIFLAG_START_LIVE.equals(uiFlag)) {
            mCloseImageView.setVisibility(View.VISIBLE);
        } else {
            mCloseImageView.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike the GONE used in initView, and
     * turning clicks off stops taps on the hidden area.
     */
    public void hideCloseView() {
        if (mCloseImageView != null) {
            mCloseImageView.setVisibility(View.INVISIBLE);
            mCloseImageView.setClickable(false);
        }
    }

    public void showCloseView() {
        if (mCloseImageView != null) {
            mCloseImageView.setVisibility(View.VISIBLE);
            mCloseImageView.setClickable(true);
        }
    }

    /**
     * Same as hideCloseView, applied to the switch control.
     */
    public void hideChangeImageView() {
        if (mChangeImageView != null) {
            mChangeImageView.setVisibility(View.INVISIBLE);
            mChangeImageView.setClickable(false);
        }
    }

    public void showChangeImageView() {
        if (mChangeImageView != null) {
            mChangeImageView.setVisibility(View.VISIBLE);
            mChangeImageView.setClickable(true);
        }
    }


    /**
     * 设置播放视频路径
     */
    public void setVideoPath(Bundle bundle) {
        // If the surface is not ready yet, onSurfaceTextureAvailable opens later with this bundle.
        // While a player is already open, the new bundle is only stored until isOpenVideo is
        // cleared.
        mBundle = bundle;
        openVideo();
    }

    private TextureView.SurfaceTextureListener mSurfaceTextureListenerSub;

    /*
     * =====================================生命周期相关======================================
     */
    public void onStart() {

    }

    /**
     * The orientation listener runs only while the view is attached, and only for flags other than
     * "startLive". onDetachedFromWindow turns it off again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!UIFLAG_START_LIVE.equals(uiFlag)) {
            orientationEventListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!UIFLAG_START_LIVE.equals(uiFlag)) {
            orientationEventListener.disable();
        }
    }

    /**
     * 让播放器 onResume，模式切换后可以继续播放
     */
    public void onResume() {
        // Restarts a player paused by onPause. It does nothing when no player exists or under the
        // "startLive" flag.
        if (!UIFLAG_START_LIVE.equals(uiFlag) && mediaManager != null) {
            mediaManager.start();
        }
    }

    /**
     * 让播放器 onPause，模式切换后可以继续播放
     */
    public void onPause() {
        if (!UIFLAG_START_LIVE.equals(uiFlag)) {
            pauseVideo();
        }
    }

    public void onStop() {

    }

    /**
     * 给Activity注销 调用destroyVideo
     */
    public void onDestroy() {
        // Delegates to destroyVideo and does not disable the orientation listener, which is left
        // to detachment.
        destroyVideo();
    }

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        if (mediaManager != null) {
            mediaManager.pause();
        }
    }

    /**
     * 销毁视频播放器
     */
    public void destroyVideo() {
        // Shows the black cover over the last frame before release, and clears isOpenVideo so a
        // later openVideo may rebuild. Exceptions from release are swallowed.
        try {
            DebugLog.log("LePlayer", "LiveViewSub destroyVideo");
            isOpenVideo = false;
            if (mediaManager != null) {
                blackBg.setVisibility(View.VISIBLE);
                mediaManager.releasePlayer(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开视频
     */
    final void openVideo() {
        // Must run on the UI thread, since it touches views through the listeners it installs.
        DebugLog.log("LePlayer", "LiveViewSub openVideo:mSurfaceTexture=" + mSurfaceTextureSub + ",isOpenVideo=" + isOpenVideo);
        // Opening needs both a surface texture and a bundle. Whichever arrives second, through
        // onSurfaceTextureAvailable or setVideoPath, triggers the open. isOpenVideo stops a second
        // open until destroyVideo, a destroyed surface or a player error clears it.
        if (mSurfaceTextureSub != null && mBundle != null && !isOpenVideo) {
            // Any earlier player is released before the new one is built, so at most one manager
            // is held at a time.
            if (mediaManager != null) {
                DebugLog.log("LePlayer", "LiveViewSub:releasePlayer");
                mediaManager.releasePlayer(false);
                mediaManager = null;
            }
            mediaManager = new LeMediaPlayerManager();
            mediaManager.setCanWriteLog(true);
            // Only a result of 1 continues. Any other result leaves isOpenVideo false, so a later
            // surface or setVideoPath retries the whole build.
            int ret = mediaManager.build(getContext(), Type.RTMP);
            if (ret == 1) {
                // Integer.parseInt throws NumberFormatException if the configured app id is not
                // numeric.
                mediaManager.setAppId(Integer.parseInt(UIConstants.APP_ID));
                mediaManager.setEncodeType(EncodeType.SOFT);
                mediaManager.setCmdHeader(new CmdHeader(getContext(), SPManager.getTimeCost(getContext(), "programDetail")));
                mediaManager.getReportInfo().setProgramId(mBundle.getString("programId"));
                // The user id is reported only when a login record exists. Otherwise it stays
                // unset.
                if (LoginUtil.getLoginUserInfo(getContext()) != null)
                    mediaManager.getReportInfo().setUserId(LoginUtil.getLoginUserInfo(getContext()).getUid());
                mediaManager.getReportInfo().setVideoType(Constants.VideoType.Live);
                mediaManager.getReportInfo().setVer(CoreUtils.getVersion(getContext()));
                // Listeners are attached before the surface and playVideo, so the prepared and
                // first-picture callbacks of this session reach this view.
                initPlayerListener();
                // The Surface wraps whichever texture the last surface callback stored.
                mediaManager.setSurface(new Surface(mSurfaceTextureSub));
                if (mBundle != null) {
                    DebugLog.log("LePlayer", "LiveViewSub:mBundle=" + mBundle);
                    mediaManager.playVideo(mBundle);
                }
                isOpenVideo = true;
            }
        }
    }

    /**
     * Every callback reads the mediaManager field rather than a captured local, so after the field
     * is replaced or nulled, a late callback acts on the current value.
     */
    private void initPlayerListener() {
        mediaManager.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void callBack() {
                // Playback starts on prepare, not in openVideo, so start is never called on an
                // unprepared player.
                mediaManager.start();
            }
        });
        mediaManager.setOnFirstFrameListener(new OnFirstFrameListener() {
            @Override
            public void callBack() {

            }
        });
        mediaManager.setOnFirstPicListener(new OnFirstPicListener() {
            @Override
            public void callBack() {
                // The first decoded picture removes the black cover set by destroyVideo and hides
                // the connecting tip.
                DebugLog.log("LePlayer", "LiveViewSub:OnFirstPicListener");
                blackBg.setVisibility(View.GONE);
                hideLoading();
            }
        });
        mediaManager.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
            @Override
            public void callBack(int[] pixelData) {
                // The tip is hidden even when the guard below returns early.
                hideLoading();
                if (mPlayView == null || mediaManager == null) {
                    return;
                }
                // Stores the reported size before the layout, so later rotations and switchSize
                // reuse it.
                mVideoWidth = pixelData[0];
                mVideoHeigh = pixelData[1];
                if (UIFLAG_START_LIVE.equals(uiFlag)) {
                    // Under "startLive" the container size is the one last given to
                    // setVideoLayout, and it is 0 until that has been called. Other flags use the
                    // window or screen size from getVideoViewSize.
                    setVideoLayout(videoScreenWidth, videoScreenHeight, pixelData[0], pixelData[1], isSmallWindow, mCurrentOrientation);
                } else {
                    setVideoLayout(getVideoViewSize()[0], getVideoViewSize()[1], pixelData[0], pixelData[1], isSmallWindow, mCurrentOrientation);
                }
            }
        });
        mediaManager.setOnErrorListener(new OnErrorListener() {
            @Override
            public void callBack(String code, int type) {
                // On error the "connecting" tip is shown and the player is released. isOpenVideo
                // is then cleared, so the next openVideo (a new surface or setVideoPath) rebuilds it.
                showLoading(getContext().getResources().getString(R.string.connecting_holdon), 0);
                mediaManager.releasePlayer(true);
                mediaManager = null;
                isOpenVideo = false;
            }
        });
        mediaManager.setOnBlockListener(new OnBlockListener() {
            @Override
            public void onBlock() {

            }
        });
        // Buffering shows the connecting tip with no red prefix, and the matching end callback
        // below hides it.
        mediaManager.setOnBufferingStartListener(new OnBufferingStartListener() {
            @Override
            public void callBack() {
                showLoading(getContext().getResources().getString(R.string.connecting_holdon), 0);
            }
        });
        mediaManager.setOnBufferingEndListener(new OnBufferingEndListener() {
            @Override
            public void callBack() {
                hideLoading();
            }
        });
        // Completion only hides the tip. The player is kept and isOpenVideo stays true.
        mediaManager.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void callBack() {
                hideLoading();
            }
        });
    }

    /**
     * Covers and releases the player like destroyVideo, but leaves isOpenVideo and the field
     * untouched, so openVideo stays blocked until something else clears the flag.
     */
    private void stopAndReleaseSub() {
        DebugLog.log("dbg", "LiveViewSub stopAndReleaseSub mPlayerSub == null?" + (mediaManager == null));
        try {
            if (mediaManager != null) {
                DebugLog.log("dbg", "LiveViewSub stopAndRelease ");
                blackBg.setVisibility(View.VISIBLE);
                mediaManager.releasePlayer(true);
            }
        } catch (Exception e) {
        }
    }

    /*======================================Portrait and landscape============================================================*/

    /**
     * 是否旋转180度的参数
     */

    boolean isSetLand180 = false;

    /**
     * Host entry point for configuration changes, sized from the stored video size. In landscape
     * the default is 270 degrees. A sensor angle strictly between 45 and 135 gives 90, and one
     * strictly between 225 and 315 gives 270; both set the flag. For example, angle 100 gives 90
     * with the flag set, while angle 10 keeps 270 and leaves the flag as it was.
     */
    public void onConfiguration(Configuration newConfig) {
        DebugLog.log("dbg", "LiveViewSub onConfiguration:" + newConfig.orientation + " mOrientation: " + mCurrentOrientation);
        //旋转屏幕
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            int degrees = 270;//默认旋转角度
            if (mCurrentOrientation > 45 && mCurrentOrientation < 135) {
                degrees = 90;
                isSetLand180 = true;
            } else if (mCurrentOrientation > 225 && mCurrentOrientation < 315) {
                degrees = 270;
                isSetLand180 = true;
            }
            // The three-argument overload treats its first two parameters as the video size and
            // takes the container size from mSizeModel.
            setLandScapeParams(mVideoWidth, mVideoHeigh, degrees);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // Clearing the flag after the portrait layout lets the listener rotate again on the
            // next landscape change.
            setPortraitParams(mVideoWidth, mVideoHeigh);
            isSetLand180 = false;
        }
    }

    /**
     * 设置旋转角度
     *
     * @param degress
     */
    final void setLand180Degree(int degress) {
        DebugLog.log("dbg", "LiveView setLand180Degree");
        setLandScapeParams(mVideoWidth, mVideoHeigh, degress);
    }

    /**
     * Container size, small-window flag and sensor angle from the last setVideoLayout call. The
     * size callback reuses them under "startLive".
     */
    float videoScreenWidth;
    float videoScreenHeight;
    boolean isSmallWindow = false;
    /**
     * Sensor angle in degrees from the listener, or the value passed to setVideoLayout.
     * OrientationEventListener reports -1 when the device lies flat, which matches neither
     * rotation range.
     */
    int mCurrentOrientation;


    /**
     * @param screenWidth   整个屏幕的宽
     * @param screenHeight  整个屏幕的高
     * @param videoWidth    视频的宽
     * @param videoHeight   视频的高
     * @param isSmallWindow 是否是小窗口
     */
    public void setVideoLayout(float screenWidth, float screenHeight, int videoWidth, int videoHeight, boolean isSmallWindow, int orientation) {
        this.isSmallWindow = isSmallWindow;
        videoScreenWidth = screenWidth;
        videoScreenHeight = screenHeight;
        mCurrentOrientation = orientation;
        if (videoWidth == 0 || videoHeight == 0) {
            videoWidth = 360;
            videoHeight = 640;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            DebugLog.log("LiveViewSubRotationScreen", "mCurrentOrientation=" + mCurrentOrientation);
            int degress = 0;
            if (mCurrentOrientation > 45 && mCurrentOrientation < 135) {
                degress = 90;
                isSetLand180 = true;
            } else if (mCurrentOrientation > 225 && mCurrentOrientation < 315) {
                degress = 270;
                isSetLand180 = true;
            }
            setLandScapeParams(screenWidth, screenHeight, videoWidth, videoHeight, degress, isSmallWindow);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setPortraitParams(screenWidth, screenHeight, videoWidth, videoHeight, isSmallWindow);
            isSetLand180 = false;
        }
    }
	
	/**
	 * 模式切换
	 */


    public void switchSize() {
        if (mVideoHeigh != 0 && mVideoWidth != 0) {
            setVideoLayout(getVideoViewSize()[0], getVideoViewSize()[1], mVideoWidth, mVideoHeigh, mSizeModel == SizeModel.SMALL ? true : false, mCurrentOrientation);
        }
    }

    /**
     * Landscape layout sized from mSizeModel: MATCH uses the screen width plus the navigation bar
     * by the screen height, and SMALL uses the swapped window dimensions. When either video
     * dimension is zero, nothing is applied.
     */
    private void setLandScapeParams(float screenWidth, float screenHeight, int degress) {
        DebugLog.log("LiveViewSub", "LiveViewSub setLandScapeParams");
        float layoutScreenWidth;
        float layoutScreenHeight;
        if (mSizeModel == SizeModel.MATCH) {
            layoutScreenWidth = Utils.getScreenWidth(getContext()) + Utils.getNavigationBarHeight(getContext());
            layoutScreenHeight = Utils.getScreenHeight(getContext());
        } else {
            layoutScreenWidth = getVideoViewSize()[0];
            layoutScreenHeight = getVideoViewSize()[1];
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) layoutScreenWidth, (int) layoutScreenHeight);
        if (screenWidth != 0 && screenHeight != 0) {
            if (mVideoWidth == 0 || mVideoHeigh == 0) {
                mVideoWidth = (int) screenWidth;
                mVideoHeigh = (int) screenHeight;
            }
            // Here the container ratio is height over width and the video ratio is width over
            // height. That is the comparison needed once a portrait picture is turned 90 degrees.
            float screenContainerScale = layoutScreenHeight / layoutScreenWidth;
            float previewScale = screenWidth / screenHeight;
            float topMargin;
            float leftMargin;
            // Portrait video in a landscape container. The view is sized as if upright and then
            // rotated, so its width is measured against the container height. Example: container
            // 1920x1080 and video 720x1280 give 0.5625 >= 0.5625, a width of 1080 and a height of
            // 1080*1280/720 = 1920.
            if (previewScale <= 1) {
                //竖屏
                int previewLayoutWidth;
                int previewLayoutHeight;
                if (screenContainerScale >= previewScale) {//如果容器的高宽比小于视频的高宽比，按照容器的高做等比例缩放,不剪切
                    previewLayoutWidth = (int) layoutScreenHeight;
                    previewLayoutHeight = (int) (previewLayoutWidth * screenHeight / screenWidth);
                } else {
                    //其他按照宽做等比例缩放，剪切高
                    previewLayoutHeight = (int) layoutScreenWidth;
                    previewLayoutWidth = (int) (previewLayoutHeight * screenWidth / screenHeight);
                }
                layoutParams = new android.widget.RelativeLayout.LayoutParams(0, 0);
                layoutParams.width = previewLayoutWidth;
                layoutParams.height = previewLayoutHeight;
                DebugLog.log("dbg", "LiveViewsub setLandScapeParams  layoutParams.width:" + layoutParams.width + " layoutParams.height:" + layoutParams.height + " screenScale :" + screenContainerScale + " previewScale :" + previewScale + " screenHeight" + layoutScreenHeight + " screenWith" + layoutScreenWidth + " degress" + degress);
                // Both branches apply the same rules and margin formulas and differ only in the
                // size computed above. In the example, the top margin is -(1920-1080)/2 = -420 and
                // the left margin is -(1080-1080)/2 = 0, so the 1080x1920 view, once rotated,
                // covers 1920x1080.
                if (screenContainerScale >= previewScale) {//如果容器的高宽比小于视频的高宽比，按照容器的高做等比例缩放,不剪切
                    DebugLog.log("dbg", "LiveViewsub setLandScapeParams  screenScale > previewScale");
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    topMargin = -(layoutScreenWidth - layoutScreenHeight) / 2;//上下边距
                    leftMargin = -(previewLayoutWidth - layoutScreenHeight) / 2;//左右边距
                    DebugLog.log("dbg", "LiveViewsub setLandScapeParams tm = " + (int) topMargin + " lm =" + (int) leftMargin);

                    layoutParams.topMargin = (int) topMargin;
                    layoutParams.bottomMargin = (int) topMargin;
                    layoutParams.leftMargin = (int) leftMargin;
                    layoutParams.rightMargin = (int) leftMargin;
                    mPlayView.setLayoutParams(layoutParams);
                    mPlayView.setRotation(degress);

                } else {
                    DebugLog.log("dbg", "LiveViewsub setLandScapeParams  screenScale < previewScale");
                    //其他按照宽做等比例缩放，剪切高
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    topMargin = -(layoutScreenWidth - layoutScreenHeight) / 2;//上下边距
                    leftMargin = -(previewLayoutWidth - layoutScreenHeight) / 2;//左右边距
                    DebugLog.log("dbg", "LiveViewsub setLandScapeParams  tm:" + (int) topMargin + " lm:" + (int) leftMargin);

                    layoutParams.topMargin = (int) topMargin;
                    layoutParams.bottomMargin = (int) topMargin;
                    layoutParams.leftMargin = (int) leftMargin;
                    layoutParams.rightMargin = (int) leftMargin;

                    mPlayView.setLayoutParams(layoutParams);
                    mPlayView.setRotation(degress);
                }
            } else {
                layoutParams = new android.widget.RelativeLayout.LayoutParams(0, 0);
                int previewLayoutHeight;
                int previewLayoutWidth;
                if (1 / screenContainerScale >= previewScale) {//按照容器的高剪切，不剪切宽
                    //竖屏，按高的百分比剪切宽
                    //竖屏,屏幕的比例大于容器的比例，用屏幕的宽剪切
                    previewLayoutWidth = (int) layoutScreenWidth;
                    previewLayoutHeight = (int) (previewLayoutWidth / previewScale);
                } else {
                    //按照屏幕的宽剪切,不剪切高
                    previewLayoutHeight = (int) layoutScreenHeight;
                    previewLayoutWidth = (int) (previewLayoutHeight * previewScale);
                }
                layoutParams.width = previewLayoutWidth;
                layoutParams.height = previewLayoutHeight;

                // Centring margins. They turn negative when the picture overflows the container,
                // which crops it equally on both sides.
                leftMargin = (int) ((layoutScreenWidth - previewLayoutWidth) / 2);
                topMargin = (int) ((layoutScreenHeight - previewLayoutHeight) / 2);
                layoutParams.topMargin = (int) topMargin;
                layoutParams.bottomMargin = (int) topMargin;
                layoutParams.leftMargin = (int) leftMargin;
                layoutParams.rightMargin = (int) leftMargin;

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mPlayView.setLayoutParams(layoutParams);
                mPlayView.setRotation(0);
            }

        }

    }

    /**
     * Portrait layout sized from mSizeModel: MATCH uses the screen width by the screen height plus
     * the navigation bar, and SMALL uses the window dimensions. When either video dimension is
     * zero, it only logs.
     */
    private void setPortraitParams(float screenWidth, float screenHeight) {
        float layoutScreenWidth;
        float layoutScreenHeight;
        if (mSizeModel == SizeModel.MATCH) {
            layoutScreenWidth = Utils.getScreenWidth(getContext());
            layoutScreenHeight = Utils.getScreenHeight(getContext()) + Utils.getNavigationBarHeight(getContext());
        } else {
            layoutScreenWidth = getVideoViewSize()[0];
            layoutScreenHeight = getVideoViewSize()[1];
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) layoutScreenWidth, (int) layoutScreenHeight);
        if (screenWidth != 0 && screenHeight != 0) {
            if (mVideoWidth == 0 || mVideoHeigh == 0) {
                mVideoWidth = (int) screenWidth;
                mVideoHeigh = (int) screenHeight;
            }
            mPlayView.setRotation(0);
            // In portrait the container ratio is width over height, the inverse of the landscape
            // methods.
            float screenContainerScale = layoutScreenWidth / layoutScreenHeight;
            float previewScale = screenWidth / screenHeight;
            if (previewScale <= 1) {
                //视频的宽高比小于等于1时，说明是竖屏，按竖屏原尺寸播放
                int previewLayoutWidth;
                int previewLayoutHeight;
                // Both branches give the same size, full container width with height scaled by the
                // video ratio. The comparison only chooses the margins below. Example: a 1080x1920
                // container and 720x1280 video give 1080x1920 with zero margins.
                if (screenContainerScale > previewScale) {//屏幕比例大于视频比例，剪切高（上下剪切）
                    previewLayoutWidth = (int) layoutScreenWidth;
                    previewLayoutHeight = (int) (screenHeight * layoutScreenWidth / screenWidth);
                } else {//其他，屏幕比例小于等于视频比例，剪切宽（左右剪切）
                    previewLayoutWidth = (int) layoutScreenWidth;
                    previewLayoutHeight = (int) (screenHeight * layoutScreenWidth / screenWidth);
                }
                layoutParams = new android.widget.RelativeLayout.LayoutParams(0, 0);
                layoutParams.width = previewLayoutWidth;
                layoutParams.height = previewLayoutHeight;
                float topMargin;
                float leftMargin;
                topMargin = (int) ((layoutScreenHeight - previewLayoutHeight) / 2);
                leftMargin = (int) ((layoutScreenWidth - previewLayoutWidth) / 2);
                if (screenContainerScale > previewScale) {//屏幕比例大于视频比例，剪切高（上下剪切）
                    layoutParams.topMargin = (int) topMargin;
                    layoutParams.bottomMargin = (int) topMargin;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else {//其他，屏幕比例小于等于视频比例，剪切宽（左右剪切）
                    layoutParams.leftMargin = (int) leftMargin;
                    layoutParams.rightMargin = (int) leftMargin;
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
                mPlayView.setLayoutParams(layoutParams);
            } else {
                int previewLayoutHeight;
                int previewLayoutWidth;
                layoutParams = new android.widget.RelativeLayout.LayoutParams(0, 0);
                // Landscape video in portrait is rotated 90 degrees, so the computed width and
                // height are swapped when assigned below. Example: a 1080x1920 container and
                // 1280x720 video give 1080 and 1080*1.777 = 1920, a layout 1920 wide by 1080 tall,
                // and a left margin of (1080-1920)/2 = -420, so the rotated view covers 1080x1920.
                if (screenContainerScale >= 1 / previewScale) {//按照容器的宽剪切，不剪切,这的宽是指将横屏的视频转成竖屏展示时的宽度
                    //竖屏,屏幕的比例大于容器的比例，用屏幕的宽剪切
                    previewLayoutWidth = (int) layoutScreenWidth;
                    previewLayoutHeight = (int) (previewLayoutWidth * previewScale);

                } else {
                    //按照屏幕的宽剪切,不剪切高
                    previewLayoutHeight = (int) (layoutScreenHeight - mStatusBarHeigh);
                    previewLayoutWidth = (int) (previewLayoutHeight * (screenHeight / screenWidth));
                }
                float leftMargin;
                leftMargin = (int) ((layoutScreenWidth - previewLayoutHeight) / 2);
                layoutParams.width = previewLayoutHeight;
                layoutParams.height = previewLayoutWidth;
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = (int) leftMargin;
                layoutParams.rightMargin = (int) leftMargin;

                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mPlayView.setLayoutParams(layoutParams);
                mPlayView.setRotation(90);
            }
        } else {
            Log.e("dbg", "LiveViewsub setPortraitParams videoWidth = " + screenWidth + " videoHeight =" + screenHeight);
        }
    }

    /**
     * Container sizes come straight from the caller, and the view is centred in its parent rather
     * than aligned to the top. The ratio tests and margin formulas match the three-argument
     * overload.
     */
    private void setLandScapeParams(float screenWidth, float screenHeight, float videoWidth, float videoHeight, int degress, boolean isSmallWindow) {
        DebugLog.log("LiveViewSub", "LiveViewSub setLandScapeParams");
        if (videoWidth == 0 || videoHeight == 0) {
            DebugLog.log("dbg", "LiveViewSub setLandScapeParams videoWidth == 0");
            return;
        }
        RelativeLayout.LayoutParams layoutParams;
        float screenContainerScale = screenHeight / screenWidth;
        float previewScale = videoWidth / videoHeight;
        if (previewScale <= 1) {
            //竖屏
            int previewLayoutWidth;
            int previewLayoutHeight;
            // Example: a 2000x1000 container and 720x1280 video give 0.5 < 0.5625, so the
            // height-fill branch sets the height to 2000 and the width to 2000*0.5625 = 1125,
            // before the view is rotated by degress.
            if (screenContainerScale >= previewScale) {//如果容器的高宽比小于视频的高宽比，按照容器的高做等比例缩放,不剪切
                previewLayoutWidth = (int) screenHeight;
                previewLayoutHeight = (int) (previewLayoutWidth * videoHeight / videoWidth);
            } else {
                //其他按照宽做等比例缩放，剪切高
                previewLayoutHeight = (int) screenWidth;
                previewLayoutWidth = (int) (previewLayoutHeight * videoWidth / videoHeight);
            }
            layoutParams = new android.widget.RelativeLayout.LayoutParams(previewLayoutWidth, previewLayoutHeight);
            if (screenContainerScale >= previewScale) {//如果容器的高宽比小于视频的高宽比，按照容器的高做等比例缩放,不剪切
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                float topMargin = -(screenWidth - screenHeight) / 2;//上下边距
                float leftMargin = -(previewLayoutWidth - screenHeight) / 2;//左右边距
                layoutParams.topMargin = (int) topMargin;
                layoutParams.bottomMargin = (int) topMargin;
                layoutParams.leftMargin = (int) leftMargin;
                layoutParams.rightMargin = (int) leftMargin;
                mPlayView.setLayoutParams(layoutParams);
                mPlayView.setRotation(degress);
            } else {
                //其他按照宽做等比例缩放，剪切高
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                float topMargin = -(screenWidth - screenHeight) / 2;//上下边距
                float leftMargin = -(previewLayoutWidth - screenHeight) / 2;//左右边距
                layoutParams.topMargin = (int) topMargin;
                layoutParams.bottomMargin = (int) topMargin;
                layoutParams.leftMargin = (int) leftMargin;
                layoutParams.rightMargin = (int) leftMargin;

                mPlayView.setLayoutParams(layoutParams);
                mPlayView.setRotation(degress);
            }
        } else {
            int previewLayoutHeight;
            int previewLayoutWidth;
            // Example: a 1000x1000 container and 1280x720 video give 1 < 1.777, so the height
            // fills: height 1000, width 1777, left margin (1000-1777)/2 = -388. Integer casts
            // truncate toward zero.
            if (1 / screenContainerScale >= previewScale) {//按照容器的高剪切，剪切宽
                //竖屏，按高的百分比剪切宽
                //竖屏,屏幕的比例大于容器的比例，用屏幕的宽剪切
                previewLayoutWidth = (int) screenWidth;
                previewLayoutHeight = (int) (previewLayoutWidth / previewScale);
            } else {
                //按照屏幕的宽剪切,不剪切高
                previewLayoutHeight = (int) screenHeight;
                previewLayoutWidth = (int) (previewLayoutHeight * previewScale);
            }
            float leftMargin = (int) ((screenWidth - previewLayoutWidth) / 2);
            float topMargin = (int) ((screenHeight - previewLayoutHeight) / 2);
            layoutParams = new android.widget.RelativeLayout.LayoutParams(previewLayoutWidth, previewLayoutHeight);
            layoutParams.topMargin = (int) topMargin;
            layoutParams.bottomMargin = (int) topMargin;
            layoutParams.leftMargin = (int) leftMargin;
            layoutParams.rightMargin = (int) leftMargin;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mPlayView.setLayoutParams(layoutParams);
            mPlayView.setRotation(0);
        }
    }

    /**
     * Portrait sizing from caller-supplied container sizes, centred in the parent. isSmallWindow
     * only decides whether the status bar is subtracted when a landscape video fills the height.
     */
    private void setPortraitParams(float screenWidth, float screenHeight, float videoWidth, float videoHeight, boolean isSmallWindow) {
        if (videoWidth == 0 || videoHeight == 0) {
            DebugLog.log("dbg", "LiveViewSub setPortraitParams videoWidth == 0");
            return;
        }
        mPlayView.setRotation(0);
        float screenContainerScale = screenWidth / screenHeight;
        float previewScale = videoWidth / videoHeight;
        if (previewScale <= 1) {
            //视频的宽高比小于等于1时，说明是竖屏，按竖屏原尺寸播放
            RelativeLayout.LayoutParams layoutParams;
            int previewLayoutWidth;
            int previewLayoutHeight;
            // Both branches use full width and scaled height. The comparison only picks whether
            // the vertical or horizontal centring margin is kept; the horizontal one is 0 because
            // the width equals the container width.
            if (screenContainerScale > previewScale) {//屏幕比例大于视频比例，剪切高（上下剪切）
                previewLayoutWidth = (int) (screenWidth);
                previewLayoutHeight = (int) (videoHeight * screenWidth / videoWidth);
            } else {//其他，屏幕比例小于等于视频比例，剪切宽（左右剪切）
                previewLayoutWidth = (int) (screenWidth);
                previewLayoutHeight = ((int) (videoHeight * screenWidth / videoWidth));
            }
            layoutParams = new android.widget.RelativeLayout.LayoutParams(0, 0);
            layoutParams.width = previewLayoutWidth;
            layoutParams.height = previewLayoutHeight;
            float topMargin;
            float leftMargin;
            topMargin = (int) ((screenHeight - previewLayoutHeight) / 2);
            leftMargin = (int) ((screenWidth - previewLayoutWidth) / 2);
            if (screenContainerScale > previewScale) {//屏幕比例大于视频比例，剪切高（上下剪切）
                layoutParams.topMargin = (int) topMargin;
                layoutParams.bottomMargin = (int) topMargin;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            } else {//其他，屏幕比例小于等于视频比例，剪切宽（左右剪切）
                layoutParams.leftMargin = (int) leftMargin;
                layoutParams.rightMargin = (int) leftMargin;
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mPlayView.setLayoutParams(layoutParams);
        } else {
            int previewLayoutHeight;
            int previewLayoutWidth;
            RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(0, 0);
            // Example: a 300x400 small window and 1280x720 video give 0.75 >= 0.5625, so the width
            // is 300 and the long side is 533. The layout is 533 wide by 300 tall with a left
            // margin of (300-533)/2 = -116, and after a 90 degree rotation it reads 300 wide by
            // 533 tall.
            if (screenContainerScale >= 1 / previewScale) {//按照容器的宽剪切
                //竖屏,屏幕的比例大于容器的比例，用屏幕的宽剪切
                previewLayoutWidth = (int) screenWidth;
                previewLayoutHeight = (int) (previewLayoutWidth * previewScale);
            } else {
                //按照屏幕的宽剪切
                if (isSmallWindow) {
                    previewLayoutHeight = (int) (screenHeight);
                } else {
                    previewLayoutHeight = (int) (screenHeight - mStatusBarHeigh);
                }
                previewLayoutWidth = (int) (previewLayoutHeight * (videoHeight / videoWidth));
            }
            float leftMargin;
            leftMargin = (int) ((screenWidth - previewLayoutHeight) / 2);
            layoutParams.width = previewLayoutHeight;
            layoutParams.height = previewLayoutWidth;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            layoutParams.leftMargin = (int) leftMargin;
            layoutParams.rightMargin = (int) leftMargin;

            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mPlayView.setLayoutParams(layoutParams);
            mPlayView.setRotation(90);
        }
    }
    /*======================================portrait and landscape============================================================*/

    /**
     * 切换直播
     */
    public void switchLive() {
    }

    /**
     * Black cover over the picture. Release makes it visible, and the first-picture callback hides
     * it again.
     */
    TextView blackBg;

    /**
     * Always makes the tip line visible, then sets the text with an optional red prefix.
     */
    public void showLoading(CharSequence description, int redLength) {
        if (mDesciptionTextView != null) {
            if (mDesciptionTextView.getVisibility() != View.VISIBLE) {
                mDesciptionTextView.setVisibility(View.VISIBLE);
            }
            // redLength is the number of leading characters coloured red. It must not exceed the text
            // length, or setSpan throws IndexOutOfBoundsException. Zero or less means plain text.
            if (redLength > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(description);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#e05348"));
                builder.setSpan(redSpan, 0, redLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mDesciptionTextView.setText(builder);
            } else {
                mDesciptionTextView.setText(description);
            }
        }
    }

    /**
     * Changes the text only while the tip is shown, so it never brings back a hidden tip.
     */
    public void setTipText(CharSequence description) {
        if (mDesciptionTextView != null && mDesciptionTextView.getVisibility() == View.VISIBLE) {
            mDesciptionTextView.setText(description);
        }
    }

    /**
     * Hides the tip fully, so it takes no space in the layout.
     */
    final void hideLoading() {
        if (mDesciptionTextView != null) {
            if (mDesciptionTextView.getVisibility() != View.GONE) {
                mDesciptionTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each button and its image share one action. Without a registered callback, a tap does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.subliveview_close || v.getId() == R.id.subliveview_close_img) {
            if (onLiveViewSubCallback != null) {
                onLiveViewSubCallback.onSubLiveViewClose();
            }
        } else if (v.getId() == R.id.subliveview_switch || v.getId() == R.id.subliveview_switch_img) {
            if (onLiveViewSubCallback != null) {
                onLiveViewSubCallback.onSubLiveViewSwitch();
            }
        }
    }

    /**
     * Created in a field initializer that runs before the constructor body, so getContext is
     * already set. It only acts while the configuration is landscape. Example: mOrientation 90 and
     * a new angle 270 differ by 180, more than 90, so the flag clears and the view turns to 270.
     */
    private OrientationEventListener orientationEventListener = new OrientationEventListener(getContext()) {
        @Override
        public void onOrientationChanged(int i) {
            DebugLog.log("dbg", "LiveView OrientationEventListener orientation" + i);
            mCurrentOrientation = i;
            if (Math.abs(mOrientation - i) > 90) {
                isSetLand180 = false;
            }
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The ranges here are 45..133 and 225..323, slightly wider than those used in
                // onConfiguration and setVideoLayout. The flag stops the same rotation from being
                // re-applied on every sensor event.
                if (i > 44 && i < 134 && !isSetLand180) {
                    setLand180Degree(90);
                    isSetLand180 = true;
                    mOrientation = i;
                }
                if (i > 224 && i < 324 && !isSetLand180) {
                    setLand180Degree(270);
                    isSetLand180 = true;
                    mOrientation = i;
                }
            }
        }
    };

    private int mDegree = 0;

    /**
     * Container size for the picture. MATCH returns the screen width and height. SMALL returns the
     * window dimension resources, swapped in landscape so that index 0 is always the horizontal
     * size.
     */
    final int[] getVideoViewSize() {
        int[] videoViewSize = new int[2];
        if (mSizeModel == SizeModel.MATCH) {
            videoViewSize[0] = Utils.getScreenWidth(getContext());
            videoViewSize[1] = Utils.getScreenHeight(getContext());
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                float physicalDensity = getResources().getDisplayMetrics().densityDpi / 120;
                if (physicalDensity < 1) {
                    physicalDensity = 1;
                }
                DebugLog.log("dbg", "ViewLive showSubLive getResources().getDisplayMetrics().densityDpi =" + getResources().getDisplayMetrics().densityDpi);
                int buttonBg = (int) (99 * physicalDensity);
                int margin = (int) (150 * physicalDensity);
                int mHeight = getResources().getDimensionPixelSize(R.dimen.subliveview_window_heigh);
                int mWidth = getResources().getDimensionPixelSize(R.dimen.subliveview_window_width);
                // In landscape the height dimension is returned as the width and the width
                // dimension as the height.
                videoViewSize[0] = mHeight;
                videoViewSize[1] = mWidth;
            } else {
                float physicalDensity = getResources().getDisplayMetrics().densityDpi / 120;
                if (physicalDensity < 1) {
                    physicalDensity = 1;
                }
                DebugLog.log("dbg", "ViewLive showSubLive getResources().getDisplayMetrics().densityDpi =" + getResources().getDisplayMetrics().densityDpi);
                int buttonBg = (int) (99 * physicalDensity);
                int margin = (int) (150 * physicalDensity);
                int mWidth = getResources().getDimensionPixelSize(R.dimen.subliveview_window_width);
                int mHeight = getResources().getDimensionPixelSize(R.dimen.subliveview_window_heigh);
                videoViewSize[0] = mWidth;
                videoViewSize[1] = mHeight;
            }
        }
        return videoViewSize;
    }

    public SizeModel getSizeModel() {
        return mSizeModel;
    }

    /**
     * Changing the model does not relayout. Call switchSize afterwards, since it reads the new
     * mSizeModel. The volume is applied only to a player that already exists; openVideo does not
     * set it for a new one.
     */
    public void setSizeModel(final SizeModel sizeModel) {
        mSizeModel = sizeModel;
        try {
            if (mediaManager != null) {
                if (sizeModel == SizeModel.SMALL) {
                    // SMALL mutes. MATCH passes the current music stream volume index from
                    // AudioManager to the player. Exceptions, including a missing audio service,
                    // are swallowed.
                    mediaManager.setVolume(0f);
                } else {
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mediaManager.setVolume(current);
                }
            }
        } catch (Exception e) {
        }
    }

}
