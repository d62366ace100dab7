/*
 * Declares the native beauty-filter entry points. BeautyDataProcessing calls BeautyInit, then
 * BeautyVideoFrame once per frame, then BeautyUnInit. The static block loads the five libraries
 * when the class is first initialized.
 */
package com.letv.whatslive.jni;

public class BeautyArcsoftJNI {

	public native int processVideoFrame(byte[] input, byte[] output,
			int flip, boolean flipLeftAndRight);

	public native int processVideoFrameOutYUVRGB(byte[] input,
			byte[] outY, int[] rgb, int flip, boolean flipLeftAndRight,
			boolean set240to180);

	public native void BeautyInit(int width, int height, BeautyParameter para);

	public native int BeautyVideoFrame(byte[] input, byte[] output);

	public native void BeautyUnInit();

	static {
		// The libraries load in the listed order, and a library that cannot be loaded throws
		// UnsatisfiedLinkError.
		System.loadLibrary("arcsoft_face_detection");
		System.loadLibrary("arcsoft_face_tracking");
		System.loadLibrary("mpbase");
		System.loadLibrary("arcsoft_beautyshot");
		System.loadLibrary("beauty_arcsoft");
	}
}
