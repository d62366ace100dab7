/*
 * Applies a successful unpraise of a comment: the clicked view is deselected and the count drops
 * by one, while failure changes nothing.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.TextView;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * <DL>
 * <DT>UnpraiseCallback.java</DT>
 * <DD>Description: 取消赞</DD>
 * </DL>
 */
class UnpraiseCallback extends RequestCallBackAdapter<CommonBean >  {
    final TopicCommentAdapter adapter;
    final View v;
    final TopicCommentsBean.TopicComments item;
    final TextView txtView;
	UnpraiseCallback(TopicCommentAdapter adapter, View v,  TopicCommentsBean.TopicComments item, TextView txtView) {
		this.adapter = adapter;
		this.v = v;
		this.item = item;
		this.txtView = txtView;
	}

	@Override
    public void onSuccess(CommonBean result) {
        // v is whichever view was tapped, the icon or the count text.
        v.setSelected(false);
        // The count never goes below zero: 3 becomes 2, while 0 stays 0.
        if (item.praises  > 0) item.praises--;
        txtView.setText(item.praises +"");
    }
	
	@Override
	public void onFailure(HttpException e, String errorMessage) {
		
	}
	
}
