/*
 * Runs a search from the search box's editor action. It resets to page 1 and reads the keyword,
 * falling back to the hint when the box is empty. On send or Enter it then requests the first
 * page, clears the old results and hides the keyboard. Results come back through the callback that
 * searchManager creates.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.activity.pageIndex = 1;
        // Typed text is trimmed, so input of only spaces counts as empty and uses the hint, which
        // SearchResultHandler fills with a random hot word.
        this.activity.keyword = this.activity.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(this.activity.keyword)) {
            this.activity.keyword = String.valueOf(this.activity.searchEdit.getHint().toString()).trim();
        }

        // Other actions only update the page index and keyword.
        if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            ReportDispatcher.getInstance(this.activity.getApplicationContext()).setChannel(this.activity.keyword);
            if (!TextUtils.isEmpty(this.activity.keyword)) {
                // Each ampersand is sent as "amp;", so "a&b" goes out as "aamp;b".
                HttpRequestFactory.searchResult(this.activity.appContext, this.activity.searchManager.createSearchDataCallback(), this.activity.keyword.replace("&", "amp;"), String.valueOf(this.activity.pageIndex), SearchActivity.PAGE_SIZE);
                LemeLog.printD("SearchActivity", "mHotWord:" + this.activity.keyword.replace("&", "amp;"));
                this.activity.resultAdapter.clear();
                this.activity.hideKeyboard();
            } else {
                ToastUtils.show(this.activity.appContext, "请输入搜索内容!");
            }
        }

        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
