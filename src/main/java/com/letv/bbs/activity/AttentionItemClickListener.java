/*
 * Handles a tap on a category row of an AllAttentionAcitivity by recording the selection,
 * restarting paging and fetching the first page for the tapped category's catid. The launching
 * intent's extras decide which request runs. A subscription list requests misc media into
 * AllAttentionCallback, and a square-topic list requests topic tags into
 * AllAttentionTopicCallback. Each of these also reports the catid through ReportDispatcher.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.report.ReportDispatcher;

public class AttentionItemClickListener implements AdapterView.OnItemClickListener {
    final AllAttentionAcitivity activity;

    public AttentionItemClickListener(AllAttentionAcitivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        // Paging is reset so that the request below asks for the first page of the newly selected
        // category.
        activity.loaded = false;
        activity.pageNum = 1;
        activity.categoryAdapter.setSelectedPosition(position);
        // TextUtils.equals returns false for a missing extra, so when neither extra matches, only
        // the selection state changes and no request is sent.
        if (TextUtils.equals(activity.getIntent().getStringExtra("subscriptionnumber"), "Subscriptionnumber")) {
            HttpRequestFactory.getMiscMedias(activity.currentActivity,
                    activity.dataManager.request(MiscMediasBean.class, new AllAttentionCallback(activity)),
                    activity.categories.get(position).catid,
                    activity.pageSize,
                    activity.pageNum,
                    activity.catType);
            ReportDispatcher.getInstance(activity.currentActivity).setTimezone(activity.categories.get(position).catid);
        } else if (TextUtils.equals(activity.getIntent().getStringExtra("squaretopic"), "squaretopic")) {
            // A topic category with an empty catid gets neither a request nor a report.
            if (!TextUtils.isEmpty(activity.categories.get(position).catid)) {
                HttpRequestFactory.getTopicTags(activity.currentActivity,
                        activity.dataManager.request(TopicTagsBean.class, new AllAttentionTopicCallback(activity)),
                        activity.categories.get(position).catid,
                        activity.pageSize,
                        activity.pageNum,
                        activity.catType);
                ReportDispatcher.getInstance(activity.currentActivity).setLocale(activity.categories.get(position).catid);
            }
        }
    }
}
