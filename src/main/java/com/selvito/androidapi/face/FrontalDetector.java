/*
 * Finds faces in a still image through a native library; each instance holds one native handle,
 * created by the constructor and released in finalize. detect turns an ARGB_8888 bitmap into
 * ALPHA_8 and hands it to detectGray, which runs doDetect and unpacks its flat int array, six
 * values per face, into FaceResult objects. Bitmaps of any other config give null.
 */
package com.selvito.androidapi.face;

import android.graphics.Bitmap;
import android.util.Log;

import com.fendetia.facesdk.soloader.SoDownloadManager;

/**
 * 人脸检测器，用于检测一张图片中的人脸。
 * 
 * <p>
 * <strong>注意</strong>
 * <ul>
 * <li> 一个 <code>FrontalDetector</code> 对象对应一个算法实例，不可在多个线程中并发使用。
 * </ul>
 * </p>
 *
 * <p>
 * <strong>代码实例</strong>
 * <pre>
 * {
 * 
 *    Bitmap bitmap = ...;
 *    
 *    FrontalDetector instance;
 *    
 *    // 初始化人脸检测器实例。
 *    instance = new FrontalDetector();
 *    
 *    instance.detect(bitmap);
 *    
 *    // 算法资源在对象被回收时释放。
 *    ...
 * }
 * </pre>
 * </p>
 */
public class FrontalDetector implements FaceDetector
{
    /**
     * Tries the libraries on the default path first; if that throws UnsatisfiedLinkError, loads
     * the same two files from SoDownloadManager.libraryPath, facesdk before face-jni in both
     * cases.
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
    
    /**
     * 构造函数，以初始化策略 <code>1</code> 初始化算法实例。
     */
    public FrontalDetector()
    {
    	doInitResource(1);
    }

    /**
     * 构造函数，初始化算法实例。
     * @param mode  算法初始化策略。
     */
    public FrontalDetector(int mode)
    {
    	doInitResource(mode);
    }
    /**
     * 算法初始化接口。
     * @param mode 算法初始化策略。
     * @return <ul>
     * <li><code>true</code>  算法初始化成功。
     * <li><code>false</code> 算法初始化失败。
     * </ul>
     */
    private native boolean doInitResource(int mode);
    
    /**
     * 释放算法资源。
     */
    private native void doDestroy();
    
    /**
     * 执行人脸检测。
     * @param bitmap   待检测图像，必须为<code>ALPHA_8</code>型{@link Bitmap}。
     * @return 每个人脸占 6 个元素：矩形框左、上、右、下，姿态序号，置信度；未检测到人脸时可能为<code>null</code>。
     */
    private native int[] doDetect(Bitmap bitmap);

    /**
     * {@inheritDoc}
     */
    @Override
    public FaceResult[] detect(Bitmap bitmap)
    {
        if (bitmap.getConfig().equals(Bitmap.Config.ARGB_8888)) {
            bitmap = Utils.convertToAlpha8(bitmap);
            return detectGray(bitmap);
        }

        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public FaceResult[] detectGray(Bitmap bitmap)
    {
        FaceResult[] ret = null;
        
        if (bitmap.getConfig().equals(Bitmap.Config.ALPHA_8)) {
            int[] result = doDetect(bitmap);
            
            if (result != null) {
                // Integer division drops any partial record at the end, so 13 values make 2 faces.
                ret = new FaceResult[result.length / 6];
                
                for (int i = 0; i < result.length / 6; i++) {
                    ret[i] = new FaceResult();
                    ret[i].faceRect.left = result[i * 6];
                    ret[i].faceRect.top = result[i * 6 + 1];
                    ret[i].faceRect.right = result[i * 6 + 2];
                    ret[i].faceRect.bottom = result[i * 6 + 3];
                    // The fifth value picks a HeadPose by ordinal, so 1 gives Frontal; a value
                    // outside 0 to 15 throws ArrayIndexOutOfBoundsException.
                    ret[i].pose = HeadPose.values()[Math.round(result[i * 6 + 4])];
                    // Score arrives as an int; id, trackRect and the point arrays stay unset on
                    // detector results.
                    ret[i].score = result[i * 6 + 5];
                }
            }
        }
        
        return ret;
    }

    @Override
    protected void finalize()
    {
        Log.d("FrontalDetector", "destory");
        // The native instance lives until the garbage collector finalizes this object.
        doDestroy();
    }
}
