/*
 * Applies a folder choice from the popup after the delay set by FolderItemClickListener, closing
 * the popup first. Row 0 reloads every image through loader 0, and the result reaches the grid
 * later through ImageLoaderCallbacks. Any other row swaps the grid's images for that folder's
 * stored children at once. Either way the grid scrolls back to the top.
 */
package com.letv.bbs.home;

import android.widget.AdapterView;

import com.letv.bbs.NamedItem;
import com.letv.bbs.R;

class FolderSelectRunnable implements Runnable {
    final FolderItemClickListener folderItemListener;
    final int position;
    final AdapterView parent;

    FolderSelectRunnable(FolderItemClickListener folderItemListener, int position, AdapterView ada) {
        this.folderItemListener = folderItemListener;
        this.position = position;
        parent = ada;
    }

    @Override
    public void run() {
        folderItemListener.fragment.folderPopup.dismiss();
        // Position 0 is treated as the all-images entry, and the camera cell returns only if the
        // fragment was started with showCamera.
        if (position == 0) {
            folderItemListener.fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, folderItemListener.fragment.loaderCallbacks);
            folderItemListener.fragment.folderNameText.setText(R.string.folder_all);
            if (folderItemListener.fragment.showCamera) {
                folderItemListener.fragment.imageAdapter.setShowCamera(true);
            } else {
                folderItemListener.fragment.imageAdapter.setShowCamera(false);
            }
        } else {
            // The adapter item is cast to NamedItem, so every row other than 0 must hold one; a
            // null item leaves the grid's images as they were but still hides the camera cell.
            NamedItem folder = (NamedItem) parent.getAdapter().getItem(position);
            if (null != folder) {
                folderItemListener.fragment.imageAdapter.setImages(folder.children);
                folderItemListener.fragment.folderNameText.setText(folder.title);
                // 设置已选中的图片
                if (folderItemListener.fragment.selectedPaths != null && folderItemListener.fragment.selectedPaths.size() > 0) {
                    // Earlier selections are marked again on the newly set folder images.
                    folderItemListener.fragment.imageAdapter.addSelectedPaths(folderItemListener.fragment.selectedPaths);
                }
            }
            folderItemListener.fragment.imageAdapter.setShowCamera(false);
        }
        // 滑动到初始位置
        folderItemListener.fragment.gridView.smoothScrollToPosition(0);
    }
};
