/*
 * Opens the image preview screen for a post's images. It copies each Image's images field into the
 * shared previewImageList, then starts DetailsPagesPreviewActivity in preview mode at the first
 * image.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.utils.SharedState;

import java.util.List;

/**
 * 帖子详情的图片点击进入图片预览器。
 */
class ImagePreviewAllClickListener implements View.OnClickListener {
    final TopicPostDetailActivity activity;
    final List images;

    ImagePreviewAllClickListener(final TopicPostDetailActivity detailActivity, final List imageList) {
        super();
        activity = detailActivity;
        images = imageList;
    }

    @Override
    public void onClick(final View view) {
        // Clearing first keeps images from an earlier preview out of this one.
        SharedState.previewImageList.clear();
        int index;
        for(index = 0; index < images.size(); ++index) {
            SharedState.previewImageList.add(((TopicThreadShowBean.Image)images.get(index)).images);
        }

        Intent intent = new Intent(activity.getApplicationContext(), DetailsPagesPreviewActivity.class);
        intent.putExtra("grouptype", "preview");
        // The preview always opens at index 0, whichever image was clicked, and the index is sent
        // as the string "0".
        int position = 0;
        intent.putExtra("current", String.valueOf(position));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
