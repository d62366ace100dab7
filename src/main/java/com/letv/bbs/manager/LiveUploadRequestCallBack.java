/*
 * Request callback for the live cover upload. It takes the data object out of the JSON answer,
 * reads it into LiveUploadImage, stores the image on SmallStringManager, and passes the raw answer
 * and the picture id to replyHandler. Failures reach replyHandler.onFailure. An answer without a
 * data object, or one that fails to parse, goes to handleResponse and the log, and the handler is
 * not called.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.LiveUploadImage;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Result of a live show's cover picture upload: keeps the picture and hands it to the reply
 * handler.
 */
class LiveUploadRequestCallBack extends ApiRequestCallBack<String> {
    final SmallStringManager manager;

    LiveUploadRequestCallBack(SmallStringManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            // The picture's id comes in the answer's data object.
            LiveUploadImage image = JsonUtils.fromJson(new org.json.JSONObject(responseInfo.result).getJSONObject("data").toString(), LiveUploadImage.class);
            // Stored before the handler check, so the image is kept even when no replyHandler is
            // set.
            manager.setLiveUploadImage(image);
            if (manager.replyHandler != null) {
                manager.replyHandler.onUploadSuccess(responseInfo.result, image.picid);
            }
        } catch (Exception e) {
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("SmallStringManager", "LiveUploadRequestCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.replyHandler != null) {
            manager.replyHandler.onFailure(error, msg);
        }
    }
}
