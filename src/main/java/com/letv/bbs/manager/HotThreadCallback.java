/*
 * Handles the hot-thread reply requested through LePaiManager.createHotThreadCallback. A non-null
 * response is deserialized into LePaiHotThreadBean with a LePaiHotThreadTypeToken. When the data
 * list is present it replaces the manager's hot threads, and then hotThreadListener.onError
 * receives the server's ret and msg. Exceptions on that path, including a null bean, go to
 * handleResponse with the request URL. HTTP failures are forwarded to hotThreadListener.onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.LePaiHotThreadBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class HotThreadCallback extends ApiRequestCallBack<String> {
    final LePaiManager manager;

    HotThreadCallback(LePaiManager paramLePaiManager, Context context, String tag) {
        super(context, tag);
        this.manager = paramLePaiManager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        super.onSuccess(stringResponseInfo);
        // A null response skips parsing and sends nothing to the listener.
        if (stringResponseInfo != null)
            try {
                LePaiHotThreadBean localLePai = (LePaiHotThreadBean) JsonUtils.fromJson(stringResponseInfo.result, new LePaiHotThreadTypeToken(this).getType());
                // When present, the list is replaced before the listener runs, so the listener sees
                // new data.
                if (localLePai.data != null)
                    manager.replaceHotThreads(localLePai.data);
                // This call runs outside the data check, so the listener gets ret and msg for
                // every bean that parses, with or without data.
                if (manager.hotThreadListener != null)
                    manager.hotThreadListener.onError(localLePai.ret, localLePai.msg);
            } catch (Exception localException) {
                manager.handleResponse(stringResponseInfo, getRequestUrl());
                LemeLog.printE("LePaiManager", "LePaiHotThreadListCallBack error!", localException);
            }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.hotThreadListener != null)
            manager.hotThreadListener.onFailure(httpException, s);
    }
}
