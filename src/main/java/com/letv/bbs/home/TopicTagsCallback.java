/*
 * Callback for the hot tag request made in TopicFragment.onCancel. A successful response's data
 * goes to showTopicTags, which ignores null or empty lists; a failure is dropped without any
 * feedback to the user.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class TopicTagsCallback extends RequestCallBackAdapter<TopicTagsBean> {
    final TopicFragment fragment;

    TopicTagsCallback(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }

    @Override
    public void onSuccess(TopicTagsBean topicTagsBean) {
        this.fragment.showTopicTags(topicTagsBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
