/*
 * Java side of a native player library: the class loads "lecplayer" and runs native setup once
 * when first loaded, and each public method forwards to a private native method. create chooses
 * hardware decoding by handing native code a new LecAndroidMediaCodec, and software decoding
 * otherwise. Native code reports events back through postEventFromNative, which relays them to the
 * registered PlayerCallback.
 */
package com.letv.lecplayer;

import android.view.Surface;

import com.ixdeto.sdk.player.Interface.PlayerCallback;
import com.ixdeto.sdk.player.util.Constants.EncodeType;
import com.ixdeto.sdk.player.util.DebugLog;

public class LecPlayer {
	private static final String TAG = "LECPlayer";
	private PlayerCallback mPlayerCallback;
	private long mNativeConetxt;
	/**
	 * Set only after the matching native call returns and never cleared in this class, so they
	 * report whether stop or start was ever called.
	 */
	private boolean isStop = false;
	private boolean isStart = false;

	public void setPlayerCallback(PlayerCallback playerCallback){
		this.mPlayerCallback = playerCallback;
	}

	public static void setLogLevel(int level) {  
        _setLogLevel(level);
    }  
	
	public void set_opt(String type, String opt) {
		_setOpt(type, opt);
	}

	/** 
     * 本函数在native method里面调用， 使得外部可以通过PlayerCallback得到native发上来的消息。<br>
     */ 
	public void postEventFromNative(int what, Object obj) {  
		DebugLog.log(TAG, "callback event:"+what);
		if(mPlayerCallback != null){
			mPlayerCallback.callback(what, obj);
		}
    }  
	static {
		// The library has to be loaded before _native_setup or any other native method can run.
		System.loadLibrary("lecplayer");
		_native_setup();
	}

	public static String get_version() {
		return _getVersion();
	}
	
	public String getLog(){
		return _getLog();
	}
	
	/**
	 * HARD gives native code a new MediaCodec wrapper to drive; every other type uses the overload
	 * with no decoder.
	 */
	public void create(EncodeType type){
		if(type == EncodeType.HARD){
			LecAndroidMediaCodec med = new LecAndroidMediaCodec();
			_create(med);
		} else {
			_create();
		}
	}


	public void release() {
		_release();
	}

	public void start() {
		_start();
		isStart = true;
	}

	public void set_volume(float volume){
		 _set_volume(volume);
	}
	
	public void stop() {
		_stop();
		isStop = true;
	}

	public int prepare() {
	    return _prepare();
	}
	
	public void setSurface(Surface surface){
		_setSurface(surface);
	}
	
	public void setUrl(String url){
		_setUrl(url);
	}
	
	public void setParameter(int key, int val, int size){
		_setParameter(key, val, size);
	}

	public boolean isStop(){
		return isStop;
	}

	public boolean isStart(){
		return isStart;
	}
	
	public void setNavieListener(){
		_setNavieListener();
	}
	
	public void seek(long time, int reset){
		_seek(time, reset);
	}
	
	public long getCacheDuration(){
		return _getCacheDuration();
	}
	
	public long getDuration(){
		return _getDuration();
	}
	
	public long getPosition(){
		return _getPosition();
	}
	
	public long getParameter(int arg){
		return _getParameter(arg);
	}
	
	public void pause(){
		_pause();
	}
	
	/**
	 * Passes the flag to native code and returns its result unchanged.
	 */
	public int suspend(int suspend){
		return _suspend(suspend);
	}

	public int getStatus(){
		return _getStatus();
	}

	private native static void _native_setup();
	private native int _start();
	private native void _stop();
	private native void _release();
	private native void _pause();
	private native int _prepare();
	private native void _setUrl(String url);
	private native void _setOpt(String type, String opt);
	private native String _getLog();
	private static native String _getVersion();
	private native int _create();
	private native int _create(LecAndroidMediaCodec med);
	private native long _getCacheDuration();
	private native void _seek(long time, int Reset);
	private native void _setNavieListener();
	private native int _suspend(int suspend);
	private native long _getParameter(int arg);
	private native void _setParameter(int key, int val, int size);
	private native int _set_volume(float volume);
	private native long _getDuration();
	private native int _getStatus();
	private native long _getPosition();
	private native void _setSurface(Surface surface);

	private static native void _setLogLevel(int level);
	
	static native void print_native(int level, String tag, String log);
	
	
}
