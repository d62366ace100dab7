/*
 * When the male option is clicked, sends a profile edit with gender "1" and the other three fields
 * as empty strings. PersonalInfoMaleUpdateCallback handles the response.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;

class PersonalInfoMaleClickListener implements View.OnClickListener {
    final PersionalEssentionalInformationActivity activity;

    PersonalInfoMaleClickListener(PersionalEssentionalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HttpRequestFactory.editUser(activity.appContext,
                activity.userManager.request(CommonBean.class, new PersonalInfoMaleUpdateCallback(activity)),
                "", "", "1", "");
    }
}
