/*
 * Toggles the folder popup from the folder-name button, creating it on the first click with the
 * grid size that GridSizeLayoutListener last stored.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.utils.LemeLog;

/**
 * 文件夹按钮点击，显示或关闭分类弹出框
 */
class FolderPopupClickListener implements View.OnClickListener {
    final MultiImageSelectorFragment fragment;

    FolderPopupClickListener(MultiImageSelectorFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Creation relies on a layout pass having run; before that, gridWidth and gridHeight are
        // still 0 and the popup gets zero width and height.
        if (fragment.folderPopup == null) {
            //弹出视图，用于显示分类选择视图部分
            fragment.showFolderPopup(fragment.gridWidth, fragment.gridHeight);
        }
        if (fragment.folderPopup.isShowing()) {
            fragment.folderPopup.dismiss();
        } else {

            // Showing the popup is skipped for a finishing or destroyed activity, and only a log
            // line is written.
            if (fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
                LemeLog.printI("MultiImageSelector", "the activity is backgroud");
            } else {
                fragment.folderPopup.show();
                int index = fragment.folderAdapter.getSelected();
                // The list is scrolled to one row above the selected one, e.g. selected row 3
                // shows from row 2, while row 0 stays at 0.
                if (index != 0) {
                    index = index - 1;
                }
                fragment.folderPopup.getListView().setSelection(index);
            }

        }
    }
};
