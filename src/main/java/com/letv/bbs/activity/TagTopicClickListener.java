/*
 * Opens the topic home screen for the clicked tag, passing its id as tagid. It then reports the
 * tag id to ReportDispatcher.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.bean.TopicShowBean;
import com.letv.bbs.report.ReportDispatcher;

/**
 * 话题标签点击，进入话题主页
 */
class TagTopicClickListener implements View.OnClickListener {
    final TopicHomeActivity activity;
    final TopicShowBean.Taglist tag;

    TagTopicClickListener(final TopicHomeActivity homeActivity, final TopicShowBean.Taglist taglist) {
        super();
        activity = homeActivity;
        tag = taglist;
    }

    @Override
    public void onClick(final View view) {
        Intent intent = new Intent(activity.appContext, TopicHomeActivity.class);
        intent.putExtra("tagid", tag.tagid);
        // setFlags replaces any other flags with NEW_TASK. Android requires that flag when the
        // starting context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.appContext.startActivity(intent);
        ReportDispatcher.getInstance(activity.appContext).setDensity(tag.tagid);
    }
}
