/*
 * Passes the hot words to the UI thread: when the task finishes, it takes the hot words from
 * searchManager and posts them as message 2 to the activity's handler, which shows them.
 */
package com.letv.bbs.activity;

import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class SearchHotWordsCallback implements com.letv.bbs.net.ActionListener {
    final SearchActivity activity;

    SearchHotWordsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskFinished() {
        List hotWords = this.activity.searchManager.getHotWords();
        this.activity.handler.obtainMessage(2, hotWords).sendToTarget();
    }

    @Override
    public void onFailure(HttpException exception, String message) {
    }
}
