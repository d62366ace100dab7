/*
 * Completes the address edit request. On success it returns the edited text to the caller under
 * "lepa" with result code 1 and closes. On failure it closes without setting a result.
 */
package com.letv.bbs.activity;

import android.content.Intent;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class ModifyAddressCallback extends RequestCallBackAdapter<CommonBean> {
    final ModifyAddressActivity activity;

    public ModifyAddressCallback(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        this.activity.finish();
    }

    @Override
    public void onSuccess(CommonBean paramCommonBean) {
        Intent localIntent = new Intent();
        localIntent.putExtra("lepa", this.activity.addressEdit.getText().toString());
        // Result code 1 is a custom value, not RESULT_OK (-1), so the caller has to check for 1.
        this.activity.setResult(1, localIntent);
        this.activity.finish();
    }
}
