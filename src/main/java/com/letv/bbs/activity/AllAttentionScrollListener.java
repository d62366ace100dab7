/*
 * Loads the next page of the attention list when scrolling stops with the last row visible. It
 * reads and changes the host activity's paging state directly. It sets loaded, pre-increments
 * pageNum, and picks one of two requests by comparing intent extras. Results go to
 * AllAttentionCallback or AllAttentionTopicCallback.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.widget.AbsListView;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.LemeLog;

/**
 * 加载更多
 */
public class AllAttentionScrollListener implements AbsListView.OnScrollListener {
	final AllAttentionAcitivity activity;
	
    public AllAttentionScrollListener(AllAttentionAcitivity activity) {
    	this.activity = activity;
    }
 
   
    public void onScrollStateChanged(AbsListView listView, int scrollState)
    {
        switch (scrollState)
        {
        case SCROLL_STATE_IDLE:
             // Fires only when the last adapter position is visible. With a count of 20,
             // getLastVisiblePosition() must be 19.
             if ((listView.getLastVisiblePosition() == (listView.getCount() - 1))) {
            	// loaded is set even when neither extra matches and no request is sent.
            	activity.loaded = true;
            	LemeLog.printE("AllAttentionAcitivity", "view.getCount():="+listView.getCount());
            	 // 拿到关注topic数据请求
            	 if(TextUtils.equals(activity.getIntent().getStringExtra("subscriptionnumber"), "Subscriptionnumber")){
                 	 // pageNum is incremented before the call, so a list on page 1 requests page
                 	 // 2. The category comes from categories at selectedIndex, which must be a
                 	 // valid index.
                 	 HttpRequestFactory.getMiscMedias(activity.currentActivity, activity.dataManager.request(MiscMediasBean.class, new AllAttentionCallback(activity)), 
                 			 activity.categories.get(activity.selectedIndex).catid, activity.pageSize, ++activity.pageNum,activity.catType);
                 	 
             	 } else if(TextUtils.equals(activity.getIntent().getStringExtra("squaretopic"), "squaretopic")){
             		 //拿到广场topic数据请求
             		HttpRequestFactory.getTopicTags(activity.currentActivity, activity.dataManager.request(TopicTagsBean.class, new AllAttentionTopicCallback(activity)), 
                			 activity.categories.get(activity.selectedIndex).catid, activity.pageSize, ++activity.pageNum,activity.catType);
             	 }
            }
           break;
    	}
    }
    
    @Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {}
}
