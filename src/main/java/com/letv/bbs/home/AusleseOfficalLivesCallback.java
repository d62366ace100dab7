package com.letv.bbs.home;

import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * Serves AusleseFragment, not the profile, despite the field name; the whole bean is passed
 * through without a ret check.
 */
class AusleseOfficalLivesCallback extends RequestCallBackAdapter<OfficalLivesBean> {

    final AusleseFragment profileFragment;

    AusleseOfficalLivesCallback(AusleseFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onSuccess(OfficalLivesBean officalLivesBean) {
        profileFragment.addOfficialLives(officalLivesBean);
    }

    /**
     * Failures are ignored; the list keeps whatever it already showed.
     */
    @Override
    public void onFailure(HttpException e, String s) {
    }
}
