/*
 * Sends the createProgram command to the push SDK base URL and turns the JSON reply into a
 * StartLiveInfo. The parser reads the first non-null entry of "results", then takes its "result"
 * value and the fields of its "data" object. It returns null when the reply is null, has no data
 * object, or fails to parse.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.pushstream.manager.bean.StartLiveInfo;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartLiveRequest extends LetvCmdPostRequest{
    private final String TAG = "StartLiveRequest";


    @Override
    public Object parser(Object bytes) {
        StartLiveInfo info = null;
        try {
            // A null response gives null rather than an empty info.
            if (bytes == null) {
                return null;
            }

            // The response is expected as a String. Any other type throws and is caught below,
            // which yields null.
            String response = (String) bytes;
            DebugLog.log(TAG, "StartLiveParser_response=" + response);
            JSONObject object = new JSONObject(response);
            if (object == null) {
                return null;
            }
            info = new StartLiveInfo();
            JSONArray results = null;
            if(object.has("results")){
                results = object.getJSONArray("results");
            }
            JSONObject result = null;
            if (results != null) {
                // The loop stops at the first non-null entry, and later entries are ignored.
                for (int i = 0; i < results.length(); i++) {
                    result = (JSONObject) results.get(i);
                    if (result != null) {
                        break;
                    }
                }
            }
            JSONObject obj = null;
            if(result.has("data")){
               obj = result.getJSONObject("data");
            }

            // Without a data object the whole reply is treated as unusable, even if result is
            // present.
            if (obj == null) {
                return null;
            }
            if(result.has("result")){
                info.result = result.getString("result");
            }
            if(obj.has("error")){
                info.error = obj.getString("error");
            }
            if(obj.has("pushurl")){
                info.pushurl = obj.getString("pushurl");
            }
            // roomId and sourceType are read as ints. A non-numeric value throws and the whole
            // parse returns null.
            if(obj.has("roomId")){
                info.roomId = obj.getInt("roomId");
            }
            if(obj.has("chatServer")){
                info.chatServer = obj.getString("chatServer");
            }
            if(obj.has("activityId")){
                info.activityId = obj.getString("activityId");
            }
            if(obj.has("likeIconUrl")){
                info.likeIconUrl = obj.getString("likeIconUrl");
            }
            if(obj.has("likeIconMd5")){
                info.likeIconMd5 = obj.getString("likeIconMd5");
            }
            if(obj.has("streamId1")){
                info.streamId1 = obj.getString("streamId1");
            }
            if(obj.has("streamId2")){
                info.streamId2 = obj.getString("streamId2");
            }
            // The JSON key streamId maps to sid, and letvCloudUserId maps to uid.
            if(obj.has("streamId")){
                info.sid = obj.getString("streamId");
            }
            if(obj.has("letvCloudUserId")){
                info.uid = obj.getString("letvCloudUserId");
            }
            if(obj.has("sourceType")){
                info.sourceType = obj.getInt("sourceType");
            }
        } catch (Exception e) {
            // Any parsing failure is logged and discards the partly filled info.
            DebugLog.logErr(TAG, e.getMessage());
            info = null;
        }
        return info;
    }

    @Override
    public String getUrl() {
        // Same base URL as StartPushLiveRequest; the command name travels in the body.
        return LiveConstants.getBaseUrlInPushSdk();
    }
}
