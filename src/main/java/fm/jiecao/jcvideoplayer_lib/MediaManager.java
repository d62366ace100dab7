/*
 * Wraps one SDK player manager per played URL. playUrl resets the size and playing fields, builds
 * a fresh HLS software-decoding player and attaches one callback object per SDK event. Those
 * callbacks forward to the app listener and write back into this object's public fields. playUrl
 * then blocks until the CDE layer is ready and starts playback. start, pause, seek, suspend,
 * resume and the getters do nothing, or return defaults, when no player exists. A caller-supplied
 * surface is held until setDisplay hands it to the player, and release frees both. getInstance
 * shares one instance created from the first context passed.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;

import com.letv.bbs.LogHelper;
import com.ixdeto.sdk.player.LeVideoViewBuilder;
import com.ixdeto.sdk.player.manager.LeMediaPlayerManager;
import com.ixdeto.sdk.player.manager.util.CdeUtils;
import com.ixdeto.sdk.player.util.Constants;

public class MediaManager {
    /**
     * Shared log tag used by every SDK callback listener in this package.
     */
    static String TAG="JCMediaManager";
    private static MediaManager instance;
    private LeMediaPlayerManager playerManager;
    private String url;
    private Context context;
    private Surface surface = null;

    public int bufferProgress;

    //media player properties
    public int videoWidth = 0;
    /**
     * Written by VideoSizeChangedListener from the SDK size callback and reset to 0 by playUrl;
     * getVideoSize treats 0 in either as an unknown size.
     */
    public int videoHeight = 0;

    public int playState = -1;
    /**
     * Cleared by playUrl and by the completion and error callbacks.
     */
    public boolean playing = false;

    public int currentSpeed;
    public int totalBufferTime;

    public MediaManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the same instance whatever context
     * they pass.
     */
    public static MediaManager getInstance(Context context) {
        if (instance == null) {
            instance = new MediaManager(context);
        }
        return instance;
    }

    /**
     * Always replaces playerManager with a new instance. Encode type, cloud type, command header
     * and listeners are applied only when a context exists and build returns 1.
     */
    private void initPlayer(LeVideoViewBuilder.Type playType, Constants.EncodeType encodeType, Constants.CloudType cloudType){
        playerManager = new LeMediaPlayerManager();

        if(context == null) {
            LogHelper.printE(TAG, "init contorl context is null!");
        } else {
            int result = playerManager.build(context.getApplicationContext(), playType);
            LogHelper.printI(TAG, "playType:" + playType + ", encodeType:" + encodeType + ", cloudType:" + cloudType + ", result:" + result);

            if(result == 1) {
                //set soft or hard
                playerManager.setEncodeType(encodeType);
                playerManager.setCloudType(cloudType);
                playerManager.setCmdHeader(new PlayerCmdHeader());

                setListeners(playerManager);
            }
        }
    }

    private void setListeners(LeMediaPlayerManager playerManager){
        if(playerManager == null){
            LogHelper.printD(TAG,"player manager is null!");
            return;
        }

        // Listeners come from the global VideoPlayerManager at build time. If none is registered,
        // no SDK callback is attached, so this player never updates videoWidth, videoHeight or
        // playing.
        VideoPlayerListener listener = VideoPlayerManager.getListener();
        if(listener == null) {
            LogHelper.printI(TAG,"media player listener is null!");
            return;
        }

        // Each wrapper receives this manager so its callback can update the public fields above.
        playerManager.setOnPreparedListener(new PreparedListener(this, listener));
        playerManager.setOnFirstPicListener(new FirstPicListener(this));
        playerManager.setOnFirstFrameListener(new FirstFrameListener(this));
        playerManager.setOnSeekCompleteListener(new SeekCompleteListener(this, listener));
        playerManager.setOnErrorListener(new ErrorListener(this, listener));
        playerManager.setOnNetworkBadListener(new NetworkBadListener(this));
        playerManager.setOnBlockListener(new BlockListener(this));
        playerManager.setOnBufferingStartListener(new BufferingStartListener(this, listener));
        playerManager.setOnBufferingEndListener(new BufferingEndListener(this, listener));
        playerManager.setOnBufferingUpdateListener(new BufferingUpdateListener(this, listener));
        playerManager.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this, listener));
        playerManager.setOnCompletionListener(new CompletionListener(this, listener));
        playerManager.setOnLiveInfoListener(new LiveInfoListener(this));
    }

    public void playUrl(String url) {
        LogHelper.printI(TAG, "prepare url:" + url);

        // A null or empty URL returns before anything is reset, leaving the previous player and
        // fields untouched.
        if(TextUtils.isEmpty(url)) return;

        //reset all properties
        videoWidth = 0;
        videoHeight = 0;
        playing = false;

        this.url = url;

        initPlayer(LeVideoViewBuilder.Type.HLS, Constants.EncodeType.SOFT, Constants.CloudType.LETV_CLOUD);

        Bundle bundle = new Bundle();
        // Play mode and URL travel to playVideo in this bundle under these two keys.
        bundle.putSerializable("playMode", LeMediaPlayerManager.PlayMode.PLAY_URL_USE_CDE);
        bundle.putString("playUrl", url);

        // Blocks the calling thread with no timeout, polling every 200 ms until CDE is ready; for
        // example, readiness after one second means about five sleeps. An interrupt is printed and
        // polling continues.
        while(!CdeUtils.getInstance().isReady()) {
            LogHelper.printI(TAG, "cde not ready, delay play...");

            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        LogHelper.printI(TAG, "start play...");
        playerManager.playVideo(bundle);

    }

    public void start() {
        if(playerManager != null) {
            LogHelper.printI(TAG, "#####start#####");
            playerManager.start();
        }
    }

    public void pause() {
        if(playerManager != null) {
            int status = playerManager.getStatus();
            // Pauses only when the SDK status is exactly 2; any other status is just logged.
            if (2 == status) {
                LogHelper.printI(TAG, "#####pause#####");
                playerManager.pause();
            } else {
                LogHelper.printI(TAG, "can't pause, status:" + status);
            }
        }
    }

    public void suspend() {
        if(playerManager != null) {
            LogHelper.printI(TAG, "#####suspend#####");
            playerManager.suspendPlayer();
        }
    }

    public void resume() {
        if(playerManager != null) {
            LogHelper.printI(TAG, "#####resume#####");
            playerManager.resumePlayer();
        }
    }

    public void seekTo(long position) {
        if(playerManager != null) {
            // Seeks only when the SDK says seeking is possible; the trailing 1 is passed through
            // as given.
            if(playerManager.isCanSeek()) {
                playerManager.seekTo(position, 1);
            } else {
                LogHelper.printI(TAG, "can't seek to!");
            }
        }
    }

    public long getCurrentPosition() {
        // 0 when no player exists, both here and in getDuration.
        return playerManager != null ? playerManager.getPosition() : 0;
    }

    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    public int getStatus() {
        // -1 without a player, the same value playState starts with.
        return playerManager != null ? playerManager.getStatus() : -1;
    }

    /**
     * Returns true only after a non-null, valid surface is handed to the player. setSurface only
     * stores the surface, so call this once both the surface and the player exist.
     */
    public boolean setDisplay() {
        boolean result = false;
        if (playerManager == null) {
            LogHelper.printI(TAG, "media player is null don't set display!");
        } else if (surface == null) {
            LogHelper.printI(TAG, "don't set display surface is null!");
        } else if(surface.isValid()) {
            LogHelper.printI(TAG, "set display surface is valid!");
            playerManager.setSurface(surface);

            result = true;
        } else {
            LogHelper.printI(TAG, "don't set display surface is unvalid!");
        }

        return result;
    }

    public void release() {
        LogHelper.printI(TAG, "release media player");
        //这边是主动释放
        if (playerManager != null) {
            boolean isReleased = playerManager.isReleased();
            LogHelper.printI(TAG, "isReleased:" + isReleased);
            // When the SDK already reports released, playerManager is kept rather than nulled, so
            // the getters still query it.
            if (!isReleased) {
                playerManager.releasePlayer(true);
                playerManager = null;
            }
        }

        // The held surface is released and dropped too, so setSurface must supply a new one before
        // setDisplay can succeed again.
        if(surface != null) {
            surface.release();
            surface = null;
        }
    }

    public Point getVideoSize() {
        // Null unless both sides are known: 1280 by 720 gives a Point, while 1280 by 0 gives null.
        return (videoWidth != 0 && videoHeight != 0) ? new Point(videoWidth, videoHeight) : null;
    }

    public String getUrl(){
        return url;
    }

    public LeMediaPlayerManager getPlayerManager() {
        return playerManager;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
