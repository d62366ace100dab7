/*
 * Both parse methods walk the same path: cast the raw reply to a String, take the first element of
 * "results", then map its "data" object key by key, copying only keys that are present. Each
 * recent chat message, whether from the "recentComment" array or the single "recentSystemComment"
 * object, becomes a ChatEvent built from the same ten keys. Any exception is logged under TAG and
 * turns the result into null, even when many fields were already read. Requests go to the shared
 * base URL with a fixed HTTP policy.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.common.request.cmd.LetvCmdPostRequest;
import com.ixdeto.sdk.core.http.HttpRequest;
import com.ixdeto.sdk.core.http.policy.HttpRequestPolicy;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.ui.bean.LiveDetailInfo;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.ui.bean.ReplayDetailInfo;
import com.ixdeto.sdk.ui.bean.User;
import com.ixdeto.sdk.ui.util.UIConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses live-room responses; parser builds a LiveInfo and parseFixedProgramInfo builds a
 * FixedProgramInfo from the same "results" envelope.
 */
public class LiveInfoRequest extends LetvCmdPostRequest {

	private final String TAG = "LiveInfoRequest";

	@Override
	public String getUrl() {
		return UIConstants.getBaseUrl();
	}

	/**
	 * Returns a LiveInfo or null. Null means the reply was null, had no results[0].data, carried
	 * an "error" key, or threw anywhere during parsing, for example from a missing "user" object
	 * or a non-numeric value read with getInt.
	 */
	@Override
	public Object parser(Object rawResponse) {
		LiveInfo mLiveInfo = null;
		if (rawResponse == null) {
			return null;
		}

		try {
			String response = (String) rawResponse;
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj == null) {
				return null;
			}
			JSONObject resultsObj = null;
			if (jsonObj.has("results")) {
				JSONArray arr = jsonObj.getJSONArray("results");
				if (arr != null) {
					// Takes the first element; an empty or absent "results" leaves resultsObj
					// null, so the has() call below throws and the method returns null.
					for (int i = 0; i < arr.length(); i++) {
						resultsObj = (JSONObject) arr.get(i);
						if (resultsObj != null) {
							break;
						}
					}
				}
			}

			JSONObject dataObj = null;
			if (resultsObj.has("data")) {
				dataObj = resultsObj.getJSONObject("data");
			}

			if (dataObj == null) {
				return null;					
			}
			// Unlike parseFixedProgramInfo, an "error" key here discards the whole response instead of
			// recording the code.
			if (dataObj.has("error")) {
				return null;					
			}
			
			mLiveInfo = new LiveInfo();

			if (dataObj.has("id")) {
				mLiveInfo.setLiveId(dataObj.getString("id"));
			}
			// "user" is read without a has() check, so a reply that lacks it throws and the whole
			// LiveInfo is dropped.
			JSONObject user = dataObj.getJSONObject("user");
			if (user.has("nickName")) {
				mLiveInfo.setAvatarName(user.getString("nickName"));
			}
			if (user.has("userIcon")) {
				mLiveInfo.setAvatarUrl(user.getString("userIcon"));
			}
			if (dataObj.has("pDesc")) {
				mLiveInfo.setLiveDes(dataObj.getString("pDesc"));
			}
			if (dataObj.has("pName")) {
				mLiveInfo.setLiveTitle(dataObj.getString("pName"));
			}
			// userId is kept as a String here, while parseFixedProgramInfo reads the same key with
			// getInt.
			if (user.has("userId")) {
				mLiveInfo.setUserId(user.getString("userId"));
			}
			if (user.has("logo")) {
				mLiveInfo.setLogo(user.getString("logo"));
			}
			if (dataObj.has("isReport")) {
				// getInt accepts a number or a numeric string; anything else throws and discards
				// every field parsed so far.
				mLiveInfo.setIsReport(dataObj.getInt("isReport"));
			}
			if (dataObj.has("picture")) {
				mLiveInfo.setPicture(dataObj.getString("picture"));
			}
			if (dataObj.has("bigPicture")) {
				mLiveInfo.setBigPicture(dataObj.getString("bigPicture"));
			}
			if (dataObj.has("streamId1")) {
				mLiveInfo.setStreamId1(dataObj.getString("streamId1"));
			}
			if (dataObj.has("streamId2")) {
				mLiveInfo.setStreamId2(dataObj.getString("streamId2"));
			}
			if (dataObj.has("likeIconUrl")) {
				mLiveInfo.setLikeIconUrl(dataObj.getString("likeIconUrl"));
			}
			if (dataObj.has("likeIconMd5")) {
				mLiveInfo.setLikeIconMd5(dataObj.getString("likeIconMd5"));
			}
			if (dataObj.has("ugcStatus")) {
				mLiveInfo.setUgcStatus(dataObj.getInt("ugcStatus"));
			}
			if (dataObj.has("isCarousel")) {
				mLiveInfo.setIsCarousel(dataObj.getInt("isCarousel"));
			}
			if (dataObj.has("playTime")) {
				mLiveInfo.setPlayTime(dataObj.getString("playTime"));
			}
			if (dataObj.has("recentComment")) {
				// getJSONArray throws if the value is not an array, so a malformed comment list
				// also discards all fields set above.
				JSONArray jsonArray = dataObj.getJSONArray("recentComment");
				if (jsonArray != null) {
					int length = jsonArray.length();
					ArrayList<ChatEvent> list = new ArrayList<ChatEvent>();
					for (int i = 0; i < length; i++) {
						ChatEvent mChatEvent = new ChatEvent();
						// The cast throws ClassCastException for a non-object element, and the
						// catch turns that into a null result as well.
						JSONObject object = (JSONObject) jsonArray.get(i);
						if (object.has("uid")) {
							mChatEvent.setUid(object.getString("uid"));
						}
						if (object.has("roomId")) {
							mChatEvent.setRoomId(object.getString("roomId"));
						}
						if (object.has("action")) {
							mChatEvent.setAction(object.getInt("action"));
						}
						if (object.has("type")) {
							mChatEvent.setType(object.getInt("type"));
						}
						if (object.has("nickName")) {
							mChatEvent.setNickName(object.getString("nickName"));
						}
						if (object.has("picture")) {
							mChatEvent.setPicture(object.getString("picture"));
						}
						if (object.has("content")) {
							mChatEvent.setContent(object.getString("content"));
						}
						if (object.has("voice")) {
							mChatEvent.setVoice(object.getString("voice"));
						}
						if (object.has("date")) {
							// The ChatEvent keys read here are the same as in both blocks of
							// parseFixedProgramInfo, so a new ChatEvent field has to be added in
							// all three places.
							mChatEvent.setDate(object.getLong("date"));
						}
						if (object.has("version")) {
							mChatEvent.setVersion(object.getInt("version"));
						}
						list.add(mChatEvent);
					}
					// The list is set even when the array is empty, so "recentComment":[] gives an
					// empty list instead of leaving the field unset.
					mLiveInfo.setRecentComment(list);
				}
			}
		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			mLiveInfo = null;
		}

		return mLiveInfo;
	}

	/**
	 * Returns a FixedProgramInfo, or null when the reply is null, has no results[0].data, or
	 * throws during parsing. Unlike parser, it has no required nested object: "user", "liveInfo"
	 * and "replayInfo" are each built only when their key is present.
	 */
	public Object parseFixedProgramInfo(Object rawResponse) {
		FixedProgramInfo mFixedProgramInfo = null;
		if (rawResponse == null) {
			return null;
		}

		try {
			// Created before parsing, but every early return and the catch replace it with null,
			// so a non-null result always means the whole data block was read without an
			// exception.
			mFixedProgramInfo = new FixedProgramInfo();
			String response = (String) rawResponse;
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj == null) {
				return null;
			}
			// Logs the entire raw reply on every call, before any checks.
			DebugLog.log("lhq",
					"FixedProgramRequest parser response" + response.toString());
			JSONObject resultsObj = null;
			if (jsonObj.has("results")) {
				JSONArray arr = jsonObj.getJSONArray("results");
				if (arr != null) {
					// Same first-element rule as in parser: with no usable element, resultsObj
					// stays null and the next has() call throws.
					for (int i = 0; i < arr.length(); i++) {
						resultsObj = (JSONObject) arr.get(i);
						if (resultsObj != null) {
							break;
						}
					}
				}
			}

			JSONObject dataObj = null;
			if (resultsObj.has("data")) {
				dataObj = resultsObj.getJSONObject("data");
			}

			if (dataObj == null) {
				return null;
			}
			// The error code is stored and parsing continues, so the caller gets the error
			// together with any other fields present.
			if (dataObj.has("error")){
				mFixedProgramInfo.setErrorCode(dataObj.getString("error"));
			}
			if (dataObj.has("commentNum")) {
				mFixedProgramInfo.setCommentNum(dataObj.getInt("commentNum"));
			}
			if (dataObj.has("id")) {
				// id is read as an int here, while parser stores the same key as a String.
				mFixedProgramInfo.setId(dataObj.getInt("id"));
			}
			if (dataObj.has("isCarousel")) {
				mFixedProgramInfo
						.setIsCarousel(dataObj.getInt("isCarousel"));
			}
			if (dataObj.has("likeNum")) {
				mFixedProgramInfo.setLikeNum(dataObj.getInt("likeNum"));
			}
			if (dataObj.has("pDesc")) {
				mFixedProgramInfo.setpDesc(dataObj.getString("pDesc"));
			}
			if (dataObj.has("pName")) {
				mFixedProgramInfo.setpName(dataObj.getString("pName"));
			}
			if (dataObj.has("pType")) {
				mFixedProgramInfo.setpType(dataObj.getInt("pType"));
			}
			if (dataObj.has("playTime")) {
				mFixedProgramInfo.setPlayTime(dataObj.getString("playTime"));
			}
			if (dataObj.has("picture")) {
				mFixedProgramInfo.setPicture(dataObj.getString("picture"));
			}
			// streamId, streamId1, streamId2 and mainScreenStreamId are copied independently; none
			// of them falls back to another when missing.
			if (dataObj.has("streamId")) {
				mFixedProgramInfo.setStreamId(dataObj.getString("streamId"));
			}
			if (dataObj.has("watchNum")) {
				mFixedProgramInfo.setWatchNum(dataObj.getInt("watchNum"));
			}
			if (dataObj.has("watchCount")) {
				mFixedProgramInfo.setWatchCount(dataObj.getInt("watchCount"));
			}
			if (dataObj.has("isReport")) {
				mFixedProgramInfo.setIsReport(dataObj.getInt("isReport"));
			}
			if (dataObj.has("shareUrl")) {
				mFixedProgramInfo.setShareUrl(dataObj.getString("shareUrl"));
			}
			if (dataObj.has("actionLogUrl")) {
				mFixedProgramInfo.setActionLogUrl(dataObj
						.getString("actionLogUrl"));
			}
			if (dataObj.has("actionLogVer")) {
				mFixedProgramInfo
						.setActionLogVer(dataObj.getInt("actionLogVer"));
			}
			if (dataObj.has("machineCount")) {
				mFixedProgramInfo.setMachineCount(dataObj
						.getInt("machineCount"));
			}
			if (dataObj.has("streamId1")) {
				mFixedProgramInfo.setStreamId1(dataObj.getString("streamId1"));
			}
			if (dataObj.has("streamId2")) {
				mFixedProgramInfo.setStreamId2(dataObj.getString("streamId2"));
			}
			if (dataObj.has("mainScreenStreamId")) {
				mFixedProgramInfo.setMainScreenStreamId(dataObj
						.getString("mainScreenStreamId"));
			}
			// Each nested bean is created only when its key exists; getJSONObject throws if the
			// value is not an object, which makes the whole result null.
			if (dataObj.has("liveInfo")) {
				LiveDetailInfo mLiveDetailInfo = new LiveDetailInfo();
				JSONObject object = dataObj.getJSONObject("liveInfo");
				if (object.has("isHls")) {
					mLiveDetailInfo.setIsHls(object.getInt("isHls"));
				}
				if (object.has("isLetv")) {
					mLiveDetailInfo.setIsLetv(object.getInt("isLetv"));
				}
				if (object.has("liveId")) {
					mLiveDetailInfo.setLiveId(object.getString("liveId"));
				}
				mFixedProgramInfo.setLiveInfo(mLiveDetailInfo);
			}
			if (dataObj.has("replayInfo")) {
				ReplayDetailInfo mReplayDetailInfo = new ReplayDetailInfo();
				JSONObject object = dataObj.getJSONObject("replayInfo");
				if (object.has("uuid")) {
					mReplayDetailInfo.setUuId(object.getString("uuid"));
				}
				if (object.has("vuid")) {
					mReplayDetailInfo.setVuId(object.getString("vuid"));
				}
				mFixedProgramInfo.setReplayInfo(mReplayDetailInfo);
			}
			if (dataObj.has("user")) {
				JSONObject object = dataObj.getJSONObject("user");
				User mUser = new User();
				if (object.has("role")) {
					mUser.setRole(object.getInt("role"));
				}
				if (object.has("sex")) {
					mUser.setSex(object.getInt("sex"));
				}
				if (object.has("userIcon")) {
					mUser.setUserIcon(object.getString("userIcon"));
				}
				if (object.has("userId")) {
					mUser.setUserId(object.getInt("userId"));
				}
				if (object.has("nickName")) {
					mUser.setNickName(object.getString("nickName"));
				}
				if (object.has("introduce")) {
					mUser.setIntroduce(object.getString("introduce"));
				}
				mFixedProgramInfo.setUser(mUser);
			}
			if (dataObj.has("from")) {
				mFixedProgramInfo.setFrom(dataObj.getString("from"));
			}
			if (dataObj.has("likeIconUrl")) {
				mFixedProgramInfo.setLikeIconUrl(dataObj
						.getString("likeIconUrl"));
			}
			if (dataObj.has("likeIconMd5")) {
				mFixedProgramInfo.setLikeIconMd5(dataObj
						.getString("likeIconMd5"));
			}
			if (dataObj.has("ugcStatus")) {
				mFixedProgramInfo.setUgcStatus(dataObj.getInt("ugcStatus"));
			}
			// Parsed exactly as in parser, including an empty list for an empty array.
			if (dataObj.has("recentComment")) {
				JSONArray jsonArray = dataObj.getJSONArray("recentComment");
				if (jsonArray != null) {
					int length = jsonArray.length();
					ArrayList<ChatEvent> list = new ArrayList<ChatEvent>();
					for (int i = 0; i < length; i++) {
						ChatEvent mChatEvent = new ChatEvent();
						JSONObject object = (JSONObject) jsonArray.get(i);
						if (object.has("uid")) {
							mChatEvent.setUid(object.getString("uid"));
						}
						if (object.has("roomId")) {
							mChatEvent.setRoomId(object.getString("roomId"));
						}
						if (object.has("action")) {
							mChatEvent.setAction(object.getInt("action"));
						}
						if (object.has("type")) {
							mChatEvent.setType(object.getInt("type"));
						}
						if (object.has("nickName")) {
							mChatEvent.setNickName(object.getString("nickName"));
						}
						if (object.has("picture")) {
							mChatEvent.setPicture(object.getString("picture"));
						}
						if (object.has("content")) {
							mChatEvent.setContent(object.getString("content"));
						}
						if (object.has("voice")) {
							mChatEvent.setVoice(object.getString("voice"));
						}
						if (object.has("date")) {
							mChatEvent.setDate(object.getLong("date"));
						}
						if (object.has("version")) {
							mChatEvent.setVersion(object.getInt("version"));
						}
						list.add(mChatEvent);
					}
					mFixedProgramInfo.setRecentComment(list);
				}
			}
			// A single object rather than an array, so it yields one ChatEvent built from the same
			// ten keys as the recent comments.
			if (dataObj.has("recentSystemComment")) {
				JSONObject object = dataObj
						.getJSONObject("recentSystemComment");
				if (object != null) {
					ChatEvent mChatEvent = new ChatEvent();
					if (object.has("uid")) {
						mChatEvent.setUid(object.getString("uid"));
					}
					if (object.has("roomId")) {
						mChatEvent.setRoomId(object.getString("roomId"));
					}
					if (object.has("action")) {
						mChatEvent.setAction(object.getInt("action"));
					}
					if (object.has("type")) {
						mChatEvent.setType(object.getInt("type"));
					}
					if (object.has("nickName")) {
						mChatEvent.setNickName(object.getString("nickName"));
					}
					if (object.has("picture")) {
						mChatEvent.setPicture(object.getString("picture"));
					}
					if (object.has("content")) {
						mChatEvent.setContent(object.getString("content"));
					}
					if (object.has("voice")) {
						mChatEvent.setVoice(object.getString("voice"));
					}
					if (object.has("date")) {
						mChatEvent.setDate(object.getLong("date"));
					}
					if (object.has("version")) {
						mChatEvent.setVersion(object.getInt("version"));
					}
					mFixedProgramInfo.setRecentSystemComment(mChatEvent);
				}
			}
		} catch (Exception e) {
			DebugLog.logErr(TAG, e.getMessage());
			mFixedProgramInfo = null;
		}

		return mFixedProgramInfo;
	}

	/**
	 * Drops the policy passed in and hands the superclass a fixed HttpRequestPolicy built from 15
	 * * 1000, 3 and 15 * 1000, so callers cannot change it for this request.
	 */
	@Override
	protected HttpRequest setRequestPolicy(HttpRequestPolicy httpRequestPolicy) {
		return super.setRequestPolicy(new HttpRequestPolicy(15 * 1000, 3, 15 * 1000));
	}

}
