/*
 * Fills imageLayout with one view per tag from the user's tag history, replacing what it held.
 * Tapping a view adds "tagid:name" to selectedTags, shows the tag area and appends a removable
 * view to tagLayout, so list order and child order stay the same. A failure or a null list leaves
 * the history area unchanged.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.letv.bbs.R;
import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * Tags the user used before are offered in the history area; tapping one adds it to the post.
 */
class TopicTagHistoryCallback extends RequestCallBackAdapter<UserTagsBean> {

    final TopicCreateActivity activity;

    TopicTagHistoryCallback(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onSuccess(UserTagsBean bean) {
        // Returning before removeAllViews keeps the earlier history views when data is missing.
        if (bean.data == null) {
            return;
        }
        activity.imageLayout.removeAllViews();
        for (final UserTagsBean.UserTags tag : bean.data) {
            View history = activity.tagViewFactory.createTagView(0, tag.name, activity.imageLayout);
            history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String entry = tag.tagid + ":" + tag.name;
                    // The duplicate check comes before the limit check, so a repeated tag shows
                    // the repetition message even when the list is full.
                    if (activity.selectedTags.contains(entry)) {
                        ToastUtils.show(activity, activity.getString(R.string.tag_repetition_snb_bbs));
                    } else if (activity.selectedTags.size() >= TopicCreateActivity.maxTopicCount) {
                        ToastUtils.show(activity, activity.getString(R.string.tag_num_limit_snb_bbs));
                    } else {
                        activity.selectedTags.add(entry);
                        activity.setTagsVisible(true);
                        LinearLayout tagView = activity.tagViewFactory.createTagView(1, tag.name, activity.tagLayout);
                        // The remove listener finds the entry by this view's index in tagLayout,
                        // which is why the entry and the view are each appended at the end
                        // together.
                        tagView.findViewById(R.id.remove_tag).setOnClickListener(new TopicTagViewRemoveListener(activity, tagView));
                        activity.tagLayout.addView(tagView);
                    }
                }
            });
            activity.imageLayout.addView(history);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
