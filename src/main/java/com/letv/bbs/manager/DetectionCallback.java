/*
 * Per-request callback built by DetectionManager.request. It finds the caller's adapter in the
 * manager's listeners map by tag and forwards start, progress, success, failure and cancel events
 * to it. Once the request ends, it removes the entry. A successful body is decoded into
 * targetClass; if decoding or the adapter throws, the reply goes to handleResponse. A failure
 * message equal to 12104 also triggers the manager's foreground dialog.
 */
package com.letv.bbs.manager;

import android.content.Context;
import android.text.TextUtils;

import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class DetectionCallback extends ApiRequestCallBack<String> {
    final DetectionManager manager;
    final Class targetClass;

    DetectionCallback(DetectionManager manager, Context context, String userTag, Class cls) {
        super(context, userTag);
        this.manager = manager;
        this.targetClass = cls;
    }

    @Override
    public void onStart() {
        if (hasListener()) {
            manager.listeners.get(userTag).onStart();
        }
    }

    @Override
    public void onCancelled() {
        // A cancelled request reports onFinish and is then removed from the map.
        if (hasListener()) {
            manager.listeners.get(userTag).onFinish();
            manager.listeners.remove(userTag);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (hasListener()) {
            manager.listeners.get(userTag).onLoadingWithMessage(total, current, isUploading, userTag);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        super.onSuccess(response);
        Object cls;
        try {
            // Decoding uses the raw Class, so the adapter receives an Object and must cast it
            // itself.
            cls = JsonUtils.fromJson(response.result, targetClass);
            LemeLog.printI("DetectionManager", "userTag: " + userTag);
            if (hasListener()) {
                LemeLog.printI("DetectionManager", "T callback start");
                manager.listeners.get(userTag).onSuccessResult(cls, response);
            }
        } catch (Exception e) {
            LemeLog.printE(DetectionManager.TAG, "response.result: "+ response.result + targetClass.getSimpleName() + " error! ", e);
            manager.handleResponse(response, this.getRequestUrl());
        }finally {
            // This runs after both success and parse failure, so each tag is served once; later
            // events for it find no listener.
            manager.listeners.remove(userTag);
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        super.onFailure(e, msg);
        LemeLog.printI(DetectionManager.TAG, "onFailure msg: " + msg);
        // The emptiness test comes first because isDigitsOnly returns true for an empty string,
        // which Integer.valueOf would reject.
        if (!TextUtils.isEmpty(msg) && TextUtils.isDigitsOnly(msg)) {
            if (Integer.valueOf(msg) == 12104) {
                manager.showDialogIfForeground(DetectionManager.context, msg);
            }
        }
        if (hasListener()) {
            manager.listeners.get(userTag).onFailure(e, msg);
            manager.listeners.remove(userTag);
        }
    }

    private boolean hasListener() {
        // The tag is read through getUserTag() and cast to String; a missing tag and an
        // already-removed entry both yield false with an error log.
        String oriUserTag = (String) getUserTag();
        boolean isHas = !TextUtils.isEmpty(oriUserTag) && manager.listeners.get(oriUserTag) != null;
        if (!isHas) {
            LemeLog.printE("DetectionManager", "Cannt find the listener");
        }
        return isHas;
    }
}
