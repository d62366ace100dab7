/*
 * Handles the confirm button of the shared delete dialog. It closes the dialog first, then sends a
 * request to destroy the chosen comment, with a DeleteCallback that updates the list when the
 * reply arrives.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final DeleteClickListener clickListener;
    final DetectionManager requestHelper;

    ConfirmDeleteClickListener(DeleteClickListener clickListener, DetectionManager requestHelper) {
        this.clickListener = clickListener;
        this.requestHelper = requestHelper;
    }

    @Override
    public void onClick(View v) {
        this.clickListener.adapter.commentDialog.dismiss();
        // The comment is picked by the cid of the row whose delete was tapped last.
        HttpRequestFactory.destroyVideoComment(this.clickListener.adapter.context, this.requestHelper.request(CommonDestroyBean.class, new DeleteCallback(this)), this.clickListener.comments.cid);
    }
}
