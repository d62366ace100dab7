/*
 * Opens PreviewActivity for the images in SharedState.selectedImages. It copies them into the
 * fragment's selectedPathMap keyed by position and publishes that map as
 * SharedState.previewImages. It passes the last path and the fragment's previewSource as extras.
 * With no selection, it shows a toast and returns.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.activity.PreviewActivity;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

class PreviewClickListener implements View.OnClickListener {
    final MultiImageSelectorFragment fragment;

    PreviewClickListener(MultiImageSelectorFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PreviewActivity.class);
        String path = null;
        if (SharedState.selectedImages == null || SharedState.selectedImages.size() <= 0) {
            ToastUtils.showResource(fragment.getActivity(), R.string.preview_act_select_tips2);
            return;
        } else {
            // Cleared first so that entries from an earlier, longer selection do not remain.
            fragment.selectedPathMap.clear();
            for (int i = 0; i < SharedState.selectedImages.size(); i++) {
                path = SharedState.selectedImages.get(i);
                LemeLog.printD("TAG", "========\u9884\u89c8\u6309\u94ae=======" + path);
                fragment.selectedPathMap.put(i, path);
            }
        }

        SharedState.previewImages = fragment.selectedPathMap;

        // path holds the last selected image here, e.g. with three selected it is the one at index
        // 2.
        intent.putExtra("path", path);
        intent.putExtra("image", fragment.previewSource);
        fragment.startActivity(intent);
    }
};
