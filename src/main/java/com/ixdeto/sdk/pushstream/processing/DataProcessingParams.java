/*
 * Mutable settings handed to an IDataProcessing step: rotation of the raw data, an on/off switch
 * and a front-camera flag. The defaults are 0, off and false.
 */
package com.ixdeto.sdk.pushstream.processing;

/**
 * 类描述：摄像头数据处理参数类
 *
 */
public class DataProcessingParams {
    /** 角度旋转 (原始数据旋转角度) */
    private int rotate = 0;
    /** 是否使用该功能  */
    private boolean isUse = false;
    /** 前置摄像头标识  */
    private boolean isFront = false;

    public int getRotate() {
        return rotate;
    }

    /**
     * Stored as given, with no range check and no rounding to multiples of 90.
     */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setIsUse(boolean isUse) {
        this.isUse = isUse;
    }

    public boolean isFront() {
        return isFront;
    }

    public void setIsFront(boolean isFront) {
        this.isFront = isFront;
    }

}
