/*
 * Applies a successful praise of a comment to its row; failure leaves everything unchanged.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.TextView;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class PraiseCallback extends RequestCallBackAdapter<CommonBean> {
	final TopicCommentAdapter adapter;
	final View v;
	final TopicCommentsBean.TopicComments item;
	final TextView txtView;

	PraiseCallback(TopicCommentAdapter adapter, View v, TopicCommentsBean.TopicComments item, TextView txtView) {
		this.adapter = adapter;
		this.v = v;
		this.item = item;
		this.txtView = txtView;
	}

	@Override
	public void onSuccess(CommonBean result) {
		// v is the tapped view, which is the icon or the count text depending on which listener
		// sent the request.
		v.setSelected(true);
		// Raising item.praises keeps the new count when convert rebinds the row.
		item.praises++;
		txtView.setText(item.praises + "");
	}

	@Override
	public void onFailure(HttpException e, String errorMessage) {

	}
}
