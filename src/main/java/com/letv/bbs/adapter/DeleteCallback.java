/*
 * Receives the result of a comment delete request. On success it drops the deleted comment from
 * the adapter's item list, redraws the list and shows a success toast. On failure it only shows a
 * failure toast and leaves the list as it was.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class DeleteCallback extends RequestCallBackAdapter<CommonDestroyBean> {
    final ConfirmDeleteClickListener deleteClickListener;

    DeleteCallback(ConfirmDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onSuccess(CommonDestroyBean data) {
        // Removes the comment whose delete was sent, wherever it is now.
        this.deleteClickListener.clickListener.adapter.items.remove(this.deleteClickListener.clickListener.comments);
        // Without this call the removed row would stay on screen until some later redraw.
        this.deleteClickListener.clickListener.adapter.notifyDataSetChanged();
        ToastUtils.show(this.deleteClickListener.clickListener.adapter.context, R.string.delete_succeeded);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.show(this.deleteClickListener.clickListener.adapter.context, R.string.video_comment_delete_failed);
    }
}
