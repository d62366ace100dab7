package com.letv.tracker2.agnes;

import android.util.Log;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker2.enums.AppStore;
import com.letv.tracker2.enums.AppType;
import com.letv.tracker2.enums.EventType;
import com.letv.tracker2.enums.Key;
import com.letv.tracker2.enums.LeUIApp;
import com.letv.tracker2.enums.TriggerSourceType;
import com.letv.tracker2.msg.bean.Action;
import com.letv.tracker2.msg.bean.Version;
import com.letv.tracker2.util.TrackerLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Collects one app's actions and properties between sends. bldMsg() drains them, so each action
 * and property goes out in at most one request.
 */
public final class App implements Serializable {
    private static final String TAG = "AgnesTracker_App";
    /**
     * Size cap of 4096 bytes for one app message. It is exposed through getMAXLEN() and not
     * checked in this class.
     */
    private static final int MAXLEN = 1024 * 4;// 4k
    /**
     * Never assigned here. getMsglen() measures the serialized size on each call instead of
     * reading this field.
     */
    private int msglen = 0;
    private String id;// app id
    private String runId;// app run id
    private Version version;// app version
    private String userId;// user id for singed in
    private AppStore appStore;// app store
    private Map<String, String> props = new HashMap<String, String>();
    private List<Action> acts = new ArrayList<Action>();// actions
    private long timestamp;
    /**
     * Set when a user id is pending. bldMsg() sends the id only while this is true and then clears
     * it.
     */
    private boolean userHolder = false;
    /**
     * Set by setAppStore() and cleared by bldMsg(), so the store is sent once per setAppStore()
     * call with a non-null store.
     */
    private boolean storeHolder = false;

    public static int getMAXLEN() {
        return MAXLEN;
    }

    /**
     * create a new app instance.
     *
     * @param appId
     *            custom id; an id declared in AppType or LeUIApp is marked with "ERR:"
     */
    App(String appId) {
        // Ids that collide with a predefined AppType or LeUIApp id get the "ERR:" prefix. This
        // keeps a custom app from reporting under a reserved id.
        if (!AppType.isExsited(appId) && !LeUIApp.isExsited(appId)) {
            version = new Version();
            id = appId;
            // A run id is a 32-character hex UUID with the dashes removed, new for each App
            // instance.
            runId = UUID.randomUUID().toString().replace("-", "");
        } else {
            version = new Version();
            id = "ERR:" + appId;
            runId = UUID.randomUUID().toString().replace("-", "");
        }
        // The creation time, not the send time, is reported as the current time in every request
        // built from this instance.
        timestamp = System.currentTimeMillis();
    }

    /**
     * create a new app instance.
     *
     * @param app
     *            id, declared in AppType.
     */
    App(AppType app) {
        version = new Version();
        id = app.getAppId();
        runId = UUID.randomUUID().toString().replace("-", "");
        timestamp = System.currentTimeMillis();
    }

    /**
     * create a new app instance.
     *
     * @param app
     *            id, declared in LeUIApp.
     */
    App(LeUIApp app) {
        version = new Version();
        id = app.getId();
        runId = UUID.randomUUID().toString().replace("-", "");
        timestamp = System.currentTimeMillis();
    }

    /**
     * App id.
     * app id
     */
    public String getId() {
        return id;
    }

    /**
     * get app run id.
     * id is a random UUID without dashes
     */
    public String getRunId() {
        return runId;
    }

    /**
     * Version information.
     * version
     */
    public Version getVersion() {
        return version;
    }

    /**
     * set user id for singed in.
     */
    public void setSignedUserId(String uid) {
        userId = uid;
        // A null id clears the pending flag, so a logout does not send an empty user id.
        if (userId == null) {
            userHolder = false;
        } else {
            userHolder = true;
        }

    }

    /**
     * get user id for singed in.
     */
    public String getSignedUserId() {
        return userId;
    }

    /**
     * set app store used for submitting this app
     */
    public void setAppStore(AppStore appStore) {
        this.appStore = appStore;
        // The flag is set only for a non-null store, so a null store is not sent.
        this.storeHolder = appStore != null;
    }

    /**
     * get app stored used for submitting this app
     */
    public String getAppStore() {
        // Throws NullPointerException if no store has been set.
        return appStore.toString();
    }

    /**
     * Channel flag.
     * 渠道标记
     */
    public void setChannel(String channel) {

        if (channel != null) {
            props.put("channel", channel);
        }
    }

    /**
     * Start Flag.
     * 用于标示 别的APP 或 地址 如 XXX页面 跳转进来的
     */
    public void setStartFrom(String value) {
        if (value != null) {
            props.put("startFrom", value);
        }
    }

    /**
     * 触发对象的类型
     */
    public void setTriggerSource(TriggerSourceType type) {
        // Unlike the String setters, this has no null guard, so a null type throws.
        props.put("agnes_triggersource", type.getId());
    }

    /**
     * set property key that is declared in Key or not declared.
     */
    public void addProp(String key, String value) {
        // Custom keys that collide with a Key id are stored as "ERR:" + key. A null value becomes
        // "".
        if (!Key.isExsited(key)) {
            props.put(key, value == null ? "" : value);
        } else {
            props.put("ERR:" + key, value == null ? "" : value);
        }
    }

    /**
     * set property key that is declared in Key.
     */
    public void addProp(Key key, String value) {
        props.put(key.getKeyId(), value == null ? "" : value);
    }

    /**
     * set property key that is declared in Key or not declared.
     */
    public void addStats(String key, String value) {
        if (!Key.isExsited(key)) {
            // Stats keys get the "stats_" prefix. For example, key "fps" is stored as "stats_fps",
            // while a reserved key becomes "ERR:stats_<key>".
            props.put("stats_" + key, value == null ? "" : value);
        } else {
            props.put("ERR:stats_" + key, value == null ? "" : value);
        }
    }

    /**
     * set property key that is declared in Key.
     */
    public void addStats(Key key, String value) {
        props.put("stats_" + key.getKeyId(), value == null ? "" : value);
    }

    /**
     * Others information.
     * props
     */
    public Map<String, String> getProps() {
        // Returns the live map, so callers can add entries that bldMsg() will send and clear.
        return props;
    }

    /**
     * Application run.
     */
    public void run() {
        Action action = new Action("run");
        acts.add(action);
    }

    /**
     * Application is ready.
     */
    public void ready() {
        Action action = new Action("ready");
        acts.add(action);
    }

    /**
     * Application is deactivated.
     */
    public void deactive() {
        Action action = new Action("deactive");
        acts.add(action);
    }

    /**
     * Application is deactivated.
     *
     * @param action
     *            description
     */
    public void deactive(String action) {
        Action a = new Action("deactive");
        a.setDes(action);
        acts.add(a);
    }

    /**
     * Application exit.
     */
    public void exit() {
        Action action = new Action("exit");
        acts.add(action);
    }

    /**
     * Application exit.
     *
     * @param action
     *            description
     */
    public void exit(String action) {
        Action a = new Action("exit");
        a.setDes(action);
        acts.add(a);
    }

    /**
     * Application login.
     *
     * @param action
     *            description
     */
    public void login(String action) {
        Action a = new Action("login");
        a.setDes(action);
        acts.add(a);
        // The login description is also used as the signed-in user id.
        setSignedUserId(action);
    }

    /**
     * Application logout.
     */
    public void logout() {
        Action a = new Action("logout");
        // The current user id is recorded as the description before it is cleared.
        a.setDes(getSignedUserId());
        acts.add(a);
        setSignedUserId(null);
    }

    public Event createEvent(EventType type) {
        return new Event(id, runId, version, type);
    }

    public Event createEvent(String eventId) {
        if (!EventType.isExsited(eventId)) {
            // Event ids that collide with an EventType id are prefixed "ERR:".
            return new Event(id, runId, version, eventId);
        } else {
            return new Event(id, runId, version, "ERR:" + eventId);
        }
    }

    public Widget createWidget(String leuikitId) {
        return new Widget(id, runId, version, leuikitId);
    }

    public VideoPlay createVideoPlay() {
        return new VideoPlay(id, runId, version);
    }

    public MusicPlay createMusicPlay() {
        return new MusicPlay(id, runId, version);
    }

    /**
     * Measures the size by Java-serializing the whole instance, including pending actions and
     * properties. Returns 0 if serialization fails.
     */
    public int getMsglen() {
        // create stream to write byte array
        ByteArrayOutputStream output = null;
        ObjectOutputStream outputStr = null;
        try {
            // create stream
            output = new ByteArrayOutputStream();
            outputStr = new ObjectOutputStream(output);
            // write object to stream
            outputStr.writeObject(this);
            outputStr.flush();
            // The size includes the object-stream header and class metadata, not only the payload.
            return output.size();
        } catch (Exception e) {
            Log.e(TAG, "can't get app size", e);
            return 0;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (outputStr != null) {
                    outputStr.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "close output stream err", e);
            }
        }
    }

    /**
     * Builds one request from the pending state and clears what it used. Returns null when nothing
     * is pending or building fails.
     */
    public AppRequestProto.AppRequest bldMsg() {
        AppRequestProto.AppRequest app = null;
        boolean valid = false;
        try {
            AppRequestProto.AppRequest.Builder appRequest = AppRequestProto.AppRequest.newBuilder();
            if (userHolder) {
                appRequest.setUserId(userId);
                // Each part is cleared as soon as it is added. If a later step throws, the parts
                // already cleared are lost without being sent.
                userHolder = false;
                valid = true;
            }
            if (storeHolder) {
                appRequest.setAppStore(getAppStore());
                storeHolder = false;
                valid = true;
            }
            if (!acts.isEmpty()) {
                for (Action action : acts) {
                    appRequest.addActions(RequestBuilder.buildAction(action));
                }
                acts.clear();
                valid = true;
            }
            if (!props.isEmpty()) {
                for (Map.Entry<String, String> prop : props.entrySet()) {
                    CommonMsgProto$CommonMsg$Property.Builder propb = CommonMsgProto$CommonMsg$Property.newBuilder();
                    propb.setKey(prop.getKey());
                    propb.setValue(prop.getValue());
                    appRequest.addProps(propb);
                }
                props.clear();
                valid = true;
            }
            // A version with its required fields makes the message worth sending even when nothing
            // else is pending.
            if (version.hasRequiredFields()) {
                valid = true;
            }
            if (valid) {
                // add app request basic information
                if (version.hasRequiredFields()) {
                    appRequest.setAppVersion(RequestBuilder.buildVersion(version));
                }
                appRequest.setCurrentTime(timestamp);
                appRequest.setAppId(id);
                // The run id travels as an "app_run_id" property. It is added after props.clear(),
                // so it is never kept between calls.
                CommonMsgProto$CommonMsg$Property.Builder prop = CommonMsgProto$CommonMsg$Property.newBuilder();
                prop.setKey("app_run_id");
                prop.setValue(runId);
                appRequest.addProps(prop);
                String startId = RequestBuilder.getStartId();
                String type = Agnes.getInstance().getHardwareType();
                // add common msg
                appRequest.setStartId(startId);
                appRequest.setHardwareType(type);
                // set request
                app = appRequest.build();
                app = RequestBuilder.addAgnesFields(app, false);
            } else {
                TrackerLog.log(TAG, "", "app:" + id + ",empty message");
            }
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "failed to build app request", e);
        }
        return app;
    }
}
