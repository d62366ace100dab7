/*
 * Handles a successful push-end log upload. It archives the URL in a timestamped backup properties
 * file and removes it from the "fault" list kept in PushStreamLog. When isContinue is set, it
 * resends the first URL still listed. The resend passes isContinue false, so one success triggers
 * at most one further upload.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import android.content.Context;
import android.text.TextUtils;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.ui.util.HomeJsonFileUtil;

import java.util.HashMap;
import java.util.Map;

class PushEndSuccessListener implements LetvCallback.OnLetvSuccessListener {
    private final RequestHelper requestHelper;
    final String url;
    final Context context;
    final boolean isContinue;

    PushEndSuccessListener(RequestHelper requestHelper, String url, Context context, boolean isContinue) {
        this.requestHelper = requestHelper;
        this.url = url;
        this.context = context;
        this.isContinue = isContinue;
    }

    @Override
    public void onSuccess(Object response) {


        Map<String, String> mapTemp = new HashMap<String, String>();
        mapTemp.put("success", url);
        // The file name carries the current millis, so each success gets its own backup file.
        HomeJsonFileUtil.getInstance().writeBakPropertiesByFileName(context, "PushStreamLog_" + System.currentTimeMillis(), mapTemp);
        Map<String, String> mapAllType = HomeJsonFileUtil.getInstance().readPropertiesByFileName(context, "PushStreamLog");

        if (mapAllType.containsKey("fault")) {
            String listUrlStr = mapAllType.get("fault");
            if (!TextUtils.isEmpty(listUrlStr)) {
                if (listUrlStr.contains(url)) {
                    // Removing "url;" first keeps the separators in step. The last entry has no
                    // trailing semicolon, so list "a;b" with url b becomes "a;".
                    if (listUrlStr.contains(url + ";")) {
                        listUrlStr = listUrlStr.replace(url + ";", "");
                    } else {
                        listUrlStr = listUrlStr.replace(url, "");
                    }
                    // The properties file is written back only when the URL was actually listed.
                    mapAllType.put("fault", listUrlStr);
                    HomeJsonFileUtil.getInstance().writePropertiesByFileName(context, "PushStreamLog", mapAllType);
                }
                if (isContinue) {
                    if (!TextUtils.isEmpty(listUrlStr)) {
                        // A resend happens only when a semicolon remains. For example, "a;" splits
                        // to ["a"] and resends a, while a single entry such as "b" is not resent.
                        if (listUrlStr.contains(";")) {
                            String[] urlData = listUrlStr.split(";");
                            if (urlData.length > 0) {
                                requestHelper.pushEndLogRequest(context, urlData[0], false);
                            }
                        }
                    }
                }
            }
        }
    }
}
