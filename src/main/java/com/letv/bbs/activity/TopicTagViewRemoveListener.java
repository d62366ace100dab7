/*
 * Removes one selected tag by position, assuming selectedTags and the children of tagLayout share
 * the same order.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Removes a tag that the editor restored: the entry at the view's index goes with the view.
 */
class TopicTagViewRemoveListener implements View.OnClickListener {

    final TopicCreateActivity activity;
    final LinearLayout tagView;

    TopicTagViewRemoveListener(TopicCreateActivity createActivity, LinearLayout tagView) {
        this.activity = createActivity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        // The index is read before the view is removed; once the view is gone, indexOfChild would
        // give -1. For example, the third tag view removes the third entry.
        activity.selectedTags.remove(activity.tagLayout.indexOfChild(tagView));
        if (activity.selectedTags.isEmpty()) {
            activity.setTagsVisible(false);
        }
        activity.tagLayout.removeView(tagView);
    }
}
