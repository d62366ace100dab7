/*
 * Turns the focus-image reply into ImageManager state. The body is deserialized into FocusImages
 * through createFocusParser, its data list replaces focusImages, and focusListener.onTaskFinished
 * follows. A null bean or any exception goes to handleResponse with the request URL and is logged.
 * It shares its manager with AdCallback but reports through its own listener, so the focus and ad
 * requests succeed or fail separately.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 焦点图回调类
 */
class FocusImageCallback extends ApiRequestCallBack<String> {
    final ImageManager manager;

    FocusImageCallback(ImageManager paramImageManager, Context context, String tag) {
        super(context, tag);
        manager = paramImageManager;
    }

    /*
    * 接收到json数据后，生成焦点图bean类
    * 对焦点图数据进行重新组装，开始任务完成通知
    * */
    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        super.onSuccess(paramResponseInfo);
        try {
            FocusImages localFocusImages = JsonUtils.fromJson(paramResponseInfo.result, manager.createFocusParser());
            // A null data list keeps the previous focus images and skips the listener.
            if (localFocusImages.data != null) {
                manager.replaceFocusImages(localFocusImages.data);
                if (manager.focusListener != null)
                    manager.focusListener.onTaskFinished();
            }
        } catch (Exception localException) {
            manager.handleResponse(paramResponseInfo, getRequestUrl());
            LemeLog.printE("ImageManager", "FocusImageListCallBack", localException);
        }
    }

    /*
    * 请求失败，参数：失败异常，失败信息
    * */
    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.focusListener != null)
            manager.focusListener.onFailure(httpException, s);
    }
}
