/*
 * Plain serializable holder for the push-stream inputs a caller sets: the requested camera frame
 * rate and whether a custom preview size is used. Nothing is validated, and the values start as 0
 * and false.
 */
package com.ixdeto.sdk.pushstream.parameter;

import java.io.Serializable;

/**
 * 类描述：推流参数配置类
 *
 */
public class PushStreamParameterIn implements Serializable {
    /**	 摄像头帧率 */
    private int frameRate;
    /**	是否使用自定义摄像头预览size */
    private boolean useCustomPreviewSize;

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public boolean isUseCustomPreviewSize() {
        return useCustomPreviewSize;
    }

    public void setUseCustomPreviewSize(boolean useCustomPreviewSize) {
        this.useCustomPreviewSize = useCustomPreviewSize;
    }


}
