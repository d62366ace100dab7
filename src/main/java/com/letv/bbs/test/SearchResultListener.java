/*
 * Logs search results from the welcome screen's searchManager once a search task finishes: first
 * the total count, then the type, title and dateline of each result. Failures and a null
 * SearchData produce no output.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.SearchResultBean.SearchData;
import com.letv.bbs.bean.SearchResultBean.SearchResult;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class SearchResultListener implements ActionListener {
    final WelcomeActivity2 activity;

    SearchResultListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        SearchData data = this.activity.searchManager.getSearchData();
        if (data != null) {
            LemeLog.printD("WelcomActivity", "SearchResultListener-- data.count---------->" + data.count);
            // Only data itself is checked for null, so data.list must be non-null for this loop to
            // run.
            for (SearchResult searchResult : data.list) {
                LemeLog.printD("WelcomActivity", "SearchResultListener------>" + searchResult.type + " " + searchResult.title + " " + searchResult.dateline);
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
