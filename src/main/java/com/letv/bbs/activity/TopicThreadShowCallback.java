/*
 * Loads an existing thread into TopicCreateActivity: it sets the title and content, rebuilds
 * selectedTags as "tagid:name" entries, and rebuilds selectedImages from picture ids. Null data
 * returns with the editor unchanged, and a failure is ignored.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * Editing an existing thread: its subject, text, tags and picture ids fill the editor.
 */
class TopicThreadShowCallback extends RequestCallBackAdapter<TopicThreadShowBean> {

    final TopicCreateActivity activity;

    TopicThreadShowCallback(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onSuccess(TopicThreadShowBean bean) {
        TopicThreadShowBean.TopicThreadShow show = bean.data;
        if (show == null) {
            return;
        }
        activity.titleEdit.setText(show.subject);
        activity.contentEdit.setText(show.message);
        // Cleared before filling, so loading twice does not duplicate entries.
        activity.selectedTags.clear();
        if (show.taglist != null) {
            for (TopicThreadShowBean.Taglist tag : show.taglist) {
                activity.selectedTags.add(tag.tagid + ":" + tag.name);
            }
            // tagLayout is emptied, and requestStoragePermission called, only when a tag list came
            // back.
            activity.tagLayout.removeAllViews();
            activity.requestStoragePermission();
        }
        activity.selectedImages.clear();
        if (show.images != null) {
            for (TopicThreadShowBean.Image image : show.images) {
                // Picture ids, not file paths, are stored.
                activity.selectedImages.add(image.picid);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
