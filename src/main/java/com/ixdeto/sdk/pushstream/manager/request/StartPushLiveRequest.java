/*
 * Parses the reply to the startPlanProgram command into a StartLiveInfo, reading the same fields
 * as StartLiveRequest from the first non-null entry of "results". It differs in three ways: the
 * info object is created before parsing, "result" is copied before "data" is looked at, and a
 * missing data object returns an info holding only result rather than null. Any exception still
 * yields null.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.pushstream.manager.bean.StartLiveInfo;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartPushLiveRequest extends LetvCmdPostRequest {

    private final String TAG = "StartPushLiveRequest";

    @Override
    public Object parser(Object bytes) {
        StartLiveInfo info = null;
        try {
            // Created up front, so a reply without a data object still returns this info.
            info = new StartLiveInfo();
            // The raw reply is logged before the String cast.
            DebugLog.log("startLive", "StartLiveParser_response=" + bytes);
            // A non-String reply throws here, and the catch turns it into null.
            String response = (String) bytes;
            JSONObject object = new JSONObject(response);
            if (object != null) {
                JSONArray results = null;
                if(object.has("results")){
                    results = object.getJSONArray("results");
                }
                JSONObject result = null;
                if (results != null) {
                    for (int i = 0; i < results.length(); i++) {
                        // The loop stops at the first non-null entry, and later entries are
                        // ignored.
                        result = (JSONObject) results.get(i);
                        if (result != null) {
                            break;
                        }
                    }
                }

                // result is stored before data is checked, so it survives a missing data object.
                if(result.has("result")){
                    info.result = result.getString("result");
                }
                JSONObject obj = null;
                if(result.has("data")){
                    obj = result.getJSONObject("data");
                }

                // Fields are copied only when the data object exists, and each one is optional.
                if (obj != null) {
                    if(obj.has("error")){
                        info.error = obj.getString("error");
                    }
                    if(obj.has("pushurl")){
                        info.pushurl = obj.getString("pushurl");
                    }
                    // roomId and sourceType are read as ints. A non-numeric value throws and
                    // discards the whole info.
                    if(obj.has("roomId")){
                        info.roomId = obj.getInt("roomId");
                    }
                    if(obj.has("sourceType")){
                        info.sourceType = obj.getInt("sourceType");
                    }
                    if(obj.has("chatServer")){
                        info.chatServer = obj.getString("chatServer");
                    }
                    if(obj.has("activityId")){
                        info.activityId = obj.getString("activityId");
                    }

                    // streamId is stored as sid, and letvCloudUserId as uid.
                    if(obj.has("streamId")){
                        info.sid = obj.getString("streamId");
                    }
                    if(obj.has("letvCloudUserId")){
                        info.uid = obj.getString("letvCloudUserId");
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
                    if(obj.has("sourceType")){
                        info.sourceType = obj.getInt("sourceType");
                    }
                }
            }
        } catch (Exception e) {
            // On any exception the partly built info is dropped and null is returned.
            DebugLog.logErr(TAG, e.getMessage());
            info = null;
        }
        return info;
    }

    @Override
    public String getUrl() {
        // Same base URL as StartLiveRequest; only the command in the body differs.
        return LiveConstants.getBaseUrlInPushSdk();
    }
}
