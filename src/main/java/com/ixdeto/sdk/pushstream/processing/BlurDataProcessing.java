/*
 * Frame-processing step for a blur effect, built on the IDataProcessing lifecycle. setInitParams
 * supplies the video size. init sizes a pixel buffer and starts the native ToolsJNI library with
 * that size. setDataProcessParams supplies the on/off switch, deal runs once per frame, and
 * destory shuts the library down. deal does nothing unless both init and setDataProcessParams have
 * run.
 */
package com.ixdeto.sdk.pushstream.processing;

import com.letv.whatslive.jni.ToolsJNI;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.util.Map;

/**
 * 类描述：高斯模糊数据处理
 */
public class BlurDataProcessing implements IDataProcessing {
    private static final String TAG = "BlurDataProcessing";
    /** 预览帧像素数据 */
    private int[] mRgbPixels;
    /** 数据处理参数 */
    private DataProcessingParams mDataProcessingParams;
    /** 算法库 */
    private ToolsJNI mToolsJNI;
    private Map<String, Object> mInitParams;

    public BlurDataProcessing() {
        super();
    }

    @Override
    public void setInitParams(Map<String, Object> initParams) {
        mInitParams = initParams;
    }

    @Override
    public void init() {
        DebugLog.log(TAG, "initBlurDataProcessing");
        // With no init map, or with a key missing, width falls back to
        // CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD and height to CAMERA_DEFAULT_PREVIEWSIZE_WIDTH;
        // each key is read on its own.
        int cameraWidth = Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD;
        int cameraHeight = Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH;
        if (mInitParams != null && mInitParams.containsKey("VideoWidth")) {
            // The cast unboxes, so the map value must be an Integer: any other type throws
            // ClassCastException, and a null value throws NullPointerException.
            cameraWidth = (int) mInitParams.get("VideoWidth");
        }
        if (mInitParams != null && mInitParams.containsKey("VideoHeight")) {
            cameraHeight = (int) mInitParams.get("VideoHeight");
        }
        // One int per pixel, e.g. 640 by 480 gives 307200 entries; the product is computed in int
        // arithmetic.
        mRgbPixels = new int[cameraWidth * cameraHeight];
        // 初始化算法库
        mToolsJNI = new ToolsJNI();
        mToolsJNI.ToolsInit(cameraWidth, cameraHeight);
    }

    @Override
    public void setDataProcessParams(DataProcessingParams dataProcessingParams) {
        DebugLog.log(TAG, "setBlurDataProcessParams");
        mDataProcessingParams = dataProcessingParams;
    }

    @Override
    public DataProcessingParams getDataProcessParams() {
        return mDataProcessingParams;
    }

    @Override
    public void deal(byte[] yuv, byte[] result) {
        DebugLog.log(TAG, "dealBlurDataProcessing isUse:"
                + (mDataProcessingParams != null && mDataProcessingParams.isUse()));
        // Before init, before setDataProcessParams, or after destory, the call returns at once and
        // result is left as it came in.
        if (mToolsJNI == null || mDataProcessingParams == null) {
            return;
        }

        if (mDataProcessingParams.isUse()) {
            // TODO 进行高斯模糊操作
        }
        DebugLog.log(TAG, "dealBeautyDataProcessing done");
    }

    @Override
    public void destory() {
        DebugLog.log(TAG, "destoryBlurDataProcessing");
        // The null check lets destory run more than once, and clearing the field makes later deal
        // calls return early.
        if (mToolsJNI != null) {
            // 反初始化算法库
            mToolsJNI.ToolsUnInit();
            mToolsJNI = null;
        }
    }


}
