/*
 * Finishes EssentialInformationActivity after a save request, first showing a toast that names the
 * outcome.
 */
package com.letv.bbs.activity;

import android.content.Intent;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class SaveResultCallback extends RequestCallBackAdapter<CommonBean> {
    final EssentialInformationActivity activity;

    public SaveResultCallback(EssentialInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean result) {
        Intent intent = new Intent();
        intent.putExtra("lepa", activity.nameInput.getText().toString());
        // On success the caller gets result code 1, with the name field's text under "lepa".
        activity.setResult(1, intent);
        ToastUtils.show(activity.appContext, ResourceIds.string.info_upload_success);
        activity.finish();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A failure closes the activity without setting a result here, so the caller sees any
        // result set earlier or the default one.
        ToastUtils.show(activity.appContext, ResourceIds.string.info_upload_fail);
        activity.finish();
    }
}
