/*
 * Fills the attention-topic tag list from a TopicTagsBean response. While the activity's loaded
 * flag is false, each success first empties both the adapter and topicTags, so the response
 * replaces the shown tags. Once loaded is true, responses are appended instead. Failures change
 * nothing.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class AllAttentionTopicCallback extends RequestCallBackAdapter<TopicTagsBean> {
    final AllAttentionAcitivity activity;
    public AllAttentionTopicCallback(AllAttentionAcitivity activity) {

        this.activity = activity;
    }
    @Override public void onSuccess(TopicTagsBean topicTagsBean) {
        List<TopicTagsBean.TopicTags> tagList = topicTagsBean.data;
        if (!activity.loaded) {
            activity.tagAdapter.clear();
            activity.tagAdapter.notifyDataSetChanged();
            activity.topicTags.clear();
        }
        // The adapter and topicTags receive the same list, so positions in both stay aligned.
        activity.tagAdapter.appendAll(tagList);

        activity.topicTags.addAll(tagList);
    }
    @Override public void onFailure(HttpException error, String msg) {

    }
}
