/*
 * Closes the name editing screen when the request finishes, whether it succeeded or failed;
 * nothing is passed back and the response body is not read.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class ModifyNameCallback extends RequestCallBackAdapter<CommonBean> {
    final ModifyNameActivity activity;

    public ModifyNameCallback(ModifyNameActivity paramModifyNameActivity) {
        this.activity = paramModifyNameActivity;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        this.activity.finish();
    }

    @Override
    public void onSuccess(CommonBean paramCommonBean) {
        this.activity.finish();
    }
}
