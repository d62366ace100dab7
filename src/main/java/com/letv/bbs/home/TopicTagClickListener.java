/*
 * Click listener for one hot tag in TopicFragment's header: it opens that tag's TopicHomeActivity
 * page and passes the tag id to ReportDispatcher.setVersion.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.report.ReportDispatcher;

class TopicTagClickListener implements View.OnClickListener {
    final TopicFragment fragment;
    final TopicTagsBean.TopicTags tags;

    TopicTagClickListener(TopicFragment topicFragment, TopicTagsBean.TopicTags topicTags) {
        this.fragment = topicFragment;
        this.tags = topicTags;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startPage(this.tags.tagid);
        ReportDispatcher.getInstance(this.fragment.context).setVersion(this.tags.tagid);
    }
}
