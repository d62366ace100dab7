/*
 * Turns a start and end time from the picker into one range string and sends it as a profile edit.
 * SaleTimeCallback shows the range once it is saved.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.ui.PickerResultListener;
import com.letv.bbs.utils.LemeLog;

class TimeSelectCallback implements PickerResultListener {
    final EssentialInformationActivity activity;

    TimeSelectCallback(EssentialInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String[] times) {
        LemeLog.printD("EssentialInformationActivity", "times" + times[0] + times[1]);
        // times must hold at least two entries; {"09:00", "18:00"} gives "09:00-18:00". Because of
        // the dash the string is never empty, so the check below always passes.
        activity.savedName = times[0] + "-" + times[1];
        if (!TextUtils.isEmpty(activity.savedName)) {
            HttpRequestFactory.editLepar(activity.currentActivity,
                    activity.accountStore.request(CommonBean.class, new SaleTimeCallback(activity)),
                    "",
                    "",
                    activity.savedName, "");
        }
    }
}
