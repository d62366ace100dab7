/*
 * Extends the recorder JNI class only to load four more native libraries in its static block.
 */
package com.letv.whatslive.jni;

public final class LetvDjiJNI extends LetvRecorderJNI {
	private static final String TAG = "LetvDjiJNI";
	
	static {
		System.loadLibrary("fdk-aac");
		System.loadLibrary("ffmpeg_neon");
		System.loadLibrary("dji");
		System.loadLibrary("transmitter");
	}
}
