/*
 * Adds nothing to TopicTagViewRemoveListener. Removal deletes the selectedTags entry at the view's
 * index, then the view, and hides the tag area when none remain.
 */
package com.letv.bbs.activity;

import android.widget.LinearLayout;

/**
 * Removes a tag picked from the topic search, the same way as a restored one.
 */
class TopicTagViewRemoveDuplicateListener extends TopicTagViewRemoveListener {

    TopicTagViewRemoveDuplicateListener(TopicCreateActivity createActivity, LinearLayout tagView) {
        super(createActivity, tagView);
    }
}
