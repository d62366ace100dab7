/*
 * Handles the result of saving the edited profile. On success it returns the current name text
 * under the "me" extra, finishes, and shows hint_save_directly. On failure it still finishes, sets
 * no result, and shows hint_save_failed.
 */
package com.letv.bbs.activity;

import android.content.Intent;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class PersonalInfoSaveCallback extends RequestCallBackAdapter<CommonBean> {
    final PersionalEssentionalInformationActivity activity;

    public PersonalInfoSaveCallback(PersionalEssentionalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean responseInfo) {
        Intent intent = new Intent();
        intent.putExtra("me", activity.nameEdit.getText().toString());
        // Result code 0 is the value Android defines as RESULT_CANCELED, and the caller receives
        // the name with that code.
        activity.setResult(0, intent);
        activity.finish();
        // The toast uses the application context, so it is independent of the activity that has
        // just finished.
        ToastUtils.show(activity.appContext, ResourceIds.string.hint_save_directly);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.finish();
        ToastUtils.show(activity.appContext, ResourceIds.string.hint_save_failed);
    }
}
