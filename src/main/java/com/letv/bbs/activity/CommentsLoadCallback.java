/*
 * Applies one page of comments to the activity's list: page 1 replaces the data, later pages
 * append, and the page size decides how load-more ends.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class CommentsLoadCallback extends RequestCallBackAdapter<TopicCommentsBean> {
    
    final  int page;
    final  TopicPostDetailActivity activity;

    CommentsLoadCallback(TopicPostDetailActivity activity, int page) {
        super();
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(TopicCommentsBean result) {
        if (page == 1) {
            activity.adapter.setNewData(result.data);
        } else {
            activity.adapter.addData(result.data);
        }
        // hasMore is true when fewer than pageSize items arrived, and that case calls
        // loadMoreEnd(true); with a pageSize of 20, 7 items end it and 20 leave it open.
        if (hasMore(result.data)) {
        	activity.adapter.loadMoreEnd(true);
		} else {
			activity.adapter.loadMoreComplete();
		}
    }

    public boolean hasMore(List<TopicCommentsBean.TopicComments> datas) {
        return datas.size() < activity.pageSize;
    }

    @Override
    public void onFailure(HttpException e, String errorMessage) {
    	activity.adapter.loadMoreFail();
    }
    
    
}
