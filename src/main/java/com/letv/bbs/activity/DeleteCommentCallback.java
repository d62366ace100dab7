/*
 * Finishes a comment delete request: success drops the comment from the list and shows a success
 * toast, and failure only shows a failure toast.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class DeleteCommentCallback extends RequestCallBackAdapter<CommonDestroyBean> {
    /**
     * Held as Object so getData().remove resolves to List.remove(Object), which matches by equals
     * rather than by index.
     */
    private final Object comment;
    final TopicCommentAdapter adapter;
    
    public DeleteCommentCallback(TopicCommentAdapter adapter,Object comment){
        this.adapter=adapter;
        this.comment=comment;
    }

    @Override
    public void onSuccess(CommonDestroyBean result) {
        // Removes the comment whose delete was sent, wherever it is now.
        adapter.activity.adapter.getData().remove(comment);
        ToastUtils.showToast(adapter.mContext, R.string.destroy_comment_succeed);
        // Redraws the whole list after the removal.
        adapter.notifyDataSetChanged();
    }

	@Override
	public void onFailure(HttpException e, String errorMessage) {
		ToastUtils.showToast(adapter.mContext, R.string.destroy_comment_failed);
	}
	
}
