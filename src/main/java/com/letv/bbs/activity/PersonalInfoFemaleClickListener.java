/*
 * When the female option is clicked, sends a profile edit with gender "2" and the other three
 * fields as empty strings. PersonalInfoFemaleUpdateCallback handles the response.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;

class PersonalInfoFemaleClickListener implements View.OnClickListener {
    final PersionalEssentionalInformationActivity activity;

    PersonalInfoFemaleClickListener(PersionalEssentionalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HttpRequestFactory.editUser(activity.appContext,
                activity.userManager.request(CommonBean.class, new PersonalInfoFemaleUpdateCallback(activity)),
                "", "", "2", "");

    }
}
