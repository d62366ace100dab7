/*
 * Requests upload credentials and parses them into a TokenBean, reading "appkey", "outkey" and
 * "token" from the "data" array of the first "results" entry. The constructor records the start
 * time, and parser records the end time before parsing. The span between them is saved through
 * LetvUploadSetting.setTimeCost under the "D11" tag.
 */
package com.ixdeto.sdk.ui.request;

import android.content.Context;

import com.letv.upload.config.LetvUploadConfiguration;
import com.letv.upload.config.LetvUploadSetting;
import com.letv.upload.http.bean.TokenBean;
import com.letv.upload.utils.LogUtils;
import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 获取上传视频信息请求
 * </p>
 */
public class UploadInitRequeset extends LetvCmdPostRequest {
    private final String TAG = "UploadInitRequeset";
    /**
     * Held only so parser can record the request's time cost.
     */
    private Context context;
    /**
     * Set by the constructor; it marks the start of the span measured when the reply reaches
     * parser.
     */
    private long startTime;
    private long endTime;

    public UploadInitRequeset(Context context, long beginTime) {
        this.context = context;
        this.startTime = beginTime;
    }

    @Override
    public Object parser(Object response) {
        TokenBean tokenBean = null;
        try {
            // the response carries upload credentials, so only its size is logged
            LogUtils.log(LetvUploadConfiguration.getUploadurl(), getClass().getName(),
                "sourceData length:" + (response == null ? 0 : ((String) response).length()));
            // The timing is saved before parsing, so it is recorded even when the reply cannot be
            // parsed.
            endTime = System.currentTimeMillis();
            LetvUploadSetting.setTimeCost(context, "D11", startTime, endTime);
            JSONObject jsonObject = new JSONObject((String) response);
            if (jsonObject == null)
                return null;
            JSONArray results = null;
            if (jsonObject.has("results")) {
                results = jsonObject.getJSONArray("results");
                // Only index 0 is read here, not the first non-null entry. An empty "results"
                // array throws and the method returns null.
                JSONArray _temp0 = ((JSONObject) results.get(0)).getJSONArray("data");
                tokenBean = new TokenBean();
                // Each element of "data" overwrites the same three fields, so with two elements
                // the bean holds the second one's values. An empty array returns a TokenBean with
                // nothing set.
                for (int i = 0; i < _temp0.length(); i++) {
                    JSONObject _temp = _temp0.getJSONObject(i);
                    tokenBean.appkey = _temp.getString("appkey");
                    tokenBean.thumbnail_outkey = _temp.getString("outkey");
                    tokenBean.thumbnail_token = _temp.getString("token");
                }
            }
        } catch (Exception e) {
            // tokenBean is not reset here, so if a later element lacks a key, the bean is returned
            // with the values set by earlier elements.
            DebugLog.logErr(TAG, e.getMessage());
        }
        return tokenBean;
    }

    @Override
    public String getUrl() {

        return UIConstants.getBaseUrl();
    }
}
