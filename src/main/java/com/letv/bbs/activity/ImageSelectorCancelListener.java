/*
 * Cancel button of the image picker: it reports RESULT_CANCELED, empties the selected image and
 * path lists shared through SharedState when they exist, and closes the activity.
 */
package com.letv.bbs.activity;

import android.app.Activity;
import android.view.View;

import com.letv.bbs.utils.SharedState;

/**
 * 取消按钮监听器
 */
class ImageSelectorCancelListener implements View.OnClickListener {
    final MultiImageSelectorActivity activity;

    ImageSelectorCancelListener(MultiImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.setResult(Activity.RESULT_CANCELED);
        if (SharedState.selectedImages != null) {
            SharedState.selectedImages.clear();
        }
        if (SharedState.selectedImagePaths != null) {
            SharedState.selectedImagePaths.clear();
        }
        this.activity.finish();
    }
}
