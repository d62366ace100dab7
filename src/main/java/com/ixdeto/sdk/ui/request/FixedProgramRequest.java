/*
 * Turns the JSON text returned for a fixed program into a FixedProgramInfo bean. parser unwraps
 * the response in three steps: the top-level "results" array, its first object entry, and then
 * that entry's "data" object. Flat fields are copied one by one. Nested "liveInfo", "replayInfo",
 * "user", "recentComment" and "recentSystemComment" values each become their own beans attached to
 * the result. Any missing wrapper level or conversion failure ends in a null return, so callers
 * must treat null as no usable program.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.ui.bean.LiveDetailInfo;
import com.ixdeto.sdk.ui.bean.ReplayDetailInfo;
import com.ixdeto.sdk.ui.bean.User;
import com.ixdeto.sdk.ui.util.UIConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FixedProgramRequest extends LetvCmdPostRequest {

    private final String TAG = "FixedProgramRequest";

    /**
     * Expects the raw response body as a String, since the cast at the JSONObject constructor
     * fails on anything else and the catch below turns that into null. The result is either a
     * FixedProgramInfo or null; a failed parse never returns a half-built bean.
     */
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
            // Logs the whole raw body before any field is read, so a response that later fails to
            // parse is still visible in the debug log.
            DebugLog.log("lhq" ,"FixedProgramRequest parser response" + obj.toString());
            JSONArray results = null;
            if (jsonObj.has("results")) {
                results = jsonObj.getJSONArray("results");
            }
            JSONObject jsonObject = null;
            if (results != null) {
                // The loop stops at the first entry that casts to a non-null JSONObject, so
                // effectively only the first element is used. A non-object first entry throws
                // during the cast, and the parse returns null.
                for (int i = 0; i < results.length(); i++) {
                    jsonObject = (JSONObject) results.get(i);
                    if (jsonObject != null) {
                        break;
                    }
                }
            }
            JSONObject dataJson = null;
            // If "results" is missing or empty, jsonObject is still null here and has() throws a
            // NullPointerException. The catch turns that into a null return, the same outcome as a
            // missing "data".
            if (jsonObject.has("data")) {
                dataJson = jsonObject.getJSONObject("data");
            }
            // dataJson is null only when "data" is absent, because a "data" that is not an object
            // already threw inside getJSONObject.
            if (dataJson == null) {
                return null;
            } else {
                // Each field is copied only when its key exists, so absent keys leave the bean's
                // own defaults. A present value that the getter cannot convert throws and discards
                // the whole result. Example: if "id" is "abc", getInt throws and parser returns
                // null, even though "commentNum" was already set.
                if (dataJson.has("error"))
                    fixedProgramInfo.setErrorCode(dataJson.getString("error"));
                if (dataJson.has("commentNum"))
                    fixedProgramInfo.setCommentNum(dataJson.getInt("commentNum"));
                if (dataJson.has("id"))
                    fixedProgramInfo.setId(dataJson.getInt("id"));
                if (dataJson.has("isCarousel"))
                    fixedProgramInfo.setIsCarousel(dataJson.getInt("isCarousel"));
                if (dataJson.has("likeNum"))
                    fixedProgramInfo.setLikeNum(dataJson.getInt("likeNum"));
                if (dataJson.has("pDesc"))
                    fixedProgramInfo.setpDesc(dataJson.getString("pDesc"));
                if (dataJson.has("pName"))
                    fixedProgramInfo.setpName(dataJson.getString("pName"));
                if (dataJson.has("pType"))
                    fixedProgramInfo.setpType(dataJson.getInt("pType"));
                if (dataJson.has("pType2"))
                    fixedProgramInfo.setpType2(dataJson.getInt("pType2"));
                if (dataJson.has("sourceType"))
                    fixedProgramInfo.setSourceType(dataJson.getInt("sourceType"));
                if (dataJson.has("playTime"))
                    fixedProgramInfo.setPlayTime(dataJson.getString("playTime"));
                if (dataJson.has("picture"))
                    fixedProgramInfo.setPicture(dataJson.getString("picture"));
                if (dataJson.has("streamId"))
                    fixedProgramInfo.setStreamId(dataJson.getString("streamId"));
                if (dataJson.has("watchNum"))
                    fixedProgramInfo.setWatchNum(dataJson.getInt("watchNum"));
                if (dataJson.has("watchCount"))
                    fixedProgramInfo.setWatchCount(dataJson.getInt("watchCount"));
                if (dataJson.has("isReport"))
                    fixedProgramInfo.setIsReport(dataJson.getInt("isReport"));
                if (dataJson.has("shareUrl"))
                    fixedProgramInfo.setShareUrl(dataJson.getString("shareUrl"));
                if (dataJson.has("actionLogUrl"))
                    fixedProgramInfo.setActionLogUrl(dataJson.getString("actionLogUrl"));
                if (dataJson.has("actionLogVer"))
                    fixedProgramInfo.setActionLogVer(dataJson.getInt("actionLogVer"));
                if (dataJson.has("machineCount"))
                    fixedProgramInfo.setMachineCount(dataJson.getInt("machineCount"));
                // streamId, streamId1, streamId2 and mainScreenStreamId are stored side by side;
                // nothing here chooses between them.
                if (dataJson.has("streamId1"))
                    fixedProgramInfo.setStreamId1(dataJson.getString("streamId1"));
                if (dataJson.has("streamId2"))
                    fixedProgramInfo.setStreamId2(dataJson.getString("streamId2"));
                if (dataJson.has("mainScreenStreamId"))
                    fixedProgramInfo.setMainScreenStreamId(dataJson.getString("mainScreenStreamId"));
                // A LiveDetailInfo is attached only when "liveInfo" is present, so callers must
                // allow for no live info having been set.
                if (dataJson.has("liveInfo")) {
                    LiveDetailInfo liveInfo = new LiveDetailInfo();
                    JSONObject liveObj = dataJson.getJSONObject("liveInfo");
                    if (liveObj.has("isHls"))
                        liveInfo.setIsHls(liveObj.getInt("isHls"));
                    if (liveObj.has("isLetv"))
                        liveInfo.setIsLetv(liveObj.getInt("isLetv"));
                    if (liveObj.has("liveId"))
                        liveInfo.setLiveId(liveObj.getString("liveId"));
                    fixedProgramInfo.setLiveInfo(liveInfo);
                }
                // Replay details are likewise attached only when present, with uuid and vuid kept
                // as strings.
                if (dataJson.has("replayInfo")) {
                    ReplayDetailInfo replayDetailInfo = new ReplayDetailInfo();
                    JSONObject replayObj = dataJson.getJSONObject("replayInfo");
                    if (replayObj.has("uuid"))
                        replayDetailInfo.setUuId(replayObj.getString("uuid"));
                    if (replayObj.has("vuid"))
                        replayDetailInfo.setVuId(replayObj.getString("vuid"));
                    fixedProgramInfo.setReplayInfo(replayDetailInfo);
                }
                // Here userId is read as an int, while the comment entries below read uid as a
                // string.
                if (dataJson.has("user")) {
                    JSONObject userObj = dataJson.getJSONObject("user");
                    User user = new User();
                    if (userObj.has("role"))
                        user.setRole(userObj.getInt("role"));
                    if (userObj.has("sex"))
                        user.setSex(userObj.getInt("sex"));
                    if (userObj.has("userIcon"))
                        user.setUserIcon(userObj.getString("userIcon"));
                    if (userObj.has("userId"))
                        user.setUserId(userObj.getInt("userId"));
                    if (userObj.has("nickName"))
                        user.setNickName(userObj.getString("nickName"));
                    if (userObj.has("introduce"))
                        user.setIntroduce(userObj.getString("introduce"));
                    if (userObj.has("logo"))
                        user.setLogo(userObj.getString("logo"));
                    fixedProgramInfo.setUser(user);
                }
                if (dataJson.has("from"))
                    fixedProgramInfo.setFrom(dataJson.getString("from"));
                if (dataJson.has("likeIconUrl"))
                    fixedProgramInfo.setLikeIconUrl(dataJson.getString("likeIconUrl"));
                if (dataJson.has("likeIconMd5"))
                    fixedProgramInfo.setLikeIconMd5(dataJson.getString("likeIconMd5"));
                if (dataJson.has("ugcStatus"))
                    fixedProgramInfo.setUgcStatus(dataJson.getInt("ugcStatus"));

                // Builds the list in array order, and an empty array still sets an empty list.
                // Each entry must be a JSON object, otherwise the cast throws and the entire
                // program result is lost.
                if (dataJson.has("recentComment")) {
                    JSONArray recentComment = dataJson.getJSONArray("recentComment");
                    if (recentComment != null) {
                        ArrayList<ChatEvent> commentList = new ArrayList<>();
                        for (int i = 0; i < recentComment.length(); i++) {
                            ChatEvent event = new ChatEvent();
                            JSONObject commentObj = (JSONObject) recentComment.get(i);
                            if (commentObj.has("uid"))
                                event.setUid(commentObj.getString("uid"));
                            if (commentObj.has("roomId"))
                                event.setRoomId(commentObj.getString("roomId"));
                            if (commentObj.has("action"))
                                event.setAction(commentObj.getInt("action"));
                            if (commentObj.has("type"))
                                event.setType(commentObj.getInt("type"));
                            if (commentObj.has("nickName"))
                                event.setNickName(commentObj.getString("nickName"));
                            if (commentObj.has("picture"))
                                event.setPicture(commentObj.getString("picture"));
                            if (commentObj.has("content"))
                                event.setContent(commentObj.getString("content"));
                            if (commentObj.has("voice"))
                                event.setVoice(commentObj.getString("voice"));
                            // date is read as a long, unlike the int fields, so values above
                            // Integer.MAX_VALUE survive intact.
                            if (commentObj.has("date"))
                                event.setDate(commentObj.getLong("date"));
                            if (commentObj.has("version"))
                                event.setVersion(commentObj.getInt("version"));
                            commentList.add(event);
                        }
                        fixedProgramInfo.setRecentComment(commentList);
                    }
                }
                // Unlike recentComment, this key holds one object and yields a single ChatEvent
                // with the same field set. Keep both mappings in step when a ChatEvent field is
                // added.
                if (dataJson.has("recentSystemComment")) {
                    JSONObject recentSystemCommentObj = dataJson.getJSONObject("recentSystemComment");
                    if (recentSystemCommentObj != null) {
                        ChatEvent event = new ChatEvent();
                        if (recentSystemCommentObj.has("uid"))
                            event.setUid(recentSystemCommentObj.getString("uid"));
                        if (recentSystemCommentObj.has("roomId"))
                            event.setRoomId(recentSystemCommentObj.getString("roomId"));
                        if (recentSystemCommentObj.has("action"))
                            event.setAction(recentSystemCommentObj.getInt("action"));
                        if (recentSystemCommentObj.has("type"))
                            event.setType(recentSystemCommentObj.getInt("type"));
                        if (recentSystemCommentObj.has("nickName"))
                            event.setNickName(recentSystemCommentObj.getString("nickName"));
                        if (recentSystemCommentObj.has("picture"))
                            event.setPicture(recentSystemCommentObj.getString("picture"));
                        if (recentSystemCommentObj.has("content"))
                            event.setContent(recentSystemCommentObj.getString("content"));
                        if (recentSystemCommentObj.has("voice"))
                            event.setVoice(recentSystemCommentObj.getString("voice"));
                        if (recentSystemCommentObj.has("date"))
                            event.setDate(recentSystemCommentObj.getLong("date"));
                        if (recentSystemCommentObj.has("version"))
                            event.setVersion(recentSystemCommentObj.getInt("version"));
                        fixedProgramInfo.setRecentSystemComment(event);
                    }
                }
                // Optional sections that were absent simply stay unset on the returned bean.
                return fixedProgramInfo;
            }
        } catch (Exception e) {
            // Exceptions from casting, lookup or conversion all end here and become null. A caller
            // cannot tell that null apart from the null returned for a missing "data".
            DebugLog.logErr("FixedProgramRequest", e.getMessage());
            return null;
        }
    }

    /**
     * Posts to the UIConstants base URL, as every request in this package does except the image
     * compression one.
     */
    @Override
    public String getUrl() {
        return UIConstants.getBaseUrl();
    }

}
