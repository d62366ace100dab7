/*
 * Sends the service id chosen in the picker dialog to the server as a profile edit.
 * LepaInfoCallback then reloads the profile so the form shows the change.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.ui.SelectListener;
import com.letv.bbs.utils.LemeLog;

class ServiceDialogCallback implements SelectListener {

    final ServiceItemClickListener owner;

    ServiceDialogCallback(ServiceItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String id) {
        LemeLog.printD("EssentialInformationActivity", "id;==" + id);
        // TextUtils.isEmpty treats null as empty, so a null or empty id sends "" as the last
        // argument; the first three string arguments are always empty.
        if (!TextUtils.isEmpty(id)) {
            HttpRequestFactory.editLepar(owner.activity.currentActivity,
                    owner.activity.accountStore.request(CommonBean.class, new LepaInfoCallback(owner.activity)),
                    "",
                    "",
                    "", id);
        } else {
            HttpRequestFactory.editLepar(owner.activity.currentActivity,
                    owner.activity.accountStore.request(CommonBean.class, new LepaInfoCallback(owner.activity)),
                    "",
                    "",
                    "", "");
        }
    }
}
