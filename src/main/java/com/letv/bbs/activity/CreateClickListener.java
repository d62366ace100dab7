/*
 * Click handler that starts the create-topic upload through TopicCreateActivity.startUpload. It
 * keeps no state beyond the activity reference.
 */
package com.letv.bbs.activity;

import android.view.View;

/**
 * 创建话题点击监听
 */
class CreateClickListener implements View.OnClickListener {
    final TopicCreateActivity activity;

    CreateClickListener(final TopicCreateActivity createActivity) {
        super();
        activity = createActivity;
    }

    @Override
    public void onClick(final View view) {
        activity.startUpload();
    }
}
