/*
 * Defines the operations that every player returned by LeVideoViewBuilder.build exposes, so
 * callers can work against this type without knowing the concrete view class. It covers the
 * playback lifecycle (prepare, start, pause, suspend, resume, release), output through an Android
 * Surface, seeking, and state and statistics queries. It also covers settings such as cloud type,
 * encode type, log level and proxy host and port. Listener registration has one setter per
 * LeVideoView interface, each taking exactly one instance of the matching nested type.
 */
package com.ixdeto.sdk.player;

import com.ixdeto.sdk.player.util.Constants;
import com.ixdeto.sdk.player.Interface.LeVideoView;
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
import com.ixdeto.sdk.player.util.Constants.CloudType;
import com.ixdeto.sdk.player.util.Constants.EncodeType;

public interface LeMediaPlayerControl {

	void prepare();

	void start();

	void pause();

	void releasePlayer(boolean cleartargetstate);

	void suspendPlayer();

	void resumePlayer();

	/**
	 * Playback parameters arrive as an Android Bundle, so the compiler does not check which keys
	 * an implementation reads.
	 */
	void playVideo(Bundle data);

	//SurfaceHolder 
	public void setSurface(Surface holder);

	public void sizeChanged(int format, int width);

	public void setVolume(float left_volume);

	//seek
	public void seekTo(long l,int i);
	
	public long getLastSeekWhenDestoryed();
	// 状态
	public int getDuration();

	/**
	 * Position is returned as a long while getDuration returns an int, so comparing the two mixes
	 * types.
	 */
	public long getPosition();
	
	public boolean isInPlaybackState();

	public boolean isCanSeek();

	public boolean isPaused() ;
	
	public int getStatus() ;
	
	public long getSpeed() ;
	
	public long getFps() ;
	
	public long getCacheDuration() ;
	
	public void setCloudType(Constants.CloudType type);

	public void setEncodeType(Constants.EncodeType type);
	
	public void setLogLevel(int logLevel);

	public String getPlayerVersion();
	
	//缓存设置
	public void setProxHost(String host);
	
	/**
	 * The proxy port is passed as a String, not a number, to pair with setProxHost.
	 */
	public void setProxPort(String port);
	
	public void setOnVideoSizeChangedListener(LeVideoView.OnVideoSizeChangedListener l);

	public void setOnPreparedListener(LeVideoView.OnPreparedListener l);

	public void setOnSeekCompleteListener(LeVideoView.OnSeekCompleteListener l);

	public void setOnBufferingUpdateListener(LeVideoView.OnBufferingUpdateListener l);

	public void setOnBufferingStartListener(LeVideoView.OnBufferingStartListener l);

	public void setOnBufferingEndListener(LeVideoView.OnBufferingEndListener l);

	public void setOnCompletionListener(LeVideoView.OnCompletionListener l);

	public void setOnFirstFrameListener(LeVideoView.OnFirstFrameListener l);

	public void setOnFirstPicListener(LeVideoView.OnFirstPicListener l);
	
	public void setOnNetworkBadListener(LeVideoView.OnNetworkBadListener l);

	public void setOnBlockListener(LeVideoView.OnBlockListener l);
	
	public void setOnErrorListener(LeVideoView.OnErrorListener l);
	
	public String getLog();

}
