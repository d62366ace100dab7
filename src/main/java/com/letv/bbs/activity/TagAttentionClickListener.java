/*
 * Opens the attention list screen for the clicked tag. It passes the tag id as catid together with
 * a squaretopic marker, then reports the tag id to ReportDispatcher.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.bean.TopicShowBean;
import com.letv.bbs.report.ReportDispatcher;

/**
 * 话题标签点击，进入关注列表
 */
class TagAttentionClickListener implements View.OnClickListener {
    final TopicHomeActivity activity;
    final TopicShowBean.Taglist tag;

    TagAttentionClickListener(final TopicHomeActivity homeActivity, final TopicShowBean.Taglist taglist) {
        super();
        activity = homeActivity;
        tag = taglist;
    }

    @Override
    public void onClick(final View view) {
        Intent intent = new Intent(activity.appContext, AllAttentionAcitivity.class);
        intent.putExtra("squaretopic", "squaretopic");
        intent.putExtra("catid", tag.tagid);
        // setFlags replaces any other flags with NEW_TASK. Android requires that flag when the
        // starting context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.appContext.startActivity(intent);
        ReportDispatcher.getInstance(activity.appContext).setDensity(tag.tagid);
    }
}
