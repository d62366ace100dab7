/*
 * Posts a server-side Weibo share and reads the first non-null entry of the reply's "results"
 * array into a DefaultInfo. The entry's "data" is either an object carrying an "error" message or
 * a plain value stored as the result. The target is the shared base URL from UIConstants.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.DefaultInfo;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 微博服务端分享操作
 * </p>
 */
public class WeiboShareRequest extends LetvCmdPostRequest {
    private final String TAG = "WeiboShareRequest";

    public WeiboShareRequest() {

    }

    @Override
    public Object parser(Object response) {
        DefaultInfo result = null;
        try {
            DebugLog.log("login", "UserCenterOtherInfoParser_response=" + response);
            JSONObject jsonObject = new JSONObject((String) response);
            if (jsonObject == null)
                return null;
            JSONArray results = null;
            if (jsonObject.has("results")) {
                results = jsonObject.getJSONArray("results");

            }
            JSONObject temp = null;
            // Created before the lookup, so an entry with no "data" key returns a DefaultInfo with
            // neither field set.
            result = new DefaultInfo();
            if (results != null) {
                for (int i = 0; i < results.length(); i++) {
                    temp = (JSONObject) results.get(i);
                    if (temp != null)
                        break;
                }
            }
            if (temp.has("data")) {
                // The inner try tells the two reply shapes apart, because getJSONObject throws
                // when "data" is not an object. For example, {"data":"ok"} sets result "ok",
                // {"data":{"error":"x"}} sets error "x", and {"data":{}} sets neither.
                try {
                    JSONObject object = temp.getJSONObject("data");
                    if (object.has("error")) {
                        result.setError(object.getString("error"));
                    }
                } catch (Exception e) {

                    result.setResult(temp.getString("data"));
                }
            }
        } catch (Exception e) {
            DebugLog.logErr(TAG, e.getMessage());
            // Failures outside the inner try, such as a malformed reply, are logged and return
            // null.
            return null;
        }
        return result;
    }

    @Override
    public String getUrl() {
        return UIConstants.getBaseUrl();
    }
}
