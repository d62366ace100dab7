/*
 * Handles the name-submit request for LeParNameActivity. On success it returns the typed name
 * under the "lepr" extra with result code 1. On failure it only closes the page.
 */
package com.letv.bbs.activity;

import android.content.Intent;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class LeParNameCallback extends RequestCallBackAdapter<CommonBean> {
    final LeParNameActivity activity;
    public LeParNameCallback(LeParNameActivity activity) {
        this.activity = activity;
    }
    @Override public void onSuccess(CommonBean commonBean) {
        Intent intent = new Intent();
        intent.putExtra("lepr", activity.nameInput.getText().toString());
        // Result code 1 equals Activity.RESULT_FIRST_USER; setResult must come before finish for
        // the caller to receive it.
        activity.setResult(1, intent);
        activity.finish();
    }
    @Override public void onFailure(HttpException error, String msg) {
        activity.finish();
    }
}
