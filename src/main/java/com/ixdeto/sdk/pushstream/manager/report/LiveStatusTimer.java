/*
 * Polls the server for a live activity's status, first 15 seconds after start() and then once a
 * minute, and passes the result to the listener. Each tick sends a request through RequestHelper
 * with a fresh GetLiveStateRequest, which also parses the raw response. A parsed bean becomes a
 * status-changed event, and a null parse or HTTP failure becomes an error event.
 */
package com.ixdeto.sdk.pushstream.manager.report;

import android.content.Context;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.pushstream.manager.bean.LetvBaseBean;
import com.ixdeto.sdk.pushstream.manager.bean.LiveStatusInfo;
import com.ixdeto.sdk.pushstream.manager.callback.OnLiveManagerCallbackListener;
import com.ixdeto.sdk.pushstream.manager.request.GetLiveStateRequest;
import com.ixdeto.sdk.pushstream.manager.request.RequestHelper;

/**
 * 轮询获取直播状态信息
 */
public class LiveStatusTimer extends AbsLiveTimer {

    private String mActivityId;
    OnLiveManagerCallbackListener mListener;

    public LiveStatusTimer(Context context, String activityId, OnLiveManagerCallbackListener listener) {
        // A 15000 ms first delay, then a 60000 ms period.
        super(context, 15000L, 60000L);
        this.mActivityId = activityId;
        this.mListener = listener;
    }

    @Override
    public void execute() {
        // A new request object each tick, passed to the helper and captured by the success
        // callback so it can parse that tick's response.
        final GetLiveStateRequest request=new GetLiveStateRequest();
        RequestHelper.getInstance().requestLiveStatus(mContext, mActivityId, new OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                LetvBaseBean bean = (LetvBaseBean) request.parser(response);
                if (bean == null) {
                    // Code 409 marks a response that could not be parsed; the HTTP failure path
                    // below uses 414.
                    if(mListener != null)
                        mListener.onLiveErrorEvent(new Exception("网络请求返回值异常:" + LetvBaseBean.class.getName() + "is null."), 409);
                } else {
                    parseLiveStatusResponse(bean);
                }
            }
        }, new OnLetvErrorListener() {
            @Override
            public void onError(HttpException response) {
                if(mListener != null)
                    mListener.onLiveErrorEvent(new Exception("定时获取直播状态，网络请求返回错误:" + response.getMessage() + "."), 414);
            }
        },request);
    }

    final void parseLiveStatusResponse(LetvBaseBean bean) {
        if (bean != null) {
            // The cast assumes the parser returns a LiveStatusInfo; any other bean type throws
            // ClassCastException.
            LiveStatusInfo info = (LiveStatusInfo) bean;
            if (mListener != null)
                mListener.onLiveStatusChangedEvent(info.status);
        }
    }

}
