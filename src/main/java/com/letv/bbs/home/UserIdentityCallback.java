/*
 * Handles the user identity response requested in requestUserData and feeds one payload to the
 * identity card, the entrance grid and the banner. Failures are ignored, which leaves the previous
 * content in place.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserIdentityBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class UserIdentityCallback extends RequestCallBackAdapter<UserIdentityBean> {

    final ProfileFragment profileFragment;

    UserIdentityCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onSuccess(UserIdentityBean userIdentityBean) {
        // ret is compared as a number here, while UserShowCallback compares its ret with the
        // string "0"; a detached fragment skips all binding.
        if (userIdentityBean.ret == 0 && !profileFragment.isDetached()
                && userIdentityBean.data != null) {
            profileFragment.updateIdentityCard(userIdentityBean.data);
            profileFragment.bindIdentityEntries(userIdentityBean.data);
            profileFragment.bindBanner(userIdentityBean.data);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
