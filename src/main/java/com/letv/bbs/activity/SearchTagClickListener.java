/*
 * Runs a search when a hot-word tag is tapped. The tag text becomes the keyword, is reported as
 * the source, and is sent in the search request before being written into the search box.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.download.HttpRequestFactory;

class SearchTagClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each tag view's tag holds its index into tagViews, which selects the text to search.
        this.activity.keyword = this.activity.tagViews[((Integer) view.getTag()).intValue()].getText().toString().trim();
        ReportDispatcher.getInstance(this.activity.getApplicationContext()).setSource(this.activity.keyword);
        HttpRequestFactory.searchResult(this.activity, this.activity.searchManager.createSearchDataCallback(), this.activity.keyword.replace("&", "amp;"), String.valueOf(this.activity.pageIndex), SearchActivity.PAGE_SIZE);
        this.activity.searchEdit.setText(this.activity.keyword);
        this.activity.hideKeyboard();
    }
}
