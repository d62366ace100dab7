/*
 * Opens the topic recommendation screen with hot accounts fetched when the user follows nobody. It
 * does so only while isShow is true and the batch has entries.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

public class RecommendCallback extends RequestCallBackAdapter<MiscMediasBean> {

    final FollowSubscriptionFragment fragment;

    public RecommendCallback(FollowSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MiscMediasBean result) {
        ArrayList<MiscMediasBean.MiscMedias> dataCms = result.data;
        if (fragment.isShow && dataCms != null && dataCms.size() > 0) {
            fragment.openTopicRecommendation(dataCms);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
