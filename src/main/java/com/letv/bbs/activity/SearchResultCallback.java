/*
 * Receives the outcome of the search request. On success it takes the parsed page from
 * searchManager and posts it as message 1 to the activity's handler, which fills the list and ends
 * the refresh. On failure it logs the message and ends the list's refresh state itself, so the
 * refresh stops either way.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class SearchResultCallback implements com.letv.bbs.net.ActionListener {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskFinished() {
        SearchResultBean.SearchData searchData = this.activity.searchManager.getSearchData();
        List<SearchResultBean.SearchResult> results = searchData.list;
        this.activity.handler.obtainMessage(1, searchData).sendToTarget();
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        LemeLog.printD("SearchActivity", "exception  msg:" + message);
        this.activity.resultList.onRefreshComplete();
    }
}
