/*
 * Handles the loaded topic categories for the attention screen. The category adapter is refilled
 * with the result, and the category found by findCategoryIndex is selected and scrolled to. Intent
 * extras then pick the follow-up request for that category: misc media through
 * AllAttentionCallback, or else topic tags through AllAttentionTopicCallback. Failures are
 * ignored.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.TopicCategoriesBean;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

public class TopicCategoriesCallback extends RequestCallBackAdapter<TopicCategoriesBean> {
	
	final AllAttentionAcitivity activity;
	
	public TopicCategoriesCallback(AllAttentionAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(TopicCategoriesBean result) {
		activity.categories = result.data;
		activity.categoryAdapter.clear();
		activity.categoryAdapter.appendAll(activity.categories);
		int index = activity.findCategoryIndex(activity.categories);
		LemeLog.printD("AllAttentionAcitivity","onSuccess--> index :"+ index);
		// An index of -1 means no category matched, so nothing is selected and no follow-up
		// request is sent.
		if (index != -1) {
			activity.categoryAdapter.setSelectedPosition(index);
			activity.categoryList.setSelection(index);
			if (TextUtils.equals(activity.getIntent().getStringExtra("subscriptionnumber"), "Subscriptionnumber")) {
				// A category with an empty catid sends no request. Both requests use the
				// activity's pageSize, pageNum and catType.
				if (!TextUtils.isEmpty(activity.categories.get(index).catid)) {
					HttpRequestFactory.getMiscMedias(activity.context, this.activity.dataManager.request(MiscMediasBean.class, new AllAttentionCallback(activity)), this.activity.categories.get(index).catid, activity.pageSize, activity.pageNum, activity.catType);
				}
			} else if (TextUtils.equals(activity.getIntent().getStringExtra("squaretopic"), "squaretopic")) {
				if (!TextUtils.isEmpty(activity.categories.get(index).catid)) {
					HttpRequestFactory.getTopicTags(activity.context, this.activity.dataManager.request(TopicTagsBean.class, new AllAttentionTopicCallback(activity)), this.activity.categories.get(index).catid, activity.pageSize, activity.pageNum, activity.catType);
				}
			}
		}
	}
	
	@Override
	public void onFailure(HttpException exception, String errorMsg) {
	}
}
