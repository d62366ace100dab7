/*
 * Wraps one LecPlayer behind LeMediaPlayerControl: playVideo stores the URL and builds a
 * configured player, prepare attaches the surface and URL, and start begins playback and applies
 * any seek stored earlier. The native player's callbacks are posted as Messages to a main-looper
 * Handler, so handlerEvent sends them to the registered listeners on the main thread. Most calls
 * check for a null player and catch exceptions, returning defaults such as 0, -1 or null.
 * suspendPlayer and resumePlayer either suspend and resume the native player, or release it and
 * rebuild it from the kept URL.
 */
package com.ixdeto.sdk.player.videoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.letv.lecplayer.LecPlayer;
import com.ixdeto.sdk.player.Interface.LeVideoView;
import com.ixdeto.sdk.player.Interface.PlayerCallback;
import com.ixdeto.sdk.player.LeMediaPlayerControl;
import com.ixdeto.sdk.player.LeVideoViewBuilder;
import com.ixdeto.sdk.player.util.Constants;
import com.ixdeto.sdk.player.util.DebugLog;

public class VideoViewBase implements LeMediaPlayerControl {

    private final static String TAG = "LePlayer";

    /**
     * Read only in createPlayer, so a change through setEncodeType takes effect on the next
     * playVideo or resumePlayer rebuild.
     */
    protected Constants.EncodeType mEncodeType = Constants.EncodeType.SOFT;
    /**
     * Used only when type is RTMP, where it picks the value of parameter 11 in createPlayer.
     */
    protected Constants.CloudType mCloudType = Constants.CloudType.LETV_CLOUD;
    protected LecPlayer mLecPlayer;
    protected String playUrl;
    /**
     * Set by suspendPlayer from the player position and reset to 0 by every seekTo call.
     */
    protected long lastSeekWhenDestoryed = 0;//用户离开播放界面时播放的节点

    //vod only
    private long mSeekWhenPrepared = 0;
    //监听事件
    private LeVideoView.OnPreparedListener mOnPreparedListener;
    private LeVideoView.OnCompletionListener mOnCompletionListener;
    private LeVideoView.OnErrorListener mOnErrorListener;
    private LeVideoView.OnSeekCompleteListener mOnSeekCompleteListener;
    private LeVideoView.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private LeVideoView.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private LeVideoView.OnBlockListener mOnBlockListener;
    private LeVideoView.OnFirstPicListener mOnFirstPicListener;
    private LeVideoView.OnBufferingStartListener mOnBufferingStartListener;
    private LeVideoView.OnBufferingEndListener mOnBufferingEndListener;
    private LeVideoView.OnNetworkBadListener mOnNetworkBadListener;
    private LeVideoView.OnFirstFrameListener onFirstFrameListener;

    /**
     * Applied on each prepared event, so setVolume after that event waits for the next prepare.
     */
    private float mVolume = 1.0f;
    private String mProxHost;
    private String mProxPort;
    /**
     * Chooses the parameter set in createPlayer; null or any non-RTMP value takes the other
     * branch.
     */
    private LeVideoViewBuilder.Type type;

    /**
     * Read only in createPlayer, so it must be set before playVideo to affect the player.
     */
    public void setType(LeVideoViewBuilder.Type type) {
        this.type = type;
    }

    /**
     * Kept so a surface given before the player exists can still be attached when prepare runs.
     */
    private Surface mSurface;

    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread the
     * native player calls back on.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handlerEvent(msg);
        }
    };

    /**
     * The context is not kept or used.
     */
    public VideoViewBase(Context context) {
    }

    @Override
    public void playVideo(Bundle param) {

        // A null bundle is reported as code 800 only when an error listener is set; otherwise
        // nothing happens.
        if (param == null) {
            if (mOnErrorListener != null) {
                mOnErrorListener.callBack("paramsBundle is null", 800);
            }
        } else {
            // Only a String under the "playUrl" key is accepted; the instanceof test also rules
            // out null.
            Object playUri = param.get("playUrl");
            if (playUri != null && playUri instanceof String) {
                try {
                    playUrl = (String) playUri;
                    // Clears a pending seek so a new URL does not jump to a position stored for
                    // the previous video.
                    mSeekWhenPrepared = 0;// vod only
                    createPlayer();
                } catch (Exception e) {
                    DebugLog.logErr(TAG, e.getMessage());
                    // A failure in the first attempt leads to one more createPlayer call outside
                    // the try, so a second exception reaches the caller.
                    createPlayer();
                }
            } else {
                if (mOnErrorListener != null) {
                    mOnErrorListener.callBack("must set the value of PlayProxy.PLAY_URL_KEY", 800);
                } else {
                    DebugLog.log(TAG, "must set the value of PlayProxy.PLAY_URL_KEY,errCode=800");
                }
            }
        }
    }


    /**
     * Each call makes a new LecPlayer, first stopping and releasing one that already exists.
     */
    @SuppressLint("NewApi")
    private void createPlayer() {

        // With no URL the call only logs, and any existing player is left in place.
        if (playUrl != null) {

            DebugLog.log(TAG, "createPlayer");
            if (mLecPlayer != null) {
                // The field is cleared and queued messages dropped before the old player stops, so
                // handlerEvent ignores its late events and its callback is detached before stop
                // and release.
                LecPlayer oldPlayer = mLecPlayer;
                mLecPlayer = null;
                removePlayerHandlerMsg();
                oldPlayer.setPlayerCallback(null);
                oldPlayer.stop();
                oldPlayer.release();
            }
            mLecPlayer = new LecPlayer();

            mLecPlayer.setPlayerCallback(new PlayerCallback() {

                @Override
                public void callback(int ev, Object object) {
                    DebugLog.log(TAG, "callback event:" + ev);
                    // Every native event becomes a Message with the event code in what and the
                    // payload in obj, handled later on the main thread.
                    Message m = handler.obtainMessage();
                    m.what = ev;
                    m.obj = object;
                    m.arg2 = 1;
                    handler.sendMessage(m);
                }

            });

            // The encode type is passed to create before any parameter below is set.
            mLecPlayer.create(mEncodeType);

            DebugLog.log(TAG, "http server port is " + mLecPlayer.getParameter(302));
            //解码模式 HARD 0, SOFT 1
            mLecPlayer.setParameter(3, mEncodeType == Constants.EncodeType.HARD ? 0 : 1, 0);

            // RTMP gets its own parameter values; every other type goes to the duration-based
            // branch.
            if (type == LeVideoViewBuilder.Type.RTMP) {

                DebugLog.log(TAG, "Set RTMP params");
                mLecPlayer.setParameter(0, 0, 0);//setbuffermode 辅助参数为0
                mLecPlayer.setParameter(4, 5000, 0);
                mLecPlayer.setParameter(1, 0, 2000);
                mLecPlayer.setParameter(9, 5000, 0);

                // LETV_CLOUD gives 1, TENCENT_CLOUD gives 2, and any other value, null included,
                // gives 0.
                if (mCloudType == Constants.CloudType.LETV_CLOUD) {
                    mLecPlayer.setParameter(11, 1, 0);
                } else if (mCloudType == Constants.CloudType.TENCENT_CLOUD) {
                    mLecPlayer.setParameter(11, 2, 0);
                } else {
                    mLecPlayer.setParameter(11, 0, 0);
                }

            } else {
                //回看与直播在此处区分，duration 为 0 时按直播处理
                if (mLecPlayer.getDuration() == 0) {// live

                    DebugLog.log(TAG, "Set HLS Live params");
                    mLecPlayer.setParameter(0, 0, 0);//setbuffermode 辅助参数为0
                    mLecPlayer.setParameter(4, 10000, 0);
                    mLecPlayer.setParameter(1, 0, 2000);
                    mLecPlayer.setParameter(9, 10000, 0);

                } else {// on demand
                    DebugLog.log(TAG, "Set HLS Replay params");
                    mLecPlayer.setParameter(0, 0, 0);//setbuffermode 辅助参数为0
                    mLecPlayer.setParameter(4, 10000, 0);
                    mLecPlayer.setParameter(1, 0, 2000);
                    mLecPlayer.setParameter(9, 10000, 0);

                }
            }

            mLecPlayer.setNavieListener();

            // The port is ignored when the host is empty; host "proxy" with port "8080" gives
            // "proxy:8080", and host "proxy" with no port gives "proxy".
            if (!TextUtils.isEmpty(mProxHost)) {

                DebugLog.log(TAG, "Set ProxHost,mProxHost=" + mProxHost);
                String poxyUri = mProxHost;
                if (!TextUtils.isEmpty(mProxPort)) {
                    poxyUri = mProxHost + ":" + mProxPort;
                }
                if (poxyUri != null) {
                    mLecPlayer.set_opt("http_proxy", poxyUri);
                } else {
                    DebugLog.logErr(TAG, "poxyUri is null,not useing proxy");
                }
            }
        } else {
            DebugLog.logErr(TAG, "createPlayer:try to create player failed,playUrl is null");
        }
    }

    /**
     * Does nothing without a player; the surface is attached before the URL is set, and the
     * prepared result arrives later as event 0 through handlerEvent.
     */
    @Override
    public void prepare() {

        try {
            if (mLecPlayer != null) {
                setSurfaceToPlayer();
                DebugLog.log(TAG, "prepare,playUrl=" + playUrl);
                mLecPlayer.setUrl(playUrl);
                mLecPlayer.prepare();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
    }

    /**
     * Called from both setSurface and prepare, so the surface reaches the player whichever of the
     * two happens after the player exists.
     */
    private void setSurfaceToPlayer() {
        if (mLecPlayer != null && mSurface != null) {
            mLecPlayer.setSurface(mSurface);
        }
    }

    /**
     * Clears playUrl and the surface along with the player, so a later resumePlayer has no URL to
     * rebuild from and playVideo must be called again.
     */
    @Override
    public void releasePlayer(boolean releaseLog) {
        try {
            removePlayerHandlerMsg();
            if (mLecPlayer != null) {
                DebugLog.log(TAG, "releasePlayer");
                mLecPlayer.setPlayerCallback(null);
                mLecPlayer.stop();
                mLecPlayer.release();
                mLecPlayer = null;
                playUrl = null;
                mSurface = null;
            }


        } catch (Exception e) {
            // Even when release throws, the fields are cleared so the object holds no player
            // afterwards.
            mLecPlayer = null;
            playUrl = null;
            mSurface = null;
            DebugLog.log(TAG, "release player error:" + e.getMessage());
        }
    }

    /**
     * Drops queued callback messages by event code so events from a player being replaced or
     * released are not dispatched.
     */
    private void removePlayerHandlerMsg() {
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(7);
        handler.removeMessages(5);
        handler.removeMessages(6);
        handler.removeMessages(9);
        handler.removeMessages(200);
        handler.removeMessages(201);
        handler.removeMessages(202);
        handler.removeMessages(8);
        handler.removeMessages(10);
        handler.removeMessages(203);
    }

    /**
     * Runs on the main looper; every message is ignored once mLecPlayer is null, which is how
     * events from a released player are discarded.
     */
    final void handlerEvent(Message msg) {
        try {
            if (mLecPlayer != null) {
                int eventId = msg.what;
                switch (eventId) {
                    case 0: // prepared
                        if (mLecPlayer != null) {
                            // The stored volume is applied here rather than in setVolume, since a
                            // player only takes it once prepared.
                            mLecPlayer.set_volume(mVolume);
                        }
                        if (mOnPreparedListener != null) {
                            mOnPreparedListener.callBack();
                        }
                        break;
                    case 1: // completion
                        if (mOnCompletionListener != null) {
                            mOnCompletionListener.callBack();
                        }
                        break;
                    case 2: // video size changed
                        // Only an int[] payload is forwarded, and the same array is passed to the
                        // listener.
                        if (msg.obj != null && msg.obj instanceof int[]) {
                            int[] mVideoSize = (int[]) msg.obj;
                            if (mOnVideoSizeChangedListener != null) {
                                mOnVideoSizeChangedListener.callBack(mVideoSize);
                            }
                        }
                        break;
                    case 3:
                        DebugLog.log(TAG, "first frame");
                        if (onFirstFrameListener != null) {
                            onFirstFrameListener.callBack();
                        }
                        break;
                    case 11:
                        DebugLog.log(TAG, "lec_player_event_low_mem");
                        break;
                    case 4:
                        DebugLog.log(TAG, "first render");
                        if (mOnFirstPicListener != null) {
                            mOnFirstPicListener.callBack();
                        }
                        break;
                    case 5:
                        DebugLog.log(TAG, "buffering start");
                        if (mOnBufferingStartListener != null) {
                            mOnBufferingStartListener.callBack();
                        }
                        break;
                    case 6:
                        DebugLog.log(TAG, "buffering end");
                        if (mOnBufferingEndListener != null) {
                            mOnBufferingEndListener.callBack();
                        }
                        break;
                    case 7:
                        DebugLog.log(TAG, "seek completely");
                        if (mOnSeekCompleteListener != null) {
                            mOnSeekCompleteListener.callBack();
                        }
                        break;
                    case 9: // cache progress
                        // The first element is passed on as the buffering percentage; an empty or
                        // non-int[] payload is ignored.
                        if (msg.obj != null && msg.obj instanceof int[]) {
                            int[] cacheSize = (int[]) msg.obj;
                            if (cacheSize != null && cacheSize.length > 0) {
                                DebugLog.log(TAG, "buffering %" + cacheSize[0]);
                                if (mOnBufferingUpdateListener != null) {
                                    mOnBufferingUpdateListener.callBack(cacheSize[0]);
                                }
                            }
                        }
                        break;
                    case 12:
                        DebugLog.log(TAG, "lec_player_event_push_network_bad");
                        if (mOnNetworkBadListener != null) {
                            mOnNetworkBadListener.callBack();
                        }
                        break;
                    // 错误事件
                    case 200:
                    case 201:
                    case 202:
                    case 203:
                        //不要退出并释放surface
                        if (msg.obj != null && msg.obj instanceof String) {
                            String errStr = (String) msg.obj;
                            DebugLog.logErr(TAG, "err" + errStr);
                            if (mOnErrorListener != null) {
                                //抛出错误信息，让应用层去判断怎么处理
                                mOnErrorListener.callBack(errStr, eventId);
                            }
                        }
                        break;

                    default:
                        break;
                }
            }

        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }

    }

    /**
     * In a playback state the seek runs now and clears any pending seek; otherwise msec is stored
     * and seekBuffer applies it on start or sizeChanged.
     */
    @Override
    public void seekTo(long msec, int seekMode) {
        try {
            if (isInPlaybackState()) {
                mLecPlayer.seek(msec, seekMode);
                mSeekWhenPrepared = 0;
                lastSeekWhenDestoryed = 0;
            } else {
                mSeekWhenPrepared = msec;
                lastSeekWhenDestoryed = 0;
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }

    }

    /**
     * A pending value of 0 means none, so a deferred seek to 0 is never applied. Mode 0 is used
     * when the player is past the target, mode 1 otherwise: position 30000 with target 10000 gives
     * mode 0, position 5000 gives mode 1.
     */
    private void seekBuffer() {
        try {
            if (mSeekWhenPrepared != 0) {
                if (mLecPlayer != null) {
                    if (mLecPlayer.getPosition() > mSeekWhenPrepared) {
                        seekTo(mSeekWhenPrepared, 0);
                    } else {
                        seekTo(mSeekWhenPrepared, 1);
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }

    }


    @Override
    public long getLastSeekWhenDestoryed() {
        return lastSeekWhenDestoryed;
    }

    /**
     * False when there is no player or the status call throws.
     */
    @Override
    public boolean isPaused() {
        boolean result = false;
        try {
            if (mLecPlayer != null) {
                // 3: paused
                if (mLecPlayer.getStatus() == 3) {
                    result = true;
                }
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return result;
    }

    /**
     * Any status other than 0 or 6 counts; no player or an exception gives false, which makes
     * seekTo defer the seek.
     */
    @Override
    public boolean isInPlaybackState() {
        boolean result = false;
        try {
            if (mLecPlayer != null) {
                // 6: error, 0: idle
                if (mLecPlayer.getStatus() != 6 &&
                        mLecPlayer.getStatus() != 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return result;
    }

    @Override
    public void setOnPreparedListener(LeVideoView.OnPreparedListener l) {
        mOnPreparedListener = l;

    }

    @Override
    public void setOnCompletionListener(LeVideoView.OnCompletionListener l) {
        mOnCompletionListener = l;

    }

    @Override
    public void setOnErrorListener(LeVideoView.OnErrorListener l) {
        mOnErrorListener = l;

    }

    @Override
    public void setOnSeekCompleteListener(LeVideoView.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;

    }

    @Override
    public void setOnVideoSizeChangedListener(LeVideoView.OnVideoSizeChangedListener l) {
        mOnVideoSizeChangedListener = l;

    }

    @Override
    public void setOnBufferingUpdateListener(LeVideoView.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;

    }

    @Override
    public void setOnBlockListener(LeVideoView.OnBlockListener l) {
        mOnBlockListener = l;

    }

    @Override
    public void setEncodeType(Constants.EncodeType type) {
        mEncodeType = type;

    }

    @Override
    public void setCloudType(Constants.CloudType cloudType) {
        mCloudType = cloudType;

    }

    @Override
    public void setOnFirstPicListener(LeVideoView.OnFirstPicListener l) {
        mOnFirstPicListener = l;

    }

    /**
     * 0 when there is no player or the call throws.
     */
    @Override
    public long getCacheDuration() {
        long result = 0L;
        try {
            if (mLecPlayer != null) {
                result = mLecPlayer.getCacheDuration();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return result;
    }

    @Override
    public long getPosition() {
        try {
            if (mLecPlayer != null) {
                return mLecPlayer.getPosition();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return 0L;
    }

    /**
     * The long duration is cast to int, so values above Integer.MAX_VALUE would wrap.
     */
    @Override
    public int getDuration() {
        try {
            if (mLecPlayer != null) {
                return (int) mLecPlayer.getDuration();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return 0;
    }

    /**
     * Reads parameter 100 from the player, or 0 without one.
     */
    @Override
    public long getFps() {
        try {
            if (mLecPlayer != null) {
                return mLecPlayer.getParameter(100);
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return 0L;
    }

    /**
     * The fixed text is returned both with no player and when getLog throws.
     */
    @Override
    public String getLog() {
        try {
            if (mLecPlayer != null) {
                return mLecPlayer.getLog();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "No Player Log!");
        }
        return "No Player Log!";
    }

    @Override
    public void setOnFirstFrameListener(LeVideoView.OnFirstFrameListener l) {
        onFirstFrameListener = l;
    }

    /**
     * Reads parameter 101 from the player, or 0 without one.
     */
    @Override
    public long getSpeed() {
        try {
            if (mLecPlayer != null) {
                return mLecPlayer.getParameter(101);
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return 0L;
    }

    @Override
    public void pause() {
        try {
            if (mLecPlayer != null) {
                mLecPlayer.pause();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
    }

    /**
     * seekBuffer follows start so a seek stored before playback is applied once the player is
     * running.
     */
    @Override
    public void start() {
        try {
            if (mLecPlayer != null) {
                mLecPlayer.start();
                seekBuffer();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
    }

    @Override
    public void setOnBufferingStartListener(LeVideoView.OnBufferingStartListener l) {
        mOnBufferingStartListener = l;
    }

    @Override
    public void setOnBufferingEndListener(LeVideoView.OnBufferingEndListener l) {
        mOnBufferingEndListener = l;
    }

    @Override
    public void setOnNetworkBadListener(LeVideoView.OnNetworkBadListener l) {
        mOnNetworkBadListener = l;
    }

    /**
     * Always true, whatever the stream or player state.
     */
    @Override
    public boolean isCanSeek() {
        return true;
    }

    /**
     * -1 when there is no player or the status call throws.
     */
    @Override
    public int getStatus() {
        try {
            if (mLecPlayer != null) {
                return mLecPlayer.getStatus();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return -1;
    }

    /**
     * Only stored; the prepared event applies it.
     */
    @Override
    public void setVolume(float volume) {
        mVolume = volume;
    }

    /**
     * Read only in createPlayer, so the proxy must be set before playVideo.
     */
    @Override
    public void setProxHost(String host) {
        mProxHost = host;

    }

    @Override
    public void setProxPort(String port) {
        mProxPort = port;

    }

    /**
     * The version call is static, yet null is returned while no player exists.
     */
    @Override
    public String getPlayerVersion() {
        try {
            if (mLecPlayer != null) {
                return LecPlayer.get_version();
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
        return null;
    }

    /**
     * Attaches at once when a player exists; otherwise prepare attaches the stored surface later.
     */
    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        setSurfaceToPlayer();
    }

    /**
     * Passes width and height to the player as parameter 5, then retries a stored seek even when
     * no player exists.
     */
    @Override
    public void sizeChanged(int width, int height) {
        try {
            if (mLecPlayer != null) {
                // 5: view size
                mLecPlayer.setParameter(5, width, height);
            }
            seekBuffer();
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }

    }

    /**
     * A negative suspend result, or no player at all, leads to a full release that keeps the URL
     * for resumePlayer; otherwise the position is saved for getLastSeekWhenDestoryed.
     */
    @Override
    public void suspendPlayer() {
        int result = -1;
        try {
            if (mLecPlayer != null) {
                //suspend:0-resume,1-suspend
                result = mLecPlayer.suspend(1);
                // The position is saved only when a player existed.
                lastSeekWhenDestoryed = mLecPlayer.getPosition();
            }

            // result starts at -1, so no player also takes this path; releasePlayer clears
            // playUrl, so it is copied first and restored after.
            if (result < 0) {
                String url = playUrl;
                releasePlayer(true);
                playUrl = url;
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
    }

    /**
     * A player kept by a successful suspend is resumed in place with suspend(0).
     */
    @Override
    public void resumePlayer() {
        try {
            if (mLecPlayer == null) {
                // Recreates from the stored playUrl, which a release by suspendPlayer keeps but
                // releasePlayer clears; prepare must still be called.
                createPlayer();
            } else {
                DebugLog.log(TAG, "surfaceCreated");
                //suspend:0-resume,1-suspend
                mLecPlayer.suspend(0);
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "Player has been destroyed");
        }
    }

    /**
     * Only the values 1, 2, 4, 8 and 16 are accepted, and only while no player exists; other calls
     * are ignored.
     */
    @Override
    public void setLogLevel(int level) {
        if (level == 1 ||
                level == 2 ||
                level == 4 ||
                level == 8 ||
                level == 16) {
            if (mLecPlayer == null) {
                LecPlayer.setLogLevel(level);
            }
        }
    }
}
