/*
 * Callback interface through which live-streaming components report results to a listener; in the
 * shown code, the status poller uses it to pass polled status strings, and errors tagged with
 * numeric codes such as 409 and 414.
 */
package com.ixdeto.sdk.pushstream.manager.callback;

import com.ixdeto.sdk.pushstream.manager.bean.LiveParamsInfo;
import com.ixdeto.sdk.pushstream.manager.bean.StartLiveInfo;

/**
 * 接口回调通用处理
 */
public interface OnLiveManagerCallbackListener {
    public void onRequestPushUrlSuccessEvent(StartLiveInfo mStartLiveInfo);

    public void onLiveErrorEvent(Exception error, int errorCode);

    public void onLiveStatusChangedEvent(String status);

    public void onPushStreamStartSuccessEvent();

    public void onPushStreamStopSuccessEvent();

    public void onCameraPreviewStartSuccessEvent();

    public void onCameraPreviewStopSuccessEvent();

    public void onBackgroundPushEndInTimeEvent();

    public void onStartLiveInfoResponseEvent(String errorCode, LiveParamsInfo liveParamsInfo, boolean isLandscape);
}
