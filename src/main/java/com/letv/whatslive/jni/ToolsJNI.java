/*
 * Declares native frame-processing functions from libraries loaded once, in the listed order, when
 * the class initializes. A library that cannot be found makes initialization fail with
 * UnsatisfiedLinkError.
 */
package com.letv.whatslive.jni;

public class ToolsJNI {
	// 加载库而已
	static {
		System.loadLibrary("fdk-aac");
		System.loadLibrary("ffmpeg_neon");
		System.loadLibrary("tools");
	}
	
	public native int ToolsProcessFrameOutYUV(byte[] pYUV, byte[] pYUV_MIR, int yuvWidth, boolean videoMirror);
	public native int ToolsProcessFrame(byte[] pYUV, byte[] pARGB, int[] pParam, int yuvWidth, boolean videoMirror);
	public native int ToolsRotateFrame(byte[] pYUV, byte[] pARGB, int nAngle);
	public native int ToolsYUV2RGB(byte[] pYUV, int[] pARGB);
	/**
	 * Only this call receives both width and height, while the per-frame calls pass just yuvWidth,
	 * an angle or buffers.
	 */
	public native void ToolsInit(int width, int height);
	public native void ToolsMirrorYUV420P(byte[] pYUV, int yuvWidth,int yuvHeight);
	public native void ToolsMirrorARGB(int[] pARGB, int yuvWidth,int yuvHeight);
	public native void ToolsUnInit();
	
}
