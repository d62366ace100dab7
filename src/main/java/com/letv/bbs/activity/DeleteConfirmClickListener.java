/*
 * Confirm button of the delete dialog: it closes the dialog, then sends the delete request for the
 * comment held by the originating DeleteClickListener.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

class DeleteConfirmClickListener implements View.OnClickListener {
    final DeleteClickListener listener;

    DeleteConfirmClickListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.adapter.activity.morePopup.dismiss();
        // A comment with an empty cid sends no request, so the tap only closes the dialog.
        if(!TextUtils.isEmpty(listener.comments.cid)){
            HttpRequestFactory.destroyTopicComment(listener.adapter.mContext, DetectionManager.getInstance(listener.adapter.mContext).request(CommonDestroyBean.class, new DeleteCommentCallback(listener.adapter,listener.comments)),listener. comments.cid);
        }
    }
}
