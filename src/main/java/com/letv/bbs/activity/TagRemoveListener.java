/*
 * Removes a suggested tag chip. It deletes the matching entry from selectedTags and hides the tag
 * area when none remain, then removes the chip view.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 标签删除点击监听器
 */
class TagRemoveListener implements View.OnClickListener {
    final TopicSuggestCallback parent;
    final LinearLayout layout;

    TagRemoveListener(final TopicSuggestCallback callback, final LinearLayout tagView) {
        super();
        parent = callback;
        layout = tagView;
    }

    @Override
    public void onClick(final View view) {
        // The index is read before removeView because selectedTags entries line up with tagLayout
        // children by position. If the view were removed first, indexOfChild would return -1.
        parent.outer.activity.selectedTags.remove(parent.outer.activity.tagLayout.indexOfChild(layout));
        if(parent.outer.activity.selectedTags.size() == 0) {
            parent.outer.activity.setTagsVisible(false);
        }

        parent.outer.activity.tagLayout.removeView(layout);
    }
}
