package com.selvito.androidapi.face;

import android.graphics.Point;
import android.util.Log;

import com.fendetia.facesdk.common.Logger;
import com.fendetia.facesdk.soloader.SoDownloadManager;

/**
 * 人脸跟踪器，用于跟踪输入数据流中的多个人脸。
 * 
 * <p>
 * <strong>注意</strong>
 * <ul>
 * <li> 一个 <code>Multitrack</code> 对象对应一个算法实例，不可在多个线程中并发使用。
 * </ul>
 * </p>
 *
 * <p>
 * <strong>代码实例</strong>
 * <pre>
 * {
 * 
 *    byte[] data = ...;
 *    int rotation = ...;
 *    // 每个连续的视频帧图像必须具有相同的尺寸。
 *    int width = ...;
 *    int height = ...;
 *    
 *    Multitrack instance;
 *    
 *    // 初始化人脸跟踪器实例。
 *    instance = new Multitrack(width, height);
 *    
 *    instance.track(data, rotation);
 *    
 *    // 算法资源在对象被回收时释放。
 *    ...
 * }
 * </pre>
 * </p>
 */
public class Multitrack implements FaceTracker
{
    static 
    {
        try
        {
            System.loadLibrary("facesdk");
            System.loadLibrary("face-jni");
        }
        catch(UnsatisfiedLinkError e)
        {
            System.load(SoDownloadManager.libraryPath + "/libfacesdk.so");
            System.load(SoDownloadManager.libraryPath + "/libface-jni.so");
        }
    }

    /** JNI级别的算法实例。 */
    private long nativeHandle;

    /** 视频帧的宽度。 */
    private int width;
    /** 视频帧的高度。 */
    private int height;

    /** 是否已调用 native 初始化。*/
    private boolean initialized = false;
    /**
     * 构造函数，初始化算法实例。
     * @param width 视频帧的宽度
     * @param height 视频帧的高度
     */
    public Multitrack(int width, int height)
    {
        // Width and height are fixed here and passed to every frame, so all frames must share this
        // size.
        this.width = width;
        this.height = height;
        // Set from the result of doInitResource; a failed initialization is reported to the caller.
        initialized = doInitResource();
        if (!initialized) {
            throw new IllegalStateException("Multitrack native initialization failed");
        }
    }

    /**
     * 算法初始化接口。
     * @return <ul>
     * <li><code>true</code>  算法初始化成功。
     * <li><code>false</code> 算法初始化失败。
     * </ul>
     */
    private native boolean doInitResource();

    /**
     * 释放算法资源。
     */
    private native void doDestroy();

    /**
     * 执行多人脸跟踪。
     * @param data     输入的视频帧图像 <code>NV21</code> 类型的字节数组。
     * @param width    视频帧的宽度
     * @param height   视频帧的高度
     * @param rotation 角度
     * @return  前两个元素为人脸个数与关键点数，其后为每个人脸的跟踪结果；可能为<code>null</code>。
     */
    private native int[] doTrackNV21Frame(byte[] data, int width, int height, int rotation);

    /**
     * {@inheritDoc}
     */
    @Override
    public FaceResult[] track(byte[] data, int rotation)
    {
        // When result is null the method returns null instead of an empty array.
        int[] result = doTrackNV21Frame(data, width, height, rotation);

        FaceResult[] ret;

        if (result == null) {
            ret = null;
        } else {
            // 数组的第一个参数表示人脸个数
            int faceNum = result[0];

            // 数组的第二个参数表示人脸当前的关键点数
            int landmarkNum = result[1];

            // 每一个人脸输出的结果长度是相同的
            int resultLength = (landmarkNum * 2 + 5) * 2;

            // Each face block starts after the two header ints, at offset 2 + i * resultLength.
            ret = new FaceResult[faceNum];

            for (int i = 0; i < faceNum; i++) {
                ret[i] = new FaceResult();
                // 第一个参数表示人脸的ID号
                int index = 2;
                // Each block holds two halves of landmarkNum * 2 + 5 ints: an id, four rect values
                // and the points. For example, landmarkNum 21 gives a half of 47 and a block of
                // 94.
                ret[i].id = result[i * resultLength + index + 0];

                // 后四个参数表示人脸跟踪框
                ret[i].trackRect.left = result[i * resultLength + index + 1];
                ret[i].trackRect.top = result[i * resultLength + index + 2];
                ret[i].trackRect.right = result[i * resultLength + index + 3];
                ret[i].trackRect.bottom = result[i * resultLength + index + 4];

                // 获取人脸关键点
                ret[i].landmarks = new Point[landmarkNum];
                for (int j = 0; j < landmarkNum; j++) {
                    ret[i].landmarks[j] = new Point(
                            result[i * resultLength + index + 5 + j * 2 + 0],
                            result[i * resultLength + index + 5 + j * 2 + 1]);
                }

                //准确定位人脸外接矩形变量
                index = 2 + resultLength / 2;
                ret[i].faceRect.left = result[i * resultLength + index + 1];
                ret[i].faceRect.top = result[i * resultLength + index + 2];
                ret[i].faceRect.right = result[i * resultLength + index + 3];
                ret[i].faceRect.bottom = result[i * resultLength + index + 4];

                // 获取轮廓点
                ret[i].contourPoints = new Point[landmarkNum];
                Logger.logDebug(String.valueOf(landmarkNum));
                for (int j = 0; j < landmarkNum; j++) {
                    ret[i].contourPoints[j] = new Point(
                            result[i * resultLength + index + 5 + j * 2 + 0],
                            result[i * resultLength + index + 5 + j * 2 + 1]
                    );
                }

                // 人脸姿态固定为 Frontal
                ret[i].pose = HeadPose.values()[1];
            }
        }

        return ret;
    }

    @Override
    protected void finalize()
    {
        Log.d("Multitrack", "destory");
        // Guards against calling doDestroy twice or before initialization has run.
        if (initialized) {
            doDestroy();
            initialized = false;
        }
    }

    /**
     * 获取内存缓冲区
     * @return 获取数据缓冲
     */
    @Override
    public native PreprocessBuffer getPreprocessesBuffer();
}
