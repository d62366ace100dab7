/*
 * Opens a tapped search result: it records the result's id and title with the current keyword in
 * the report dispatcher, then starts ShowWebActivity on that thread.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.report.ReportDispatcher;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchResultClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the adapter index, so row position 1 reads item 0.
        SearchResultBean.SearchResult item = (SearchResultBean.SearchResult) this.activity.resultAdapter.getItem(position - 1);
        ReportDispatcher.getInstance(this.activity.getApplicationContext()).addTriple(item.rid, item.title, this.activity.keyword);
        Intent intent = new Intent(this.activity.appContext, ShowWebActivity.class);
        // PAGE_THREAD together with the tid opens the thread view in ShowWebActivity.
        intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
        // The result's rid is passed as the thread id.
        intent.putExtra("view_thread_tid", item.rid);
        this.activity.startActivity(intent);
    }
}
