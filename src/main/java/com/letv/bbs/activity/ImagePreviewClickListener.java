/*
 * Opens the preview screen for a post's images, as the all-images listener does. A null or empty
 * image list makes the click do nothing.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.utils.SharedState;

import java.util.List;

/**
 * 点击进入图片预览器。
 */
class ImagePreviewClickListener implements View.OnClickListener {
    final TopicPostDetailActivity activity;
    final List images;

    ImagePreviewClickListener(final TopicPostDetailActivity detailActivity, final List imageList) {
        super();
        activity = detailActivity;
        images = imageList;
    }

    @Override
    public void onClick(final View view) {
        // The empty path returns without touching SharedState.previewImageList, so any earlier
        // contents stay in place.
        if(images == null || images.size() == 0) {
        }
        else {
            // The list is cleared before the loop, so the shared list holds exactly this post's
            // images in list order. For example, three images give entries 0 to 2.
            SharedState.previewImageList.clear();
            int index;
            for(index = 0; index < images.size(); ++index) {
                SharedState.previewImageList.add(((TopicThreadShowBean.Image)images.get(index)).images);
            }

            Intent intent = new Intent(activity.getApplicationContext(), DetailsPagesPreviewActivity.class);
            intent.putExtra("grouptype", "preview");
            int position = 0;
            // The start index goes under the key current as the string "0", not as an int.
            intent.putExtra("current", String.valueOf(position));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
