/*
 * Handles the recommended-activities response for an AusleseFragment by calling the fragment back;
 * nothing else is kept here.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.RecActivitiesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class ActivitiesCallback extends RequestCallBackAdapter<RecActivitiesBean> {
    final AusleseFragment fragment;

    ActivitiesCallback(AusleseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RecActivitiesBean data) {
        // The fragment is marked as loaded before the bean is bound; a failed request only marks
        // it as failed.
        fragment.setLoadSucceeded();
        fragment.bindActivities(data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.setLoadFailed();
    }
}
