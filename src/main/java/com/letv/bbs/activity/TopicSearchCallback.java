/*
 * Handles one topic-search reply for the text the request was started with. A stale reply is
 * dropped. A current reply either shows the suggestion presenter or loads the results into
 * searchAdapter, creating it on first use, and sets it on tagList. With fromType 1, the typed text
 * itself is offered as a topic when the top match differs. Failures are only logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.adapter.TopicSearchAdapter;
import com.letv.bbs.bean.TopicSearchBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicSearchCallback extends RequestCallBackAdapter<TopicSearchBean> {
    /**
     * The text exactly as typed when the request started, compared untrimmed against the field.
     */
    final CharSequence sequence;
    final TopicSearchWatcher watcher;

    TopicSearchCallback(TopicSearchWatcher watcher, CharSequence sequence) {
        this.watcher = watcher;
        this.sequence = sequence;
    }

    @Override
    public void onSuccess(TopicSearchBean bean) {
        // A reply to text the field no longer holds (a later edit, or the field cleared) is dropped.
        if (!this.sequence.toString().equals(this.watcher.topicsActivity.searchEdit.getText().toString())) {
            return;
        }
        // Null or empty data goes to the suggestion view, whatever the text.
        if (bean.data == null || bean.data.isEmpty()) {
            // For fromType 1 the presenter gets the trimmed text; for other types it gets an empty
            // string.
            this.watcher.topicsActivity.topicPresenter.setKeyword(this.watcher.topicsActivity.fromType == 1 ? this.sequence.toString().trim() : "");
            this.watcher.topicsActivity.tagList.setAdapter(this.watcher.topicsActivity.topicPresenter);
        } else {
            // For example, with fromType 1, typing "cam" when the first match is "camera" puts an
            // entry with id -1 and name "cam" at the top; an exact first match adds nothing.
            if (!bean.data.get(0).name.equals(this.sequence.toString().trim()) && this.watcher.topicsActivity.fromType == 1) {
                bean.data.add(0, new TopicSearchBean.TopicSearch(-1, this.sequence.toString().trim()));
            }

            if (this.watcher.topicsActivity.searchAdapter == null) {
                this.watcher.topicsActivity.searchAdapter = new TopicSearchAdapter(bean.data, this.watcher.topicsActivity, this.watcher.topicsActivity, this.watcher.topicsActivity.fromType);
            } else {
                this.watcher.topicsActivity.searchAdapter.setTopics(bean.data);
            }

            this.watcher.topicsActivity.tagList.setAdapter(bean.data.size() > 0 ? this.watcher.topicsActivity.searchAdapter : this.watcher.topicsActivity.hotAdapter);
            LemeLog.printI("SearchTopicsActivity", "TopicSearchBean onSuccess " + bean.data);
        }

    }

    @Override
    public void onFailure(HttpException exception, String message) {
        LemeLog.printI("SearchTopicsActivity", "TopicSearchBean onFailure " + exception + ", var2: " + message);
    }
}
