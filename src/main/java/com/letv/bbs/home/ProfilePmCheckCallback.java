/*
 * Request callback for the private message check: it shows ProfileFragment's new-message dot when
 * the answer reports new messages and hides it otherwise.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.PmCheckBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class ProfilePmCheckCallback extends RequestCallBackAdapter<PmCheckBean> {

    final ProfileFragment profileFragment;

    ProfilePmCheckCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onSuccess(PmCheckBean pmCheckBean) {
        // 私信检查
        if ("0".equals(pmCheckBean.ret)) {
            // Only ret "0" changes the dot; any other code leaves it as it was, just as a failure
            // does.
            profileFragment.newMessageDot.setVisibility(pmCheckBean.data.isnew ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * On failure the dot keeps its previous state, and the next check is still throttled.
     */
    @Override
    public void onFailure(HttpException e, String s) {
    }
}
