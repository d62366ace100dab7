package com.selvito.androidapi.face;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import com.fendetia.facesdk.soloader.SoDownloadManager;

/**
 * 人脸活体检测器，用于检测输入数据流中的人脸是否具有活体特征。
 * 
 * <p>
 * <strong>注意</strong>
 * <ul>
 * <li> 一个 <code>Liveness</code> 对象对应一个算法实例，不可在多个线程中并发使用。
 * </ul>
 * </p>
 *
 * <p>
 * <strong>代码实例</strong>
 * <pre>
 * {
 * 
 *    Bitmap bitmap = ...;
 *    Point[] landmarks = ...;
 *    
 *    Liveness instance;
 *    
 *    // 初始化活体检测器实例。
 *    instance = new Liveness();
 *    
 *    instance.detect(bitmap, landmarks);
 *    
 *    // 算法资源在对象被回收时释放。
 *    ...
 * }
 * </pre>
 * </p>
 */
public class Liveness
{
    /**
     * Same loading order and fallback path as the other native wrappers.
     */
    static 
    {
        try
        {
            System.loadLibrary("facesdk");
            System.loadLibrary("face-jni");
        }
        catch(UnsatisfiedLinkError e)
        {
            System.load(SoDownloadManager.libraryPath+"/libfacesdk.so");
            System.load(SoDownloadManager.libraryPath+"/libface-jni.so");
        }
    }

    /** JNI级别的算法实例。 */
    private long nativeHandle;

    public Liveness()
    {
        doInitResource();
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
     * 执行活体检测。
     * @param bitmap   待检测图像，必须为<code>ALPHA_8</code>型。
     * @param landmark 跟踪得到的人脸特征点
     * @return 第一个元素为分值，第二个元素为状态。
     */
    private native float[] doDetect(Bitmap bitmap, int[] landmark);

    /**
     * 重置算法数据。
     */
    private native void doReset();

    /**
     * 执行活体检测。
     * @param bitmap 待检测图像，必须为<code>ALPHA_8</code>型。
     * @param landmarks 人脸特征点，必须为21个点
     * @return 活体检测结果；图像类型或特征点个数不符时返回null
     */
    public LivenessResult detect(Bitmap bitmap, Point[] landmarks) {
        LivenessResult ret = null;

        // Requires exactly 21 landmarks; otherwise no native call is made and null is returned.
        if (bitmap.getConfig().equals(Bitmap.Config.ALPHA_8) && landmarks.length == 21) {
            // Landmarks are flattened as x0,y0,x1,y1,..., so 21 points give 42 ints.
            int[] landmark = new int[landmarks.length * 2];
            for (int i = 0; i < landmarks.length; i++) {
                landmark[i * 2] = landmarks[i].x;
                landmark[i * 2 + 1] = landmarks[i].y;
            }

            float[] result = doDetect(bitmap, landmark);

            // result is used without a null check and must hold at least two elements.
            ret = new LivenessResult(this);
            ret.score = result[0];
            // The state arrives as a float and is truncated to int.
            ret.state = (int) result[1];
        }

        return ret;
    }

    /**
     * 重置算法数据。
     */
    public void reset()
    {
        Log.d("Liveness", "reset");
        // Clears the native per-stream state, for example before starting a new face sequence.
        doReset();
    }

    @Override
    protected void finalize()
    {
        Log.d("Liveness", "destory");
        doDestroy();
    }
}
