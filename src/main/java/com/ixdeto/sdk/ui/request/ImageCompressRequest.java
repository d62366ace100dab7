/*
 * Parses an image compression reply into an ImageCompressBean holding the "result" string of the
 * first "results" entry. It posts to the upload configuration's CMS URL rather than the UI base
 * URL.
 */
package com.ixdeto.sdk.ui.request;

import com.letv.upload.config.LetvUploadConfiguration;
import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.ImageCompressBean;

import org.json.JSONObject;

public class ImageCompressRequest extends LetvCmdPostRequest {

    private final String TAG = "ImageCompressRequest";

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
            if (jsonObj.has("results")) {
                ImageCompressBean bean = new ImageCompressBean();
                // get(0) throws on an empty array and the cast fails on a non-object entry, and
                // both cases give null. When "result" is missing, optString returns an empty
                // string instead of throwing.
                bean.result = ((JSONObject) jsonObj.getJSONArray("results").get(0)).optString("result");
                return bean;
            } else {
                return null;
            }
        } catch (Exception e) {
            DebugLog.logErr(TAG, e.getMessage());
            return null;
        }
    }

    @Override
    public String getUrl() {
        return LetvUploadConfiguration.CMS_URL;
    }
}
