/*
 * Handles the reply to the ad request that ImageManager.createAdCallback builds. A successful body
 * is turned into an ADBean through the manager's ad parser. Its data list then replaces the
 * manager's ads, and adListener.onTaskFinished runs after that. Any exception on that path,
 * including a null bean, sends the response and request URL to handleResponse and is logged. HTTP
 * failures go to adListener.onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.ADBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class AdCallback extends ApiRequestCallBack<String> {
    final ImageManager manager;

    AdCallback(ImageManager paramImageManager, Context context, String tag) {
        super(context, tag);
        manager = paramImageManager;
    }

    /*
    * 接收到json数据后，生成广告bean类
    * 对ad数据进行重新组装，开始任务完成通知
    * */
    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        super.onSuccess(paramResponseInfo);
        try {
            ADBean localADBean = JsonUtils.fromJson(paramResponseInfo.result, manager.createAdParser());
            // When data is null the old ads stay in place and adListener is not notified at all.
            if (localADBean.data != null) {
                manager.replaceAds(localADBean.data);
                if (manager.adListener != null)
                    manager.adListener.onTaskFinished();
            }
        } catch (Exception localException) {
            manager.handleResponse(paramResponseInfo, getRequestUrl());
            LemeLog.printE("ImageManager", "ADImageListCallBack error!", localException);
        }
    }

    /*
    * 请求失败，参数：失败异常，失败信息
    * */
    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.adListener != null)
            manager.adListener.onFailure(httpException, s);
    }
}
