/*
 * Request callback for ContactInformationActivity's submission: on success it returns the typed
 * phone text to the caller, shows a toast and closes; on failure it just closes.
 */
package com.letv.bbs.activity;

import android.content.Intent;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class ContactInformationCallback extends RequestCallBackAdapter<CommonBean> {
    final ContactInformationActivity activity;

    public ContactInformationCallback(ContactInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean t) {
        Intent intent = new Intent();
        // The result uses code 0 with the phone text under "tag". On failure no result is set, so
        // the caller receives the default cancelled result.
        intent.putExtra("tag", activity.phoneInput.getText().toString());
        activity.setResult(0, intent);
        ToastUtils.showToast(activity.appContext, com.letv.bbs.R.string.info_submit_success);
        activity.finish();
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        activity.finish();
    }
}
