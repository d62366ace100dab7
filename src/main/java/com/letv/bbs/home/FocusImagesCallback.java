/*
 * Handles the focus-image response for HomeTopFragment: success marks loading done, then binds
 * result.data into the fragment's header banner; an HTTP failure only marks loading failed.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class FocusImagesCallback extends RequestCallBackAdapter<FocusImages> {
    final HomeTopFragment homeFragment;

    FocusImagesCallback(HomeTopFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onSuccess(FocusImages result) {
        this.homeFragment.setLoadSucceeded();
        this.homeFragment.bindFocusImages(homeFragment.headerView, result.data);

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        homeFragment.setLoadFailed();
    }
}
