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

	@Override
	public Object parser(Object response2) {
		LiveInfo mLiveInfo = null;
		if (response2 == null) {
			return null;
		}

		try {
			String response = (String) response2;
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj == null) {
				return null;
			}
			JSONObject resultsObj = null;
			// A missing or empty "results" array leaves resultsObj null, so the has() below throws
			// and the method returns null.
			if (jsonObj.has("results")) {
				JSONArray arr = jsonObj.getJSONArray("results");
				if (arr != null) {
					for (int i = 0; i < arr.length(); i++) {
						resultsObj = (JSONObject) arr.get(i);
						if (resultsObj != null) {
							break;
						}
					}
				}
			}

			JSONObject mObject0 = null;
			if (resultsObj.has("data")) {
				mObject0 = resultsObj.getJSONObject("data");
			}

			if (mObject0 == null) {
				return null;					
			}
			// Unlike parseFixedProgramInfo, an "error" key here discards the whole response instead of
			// recording the code.
			if (mObject0.has("error")) {
				return null;					
			}
			
			mLiveInfo = new LiveInfo();

			if (mObject0.has("id")) {
				mLiveInfo.setLiveId(mObject0.getString("id"));
			}
			// "user" is read without a has() check, so a response lacking it throws and parser
			// returns null.
			JSONObject user = mObject0.getJSONObject("user");
			if (user.has("nickName")) {
				mLiveInfo.setAvatarName(user.getString("nickName"));
			}
			if (user.has("userIcon")) {
				mLiveInfo.setAvatarUrl(user.getString("userIcon"));
			}
			if (mObject0.has("pDesc")) {
				mLiveInfo.setLiveDes(mObject0.getString("pDesc"));
			}
			if (mObject0.has("pName")) {
				mLiveInfo.setLiveTitle(mObject0.getString("pName"));
			}
			// userId is kept as a String here, while parseFixedProgramInfo reads the same key with
			// getInt.
			if (user.has("userId")) {
				mLiveInfo.setUserId(user.getString("userId"));
			}
			if (user.has("logo")) {
				mLiveInfo.setLogo(user.getString("logo"));
			}
			if (mObject0.has("isReport")) {
				mLiveInfo.setIsReport(mObject0.getInt("isReport"));
			}
			if (mObject0.has("picture")) {
				mLiveInfo.setPicture(mObject0.getString("picture"));
			}
			if (mObject0.has("bigPicture")) {
				mLiveInfo.setBigPicture(mObject0.getString("bigPicture"));
			}
			if (mObject0.has("streamId1")) {
				mLiveInfo.setStreamId1(mObject0.getString("streamId1"));
			}
			if (mObject0.has("streamId2")) {
				mLiveInfo.setStreamId2(mObject0.getString("streamId2"));
			}
			if (mObject0.has("likeIconUrl")) {
				mLiveInfo.setLikeIconUrl(mObject0.getString("likeIconUrl"));
			}
			if (mObject0.has("likeIconMd5")) {
				mLiveInfo.setLikeIconMd5(mObject0.getString("likeIconMd5"));
			}
			if (mObject0.has("ugcStatus")) {
				mLiveInfo.setUgcStatus(mObject0.getInt("ugcStatus"));
			}
			if (mObject0.has("isCarousel")) {
				mLiveInfo.setIsCarousel(mObject0.getInt("isCarousel"));
			}
			if (mObject0.has("playTime")) {
				mLiveInfo.setPlayTime(mObject0.getString("playTime"));
			}
			// Comments keep server order; an empty array still sets an empty, non-null list.
			if (mObject0.has("recentComment")) {
				JSONArray jsonArray = mObject0.getJSONArray("recentComment");
				if (jsonArray != null) {
					int length = jsonArray.length();
					ArrayList<ChatEvent> list = new ArrayList<ChatEvent>();
					for (int i = 0; i < length; i++) {
						ChatEvent mChatEvent = new ChatEvent();
						// The cast throws if an element is not an object, which fails the whole
						// parse rather than skipping that entry.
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
							// "date" is read as a long, so a numeric timestamp larger than an int
							// is kept intact.
							mChatEvent.setDate(object.getLong("date"));
						}
						if (object.has("version")) {
							mChatEvent.setVersion(object.getInt("version"));
						}
						list.add(mChatEvent);
					}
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
	 * Builds a FixedProgramInfo; the object is created before parsing, but every early return and
	 * the catch still hand back null.
	 */
	public Object parseFixedProgramInfo(Object response2) {
		FixedProgramInfo mFixedProgramInfo = null;
		if (response2 == null) {
			return null;
		}

		try {
			mFixedProgramInfo = new FixedProgramInfo();
			String response = (String) response2;
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj == null) {
				return null;
			}
			// Logs the full raw response on every call.
			DebugLog.log("lhq",
					"FixedProgramRequest parser response" + response.toString());
			JSONObject resultsObj = null;
			if (jsonObj.has("results")) {
				JSONArray arr = jsonObj.getJSONArray("results");
				if (arr != null) {
					for (int i = 0; i < arr.length(); i++) {
						resultsObj = (JSONObject) arr.get(i);
						if (resultsObj != null) {
							break;
						}
					}
				}
			}

			JSONObject mObject0 = null;
			if (resultsObj.has("data")) {
				mObject0 = resultsObj.getJSONObject("data");
			}

			if (mObject0 == null) {
				return null;
			}
			// An "error" key is stored as a code and parsing continues, so the caller must check
			// getErrorCode before trusting other fields.
			if (mObject0.has("error")){
				mFixedProgramInfo.setErrorCode(mObject0.getString("error"));
			}
			if (mObject0.has("commentNum")) {
				mFixedProgramInfo.setCommentNum(mObject0.getInt("commentNum"));
			}
			// "id" is read as an int; a non-numeric id throws and the whole result becomes null.
			if (mObject0.has("id")) {
				mFixedProgramInfo.setId(mObject0.getInt("id"));
			}
			if (mObject0.has("isCarousel")) {
				mFixedProgramInfo
						.setIsCarousel(mObject0.getInt("isCarousel"));
			}
			if (mObject0.has("likeNum")) {
				mFixedProgramInfo.setLikeNum(mObject0.getInt("likeNum"));
			}
			if (mObject0.has("pDesc")) {
				mFixedProgramInfo.setpDesc(mObject0.getString("pDesc"));
			}
			if (mObject0.has("pName")) {
				mFixedProgramInfo.setpName(mObject0.getString("pName"));
			}
			if (mObject0.has("pType")) {
				mFixedProgramInfo.setpType(mObject0.getInt("pType"));
			}
			if (mObject0.has("playTime")) {
				mFixedProgramInfo.setPlayTime(mObject0.getString("playTime"));
			}
			if (mObject0.has("picture")) {
				mFixedProgramInfo.setPicture(mObject0.getString("picture"));
			}
			if (mObject0.has("streamId")) {
				mFixedProgramInfo.setStreamId(mObject0.getString("streamId"));
			}
			if (mObject0.has("watchNum")) {
				mFixedProgramInfo.setWatchNum(mObject0.getInt("watchNum"));
			}
			if (mObject0.has("watchCount")) {
				mFixedProgramInfo.setWatchCount(mObject0.getInt("watchCount"));
			}
			if (mObject0.has("isReport")) {
				mFixedProgramInfo.setIsReport(mObject0.getInt("isReport"));
			}
			if (mObject0.has("shareUrl")) {
				mFixedProgramInfo.setShareUrl(mObject0.getString("shareUrl"));
			}
			if (mObject0.has("actionLogUrl")) {
				mFixedProgramInfo.setActionLogUrl(mObject0
						.getString("actionLogUrl"));
			}
			if (mObject0.has("actionLogVer")) {
				mFixedProgramInfo
						.setActionLogVer(mObject0.getInt("actionLogVer"));
			}
			if (mObject0.has("machineCount")) {
				mFixedProgramInfo.setMachineCount(mObject0
						.getInt("machineCount"));
			}
			if (mObject0.has("streamId1")) {
				mFixedProgramInfo.setStreamId1(mObject0.getString("streamId1"));
			}
			if (mObject0.has("streamId2")) {
				mFixedProgramInfo.setStreamId2(mObject0.getString("streamId2"));
			}
			if (mObject0.has("mainScreenStreamId")) {
				mFixedProgramInfo.setMainScreenStreamId(mObject0
						.getString("mainScreenStreamId"));
			}
			// Nested objects are only created when their key is present, so liveInfo, replayInfo
			// and user may remain unset.
			if (mObject0.has("liveInfo")) {
				LiveDetailInfo mLiveDetailInfo = new LiveDetailInfo();
				JSONObject object = mObject0.getJSONObject("liveInfo");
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
			if (mObject0.has("replayInfo")) {
				ReplayDetailInfo mReplayDetailInfo = new ReplayDetailInfo();
				JSONObject object = mObject0.getJSONObject("replayInfo");
				if (object.has("uuid")) {
					mReplayDetailInfo.setUuId(object.getString("uuid"));
				}
				if (object.has("vuid")) {
					mReplayDetailInfo.setVuId(object.getString("vuid"));
				}
				mFixedProgramInfo.setReplayInfo(mReplayDetailInfo);
			}
			if (mObject0.has("user")) {
				JSONObject object = mObject0.getJSONObject("user");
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
					// userId is parsed as an int here, so a value outside the int range or
					// non-numeric fails the parse.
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
			if (mObject0.has("from")) {
				mFixedProgramInfo.setFrom(mObject0.getString("from"));
			}
			if (mObject0.has("likeIconUrl")) {
				mFixedProgramInfo.setLikeIconUrl(mObject0
						.getString("likeIconUrl"));
			}
			if (mObject0.has("likeIconMd5")) {
				mFixedProgramInfo.setLikeIconMd5(mObject0
						.getString("likeIconMd5"));
			}
			if (mObject0.has("ugcStatus")) {
				mFixedProgramInfo.setUgcStatus(mObject0.getInt("ugcStatus"));
			}
			if (mObject0.has("recentComment")) {
				JSONArray jsonArray = mObject0.getJSONArray("recentComment");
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
			// A single system comment is parsed with the same field rules as each entry of
			// "recentComment".
			if (mObject0.has("recentSystemComment")) {
				JSONObject object = mObject0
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

	@Override
	protected HttpRequest setRequestPolicy(HttpRequestPolicy httpRequestPolicy) {
		// Overrides the passed policy with fixed values: 15 * 1000 = 15000 for both timing
		// arguments and 3 as the middle argument.
		return super.setRequestPolicy(new HttpRequestPolicy(15 * 1000, 3, 15 * 1000));
	}

}
