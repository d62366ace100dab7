/*
 * Result of the female gender edit. On success the gender label shows hint_girl and the picker
 * dialog closes. On failure only the dialog closes, so the label keeps its old value and no
 * message is shown.
 */
package com.letv.bbs.activity;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class PersonalInfoFemaleUpdateCallback extends RequestCallBackAdapter<CommonBean> {

    final PersionalEssentionalInformationActivity activity;

    public PersonalInfoFemaleUpdateCallback(PersionalEssentionalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean responseInfo) {
        activity.genderText.setText(activity.getString(ResourceIds.string.hint_girl));
        activity.pickerDialog.dismiss();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.pickerDialog.dismiss();
    }
}
