/*
 * Handles the user show response: when ret is "0" and data is present, it sets the fragment's
 * userType from the group id, reveals the settings button and binds the header and the tab counts.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * 我的界面取数据
 */
class UserShowCallback extends RequestCallBackAdapter<UserShowBean> {

    final ProfileFragment profileFragment;

    UserShowCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onSuccess(UserShowBean showBean) {
        if ("0".equals(showBean.ret) && showBean.data != null) {
            // userType must be set first, because bindUserShow reads it for the header binding and
            // for the visitor background.
            profileFragment.userType = ProfileFragment.getResIdByName(profileFragment.getContext(), showBean.data.groupid);
            profileFragment.settingsButton.setVisibility(View.VISIBLE);
            profileFragment.bindUserShow(showBean.data);
            profileFragment.bindTabCounts(showBean.data);
        }
    }

    @Override
    public void onFailure(HttpException e, String result) {

    }
}
