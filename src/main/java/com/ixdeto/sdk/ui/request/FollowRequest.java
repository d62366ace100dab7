/*
 * Parses the list of followed users into a FollowInfoList. parser unwraps "results" to its first
 * object entry and reads that entry's "data" as an array. It maps each element to a FollowInfo
 * holding icon, nick name, role, status, user id and trimmed introduction. A missing or non-array
 * "data" yields an empty list, while a malformed wrapper or element yields null.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.FollowInfo;
import com.ixdeto.sdk.ui.bean.FollowInfoList;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:查询所有关注的人列表
 */
public class FollowRequest extends LetvCmdPostRequest {
    private final String TAG = "FollowRequest";

    /**
     * Unlike FixedProgramRequest, this returns an empty FollowInfoList rather than null when
     * "data" is absent; null means the body or the wrapper could not be parsed.
     */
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
                // Effectively only the first entry of "results" is used. An absent or empty
                // "results" leaves jsonObject null, so the has() call below throws into the outer
                // catch.
                for (int i = 0; i < results.length(); i++) {
                    jsonObject = (JSONObject) results.get(i);
                    if (jsonObject != null) {
                        break;
                    }
                }
            }

            FollowInfoList followList = new FollowInfoList();
            JSONArray dataAry = null;

            if (jsonObject.has("data")) {
                // The inner catch stops a non-array "data" from failing the parse: dataAry stays
                // null and the empty list is returned.
                try {
                    dataAry = jsonObject.getJSONArray("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (dataAry != null) {
                for (int i = 0; i < dataAry.length(); i++) {
                    // Each element must be an object. A cast failure escapes to the outer catch
                    // and discards the whole list, not just that entry.
                    JSONObject dataObj = (JSONObject) dataAry.get(i);
                    FollowInfo followInfo = new FollowInfo();

                    if (dataObj.has("userIcon")) {
                        followInfo.setUserIcon(dataObj.getString("userIcon"));
                    }

                    if (dataObj.has("nickName")) {
                        followInfo.setNickName(dataObj.getString("nickName"));
                    }

                    if (dataObj.has("role")) {
                        followInfo.setRole(dataObj.getInt("role"));
                    }

                    if (dataObj.has("status")) {
                        followInfo.setStatus(dataObj.getInt("status"));
                    }

                    if (dataObj.has("userId")) {
                        followInfo.setUserId(dataObj.getInt("userId"));
                    }

                    if (dataObj.has("userIcon")) {
                        followInfo.setUserIcon(dataObj.getString("userIcon"));
                    }

                    if (dataObj.has("introduce")) {
                        // introduce is trimmed before it is stored, while the other fields are
                        // kept exactly as received.
                        followInfo.setIntroduce(dataObj.getString("introduce").trim());
                    }
                    

                    followList.add(followInfo);
                }
            }

            return followList;
        } catch (Exception e) {
            DebugLog.logErr("FollowRequest", e.getMessage());
            return null;
        }
    }

    @Override
    public String getUrl() {
        return UIConstants.getBaseUrl();
    }
}
