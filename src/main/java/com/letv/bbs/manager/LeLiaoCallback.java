/*
 * Reports the LeLiao list reply to LeLiaoManager and its LeLiaoListener. A non-null response is
 * deserialized into LeLiaoListBean through a LeLiaoTypeToken. The bean's data then replaces the
 * manager's items, and onResult receives ret, msg and data. A null response does nothing. An
 * exception sends the response and request URL to handleResponse. HTTP failures reach
 * listener.onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/*
* 乐聊list回调类
* */
class LeLiaoCallback extends ApiRequestCallBack<String> {
    final LeLiaoManager manager;

    LeLiaoCallback(LeLiaoManager paramLeLiaoManager, Context paramContext, String tag) {
        super(paramContext, tag);
        this.manager = paramLeLiaoManager;
    }

    /*
    * json成功出口，组装成LeLiaoListBean，通知成功
    * */
    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        super.onSuccess(paramResponseInfo);
        if (paramResponseInfo != null)
            try {
                LeLiaoListBean localLeLiao = (LeLiaoListBean) JsonUtils.fromJson(paramResponseInfo.result, new LeLiaoTypeToken(this).getType());
                // A null data field is not filtered out here: replaceItems empties the list and
                // onResult receives null data.
                if (localLeLiao != null) {
                    manager.replaceItems(localLeLiao.data);
                    if (manager.listener != null)
                        manager.listener.onResult(localLeLiao.ret, localLeLiao.msg, localLeLiao.data);
                } else {
                    // A null bean also empties the stored items, and the listener is still called,
                    // with every argument null.
                    LemeLog.printE("LeLiaoManager", "LeLiaoListCallBack server data error!");
                    manager.replaceItems(null);
                    if (manager.listener != null)
                        manager.listener.onResult(null, null, null);
                }
            } catch (Exception localException) {
                manager.handleResponse(paramResponseInfo, getRequestUrl());
                LemeLog.printE("LeLiaoManager", "LeLiaoListCallBack error!", localException);
            }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.listener != null)
            manager.listener.onFailure(httpException, s);
    }
}
