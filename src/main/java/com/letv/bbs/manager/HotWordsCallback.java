/*
 * Processes the hot-word reply made by SearchManager.createHotWordsCallback. The body is
 * deserialized into HotWordsBean through a HotWordsTypeToken. When its data list is present, the
 * whole bean is stored with setHotWords and then hotWordsListener.onTaskFinished runs. Any
 * exception, such as a null bean, sends the response and request URL to handleResponse and is
 * logged. Network failures go to hotWordsListener.onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.HotWordsBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/*
* 热词搜索回调类
* */
class HotWordsCallback extends ApiRequestCallBack<String> {
    final SearchManager manager;

    HotWordsCallback(SearchManager searchManager, Context context, String tag) {
        super(context, tag);
        manager = searchManager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        super.onSuccess(paramResponseInfo);
        try {
            HotWordsBean localHotwords = (HotWordsBean) JsonUtils.fromJson(paramResponseInfo.result, new HotWordsTypeToken(this).getType());
            if (localHotwords.data != null) {
                // The bean itself is kept, so getHotWords later reads data from this same object.
                manager.setHotWords(localHotwords);
                if (manager.hotWordsListener != null)
                    manager.hotWordsListener.onTaskFinished();
            }
        } catch (Exception localException) {
            manager.handleResponse(paramResponseInfo, getRequestUrl());
            LemeLog.printE("LESearchManager", "HotWordListCallBack error!", localException);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.hotWordsListener != null)
            manager.hotWordsListener.onFailure(httpException, s);
    }
}
