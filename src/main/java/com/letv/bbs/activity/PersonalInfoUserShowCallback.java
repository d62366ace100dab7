/*
 * Fills the profile edit screen from the user-show response. It stores data as userShow, sets the
 * name field and gender label, and keeps the loaded name in activity.name. Failures leave the
 * fields unfilled.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class PersonalInfoUserShowCallback extends RequestCallBackAdapter<UserShowBean> {
    final PersionalEssentionalInformationActivity activity;

    public PersonalInfoUserShowCallback(PersionalEssentionalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserShowBean responseInfo) {
        activity.userShow = responseInfo.data;
        activity.nameEdit.setText(activity.userShow.username);
        activity.genderText.setText(activity.userShow.gender);
        activity.name = activity.userShow.username;
        // The watcher is attached after setText, because a TextWatcher fires on programmatic
        // changes too. Attaching it earlier would treat the initial fill as a user edit.
        activity.nameEdit.addTextChangedListener(activity);
    }

    @Override
    public void onFailure(HttpException e, String msg) {

    }
}
