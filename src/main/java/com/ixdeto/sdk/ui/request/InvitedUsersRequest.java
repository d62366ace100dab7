/*
 * Parses the users who can be invited into an InvitedPersonInfo with two lists, online friends and
 * current viewers. parser unwraps "results" to its first object entry and then that entry's "data"
 * object. It maps every element of "onlineFriendList" and "viewerList" to an OnLineInvitedPerson
 * carrying user id, icon and nick name. Either list key may be absent, which leaves that list as
 * the bean created it. A missing "data" or any parse failure returns null and discards both lists.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.ui.bean.InvitedPersonInfo;
import com.ixdeto.sdk.ui.bean.OnLineInvitedPerson;
import com.ixdeto.sdk.ui.util.UIConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:查询可邀请的用户列表
 */
public class InvitedUsersRequest extends LetvCmdPostRequest {
    private final String TAG = "AppsRequest";

    @Override
    public Object parser(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            FixedProgramInfo fixedProgramInfo = new FixedProgramInfo();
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
                    // Effectively only the first entry of "results" is used. When "results" is
                    // missing or empty, jsonObject stays null and has() below throws into the
                    // catch.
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
            }else {
                InvitedPersonInfo invitedPersonInfo = new InvitedPersonInfo();
                // Each element is fetched with getJSONObject, so a non-object entry throws and the
                // whole result is lost, both lists included. Entries are appended in array order,
                // and duplicates are kept.
                if (dataJson.has("onlineFriendList")){
                    JSONArray personArr = dataJson.getJSONArray("onlineFriendList");
                    for (int i = 0; i < personArr.length(); i++) {
                        OnLineInvitedPerson personBean = new OnLineInvitedPerson();
                        JSONObject personJson = personArr.getJSONObject(i);
                        if(personJson.has("userId")){
                            personBean.userId = personJson.getInt("userId");
                        }
                        if(personJson.has("userIcon")){
                            personBean.userIcon = personJson.getString("userIcon");
                        }
                        if(personJson.has("nickName")){
                            personBean.nickName = personJson.getString("nickName");
                        }

                        // Adds straight into the bean's list, so InvitedPersonInfo must create
                        // onlineFriendList and viewerList itself.
                        invitedPersonInfo.onlineFriendList.add(personBean);
                    }
                }
                // Uses the same mapping as onlineFriendList; change both loops together when a
                // person field is added.
                if (dataJson.has("viewerList")){
                    JSONArray personArr = dataJson.getJSONArray("viewerList");
                    for (int i = 0; i < personArr.length(); i++) {
                        OnLineInvitedPerson personBean = new OnLineInvitedPerson();
                        JSONObject personJson = personArr.getJSONObject(i);
                        if(personJson.has("userId")){
                            personBean.userId = personJson.getInt("userId");
                        }
                        if(personJson.has("userIcon")){
                            personBean.userIcon = personJson.getString("userIcon");
                        }
                        if(personJson.has("nickName")){
                            personBean.nickName = personJson.getString("nickName");
                        }

                        invitedPersonInfo.viewerList.add(personBean);
                    }
                }

                // Returned even when neither list key exists, giving a bean whose lists are as
                // constructed.
                return invitedPersonInfo;
            }
        } catch (Exception e) {
            DebugLog.logErr("AppsRequest", e.getMessage());
            return null;
        }
    }

    @Override
    public String getUrl() {
        return UIConstants.getBaseUrl();
    }
}
