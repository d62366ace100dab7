package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class DeleteCommentCallback extends RequestCallBackAdapter<CommonDestroyBean> {
    private int position;
    final TopicCommentAdapter adapter;
    
    public DeleteCommentCallback(TopicCommentAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onSuccess(CommonDestroyBean result) {
        // Removes by the position captured at bind time. If the list has changed since then, this
        // index may point to another item.
        adapter.activity.adapter.getData().remove(position);
        ToastUtils.showToast(adapter.mContext, R.string.destroy_comment_succeed);
        adapter.notifyDataSetChanged();
    }

	@Override
	public void onFailure(HttpException e, String errorMessage) {
		ToastUtils.showToast(adapter.mContext, R.string.destroy_comment_failed);
	}
	
}
