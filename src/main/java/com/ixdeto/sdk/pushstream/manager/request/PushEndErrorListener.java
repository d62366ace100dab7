/*
 * Handles a failed push-end log upload by keeping its URL in the "fault" entry of the
 * PushStreamLog properties file. That entry is a semicolon-separated list which
 * PushEndSuccessListener later trims and resends from.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import android.content.Context;
import android.text.TextUtils;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.HomeJsonFileUtil;

import java.util.Map;

class PushEndErrorListener implements LetvCallback.OnLetvErrorListener {
    /**
     * unused field recording instance of enclosing class.
     */
    private final RequestHelper requestHelper;
    final String url;
    final Context context;

    PushEndErrorListener(RequestHelper requestHelper, String url, Context context) {
        this.requestHelper = requestHelper;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onError(HttpException exception) {

        DebugLog.logErr("RequestHelper", exception.getMessage());
        // Only URLs starting with "http" are recorded. An empty URL also passes this check.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            return;
        }

        // The key is created empty when missing, so the branch below can treat a new file and an
        // empty list the same way.
        Map<String, String> mapAllType = HomeJsonFileUtil.getInstance().readPropertiesByFileName(context, "PushStreamLog");
        if (!mapAllType.containsKey("fault")) {
            mapAllType.put("fault", "");
        }
        String listUrlStr = mapAllType.get("fault");
        if (TextUtils.isEmpty(listUrlStr)) {
            mapAllType.put("fault", url);
            HomeJsonFileUtil.getInstance().writePropertiesByFileName(context, "PushStreamLog", mapAllType);
        } else {
            // The newest failure goes first, and the duplicate test is a substring match. For
            // example, list "b" with url "a" becomes "a;b", while a URL already contained in the
            // list is not added again.
            if (!listUrlStr.contains(url)) {
                listUrlStr = url + ";" + listUrlStr;
                mapAllType.put("fault", listUrlStr);
                HomeJsonFileUtil.getInstance().writePropertiesByFileName(context, "PushStreamLog", mapAllType);
            }
        }
    }
}
