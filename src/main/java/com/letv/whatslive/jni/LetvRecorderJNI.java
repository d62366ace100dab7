/*
 * Java side of a native recorder. The static block loads both native libraries when the class is
 * initialized, and every method except setHandler is implemented in native code, which can reach
 * mHandler because it is a field of this object.
 */
package com.letv.whatslive.jni;

import android.os.Handler;

/**
 * JNI peer of the native push-stream recorder: the codec libraries encode the supplied frames and
 * samples and push them to the url given to open.
 */
public class LetvRecorderJNI {

	static {
		// If either library is missing, UnsatisfiedLinkError is thrown here, the class fails to
		// initialize, and no native method can be called.
		System.loadLibrary("fdk-aac");
		System.loadLibrary("ffmpeg_neon");
	}

	/** Receives the recorder's state messages from the native side. */
	protected Handler mHandler;

	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	public native int setup();
	public native int setup2(MediaInfo info);
	public native int setVideoOptions(int frameFormat, int width, int height, long bitrate);
	public native int setAudioOptions(int sampleFormat, int channels, long sampleRate, long bitrate);
	public native int setVideoRotateAngle(int angle);
	public native void setPushStreamTimeout(int timeout);
	public native void setPushUrl(String url);
	public native int open(String url, boolean hasAudio, int frameRate, int gop);
	public native int supplyAudioSamples(byte[] data, int length, long timestamp);
	public native int supplyVideoFrame(byte[] data, int length, long timestamp);
	public native int supplyEncodedVideoFrame(byte[] data, int length, long timestamp, int frameType);
	public native ReportInfo getReportInfo(ReportInfo info);
	public native int close();
	public native void release();
}
