/*
 * Opens the topic home screen for a tag shown on a post detail page. It records both the tag id
 * and the tag name with ReportDispatcher.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.report.ReportDispatcher;

/**
 * 帖子详情界面的标签点击
 */
class ThreadTagClickListener implements View.OnClickListener {
    final TopicPostDetailActivity activity;
    final TopicThreadShowBean.Taglist tag;

    ThreadTagClickListener(final TopicPostDetailActivity detailActivity, final TopicThreadShowBean.Taglist taglist) {
        super();
        activity = detailActivity;
        tag = taglist;
    }

    @Override
    public void onClick(final View view) {
        // The intent is started from the activity itself, so no NEW_TASK flag is set. The
        // home-page tag listeners set that flag because they start from appContext.
        Intent intent = new Intent(activity, TopicHomeActivity.class);
        intent.putExtra("tagid", tag.tagid);
        activity.startActivity(intent);
        ReportDispatcher.getInstance(activity.appContext).putTag(tag.tagid, tag.name);
    }
}
