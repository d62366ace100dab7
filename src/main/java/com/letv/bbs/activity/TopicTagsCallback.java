/*
 * Loads the hot topic tags into SearchTopicsActivity. A non-empty reply builds a new hotAdapter
 * and puts it on tagList, while an empty reply or a failure leaves the list unchanged and is only
 * logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.adapter.TopicTagsAdapter;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicTagsCallback extends RequestCallBackAdapter<TopicTagsBean> {
    final SearchTopicsActivity activity;

    TopicTagsCallback(SearchTopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicTagsBean bean) {
        LemeLog.printI("SearchTopicsActivity", "TopicTagsBean onSuccess " + bean.data);
        if (bean.data != null && bean.data.size() > 0) {
            // hotAdapter is replaced on every non-empty reply; TopicSearchWatcher puts it back on
            // tagList when the search box is cleared.
            this.activity.hotAdapter = new TopicTagsAdapter(bean.data, this.activity, this.activity, this.activity.fromType);
            this.activity.tagList.setAdapter(this.activity.hotAdapter);
        }

    }

    @Override
    public void onFailure(HttpException exception, String message) {
        LemeLog.printI("SearchTopicsActivity", "TopicTagsBean onFailure " + exception + ", var2: " + message);
    }
}
