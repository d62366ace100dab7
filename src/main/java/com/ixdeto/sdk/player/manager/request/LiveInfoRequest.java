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

/**
 * Posts a "programDetail" command and maps the first entry of "results" into a LiveInfo; most
 * fields are optional and are copied only when present.
 */
public class LiveInfoRequest extends LetvCmdPostRequest {

	private final String TAG = "LePlayer";

	@Override
	public Object parser(Object object) {
		LiveInfo liveInfo = null;
		if (null != object) {
			try {
				String jsonString = (String) object;
				JSONObject jsonObj = new JSONObject(jsonString);
				if (!jsonObj.has("results"))
					return null;
				JSONArray results = jsonObj.getJSONArray("results");
				if (null == results || results.length() <=0)
					return null;
				// Only the first result is read; any further entries are ignored.
				JSONObject obj = (JSONObject) results.get(0);
				if (!obj.has("data"))
					return null;
				JSONObject bodyObject = obj.getJSONObject("data");
				// Any "error" key in the data object means failure, whatever its value.
				if (bodyObject.has("error"))
					return null;
				
				liveInfo = new LiveInfo();
				if (bodyObject.has("id"))
					liveInfo.setLiveId(bodyObject.getString("id"));
				
				// Unlike the other fields, "user" is required: if it is missing getJSONObject
				// throws, and the catch turns the whole result into null.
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
				if (bodyObject.has("recentComment")) {
					JSONArray jsonArray = bodyObject.getJSONArray("recentComment");
					if (null != jsonArray) {
						ArrayList<ChatEvent> recentComments = new ArrayList<ChatEvent>();
						for (int i = 0; i < jsonArray.length(); i++) {
							ChatEvent chatEvent = new ChatEvent();
							// A non-object array element makes this cast throw, which discards the
							// entire LiveInfo rather than skipping one comment.
							JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
							if (jsonObject2.has("uid"))
								chatEvent.setUid(jsonObject2.getString("uid"));
							if (jsonObject2.has("roomId"))
								chatEvent.setRoomId(jsonObject2.getString("roomId"));
							if (jsonObject2.has("action"))
								chatEvent.setAction(jsonObject2.getInt("action"));
							if (jsonObject2.has("type"))
								chatEvent.setType(jsonObject2.getInt("type"));
							if (jsonObject2.has("nickName"))
								chatEvent.setNickName(jsonObject2.getString("nickName"));
							if (jsonObject2.has("picture"))
								chatEvent.setPicture(jsonObject2.getString("picture"));
							if (jsonObject2.has("content"))
								chatEvent.setContent(jsonObject2.getString("content"));
							if (jsonObject2.has("voice"))
								chatEvent.setVoice(jsonObject2.getString("voice"));
							if (jsonObject2.has("date"))
								chatEvent.setDate(jsonObject2.getLong("date"));
							if (jsonObject2.has("version"))
								chatEvent.setVersion(jsonObject2.getInt("version"));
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
					JSONObject object2 = bodyObject.getJSONObject("liveInfo");
					if (null != object2) {
						LivePropertyInfo propertyInfo = new LivePropertyInfo();
						if (object2.has("isHls"))
							propertyInfo.setIsHls(object2.getInt("isHls"));
						if (object2.has("isLetv"))
							propertyInfo.setIsLetv(object2.getInt("isLetv"));
						if (object2.has("liveId"))
							propertyInfo.setLiveId(object2.getString("liveId"));
						liveInfo.setPropertyInfo(propertyInfo);
					}
					// Repeats the assignment made just above; it runs only when "liveInfo" is
					// present and sets the same value.
					if (bodyObject.has("mainScreenStreamId"))
						liveInfo.setMainScreenStreamId(bodyObject.getString("mainScreenStreamId"));
				}
				if (bodyObject.has("sourceType"))
					liveInfo.setSourceType(bodyObject.getInt("sourceType"));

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
							// An empty "lives" array leaves the lives list unset (null) rather
							// than setting an empty list; the same applies to streams and
							// videoInfo below.
							if (null != livesArray && livesArray.length() > 0) {
								List<Lives> lives = new ArrayList<Lives>();
								for (int i = 0; i < livesArray.length(); i++) {
									JSONObject jsonObject2 = livesArray.getJSONObject(i);
									if (null != jsonObject2) {
										Lives lives2 = new Lives();
										if (jsonObject2.has("liveId"))
											lives2.setLiveId(jsonObject2.getString("liveId"));
										if (jsonObject2.has("machine"))
											lives2.setMachine(String.valueOf(jsonObject2.getInt("machine")));

										// StreamList
										if (jsonObject2.has("streams")) {
											JSONArray streamArray = jsonObject2.getJSONArray("streams");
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
												lives2.setStreamList(streamList);
											}
										}
										lives.add(lives2);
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
					JSONArray videoArray = bodyObject.getJSONArray("videoInfo");
					if (null != videoArray && videoArray.length() > 0) {
						List<VideoInfo> videoInfoList = new ArrayList<VideoInfo>();
						for (int i = 0; i < videoArray.length(); i++) {
							JSONObject object2 = videoArray.getJSONObject(i);
							if (null != object2) {
								VideoInfo videoInfo = new VideoInfo();
								if (object2.has("streamId"))
									videoInfo.setStreamId(object2.getString("streamId"));
								if (object2.has("streamUrl"))
									videoInfo.setStreamUrl(object2.getString("streamUrl"));
								if (object2.has("backupStreamUrl1"))
									videoInfo.setBackupStreamUrl1(object2.getString("backupStreamUrl1"));
								if (object2.has("backupStreamUrl2"))
									videoInfo.setBackupStreamUrl2(object2.getString("backupStreamUrl2"));
								if (object2.has("backupStreamUrl3"))
									videoInfo.setBackupStreamUrl3(object2.getString("backupStreamUrl3"));
								if (object2.has("streamType"))
									videoInfo.setStreamType(object2.getInt("streamType"));
								if (object2.has("codeRate"))
									videoInfo.setCodeRate(object2.getInt("codeRate"));
								videoInfoList.add(videoInfo);
							}
						}
						liveInfo.setVideoInfoList(videoInfoList);
					}
				}
			} catch (Exception ex) {
				DebugLog.logErr(TAG, "parser error:" + ex.getMessage());
				// Any parse failure, including a wrong field type such as a string where getInt
				// expects a number, yields null instead of a partly filled object.
				liveInfo = null;
			}
		}
		return liveInfo;
	}

	@Override
	public String getUrl() {
		return Constants.getBaseUrl();
	}

	@Override
	protected HttpRequest setRequestPolicy(HttpRequestPolicy requestPolicy) {
		// 15000 ms timeouts with 3 attempts; the passed-in policy is always replaced.
		requestPolicy = new HttpRequestPolicy(15000, 3, 15000);
		return super.setRequestPolicy(requestPolicy);
	}

}
