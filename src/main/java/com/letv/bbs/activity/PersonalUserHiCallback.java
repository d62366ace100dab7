/*
 * Handles the greeting response on the personal page. A ret of "0" counts as success: the hi count
 * label is formatted from data.data with his_hi_format, and any running animator is ended. The
 * chat button stays disabled after a success.
 */
package com.letv.bbs.activity;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.UserHiBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class PersonalUserHiCallback extends RequestCallBackAdapter<UserHiBean> {
    final PersonalActivity activity;

    PersonalUserHiCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserHiBean responseInfo) {
        LemeLog.printI("PersonalActivity", "testUserHi onSuccess " + responseInfo.data);
        LemeLog.e(responseInfo.toString());
        // Any other ret re-enables the chat button, so the guard set in PersonalClickListener is
        // released and the user can retry.
        if ("0".equals(responseInfo.ret)) {
            LemeLog.e(responseInfo.data);
            String hiCount = activity.getString(ResourceIds.string.his_hi_format, responseInfo.data.data);
            activity.hiCountText.setText(hiCount);
            // animator may not exist, so it is ended only when set.
            if (activity.animator != null) {
                activity.animator.end();
            }
        } else {
            activity.chatButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // Re-enabled on HTTP failure for the same retry reason.
        activity.chatButton.setEnabled(true);
        LemeLog.printI("PersonalActivity", "testUserHi onFailure " + e + ", var2: " + msg);
    }
}
