package com.selvito.androidapi.face;

public interface FaceTracker
{
	 /**
     * 执行人脸跟踪。
     * @param data     输入的视频帧图像 <code>NV21</code> 类型的字节数组。
     * @param rotation 角度
     * @return  跟踪到的人脸结果，可能为<code>null</code>。
     */
	FaceResult[] track(byte[] data, int rotation);

	/**
	 * Returns a buffer from native code, for use by callers that preprocess frames.
	 */
	PreprocessBuffer getPreprocessesBuffer();
}
