/*
 * Serializable holder for the camera values reported back: the actual frame rate, the actual
 * preview size, and the lists of supported preview sizes and frame rates. Each field stays 0 or
 * null until its setter runs.
 */
package com.ixdeto.sdk.pushstream.parameter;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：推流参数取值类
 *
 */
public class PushStreamParameterOut implements Serializable  {
    /**	 获取摄像头真实的帧率 */
    private int realFrameRate;
    /**	获取摄像头真实的预览size */
    private int[] realPreviewSize;
    /**	获取当前摄像头支持的预览尺寸 */
    private List<int[]> cameraSupportedPreviewSize;
    /**	获取当前摄像头支持的帧率 */
    private List<Integer> cameraSupportedFrameRate;

    public int getRealFrameRate() {
        return realFrameRate;
    }

    public void setRealFrameRate(int realFrameRate) {
        this.realFrameRate = realFrameRate;
    }

    /**
     * Returns the stored array reference itself, not a copy, so a caller writing into it changes
     * this object's value.
     */
    public int[] getRealPreviewSize() {
        return realPreviewSize;
    }

    public void setRealPreviewSize(int[] realPreviewSize) {
        this.realPreviewSize = realPreviewSize;
    }

    /**
     * Returns the list as stored, which is null if the setter was never called.
     */
    public List<int[]> getCameraSupportedPreviewSize() {
        return cameraSupportedPreviewSize;
    }

    public void setCameraSupportedPreviewSize(List<int[]> cameraSupportedPreviewSize) {
        this.cameraSupportedPreviewSize = cameraSupportedPreviewSize;
    }

    public List<Integer> getCameraSupportedFrameRate() {
        return cameraSupportedFrameRate;
    }

    public void setCameraSupportedFrameRate(List<Integer> cameraSupportedFrameRate) {
        this.cameraSupportedFrameRate = cameraSupportedFrameRate;
    }
}
