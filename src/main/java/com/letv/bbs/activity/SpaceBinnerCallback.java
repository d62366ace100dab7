/*
 * Ends SpaceBinnerActivity once its save request returns. Success returns RESULT_OK with the
 * current tagInput text as the "tag" extra and shows a saved toast. Failure just finishes, with no
 * result set and no message.
 */
package com.letv.bbs.activity;

import android.app.Activity;
import android.content.Intent;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class SpaceBinnerCallback extends RequestCallBackAdapter<CommonBean> {
    final SpaceBinnerActivity activity;
    public SpaceBinnerCallback(SpaceBinnerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(CommonBean obj) {
        Intent intent = new Intent();
        // The text is read when the reply arrives, so any edits made while the request was running
        // are what gets returned.
        intent.putExtra("tag", activity.tagInput.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        ToastUtils.show(activity.appContext, R.string.account_settings_save_success);
        activity.finish();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
              activity.finish();
    }
}
