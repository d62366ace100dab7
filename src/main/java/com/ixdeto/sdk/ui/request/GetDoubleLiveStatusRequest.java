/*
 * Reads a single integer status which, per the class comment, decides between a single source and
 * a dual source. parser unwraps "results" to its first object entry and then that entry's "data"
 * object. It copies "doubleLiveStatus" into a DoubleLiveStatusBean. A missing "data" or any parse
 * error yields null.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.DoubleLiveStatusBean;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 决定是单源还是双源选择源
 */
public class GetDoubleLiveStatusRequest extends LetvCmdPostRequest {
    private final String TAG = "GetDoubleLiveStatusRequest";

    @Override
    public Object parser(Object obj) {

        if (obj == null) {
            return null;
        }
        try {
            JSONObject jsonObj = new JSONObject((String) obj);
            if (jsonObj == null) {
                return null;
            }
            JSONArray results = null;
            if (jsonObj.has("results")) {
                results = jsonObj.getJSONArray("results");
            }
            JSONObject jsonObject = null;
            if (results != null) {
                for (int i = 0; i < results.length(); i++) {
                    // An absent or empty "results" leaves jsonObject null, so the next has()
                    // throws and the catch returns null.
                    jsonObject = (JSONObject) results.get(i);
                    if (jsonObject != null) {
                        break;
                    }
                }
            }
            JSONObject dataJson = null;
            if (jsonObject.has("data")) {
                dataJson = jsonObject.getJSONObject("data");
            }
            if (dataJson == null) {
                return null;
            } else {
                DoubleLiveStatusBean doubleLiveStatusBean = new DoubleLiveStatusBean();
                // If "doubleLiveStatus" is missing, the bean is still returned with liveStatus at
                // its initial value. Callers then cannot tell a missing key from that value.
                if (dataJson.has("doubleLiveStatus"))
                    doubleLiveStatusBean.liveStatus= dataJson.getInt("doubleLiveStatus");

                return doubleLiveStatusBean;
            }
        } catch (Exception e) {
            DebugLog.logErr(TAG, e.getMessage());
            return null;
        }
    }

    @Override
    public String getUrl() {
        return UIConstants.getBaseUrl();
    }
}
