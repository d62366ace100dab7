/*
 * Parses the program-detail reply of a command POST into a LiveInfo tree. The first entry of
 * "results" supplies a "data" object. Its fields, the nested user, recent comments, live
 * properties, activity lives with their streams, and video streams, are copied into beans. Most
 * keys are optional and copied only when present, but a missing "user", a type mismatch or a
 * failed cast aborts the whole parse and yields null. The request always targets the base URL from
 * Constants and always replaces the supplied request policy with a fixed one.
 */
package com.ixdeto.sdk.player.manager.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.http.HttpRequest;
import com.ixdeto.sdk.core.http.policy.HttpRequestPolicy;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.player.manager.bean.ActivityInfo;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.player.manager.bean.LivePropertyInfo;
import com.ixdeto.sdk.player.manager.bean.Lives;
import com.ixdeto.sdk.player.manager.bean.Streams;
import com.ixdeto.sdk.player.manager.bean.VideoInfo;
import com.ixdeto.sdk.player.manager.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveInfoRequest extends LetvCmdPostRequest {

	private final String TAG = "LePlayer";

	@Override
	public Object parser(Object object) {
		LiveInfo liveInfo = null;
		if (null != object) {
			try {
				String jsonString = (String) object;
				JSONObject jsonObj = new JSONObject(jsonString);
				// These early returns happen before any LiveInfo is built, so the caller gets the
				// same null for a missing key as for an error reply.
				if (!jsonObj.has("results"))
					return null;
				JSONArray results = jsonObj.getJSONArray("results");
				if (null == results || results.length() <=0)
					return null;
				// Only the first result is read, and any further entries are ignored. A first
				// entry that is not a JSON object throws ClassCastException, which the catch below
				// turns into null.
				JSONObject obj = (JSONObject) results.get(0);
				if (!obj.has("data"))
					return null;
				JSONObject bodyObject = obj.getJSONObject("data");
				// A data object carrying "error" counts as a failed lookup even if it also carries
				// other fields.
				if (bodyObject.has("error"))
					return null;
				
				liveInfo = new LiveInfo();
				if (bodyObject.has("id"))
					liveInfo.setLiveId(bodyObject.getString("id"));
				
				// Unlike the other keys, "user" is required: getJSONObject throws when it is
				// missing or not an object, and the catch then discards the result.
				JSONObject userObj = bodyObject.getJSONObject("user");
				if (userObj.has("nickName"))
					liveInfo.setAvatarName(userObj.getString("nickName"));
				
				if (userObj.has("userIcon"))
					liveInfo.setAvatarUrl(userObj.getString("userIcon"));
				
				if (bodyObject.has("pDesc"))
					liveInfo.setLiveDes(bodyObject.getString("pDesc"));
				if (bodyObject.has("pName"))
					liveInfo.setLiveTitle(bodyObject.getString("pName"));
				
				if (userObj.has("userId"))
					liveInfo.setUserId(userObj.getString("userId"));
				// Integer fields use getInt, so a value that is neither a number nor a numeric
				// string throws and discards the whole LiveInfo.
				if (bodyObject.has("isReport"))
					liveInfo.setIsReport(bodyObject.getInt("isReport"));
				if (bodyObject.has("picture"))
					liveInfo.setPicture(bodyObject.getString("picture"));
				if (bodyObject.has("streamId1"))
					liveInfo.setStreamId1(bodyObject.getString("streamId1"));
				if (bodyObject.has("streamId2"))
					liveInfo.setStreamId2(bodyObject.getString("streamId2"));
				if (bodyObject.has("likeIconUrl"))
					liveInfo.setLikeIconUrl(bodyObject.getString("likeIconUrl"));
				if (bodyObject.has("likeIconMd5"))
					liveInfo.setLikeIconMd5(bodyObject.getString("likeIconMd5"));
				if (bodyObject.has("ugcStatus"))
					liveInfo.setUgcStatus(bodyObject.getInt("ugcStatus"));
				if (bodyObject.has("isCarousel"))
					liveInfo.setIsCarousel(bodyObject.getInt("isCarousel"));
				if (bodyObject.has("playTime"))
					liveInfo.setPlayTime(bodyObject.getString("playTime"));
				// Comments keep the reply's order. The list is set even when the array is empty,
				// unlike the lives, streams and video lists further down.
				if (bodyObject.has("recentComment")) {
					JSONArray jsonArray = bodyObject.getJSONArray("recentComment");
					if (null != jsonArray) {
						ArrayList<ChatEvent> recentComments = new ArrayList<ChatEvent>();
						for (int i = 0; i < jsonArray.length(); i++) {
							ChatEvent chatEvent = new ChatEvent();
							// Each element must be a JSON object; any other element fails the cast
							// and with it the whole parse.
							JSONObject commentObj = (JSONObject) jsonArray.get(i);
							if (commentObj.has("uid"))
								chatEvent.setUid(commentObj.getString("uid"));
							if (commentObj.has("roomId"))
								chatEvent.setRoomId(commentObj.getString("roomId"));
							if (commentObj.has("action"))
								chatEvent.setAction(commentObj.getInt("action"));
							if (commentObj.has("type"))
								chatEvent.setType(commentObj.getInt("type"));
							if (commentObj.has("nickName"))
								chatEvent.setNickName(commentObj.getString("nickName"));
							if (commentObj.has("picture"))
								chatEvent.setPicture(commentObj.getString("picture"));
							if (commentObj.has("content"))
								chatEvent.setContent(commentObj.getString("content"));
							if (commentObj.has("voice"))
								chatEvent.setVoice(commentObj.getString("voice"));
							// The date is read as a long, so values beyond the int range are kept
							// intact.
							if (commentObj.has("date"))
								chatEvent.setDate(commentObj.getLong("date"));
							if (commentObj.has("version"))
								chatEvent.setVersion(commentObj.getInt("version"));
							recentComments.add(chatEvent);
						}
						liveInfo.setRecentComment(recentComments);
					}
				}
				if (bodyObject.has("machineCount"))
					liveInfo.setMachineCount(bodyObject.getInt("machineCount"));

				if (bodyObject.has("mainScreenStreamId"))
					liveInfo.setMainScreenStreamId(bodyObject.getString("mainScreenStreamId"));
				// 解析liveInfo中的json数据
				if (bodyObject.has("liveInfo")) {
					// The nested object becomes a LivePropertyInfo, while mainScreenStreamId is
					// read again from the outer data object, giving the same value as above.
					JSONObject liveInfoObj = bodyObject.getJSONObject("liveInfo");
					if (null != liveInfoObj) {
						LivePropertyInfo propertyInfo = new LivePropertyInfo();
						if (liveInfoObj.has("isHls"))
							propertyInfo.setIsHls(liveInfoObj.getInt("isHls"));
						if (liveInfoObj.has("isLetv"))
							propertyInfo.setIsLetv(liveInfoObj.getInt("isLetv"));
						if (liveInfoObj.has("liveId"))
							propertyInfo.setLiveId(liveInfoObj.getString("liveId"));
						liveInfo.setPropertyInfo(propertyInfo);
					}
					if (bodyObject.has("mainScreenStreamId"))
						liveInfo.setMainScreenStreamId(bodyObject.getString("mainScreenStreamId"));
				}
				if (bodyObject.has("sourceType"))
					liveInfo.setSourceType(bodyObject.getInt("sourceType"));

				// ActivityInfo is attached whenever the key is present, even when none of its
				// fields or lives are.
				if (bodyObject.has("activityInfo")) {
					JSONObject activityInfo = bodyObject.getJSONObject("activityInfo");
					if (null != activityInfo) {
						ActivityInfo info = new ActivityInfo();
						if (activityInfo.has("activityId"))
							info.setActivityId(activityInfo.getString("activityId"));
						if (activityInfo.has("liveNum"))
							info.setLiveNum(activityInfo.getInt("liveNum"));
						if (activityInfo.has("enableLeHttpDns"))
							info.setEnableLeHttpDns(activityInfo.getInt("enableLeHttpDns"));
						// lives
						if (activityInfo.has("lives")) {
							JSONArray livesArray = activityInfo.getJSONArray("lives");
							// An empty lives array leaves the activity's lives list unset rather
							// than empty.
							if (null != livesArray && livesArray.length() > 0) {
								List<Lives> lives = new ArrayList<Lives>();
								for (int i = 0; i < livesArray.length(); i++) {
									JSONObject liveObj = livesArray.getJSONObject(i);
									if (null != liveObj) {
										Lives liveEntry = new Lives();
										if (liveObj.has("liveId"))
											liveEntry.setLiveId(liveObj.getString("liveId"));
										// The machine value is read as an integer and stored as
										// its decimal string; for example, 2 becomes "2".
										if (liveObj.has("machine"))
											liveEntry.setMachine(String.valueOf(liveObj.getInt("machine")));

										// StreamList
										if (liveObj.has("streams")) {
											JSONArray streamArray = liveObj.getJSONArray("streams");
											// Streams are collected per live entry, and an empty
											// array leaves that entry's stream list unset.
											if (null != streamArray && streamArray.length() > 0) {
												List<Streams> streamList = new ArrayList<Streams>();
												for (int j = 0; j < streamArray.length(); j++) {
													JSONObject streamObj = streamArray.getJSONObject(j);
													if (null != streamObj) {
														Streams streams = new Streams();
														if (streamObj.has("streamId"))
															streams.setStreamId(streamObj.getString("streamId"));
														if (streamObj.has("streamUrl"))
															streams.setStreamUrl(streamObj.getString("streamUrl"));
														if (streamObj.has("streamType"))
															streams.setStreamType(streamObj.getInt("streamType"));
														if (streamObj.has("codeRate"))
															streams.setCodeRate(streamObj.getInt("codeRate"));
														if (streamObj.has("rtmpUrl"))
															streams.setRtmpUrl(streamObj.getString("rtmpUrl"));
														if (streamObj.has("hlsUrl"))
															streams.setHlsUrl(streamObj.getString("hlsUrl"));
														if (streamObj.has("flvUrl"))
															streams.setFlvUrl(streamObj.getString("flvUrl"));
														streamList.add(streams);
													}
												}
												liveEntry.setStreamList(streamList);
											}
										}
										lives.add(liveEntry);
									}
								}
								info.setLivesList(lives);
							}
						}
						liveInfo.setActivityInfo(info);
					}
				}
				// videoInfo
				if (bodyObject.has("videoInfo")) {
					// Each element describes one stream with up to three backup URLs; an empty
					// array leaves the video list unset.
					JSONArray videoArray = bodyObject.getJSONArray("videoInfo");
					if (null != videoArray && videoArray.length() > 0) {
						List<VideoInfo> videoInfoList = new ArrayList<VideoInfo>();
						for (int i = 0; i < videoArray.length(); i++) {
							JSONObject videoObj = videoArray.getJSONObject(i);
							if (null != videoObj) {
								VideoInfo videoInfo = new VideoInfo();
								if (videoObj.has("streamId"))
									videoInfo.setStreamId(videoObj.getString("streamId"));
								if (videoObj.has("streamUrl"))
									videoInfo.setStreamUrl(videoObj.getString("streamUrl"));
								if (videoObj.has("backupStreamUrl1"))
									videoInfo.setBackupStreamUrl1(videoObj.getString("backupStreamUrl1"));
								if (videoObj.has("backupStreamUrl2"))
									videoInfo.setBackupStreamUrl2(videoObj.getString("backupStreamUrl2"));
								if (videoObj.has("backupStreamUrl3"))
									videoInfo.setBackupStreamUrl3(videoObj.getString("backupStreamUrl3"));
								if (videoObj.has("streamType"))
									videoInfo.setStreamType(videoObj.getInt("streamType"));
								if (videoObj.has("codeRate"))
									videoInfo.setCodeRate(videoObj.getInt("codeRate"));
								videoInfoList.add(videoInfo);
							}
						}
						liveInfo.setVideoInfoList(videoInfoList);
					}
				}
			} catch (Exception ex) {
				// Any failure, including one deep inside a nested array, discards the partly
				// filled LiveInfo, so callers never receive half a result.
				DebugLog.logErr(TAG, "parser error:" + ex.getMessage());
				liveInfo = null;
			}
		}
		return liveInfo;
	}

	@Override
	public String getUrl() {
		// Every call of this request posts to the same base URL from Constants.
		return Constants.getBaseUrl();
	}

	@Override
	protected HttpRequest setRequestPolicy(HttpRequestPolicy requestPolicy) {
		// The caller's policy argument is ignored, and the parent always receives this fixed
		// policy instead.
		requestPolicy = new HttpRequestPolicy(15000, 3, 15000);
		return super.setRequestPolicy(requestPolicy);
	}

}
