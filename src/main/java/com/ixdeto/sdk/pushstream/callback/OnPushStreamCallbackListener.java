package com.ixdeto.sdk.pushstream.callback;

/**
 * 推流信息回调监听
 *
 */
public interface OnPushStreamCallbackListener {
    /**
     * 预览启动成功
     */
    void onCameraPreviewStartSuccessEvent();

    /**
     * 预览停止成功
     */
    void onCameraPreviewStopSuccessEvent();

    /**
     * 推流启动成功
     */
    void onPushStreamStartSuccessEvent();

    /**
     * 推流停止成功
     */
    void onPushStreamStopSuccessEvent();

    /**
     * 后台推流结束
     */
    void onPushStreamEndInBackGroundPush();

    /**
     * 推流出错
     *
     * @param e         异常
     * @param errorCode 错误码
     */
    void onPushStreamErrorEvent(Exception e, int errorCode);

    /**
     * 日志打印
     *
     * @param tag tag
     * @param msg msg
     */
    void onPushStreamPrintEvent(String tag, String msg);
}
