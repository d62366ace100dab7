package com.selvito.androidapi.face;

import android.graphics.Bitmap;

/**
 * Both methods return null rather than an empty array when no face is found.
 */
public interface FaceDetector
{
	 /**
     * 执行人脸检测。
     * @param bitmap   待检测图像，必须为<code>ARGB8888</code>型{@link Bitmap}，大小任意。
     * @return 人脸检测结果，如果未检测到人脸，则返回<code>null</code>。
     */
	FaceResult[] detect(Bitmap bitmap);
	
	/**
     * 执行人脸检测。
     * @param bitmap   待检测图像，必须为<code>ALPHA8</code>型{@link Bitmap}，大小任意。
     * @return 人脸检测结果，如果未检测到人脸，则返回<code>null</code>。
     */
    FaceResult[] detectGray(Bitmap bitmap);
}
