/*
 * Ends an EssentialInformationActivity once an upload request completes, showing a success or
 * failure toast first.
 */
package com.letv.bbs.activity;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class EssentialFinishCallback extends RequestCallBackAdapter<CommonBean> {
    final EssentialInformationActivity activity;

    public EssentialFinishCallback(EssentialInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean result) {
        ToastUtils.show(activity.appContext, ResourceIds.string.info_upload_success);
        activity.finish();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtils.show(activity.appContext, ResourceIds.string.info_upload_fail);
        // The activity closes on failure too, and neither path sets a result here, so the caller
        // gets whatever result was set before.
        activity.finish();
    }
}
