/*
 * Handles the search-result reply built by SearchManager.createSearchDataCallback. The body is
 * deserialized into SearchResultBean through the manager's SearchResultParser. A non-null data
 * object is stored with setSearchData, and then searchDataListener.onTaskFinished runs. A null
 * bean or any other exception on that path sends the response and request URL to handleResponse
 * and is logged. HTTP failures go to searchDataListener.onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class SearchDataCallback extends ApiRequestCallBack<String> {
    final SearchManager manager;

    SearchDataCallback(SearchManager searchManager, Context context, String tag) {
        super(context, tag);
        manager = searchManager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        super.onSuccess(paramResponseInfo);
        try {
            SearchResultBean localSearchResultBean = JsonUtils.fromJson(paramResponseInfo.result, manager.createSearchDataParser());
            // When data is null the previous search data stays and the listener is not called.
            if (localSearchResultBean.data != null) {
                manager.setSearchData(localSearchResultBean.data);
                if (manager.searchDataListener != null)
                    manager.searchDataListener.onTaskFinished();
            }
        } catch (Exception localException) {
            manager.handleResponse(paramResponseInfo, getRequestUrl());
            LemeLog.printE("LESearchManager", "SearchDataListCallBack error!", localException);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String errorMsg) {
        super.onFailure(httpException, errorMsg);
        if (manager.searchDataListener != null)
            manager.searchDataListener.onFailure(httpException, errorMsg);
    }
}
