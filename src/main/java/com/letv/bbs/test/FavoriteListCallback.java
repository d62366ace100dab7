/*
 * Handles the favorites-list request result for ApiDemoActivity by logging it under the
 * TestActivity tag. Success logs the response's data field, and failure logs the exception and the
 * message string. Nothing is stored or shown.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserFavoritesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class FavoriteListCallback extends RequestCallBackAdapter<UserFavoritesBean> {
    final ApiDemoActivity owner;

    FavoriteListCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserFavoritesBean bean) {
        LemeLog.printI("TestActivity", "FavoriteListBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "FavoriteListBean onFailure " + e + ", var2: " + s);
    }
}
