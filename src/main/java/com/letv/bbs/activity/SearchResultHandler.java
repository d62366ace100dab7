/*
 * Applies search replies on the main thread, keyed by message code: 1 carries a search page from
 * SearchResultCallback, and 2 carries the hot-word list from SearchHotWordsCallback. Both cases
 * switch between the history panel and the result panel of SearchActivity. A page reply reports
 * the keyword as succ or fail.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

import java.util.List;
import java.util.Random;

class SearchResultHandler extends Handler {
    final SearchActivity activity;

    SearchResultHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                SearchResultBean.SearchData searchData = (SearchResultBean.SearchData) message.obj;
                List results = searchData.list;
                // A count of "0" is treated as no match: the history panel comes back with its
                // clear button, and the attempt is reported as failed.
                if (TextUtils.equals(searchData.count, "0")) {
                    LemeLog.printD("SearchActivity", "searchData.count:" + searchData.count);
                    ReportDispatcher.getInstance(this.activity.getApplicationContext()).addKeyValue(this.activity.keyword, "fail");
                    this.activity.historyLayout.setVisibility(View.VISIBLE);
                    // The result panel is hidden but keeps its layout space.
                    this.activity.resultLayout.setVisibility(View.INVISIBLE);
                    this.activity.clearHistoryText.setVisibility(View.VISIBLE);
                } else if (!TextUtils.equals("" + results.size(), "0")) {
                    ReportDispatcher.getInstance(this.activity.getApplicationContext()).addKeyValue(this.activity.keyword, "succ");
                    this.activity.historyLayout.setVisibility(View.INVISIBLE);
                    this.activity.resultLayout.setVisibility(View.VISIBLE);
                    this.activity.showResultCount(searchData.count);
                    this.activity.resultAdapter.addItems(results);
                } else {
                    ToastUtils.show(this.activity.appContext, ResourceIds.string.no_data);
                }

                // Every page reply ends the list's refresh state, whichever branch ran.
                this.activity.resultList.onRefreshComplete();
                break;
            case 2:
                List hotWords = (List) message.obj;
                if (hotWords != null && !hotWords.isEmpty()) {
                    this.activity.showHotTags(hotWords);
                    this.activity.historyLayout.setVisibility(View.VISIBLE);
                    this.activity.resultLayout.setVisibility(View.INVISIBLE);
                    // Hot words bring back the history panel without the clear button, unlike the
                    // zero-count case.
                    this.activity.clearHistoryText.setVisibility(View.GONE);
                    // A hot word picked at random (index 0 to size minus 1) becomes the hint that
                    // SearchEditorActionListener falls back to.
                    this.activity.searchEdit.setHint((CharSequence) hotWords.get((new Random()).nextInt(hotWords.size())));
                }
        }

    }
}
