/*
 * Receives subcategory info for the send screen and stores its thread types on the activity. Each
 * entry with a non-null type name shows the toolbar and emoji layout and appends that name to
 * selectedImages. Failures are ignored.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.manager.SubCateInfoAltListener;
import com.lidroid.xutils.exception.HttpException;

public class SendSubCateCallback implements SubCateInfoAltListener {
    final SendActivity activity;

    public SendSubCateCallback(SendActivity sendActivity) {
        activity = sendActivity;
    }

    @Override
    public void onSubCateInfo(String catid, String thread_id, SubCateInfoBean.SubCateInfo gsateinfo) {
        activity.threadTypes = gsateinfo.threadtypes;
        if (activity.threadTypes != null && activity.threadTypes.length > 0) {
            for (int i = 0; i < activity.threadTypes.length; i++) {
                if (null != activity.threadTypes[i].typename) {
                    // Toolbar visibility is rewritten for each entry, so the last entry decides
                    // it: a null name after a named one hides the toolbar again while the emoji
                    // layout stays visible.
                    activity.toolbarView.setVisibility(View.VISIBLE);
                    activity.emojiLayout.setVisibility(View.VISIBLE);
                    activity.selectedImages.add(activity.threadTypes[i].typename + "");
                } else {
                    activity.toolbarView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
