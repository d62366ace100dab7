/*
 * Accumulates one playback session's state and turns it into PlayRequest protobuf messages in
 * increments. Setters store descriptive fields, lifecycle methods append Action events to an
 * ordered list, and addProp collects extra key/value pairs. Each bldMsg call repeats the video id,
 * length, type, stream and url, but counts them as news only when they differ from the copies kept
 * in the rpt_ fields. The other descriptive fields go into the message once and are then nulled,
 * and the action list is drained. bldMsg returns null when nothing new was gathered, so callers
 * can poll it repeatedly.
 */
package com.letv.tracker2.agnes;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker2.enums.BufferCause;
import com.letv.tracker2.enums.FailedCause;
import com.letv.tracker2.enums.Key;
import com.letv.tracker2.enums.NetworkModel;
import com.letv.tracker2.enums.Operation;
import com.letv.tracker2.enums.PlayStart;
import com.letv.tracker2.enums.PlayType;
import com.letv.tracker2.enums.StreamType;
import com.letv.tracker2.enums.UserType;
import com.letv.tracker2.msg.bean.Action;
import com.letv.tracker2.msg.bean.Version;
import com.letv.tracker2.util.TrackerLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 播放事件对象。
 * 
 */
public final class VideoPlay implements Serializable {
    /**
     * Log tag passed to TrackerLog by getMsglen and bldMsg.
     */
    private static final String TAG = "AgnesTracker_VideoPlay";

    // 视频ID
    private String videoId;
    // 视频长度
    private int videoLength = -1;
    /**
     * The rpt_ fields hold the value bldMsg last put in a message, and comparing against them
     * decides whether a repeated field counts as a change. The string ones start as empty strings
     * in both constructors, so equals can be called on them without a null check.
     */
    private String rpt_videoId;
    /**
     * Starts at -1, the same unset marker as videoLength, so the first length of 0 or more that
     * bldMsg sends differs from it and counts as a change.
     */
    private int rpt_videoLength = -1;
    // 视频播放的类型
    private PlayType type;
    private String rpt_type;
    // 视频播放码流
    private String bitStream;
    private String rpt_bitStream;
    // 视频播放url
    private String url;
    private String rpt_url;
    // 调用播放器的来源
    private String from;
    // 播放器的版本
    private String playerVersion;
    // 电台
    private String station;
    // 直播id
    private String liveId;
    // 用户类型
    private UserType userType;
    // 网络模式
    private NetworkModel networkModel;
    /**
     * From productcode through ivkplaytype, each setter ignores null, and bldMsg moves a non-null
     * value into props under its own key and then sets the field back to null.
     */
    private String productcode;
    // 全网唯一标识
    private String auid;
    private String channelid;
    private String albumid;
    private String subjectid;
    // 是否为广告
    private String adtype;
    // 用户会员等级
    private String membertype;
    // 支付类型
    private String paytype;
    // 推送类型
    private String push;
    /**
     * Sent as the message's app id whenever non-null.
     */
    private String appId;

    /**
     * Added to props as app_run_id in every message bldMsg builds.
     */
    private String appRunId;
    // 此次播放的时间戳
    private long timestamp;
    // 此次播放的唯一标识
    private String id;
    // 此次播放的外部扩展属性
    private Map<String, String> props;
    private String cdeappid;
    private String cdeversion;
    private String ivkplaytype;

    /**
     * Events queued since the last bldMsg, in the order the lifecycle methods were called. bldMsg
     * converts them all and clears the list, so each action goes into one message.
     */
    private List<Action> acts;
    /**
     * Only the four-argument constructor sets this; bldMsg sends it when non-null.
     */
    private String widgetId;

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getWidgetId() {
        return widgetId;
    }

    /**
     * While non-null it is added to props as caller in every sent message. Unlike the one-shot
     * fields it is never cleared, so it repeats in each message.
     */
    private String caller;
    // 心跳序号
    private int heartCount;

    public void setCaller(String caller) {
        this.caller = caller;
    }

    private static final int MAXLEN = 4096;

    public static int getMAXLEN() {
        return MAXLEN;
    }

    private int msglen = 0;

    /**
     * Read by getAppVersion; a version whose required fields are missing is not reported.
     */
    private Version appVer;

    /**
     * The creation time is captured once, and bldMsg sends this same timestamp as the current time
     * of every message. The id is a random UUID with its four dashes removed (32 hex characters)
     * and is carried by every message of this play.
     */
    VideoPlay(String appId, String appRunId, Version appVer) {
        timestamp = System.currentTimeMillis();

        props = new HashMap<String, String>();
        acts = new ArrayList<Action>();

        this.appId = appId;
        this.appVer = appVer;
        this.appRunId = appRunId;
        id = UUID.randomUUID().toString().replace("-", "");

        // An empty string never equals a non-empty first value, so that value counts as a change;
        // an empty videoId, however, matches and is not counted.
        rpt_videoId = "";
        rpt_type = "";
        rpt_bitStream = "";
        rpt_url = "";
    }

    /**
     * Same setup as the three-argument constructor, plus the widget id.
     */
    VideoPlay(String appId, String appRunId, Version appVer, String widgetId) {
        timestamp = System.currentTimeMillis();

        props = new HashMap<String, String>();
        acts = new ArrayList<Action>();

        this.appId = appId;
        this.appVer = appVer;
        this.appRunId = appRunId;
        this.widgetId = widgetId;
        id = UUID.randomUUID().toString().replace("-", "");

        rpt_videoId = "";
        rpt_type = "";
        rpt_bitStream = "";
        rpt_url = "";
    }

    /**
     * Returns appVer's string form only when appVer exists and reports its required fields.
     * Otherwise it returns null, and bldMsg then leaves app_version out.
     */
    public String getAppVersion() {
        if (appVer != null && appVer.hasRequiredFields()) {
            return appVer.toString();
        } else {
            return null;
        }
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * 设置播放视频ID。
     * 
     * @param videoId
     *            播放视频ID。
     */
    public void setVideoId(String videoId) {
        // No null check here: null clears the id, and bldMsg then leaves vid out of the message.
        this.videoId = videoId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    /**
     * 设置播放视频长度。
     * 
     * @param videoLength
     *            播放视频长度。
     */
    public void setVideoLength(int videoLength) {
        // bldMsg sends the length only when it is above -1, so 0 is sent and any negative value
        // counts as unset.
        this.videoLength = videoLength;
    }

    /**
     * 设置播放视频的类型。
     * 
     * @param type
     *            播放视频的类型。
     */
    public void setType(PlayType type) {
        // Stored as the enum; getType turns it into its id string when the message is built.
        this.type = type;
    }

    public String getBitStream() {
        return bitStream;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 设置播放视频url。
     * 
     * @param url
     *            播放视频url。
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getFrom() {
        return from;
    }

    /**
     * 调用播放器的来源。
     * 
     * @param from
     *            调用播放器的来源
     */
    public void setFrom(String from) {
        // Sent in the next message only; bldMsg nulls it afterwards.
        this.from = from;
    }

    public String getPlayerVersion() {
        return playerVersion;
    }

    /**
     * 设置播放器的版本。
     * 
     * @param playerVersion
     *            播放器的版本。
     */
    public void setPlayerVersion(String playerVersion) {
        // Sent once as the version prop by the next bldMsg, then cleared.
        this.playerVersion = playerVersion;
    }

    public Map<String, String> getProps() {
        // Returns the live map, not a copy. Entries a caller adds here go into the next message
        // without passing through addProp's ERR: prefixing.
        return props;
    }

    public String getStation() {
        return station;
    }

    /**
     * 设置电台。
     *
     * @param station 电台
     */
    public void setStation(String station) {
        // switchStation also sets this; bldMsg sends it once under stationId, a key the trim in
        // bldMsg keeps for later messages.
        this.station = station;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * 直播id
     *
     * @param liveId 直播id
     */
    public void setLiveId(String liveId) {
        // Sent once under liveId, a key bldMsg keeps in props for later messages.
        this.liveId = liveId;
    }

    /**
     * 用户类型。
     * 
     * @param userType
     */
    public void setUserType(UserType userType) {
        // Sent once as the userType prop, taken from the enum's toString rather than its id. That
        // prop is removed after the message.
        this.userType = userType;
    }

    /**
     * 网络模式
     * 
     * @param networkModel
     */
    public void setNetworkModel(NetworkModel networkModel) {
        // Sent once through the Key.networkType prop using the enum id; switchNetworkModel also
        // updates it.
        this.networkModel = networkModel;
    }

    /**
     * 设置productcode
     * 
     * @param productcode
     *            productcode
     */
    public void setProductCode(String productcode) {
        // A null argument is ignored, so a value already set stays until bldMsg sends it as pcode
        // and clears the field.
        if (productcode != null) {
            this.productcode = productcode;
        }
    }

    /**
     * 设置全网唯一标识。
     * 
     * @param auid
     *            全网唯一标识。
     */
    public void setAuid(String auid) {
        if (auid != null) {
            this.auid = auid;
        }
    }

    /**
     * 设置channelid。
     * 
     * @param channelid
     *            channelid。
     */
    public void setChannelId(String channelid) {
        if (channelid != null) {
            this.channelid = channelid;
        }
    }

    /**
     * 设置albumid。
     * 
     * @param albumid
     *            albumid。
     */
    public void setAlbumId(String albumid) {
        if (albumid != null) {
            this.albumid = albumid;
        }
    }

    /**
     * 设置subjectid。
     * 
     * @param subjectid
     *            subjectid。
     */
    public void setSubjectId(String subjectid) {
        if (subjectid != null) {
            this.subjectid = subjectid;
        }
    }

    /**
     * 设置是否为广告。
     * 
     * @param adtype
     *            是否为广告。
     */
    public void setAdType(String adtype) {
        if (adtype != null) {
            this.adtype = adtype;
        }
    }

    /**
     * 设置用户会员等级。
     * 
     * @param membertype
     */
    public void setMemberType(String membertype) {
        if (membertype != null) {
            this.membertype = membertype;
        }
    }

    /**
     * 设置支付类型
     * 
     * @param paytype
     *            支付类型
     */
    public void setPayType(String paytype) {
        if (paytype != null) {
            this.paytype = paytype;
        }
    }

    /**
     * 设置推送类型
     * 
     * @param push
     *            推送类型
     */
    public void setPush(String push) {
        if (push != null) {
            this.push = push;
        }
    }

    public void setCdeAppId(String cdeappid) {
        if (cdeappid != null) {
            this.cdeappid = cdeappid;
        }
    }

    public void setCdeVersion(String cdeversion) {
        if (cdeversion != null) {
            this.cdeversion = cdeversion;
        }
    }

    public void setInvokePlayType(String ivkplaytype) {
        if (ivkplaytype != null) {
            this.ivkplaytype = ivkplaytype;
        }
    }

    /**
     * 设置播放媒体码流类型。
     * 
     * @param bitStream
     *            播放媒体码流类型
     */
    public void setBitStream(StreamType bitStream) {
        // Stores the enum's toString, and a null argument leaves the current stream unchanged.
        // bitStream is a repeated field, so a new value makes the next bldMsg count a change.
        if (bitStream != null) {
            this.bitStream = bitStream.toString();
        }
    }

    /**
     * 设置播放媒体码流。
     * 
     * @param bitStream
     *            播放媒体码流
     */
    public void setBitStream(String bitStream) {
        if (bitStream != null) {
            this.bitStream = bitStream;
        }
    }

    public String getType() {
        // Null when no type is set; otherwise the enum's id, which is what the message carries.
        return type != null ? type.getId() : null;
    }

    /**
     * 添加属性。<b>注意，Key中已经定义的key会加上"ERR:"前缀</b>
     * 
     * @param key
     *            属性名称
     * @param value
     *            属性值
     */
    public void addProp(String key, String value) {
        // Names that Key.isExsited recognises are stored under an "ERR:" prefix, so a recognised
        // name k becomes "ERR:k". A null value is stored as an empty string.
        if (!Key.isExsited(key)) {
            props.put(key, value == null ? "" : value);
        } else {
            props.put("ERR:" + key, value == null ? "" : value);
        }
    }

    /**
     * 添加属性。
     * 
     * @param key
     *            属性名称
     * @param value
     *            属性值
     */
    public void addProp(Key key, String value) {
        // Uses the Key's id as the map key with no prefix. A later put with the same key replaces
        // the earlier value.
        props.put(key.getKeyId(), value == null ? "" : value);
    }

    public String getUserType() {
        return userType != null ? userType.getId() : null;
    }

    public String getNetworkModel() {
        return networkModel != null ? networkModel.getId() : null;
    }

    /**
     * 添加播放器启动阶段。
     */
    public void launch() {
        // Like the other lifecycle methods, this only appends a named Action. Calling it twice
        // queues two actions, and nothing is sent until bldMsg.
        Action act = new Action("launch");
        acts.add(act);
    }

    /**
     * 添加开机阶段开始。
     */
    public void startInit() {
        Action act = new Action("start_init");
        acts.add(act);
    }

    /**
     * 添加开机中间阶段。
     */
    public void midstartInit() {
        Action act = new Action("mid_start_init");
        acts.add(act);
    }

    /**
     * 开机阶段结束。
     */
    public void endInit() {
        Action act = new Action("end_init");
        acts.add(act);
    }

    /**
     * 添加用户中心阶段开始时间。
     */
    public void startUserCenter() {
        Action act = new Action("start_user_center");
        acts.add(act);
    }

    /**
     * 添加用户中心阶段结束时间。
     */
    public void endUserCenter() {
        Action act = new Action("end_user_center");
        acts.add(act);
    }

    /**
     * 添加剧场链接打通阶段开始时间。
     */
    public void startTheatreChain() {
        Action act = new Action("start_theatre_chain");
        acts.add(act);
    }

    /**
     * 添加剧场链接打通阶段结束时间。
     */
    public void endTheatreChain() {
        Action act = new Action("end_theatre_chain");
        acts.add(act);
    }

    /**
     * 添加广告播放阶段开始时间。
     */
    public void startAD() {
        Action act = new Action("start_ad");
        acts.add(act);
    }

    /**
     * 添加广告播放阶段结束时间。
     */
    public void endAD() {
        Action act = new Action("end_ad");
        acts.add(act);
    }

    /**
     * 添加片源地址获取阶段开始时间。
     */
    public void startMediaSource() {
        Action act = new Action("start_media_source");
        acts.add(act);
    }

    /**
     * 添加片源地址获取阶段结束时间。
     */
    public void endMediaSource() {
        Action act = new Action("end_media_source");
        acts.add(act);
    }

    /**
     * 添加GSLB阶段开始时间。
     */
    public void startGslb() {
        Action act = new Action("start_gslb");
        acts.add(act);
    }

    /**
     * 添加GSLB阶段结束时间。
     */
    public void endGslb() {
        Action act = new Action("end_gslb");
        acts.add(act);
    }

    /**
     * 添加CLOAD阶段开始时间。
     */
    public void startCload() {
        Action act = new Action("start_cload");
        acts.add(act);
    }

    /**
     * 添加CLOAD阶段结束时间。
     */
    public void endCload() {
        Action act = new Action("end_cload");
        acts.add(act);
    }

    /**
     * 开始播放。
     * @param startType
     * 起播类型
     */
    public void startPlay(PlayStart startType) {
        if (startType != null) {
            // A null start type queues nothing at all.
            Action act = new Action("start_play");
            act.addProp("startType", startType.toString());
            acts.add(act);
        }
    }

    /**
     * 正在播放。
     * @param prg
     * 当前进度，小于0时不上报
     * @param startType
     * 起播类型
     */
    public void midPlay(int prg, PlayStart startType) {
        // An action is queued if either part is usable. For example, prg -1 with a start type
        // gives mid_play with only startType, and prg 30 with null gives only progress 30.
        if (prg < 0 && startType == null) {
            return;
        }
        Action act = new Action("mid_play");
        if (prg >= 0) {
            act.addProp("progress", Integer.toString(prg));
        }
        if (startType != null) {
            act.addProp("startType", startType.toString());
        }
        acts.add(act);
    }

    /**
     * 在播放时切换播放流。
     * @param stream
     * 切换后的码流
     */
    public void switchBitStream(StreamType stream) {
        if (stream != null) {
            Action act = new Action("switch_bitStream");
            act.addProp("bitStream", stream.toString());
            // Also updates bitStream, so this message and later ones carry the new stream in their
            // stream field.
            setBitStream(stream);
            acts.add(act);
        }

    }

    /**
     * 在播放时切换播放流。
     * @param stream
     * 切换后的码流
     */
    public void switchBitStream(String stream) {
        if (stream != null) {
            Action act = new Action("switch_bitStream");
            act.addProp("bitStream", stream);
            setBitStream(stream);
            acts.add(act);
        }
    }

    /**
     * 在播放时切换播放电台。
     *
     * @param station
     *            切换后的电台
     */
    public void switchStation(String station) {
        if (station != null) {
            Action act = new Action("switch_station");
            act.addProp("stationId", station);
            // Sets station directly, bypassing setStation; bldMsg then sends it once as the
            // stationId prop.
            this.station = station;
            acts.add(act);
        }
    }

    /**
     * 在播放时切换网络模式。
     * 
     * @param networkMode
     *            切换后的网络模式
     */
    public void switchNetworkModel(NetworkModel networkMode) {
        // The action is queued even for a null mode, with no networkModel prop and no change to
        // the stored mode.
        Action act = new Action("switch_network_model");
        if (networkMode != null) {
            act.addProp("networkModel", networkMode.getId());
            this.networkModel = networkMode;
        }
        acts.add(act);
    }

    /**
     * 心跳事件，每次调用心跳序号加一。
     * @param playPosition
     * 当前位置
     * @param interval
     * 数据统计间隔
     */
    public void sendHeartbeat(int playPosition, int interval) {
        // heartCount is pre-incremented, so the first heartbeat carries 1, the second 2, and so on
        // for the life of this object; bldMsg never resets it.
        Action act = new Action("heartbeat");
               /* 当前位置 */
        act.addProp("prg", String.valueOf(playPosition));
               /* 数据统计间隔 */
        act.addProp("interval", String.valueOf(interval));
        /* 心跳包序号 */
        act.addProp("heartCount", String.valueOf(++heartCount));
        acts.add(act);
    }

    /**
     * 跳转事件。
     * @param from
     * 起始位置
     * @param to
     * 跳转到的位置
     * @param op
     * 操作类型
     */
    public void moveTo(int from, int to, Operation op) {
        Action act = new Action("move_to");
        /* 源位置 */
        act.addProp("from", String.valueOf(from));
        /* 目标位置 */
        act.addProp("to", String.valueOf(to));
        // A null op only omits the op prop; both positions are recorded either way.
        if (op != null) {
            act.addProp("op", op.getId());
        }
        acts.add(act);
    }

    /**
     * 缓冲开始。
     * @param playPosition
     * 当前位置
     * @param cause
     * 缓冲原因
     */
    public void beginBuffer(int playPosition, BufferCause cause) {
        Action act = new Action("beginBuffer");
        /* 当前位置 */
        act.addProp("prg", String.valueOf(playPosition));
        if (cause != null) {
            act.addProp("cause", cause.getId());
        }
        acts.add(act);
    }

    /**
     * 缓冲结束事件。
     */
    public void endBuffer() {
        Action act = new Action("endBuffer");
        acts.add(act);
    }

    /**
     * 主动取消事件。
     * @param playPosition
     * 当前位置
     */
    public void cancel(int playPosition) {
        Action act = new Action("cancel");
        /* 当前位置 */
        act.addProp("prg", String.valueOf(playPosition));
        acts.add(act);
    }

    /**
     * 正常结束事件。
     */
    public void finish() {
        Action act = new Action("finish");
        acts.add(act);
    }

    /**
     * 失败结束事件。
     * @param playPosition
     * 当前位置
     * @param cause
     * 失败原因
     */
    public void failed(int playPosition, FailedCause cause) {
        Action act = new Action("failed");
        /* 当前位置 */
        act.addProp("prg", String.valueOf(playPosition));
        if (cause != null) {
            act.addProp("cause", cause.getId());
        }
        acts.add(act);
    }

    /**
     * 失败结束事件。
     * @param playPosition
     * 失败发生时的进度
     * @param errCode
     * 错误码
     */
    public void failed(int playPosition, String errCode) {
        Action act = new Action("failed");
        /* 当前位置 */
        act.addProp("prg", String.valueOf(playPosition));
        // The raw error code goes under the same cause key that the FailedCause overloads fill
        // with an enum id.
        if (errCode != null) {
            act.addProp("cause", errCode);
        }
        acts.add(act);
    }

    /**
     * 失败结束事件。
     * @param playPosition
     * 当前位置
     * @param cause
     * 失败原因
     * @param desc
     * 失败描述
     */
    public void failed(int playPosition, FailedCause cause, String desc) {
        Action act = new Action("failed");
        /* 当前位置 */
        act.addProp("prg", String.valueOf(playPosition));
        if (cause != null) {
            act.addProp("cause", cause.getId());
        }
        if (desc != null) {
            act.addProp("errMsg", desc);
        }
        acts.add(act);
    }

    /**
     * 失败结束事件。
     * @param playPosition
     * 失败发生时的进度
     * @param errCode
     * 错误码
     * @param desc
     * 失败描述
     */
    public void failed(int playPosition, String errCode, String desc) {
        Action act = new Action("failed");
        /* 当前位置 */
        act.addProp("prg", String.valueOf(playPosition));
        if (errCode != null) {
            act.addProp("cause", errCode);
        }
        if (desc != null) {
            act.addProp("errMsg", desc);
        }
        acts.add(act);
    }

    /**
     * @param playPosition
     *            暂停事件
     */
    public void pause(int playPosition) {
        Action act = new Action("pause");
        // pause and resume record only the position; pairing them is left to the caller.
        act.addProp("prg", String.valueOf(playPosition));
        acts.add(act);
    }

    /**
     * @param playPosition
     *            继续事件
     */
    public void resume(int playPosition) {
        Action act = new Action("resume");
        act.addProp("prg", String.valueOf(playPosition));
        acts.add(act);
    }

    /**
     * 业务自定义事件。
     * 
     * @param playPosition
     *            针对播放媒体，事件发生时的位置
     * @param action
     *            动作说明
     * @param duration
     *            该动作发生的时间间隔
     */
    public void addAction(int playPosition, String action, int duration) {
        // Custom actions are prefixed ext_, so action "share" becomes ext_share. The duration is
        // sent as given.
        Action act = new Action("ext_" + action);
        act.addProp("prg", String.valueOf(playPosition));
        act.addProp("duration", String.valueOf(duration));
        acts.add(act);
    }

    public void addAction(int playPosition, String action, int duration, HashMap<String, String> attrs) {
        Action act = new Action("ext_" + action);
        act.addProp("prg", String.valueOf(playPosition));
        act.addProp("duration", String.valueOf(duration));
        // Each entry in attrs is added after prg and duration as a further prop of the same
        // action.
        for(Map.Entry<String, String> entry:attrs.entrySet())
        {
            act.addProp(entry.getKey(), entry.getValue());
        }
        acts.add(act);
    }

    /**
     * 业务自定义开始阶段事件。
     * 
     * @param phase
     *            阶段名称
     */
    public void startPhase(String phase) {
        // Phase names are prefixed, so phase "login" gives ext_start_login, which matches
        // endPhase's ext_end_login by name.
        Action act = new Action("ext_start_" + phase);
        acts.add(act);
    }

    /**
     * 业务自定义结束阶段事件。
     * 
     * @param phase
     *            阶段名称
     */
    public void endPhase(String phase) {
        Action act = new Action("ext_end_" + phase);
        acts.add(act);
    }

    /**
     * Measures the object's size by Java serialization into a byte buffer, which includes queued
     * actions and props. Any failure, such as a non-serializable member, is logged and 0 is
     * returned.
     */
    public int getMsglen() {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;

        int size = 0;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(this);
            oos.flush();
            // Read after flush, so bytes still buffered in the object stream are counted.
            size = baos.size();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "can't get videoplay size", e);
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (oos != null) {
                    oos.close();
                }
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "close output stream err", e);
            }
        }
        return size;
    }

    /**
     * Builds at most one request per call and changes this object as it goes: it updates the rpt_
     * values, clears one-shot fields, drains actions and trims props. Returns null when nothing
     * new was found, or when building throws, in which case the error is logged.
     */
    public PlayRequestProto$PlayRequest bldMsg() {
        PlayRequestProto$PlayRequest req = null;
        try {
            PlayRequestProto$PlayRequest.Builder bld = PlayRequestProto$PlayRequest.newBuilder();
            // 这些对象需要差异化
            boolean empty = true;
            // empty stays true unless a repeated field changed, a one-shot field was set or an
            // action was queued. The repeated fields are put into the builder whenever set, even
            // if unchanged. For example, videoId "v1" with rpt_videoId "" sets both to "v1"; the
            // next call still sends vid v1 but counts nothing.
            if (videoId != null) {
                bld.setVid(videoId);
                if (!rpt_videoId.equals(videoId)) {
                    rpt_videoId = videoId;
                    empty = false;
                }
            }
            if (videoLength > -1) {
                bld.setLength(videoLength);
                if (videoLength != rpt_videoLength) {
                    rpt_videoLength = videoLength;
                    empty = false;
                }
            }
            if (type != null) {
                // getType maps the enum to its id, so both the comparison and rpt_type use the id
                // string.
                bld.setType(getType());
                if (!rpt_type.equals(getType())) {
                    rpt_type = getType();
                    empty = false;
                }
            }
            if (bitStream != null) {
                bld.setStream(getBitStream());
                if (!rpt_bitStream.equals(bitStream)) {
                    rpt_bitStream = bitStream;
                    empty = false;
                }
            }
            if (url != null) {
                bld.setUrl(url);
                if (!rpt_url.equals(url)) {
                    rpt_url = url;
                    empty = false;
                }
            }
            // 这些字段发送一次后清空
            if (from != null) {
                // From here on each set field is used once: it is put into the message or props,
                // then nulled so the next call doesn't resend it unless it is set again.
                bld.setFrom(from);
                from = null;
                empty = false;
            }
            if (playerVersion != null) {
                // playerVersion becomes a version prop, which the trim below drops after this
                // message, unlike stationId.
                this.addProp("version", playerVersion);
                playerVersion = null;
                empty = false;
            }
            if (station != null) {
                this.addProp("stationId", station);
                station = null;
                empty = false;
            }
            if (liveId != null) {
                this.addProp("liveId", liveId);
                liveId = null;
                empty = false;
            }
            if (userType != null) {
                this.addProp("userType", userType.toString());
                userType = null;
                empty = false;
            }
            if (networkModel != null) {
                // Uses the Key overload, so this name goes in as the Key's id without the ERR:
                // prefix; the other one-shot fields use the string overload.
                this.addProp(Key.networkType, getNetworkModel());
                networkModel = null;
                empty = false;
            }
            if (productcode != null) {
                this.addProp("pcode", productcode);
                productcode = null;
                empty = false;
            }
            if (auid != null) {
                this.addProp(Key.auid, auid);
                auid = null;
                empty = false;
            }
            if (channelid != null) {
                this.addProp("channel_id", channelid);
                channelid = null;
                empty = false;
            }
            if (albumid != null) {
                this.addProp("album_id", albumid);
                albumid = null;
                empty = false;
            }
            if (subjectid != null) {
                this.addProp("subject_id", subjectid);
                subjectid = null;
                empty = false;
            }
            if (adtype != null) {
                this.addProp("is_ad", adtype);
                adtype = null;
                empty = false;
            }
            if (membertype != null) {
                this.addProp("vip_type", membertype);
                membertype = null;
                empty = false;
            }
            if (paytype != null) {
                this.addProp("payment", paytype);
                paytype = null;
                empty = false;
            }
            if (push != null) {
                this.addProp("push_type", push);
                push = null;
                empty = false;
            }
            if (cdeappid != null) {
                this.addProp("cde_id", cdeappid);
                cdeappid = null;
                empty = false;
            }
            if (cdeversion != null) {
                this.addProp("cde_version", cdeversion);
                cdeversion = null;
                empty = false;
            }
            if (ivkplaytype != null) {
                this.addProp("ipt", ivkplaytype);
                ivkplaytype = null;
                empty = false;
            }

            // 动作清空
            if (!acts.isEmpty()) {
                // RequestBuilder converts the actions in queue order, and the list is then
                // emptied.
                for (Action a : acts) {
                    bld.addActions(RequestBuilder.buildAction(a));
                }
                acts.clear();
                empty = false;
            }
            // 有变化，或只包含自定义属性时，才发送
            if ((props.size() > 0 && !(
                            props.containsKey("stationId") || props.containsKey("liveId") || props.containsKey("networkType") ||
                                    props.containsKey("pcode") || props.containsKey("auid") ||
                                    props.containsKey("channel_id") || props.containsKey("album_id") ||
                                    props.containsKey("subject_id") ||
                                    props.containsKey("is_ad") || props.containsKey("vip_type") ||
                                    props.containsKey("payment") || props.containsKey("push_type") ||
                                    props.containsKey("cde_id") || props.containsKey("cde_version") || props.containsKey("ipt")))
                    || !empty) {
                // 构造属性
                if (getAppVersion() != null) {
                    // Reached when something counted as news, or when props hold entries but none
                    // of the listed kept keys. So props holding only foo cause a send, while foo
                    // plus stationId do not unless something else changed. app_version is added
                    // only when it is available.
                    props.put("app_version", getAppVersion());
                }
                // 本次运行的ID
                props.put("app_run_id", appRunId);
                // caller and app_run_id are added afresh each time, and the trim below removes
                // them again.
                if (caller != null) {
                    props.put("caller", caller);
                }
                // Every prop is copied into the message, including keys kept from earlier sends,
                // so those keys repeat in later messages.
                Iterator<Map.Entry<String, String>> itr = props.entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry<String, String> en = itr.next();
                    CommonMsgProto$CommonMsg$Property.Builder pBld = CommonMsgProto$CommonMsg$Property.newBuilder();
                    pBld.setKey(en.getKey());
                    pBld.setValue(en.getValue());
                    bld.addProps(pBld);
                }
                // 只保留以下属性，其余删除
                String[] restPropsItr = {"stationId", "liveId", "networkType",
                        "pcode", "auid", "channel_id", "album_id", "subject_id",
                        "is_ad", "vip_type", "payment",
                        "push_type", "cde_id", "cde_version", "ipt"
                };
                // Trims props to the listed keys. Everything else, including custom props,
                // version, userType, app_run_id and caller, is removed once sent, while listed
                // keys stay and are resent next time.
                List<String> restProps = Arrays.asList(restPropsItr);
                Iterator<String> keyItr = props.keySet().iterator();
                while (keyItr.hasNext()) {
                    String key = keyItr.next();
                    if (!restProps.contains(key)) {
                        // Removes through the key iterator so the map can shrink during iteration
                        // without a ConcurrentModificationException.
                        keyItr.remove();
                    }
                }
                // The timestamp is the construction time and, like the play id, is identical in
                // every message of this play.
                bld.setCurrentTime(timestamp);
                bld.setPlayId(id);
                if (appId != null) {
                    bld.setAppId(appId);
                }
                if (widgetId != null) {
                    bld.setWidgetId(widgetId);
                }
                // The start id and hardware type come from RequestBuilder and the Agnes singleton
                // at build time, not from this object.
                String sid = RequestBuilder.getStartId();
                String hardType = Agnes.getInstance().getHardwareType();
                bld.setStartId(sid);
                bld.setHardwareType(hardType);
                req = bld.build();
                // addAgnesFields returns a request that replaces the one just built.
                req = RequestBuilder.addAgnesFields(req, false);
            } else {
                // Nothing new: no request is built and null is returned. No one-shot field was set
                // and no action was queued, so there is nothing here to clear.
                TrackerLog.log(TAG, "", "empty message");
            }
        } catch (Exception e) {
            // Any exception from the builders or helpers ends up here and the method returns null.
            // Changes already made to this object earlier in the call remain.
            TrackerLog.error(TAG, "", "Failed to build video play request", e);
        }

        return req;
    }
}
