/*
 * Click listener tied to one official live entry: on click it asks the owning AusleseFragment to
 * open ShowWebActivity with that entry's url, which is fixed when the listener is built.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.OfficalLivesBean;

class OfficialLiveClickListener implements View.OnClickListener {
    final AusleseFragment fragment;
    final OfficalLivesBean.OfficalLives lives;

    OfficialLiveClickListener(AusleseFragment ausleseFragment, OfficalLivesBean.OfficalLives officalLives) {
        this.fragment = ausleseFragment;
        this.lives = officalLives;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openActivity(ShowWebActivity.class, this.lives.url);
    }
}
