/*
 * Wraps Android's MediaPlayer behind LeMediaPlayerControl for file-style playback of a single URL.
 * playVideo takes the URL from a Bundle and builds a fresh MediaPlayer whose native callbacks are
 * forwarded to the SDK listener fields. prepare then attaches the stored Surface, sets the data
 * source and prepares synchronously, and start begins playback and applies any seek recorded
 * earlier. The expected order is playVideo, optionally setSurface, prepare, then start.
 * releasePlayer tears the player down and clears the URL and Surface. A seek requested while not
 * playing is held in mSeekWhenPrepared until the next start, and several interface methods return
 * fixed values or do nothing.
 */
package com.ixdeto.sdk.player.videoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;

import com.ixdeto.sdk.player.Interface.LeVideoView.OnBlockListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingEndListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingStartListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingUpdateListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnCompletionListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnErrorListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnFirstFrameListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnFirstPicListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnNetworkBadListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnPreparedListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnSeekCompleteListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnVideoSizeChangedListener;
import com.ixdeto.sdk.player.LeMediaPlayerControl;
import com.ixdeto.sdk.player.LeVideoViewBuilder;
import com.ixdeto.sdk.player.util.Constants;
import com.ixdeto.sdk.player.util.Constants.CloudType;
import com.ixdeto.sdk.player.util.Constants.EncodeType;
import com.ixdeto.sdk.player.util.DebugLog;

/**
 *          
 * 用于播放MP4和H264格式
 * 播放器调用底层Mediaplayer
 */
public class VideoViewMP4H264 implements LeMediaPlayerControl {  
    // All the stuff we need for playing and showing a video
    private Surface mSurface;
    private LeVideoViewBuilder.Type type;
    /**
     * Replaced by each createPlayer call and set to null by releasePlayer; every method that
     * touches it checks for null first.
     */
    protected MediaPlayer mMediaPlayer;
    /**
     * createPlayer builds a player only when this is non-null, and releasePlayer clears it, so a
     * new playVideo is needed after a release.
     */
    protected String playUrl;
    private Context mContext;
    //播放器回调
    OnPreparedListener mOnPreparedListener;
    OnErrorListener mOnErrorListener;
    OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    OnBufferingUpdateListener mOnBufferingUpdateListener;
    OnSeekCompleteListener mOnSeekCompleteListener;
    OnCompletionListener mOnCompletionListener;
    OnBufferingStartListener mOnBufferingStartListener; //卡顿开始
    OnBufferingEndListener mOnBufferingEndListener;//卡顿结束
    OnFirstPicListener mOnFirstPicListener; //第一画面
    
    /**
     * Public lifecycle codes; mCurrentState and mTargetState below start at STATE_IDLE, and
     * getStatus reuses the values 2 and -1.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_STOPBACK = 6;
    public static final int STATE_ENFORCEMENT = 7;
    
    // Player Warn Callback
    private OnBlockListener mOnBlockListener;
    private OnNetworkBadListener mOnNetworkBadListener;
    
    protected Constants.EncodeType mEncodeType = Constants.EncodeType.SOFT;
    protected Constants.CloudType mCloudType = Constants.CloudType.LETV_CLOUD;
    private static final String TAG = "LePlayer";
	/**
	 * Returned by getLastSeekWhenDestoryed; both branches of seekTo reset it to 0.
	 */
	protected long lastSeekWhenDestoryed = 0;

	/**
	 * Pending seek position in milliseconds, where 0 means nothing is pending, so a stored request
	 * to seek to position 0 is not replayed by seekBuffer.
	 */
	private long mSeekWhenPrepared = 0;
    private float mVolume = 1.0f;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
	private String mProxHost,mProxPort;
    private OnFirstFrameListener onFirstFrameListener;

    /**
     * The context is kept for the broadcast sent from createPlayer.
     */
    public VideoViewMP4H264(Context mContext){
    	this.mContext=mContext;
    }
    
    /**
	 * 设置Type
	 * @param type
	 */
	public void setType(LeVideoViewBuilder.Type type) {
		this.type = type;
	}
	
	/**
     * 接受PARAMS参数中的PLAYURL
     */
    @Override
    public void playVideo(Bundle paramsBundle) {
    	// A null Bundle is reported with error code 800, and the current player is left as it was.
    	if(paramsBundle == null){
    		if(mOnErrorListener != null){
                mOnErrorListener.callBack("paramsBundle is null",800);      			
    		}
    		return;
    	}
    	// The value may be of any type; only a String is accepted, and anything else yields error
    	// 800 or, with no error listener, just a log line.
    	Object playUrl = paramsBundle.get("playUrl");
        if(null != playUrl && playUrl instanceof String){	
        	try{
        		// Any seek pending from an earlier URL is dropped before the new player is built;
        		// the player is not prepared here, so prepare must follow.
        		this.playUrl = (String) playUrl;
        		//重置mSeekWhenPrepared
        		mSeekWhenPrepared = 0;
        		createPlayer();
        	}catch(Exception e){
        		DebugLog.logErr(TAG, e.getMessage());
        		// On failure the exception is logged and player creation is tried once more; an
        		// exception from this second call is not caught here.
        		createPlayer();
        	}
        }else{
        	if(mOnErrorListener != null){
                mOnErrorListener.callBack("must set the value of PlayProxy.PLAY_URL_KEY",800);      	
        	}else{
        		DebugLog.log(TAG, "must set the value of PlayProxy.PLAY_URL_KEY,errCode=800");
        	}	        	
        }
    }
  
    /** 
     * 创建Mediaplayer并设置各回调
     */
    @SuppressLint("NewApi")
    private void createPlayer(){
    	// With no stored URL, only an error is logged and no player exists afterwards.
    	if(this.playUrl != null){
        	DebugLog.log(TAG, "createPlayer");
    		//通知系统音乐播放器暂停
        	Intent i = new Intent("com.android.music.musicservicecommand");
        	i.putExtra("command", "pause");
        	mContext.sendBroadcast(i);
    		
    		// The earlier player is released before it is replaced, and its listeners are not
    		// carried over, so every callback is registered again below.
    		if(mMediaPlayer != null){
    			mMediaPlayer.release();
    		}
    		mMediaPlayer = new MediaPlayer();
            // Each callback reads the SDK listener field when the event fires, so listeners set
            // after createPlayer still receive events.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
    			
    			@Override
    			public void onPrepared(MediaPlayer mp) {
    				if(mOnPreparedListener != null){
    					mOnPreparedListener.callBack();
    				}
    			}
    		});
    		
    		mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
    			
    			@Override
    			public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    				if(mOnVideoSizeChangedListener != null){
    					// Width and height are passed as a two-element array, with width at index
    					// 0 and height at index 1.
    					int[] sizes = new int[2];
    					sizes[0] = width; 
    					sizes[1] = height;
    					mOnVideoSizeChangedListener.callBack(sizes);
    				}
    			}
    		});
     
    		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    			
    			/**
    			 * 播放完成
    			 */
    			@Override
    			public void onCompletion(MediaPlayer mp) {
    				
    				if(mOnCompletionListener != null){
    					mOnCompletionListener.callBack();
    				}
    			}
    		});
    		
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					if(mOnErrorListener != null){
    					mOnErrorListener.callBack(String.valueOf(what), extra);
					}
					// Returning false means MediaPlayer treats the error as unhandled and goes on
					// to call the completion listener.
					return false;
				}
             });
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
    			
    			@Override
    			public void onBufferingUpdate(MediaPlayer mp, int percent) {
    				if(mOnBufferingUpdateListener != null){
    					mOnBufferingUpdateListener.callBack(percent);
    				}
    			}
    		});
            
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
    			
    			@Override
    			public void onSeekComplete(MediaPlayer mp) {
    				if(mOnSeekCompleteListener != null){
    					mOnSeekCompleteListener.callBack();
    				}
    			}
    		});
            
            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
				
				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					// Only buffering start, buffering end and rendering start are mapped, the last
					// to the first-picture listener; other codes are ignored and returned as
					// unhandled.
					switch(what){
					case MediaPlayer.MEDIA_INFO_BUFFERING_START: //卡顿开始
						if(mOnBufferingStartListener != null){
							mOnBufferingStartListener.callBack();
						}
						break;
					case MediaPlayer.MEDIA_INFO_BUFFERING_END: //卡顿结束
						if(mOnBufferingEndListener != null){
							mOnBufferingEndListener.callBack();
						}
						break;
					case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: // 第一帧
						if(mOnFirstPicListener != null){
							mOnFirstPicListener.callBack();
						}
						break;
					}
					return false;
				}
			});
            
            // Audio goes through the music stream, and the player asks to keep the screen on
            // during playback.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
    	}else{
    		DebugLog.logErr(TAG, "createPlayer:try to create player failed,playUrl is null");
    	}
    }

	/**
	 * 设置Surface和数据源并同步准备播放器
	 */
	@Override
	public void prepare() {
		// The Surface is attached before the data source so video has an output target once
		// prepare returns; with no player, the whole call does nothing.
		try{
			if(mMediaPlayer != null){
				setSurfaceToPlayer();
				DebugLog.log(TAG, "prepare,playUrl=" + playUrl);
				mMediaPlayer.setDataSource(playUrl);
				// Synchronous prepare blocks the calling thread until the source is ready or
				// fails; a failure reaches the error listener as MediaPlayer's own I/O error would.
				mMediaPlayer.prepare();
			}
		}catch(Exception e){
			DebugLog.logErr(TAG, "prepare failed:" + e.getMessage());
			if(mOnErrorListener != null){
				// Any exception, for example a bad URL or a second setDataSource on the same
				// player, is reported as MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_IO as the extra
				// code, and the message is only logged.
				mOnErrorListener.callBack(String.valueOf(MediaPlayer.MEDIA_ERROR_UNKNOWN), MediaPlayer.MEDIA_ERROR_IO);
			}
		}
	}

	/**
     * 释放播放器实例
     */
	@Override
	public void releasePlayer(boolean doCache) {
        // doCache has no effect; the player is stopped and then released, and the fields are
        // cleared even if either call throws.
        try {
            if (mMediaPlayer != null) {
            	DebugLog.log(TAG, "releasePlayer");
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                playUrl = null;
                mSurface = null;
            }
        } catch (Exception e) {
        	mMediaPlayer = null;
            playUrl = null;
            mSurface = null;
            DebugLog.log(TAG, "release player error:" + e.getMessage());
        }		
	}

	@Override
	public void seekTo(long msec, int seekFlag) {	
		try{
			// Only a player that is actually playing counts, so a seekTo(30000) while paused or
			// just prepared stores 30000, and the next start performs it through seekBuffer;
			// seekFlag is not used.
			if (isInPlaybackState()) {
				// The cast keeps only the low 32 bits, so a position above Integer.MAX_VALUE
				// milliseconds wraps around.
				mMediaPlayer.seekTo((int) msec);
				//SeekTo移动到指定的时间点时，重置mSeekWhenPrepared和lastSeekWhenDestoryed
                mSeekWhenPrepared = 0;
                lastSeekWhenDestoryed = 0;
			}else{
				// 未在播放时记录位置，待start后再seek
	    		mSeekWhenPrepared = msec;
	    		lastSeekWhenDestoryed = 0;
			}
		}catch(Exception e){
			DebugLog.log(TAG, "Player has been destroyed");
		}
	}
	
	/**
	 * 
	 * 缓冲后移动到指定的时间点
	 */
	private void seekBuffer(){
		// Runs right after start; the position comparison only picks the seekFlag, so both
		// branches seek to the stored position, and if the player is still not playing, seekTo
		// stores it again.
		try{
			//存在mSeekWhenPrepared的时候，需要seek到指定的时间点
    		if (mSeekWhenPrepared != 0 && mMediaPlayer != null) {
    			if(mMediaPlayer.getCurrentPosition() > mSeekWhenPrepared){
    				seekTo(mSeekWhenPrepared, 0);
    			}else{
    				seekTo(mSeekWhenPrepared, 1);
    			}
    		}
		}catch(Exception e){
			DebugLog.log(TAG, "Player has been destroyed");
		}
	};

	@Override
	public boolean isInPlaybackState() {
		// Relies on isPlaying, so a paused, prepared or completed player returns false.
		return (mMediaPlayer != null && mMediaPlayer.isPlaying());
	}

	@Override
	public long getLastSeekWhenDestoryed() {
		return lastSeekWhenDestoryed;
	}

	@Override
	public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.mOnPreparedListener = onPreparedListener;
	}

	@Override
	public void setOnCompletionListener(
			OnCompletionListener onCompletionListener) {
        this.mOnCompletionListener = onCompletionListener;
	}

	@Override
	public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.mOnErrorListener = onErrorListener;
	}
	
	@Override
	public void setOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener) {
        this.mOnSeekCompleteListener = onSeekCompleteListener;
	}

	@Override
	public void setOnVideoSizeChangedListener(
			OnVideoSizeChangedListener onVideoSizeChangeListener) {
        this.mOnVideoSizeChangedListener = onVideoSizeChangeListener;
	}

	@Override
	public void setOnBufferingUpdateListener(
			OnBufferingUpdateListener onBufferingUpdateListener) {
        this.mOnBufferingUpdateListener = onBufferingUpdateListener;
	}

	/**
	 * implements
	 */
	@Override
	public void setOnBlockListener(OnBlockListener l) {
        this.mOnBlockListener = l;
	}

	@Override
	public void setEncodeType(EncodeType mEncodeType) {
        this.mEncodeType = mEncodeType;
	}

	@Override
	public void setCloudType(CloudType mCloudType) {
        this.mCloudType = mCloudType;
	}

	/**
	 * Size changes, log level, suspend and resume have no effect on this player.
	 */
	@Override
	public void sizeChanged(int w, int h) {
		// nothing
	}

	@Override
	public void setLogLevel(int level) {
		// nothing
	}

	@Override
	public void suspendPlayer() {
		// nothing
	}

	@Override
	public void resumePlayer() {
		// nothing
	}

	@Override
	public void setOnFirstPicListener(OnFirstPicListener onFirstPicListener) {
		mOnFirstPicListener = onFirstPicListener;
	}

	@Override
	public void setOnFirstFrameListener(OnFirstFrameListener onFirstFrameListener) {
		this.onFirstFrameListener = onFirstFrameListener;
	}
	
	/**
	 * Returns 0, as getFps and getSpeed below do; no such figure is read from MediaPlayer.
	 */
	@Override
	public long getCacheDuration(){
		return 0;
	}

	/**
	 * Returns 0 when there is no player or the call throws, so a missing player looks the same as
	 * position zero.
	 */
	@Override
	public long getPosition() {
		try{
			if(mMediaPlayer != null){
				return mMediaPlayer.getCurrentPosition();
			}
		}catch(Exception e){
			DebugLog.log(TAG, "Player has been destroyed");
		}
		return 0;
	}

	/**
	 * Same fallback to 0; MediaPlayer itself returns -1 when no duration is available, as for live
	 * streams.
	 */
	@Override
	public int getDuration(){
		try{
			if(mMediaPlayer != null){
				return mMediaPlayer.getDuration();
			}
		}catch(Exception e){
			DebugLog.log(TAG, "Player has been destroyed");
		}
		return 0;
	}

	@Override
	public long getFps() {
		return 0;
	}

	@Override
	public String getLog() {
		return "No Player Log!";
	}

	@Override
	public long getSpeed() {
		return 0;
	}

	@Override
	public void pause() {
		// A pause in a state that MediaPlayer rejects throws IllegalStateException, which is only
		// logged.
		try{
			if(mMediaPlayer != null){
				mMediaPlayer.pause();
			}
		}catch(Exception e){
			DebugLog.log(TAG, "Player has been destroyed");
		}
	}

	@Override
	public void start() {
		// seekBuffer comes after start so that isPlaying is true and the stored seek is performed
		// instead of being stored again.
		try{
			if(mMediaPlayer != null){
				mMediaPlayer.start();
				seekBuffer();
			}
		}catch(Exception e){
			DebugLog.log(TAG, "Player has been destroyed");
		}
	}
	
	/**
	 * implements
	 */
	@Override
	public void setOnBufferingStartListener(
			OnBufferingStartListener onBufferingStartListener) {
		this.mOnBufferingStartListener = onBufferingStartListener;
	}

	/**
	 * implements
	 */
	@Override
	public void setOnBufferingEndListener(
			OnBufferingEndListener onBufferingEndListener) {
		this.mOnBufferingEndListener = onBufferingEndListener;
	}

	/**
	 * implements
	 */
	@Override
	public void setOnNetworkBadListener(OnNetworkBadListener l) {
		this.mOnNetworkBadListener = l;	
	}

	/**
	 * implements
	 */
	@Override
	public boolean isPaused() {
		// Reports false whatever the player state; isInPlaybackState or getStatus give the actual
		// playing state.
		return false;
	}

	/**
	 * implements
	 */
	@Override
	public boolean isCanSeek() {
		// Seeking is reported as supported for every source this class plays.
		return true;
	}

	/**
	 * implements
	 */
	@Override
	public int getStatus() {
        // Gives 2 (the STATE_PREPARED value) while playing and -1 (STATE_ERROR) in every other
        // case, including paused.
        return (mMediaPlayer != null && mMediaPlayer.isPlaying()) ? 2 :-1;
	}

	/**
	 * implements
	 */
	@Override
	public void setVolume(float volume) {
		this.mVolume = volume;
	}

	/**
	 * implements
	 */
	@Override
	public void setProxHost(String host) {
		this.mProxHost = host;
	}

	/**
	 * implements
	 */
	@Override
	public void setProxPort(String port) {
		this.mProxPort = port;
	}

	/**
	 * implements
	 */
	@Override
	public String getPlayerVersion() {
		// Returns null, so callers must check before using the version string.
		return null;
	}
	
	/**
	 * 设置Surface并且直接注入到MediaPlayer
	 */
	@Override
	public void setSurface(Surface surface) {
		// The Surface is kept so prepare can attach it to a player created later, and it is
		// applied at once if a player already exists.
		this.mSurface = surface;
   	 	setSurfaceToPlayer();
	}
	
    /**
     * Needs both a player and a Surface; if either is missing, nothing happens until prepare or
     * setSurface calls this again.
     */
    private void setSurfaceToPlayer() {
    	   if (mMediaPlayer != null && mSurface != null) {
               	mMediaPlayer.setSurface(mSurface);
           }
    }
}
