/*
 * Callback contract fired when a video stream recording starts and ends, plus status codes for
 * push outcomes.
 */
package com.ixdeto.sdk.ui.util;

public interface RecordCallbackListener {
    public static final int RETYR_PUSH = 600;
    public static final int STOP_PUSH_WITH_FAILED = 700;
    public static final int START_PUSH_FAILED = 800;
    public static final int START_PUSH_SUCCESS = 900;

    /**
     * 视频流录制结束回调
     */
    void stopCallBack(int which, int errorCode, int average, String filePath);

    /**
     * 视频流录制开始回调
     */
    void startCallback(int second);
}
