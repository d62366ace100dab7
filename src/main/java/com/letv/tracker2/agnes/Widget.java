/*
 * Collects one widget's identity and key/value properties and turns them into a WidgetRequest
 * protobuf. The constructor stamps the creation time, and addProp fills the props map.
 * createEvent, createVideoPlay and createMusicPlay build related records that carry the same app
 * id, run id, version and widget id. bldMsg copies the fields and props into the request and then
 * clears props, so user properties reach only the first bldMsg call after they are added.
 */
package com.letv.tracker2.agnes;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.WidgetRequestProto;
import com.letv.tracker2.enums.EventType;
import com.letv.tracker2.enums.Key;
import com.letv.tracker2.msg.bean.Version;
import com.letv.tracker2.util.TrackerLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class Widget implements Serializable {

    private static final String TAG = "AgnesTracker_Widget";

    private static final int MAXLEN = 4096;

    private String appId;

    private String id;

    private Version appVer;

    private Map<String, String> props;

    private int msglen = 0;

    /**
     * Set once in the constructor and sent as the request's current time, so it records when the
     * widget was created, not when it was sent.
     */
    private long timestamp;

    private String appRunId;

    public static int getMAXLEN() {
        return MAXLEN;
    }

    Widget(String appId, String appRunId, Version appVersion, String widgetId) {
        props = new HashMap<String, String>();
        this.appId = appId;
        this.appVer = appVersion;
        this.id = widgetId;
        this.appRunId = appRunId;
        timestamp = System.currentTimeMillis();
    }

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVer.hasRequiredFields() ? appVer.toString() : null;
    }

    /**
     * Keys equal to a Key id or a reserved word (res, op, source) are stored with an ERR: prefix.
     * For example, addProp("url", "a") stores ERR:url, while addProp("color", null) stores color
     * with an empty string; a repeated key replaces the earlier value.
     */
    public void addProp(String key, String value) {
        if (!Key.isExsited(key))
            props.put(key, value == null ? "" : value);
        else
            props.put("ERR:" + key, value == null ? "" : value);
    }

    /**
     * Skips the collision check, so this overload is the only way to store a Key id without the
     * ERR: prefix.
     */
    public void addProp(Key key, String value) {
        props.put(key.getKeyId(), value == null ? "" : value);
    }

    public Map<String, String> getProps() {
        return props;
    }

    public Event createEvent(EventType type) {
        return new Event(appId, appRunId, appVer, id, type);
    }

    /**
     * Names equal to a predefined EventType id get the ERR: prefix, so createEvent("click") yields
     * ERR:click; use the EventType overload for standard events.
     */
    public Event createEvent(String eventName) {
        return !EventType.isExsited(eventName) ? new Event(appId, appRunId, appVer, id, eventName) : new Event(appId,
            appRunId, appVer, id, "ERR:" + eventName);
    }

    public VideoPlay createVideoPlay() {
        return new VideoPlay(appId, appRunId, appVer, id);
    }

    public MusicPlay createMusicPlay() {
        return new MusicPlay(appId, appRunId, appVer, id);
    }

    /**
     * Serializes the whole object, props included, into memory and returns the byte count; any
     * failure is logged and gives 0.
     */
    public int getMsglen() {
        int size = 0;
        ByteArrayOutputStream bo = null;
        ObjectOutputStream oo = null;
        try {
            bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            oo.writeObject(this);
            oo.flush();
            size = bo.size();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "can't get widget size", e);
        } finally {
            try {
                if (bo != null)
                    bo.close();
                if (oo != null)
                    oo.close();
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "close output stream err", e);
            }
        }
        return size;
    }

    /**
     * Returns null after logging if any step throws. It adds app_version (only when the version
     * has its required fields) and app_run_id to props on every call before copying the entries.
     */
    public WidgetRequestProto.WidgetRequest bldMsg() {
        WidgetRequestProto.WidgetRequest request = null;

        try {
            WidgetRequestProto.WidgetRequest.Builder builder = WidgetRequestProto.WidgetRequest.newBuilder();
            builder.setCurrentTime(timestamp);
            builder.setAppId(appId);
            builder.setWidgetId(id);

            // This local id shadows the widget id field, which was already written above.
            String id = RequestBuilder.getStartId();
            String type = Agnes.getInstance().getHardwareType();
            builder.setStartId(id);
            builder.setHardwareType(type);

            if (null != getAppVersion()) {
                props.put("app_version", getAppVersion());
            }

            props.put("app_run_id", appRunId);

            for (Entry<String, String> entry : props.entrySet()) {
                CommonMsgProto$CommonMsg$Property.Builder propBuilder = CommonMsgProto$CommonMsg$Property.newBuilder();
                propBuilder.setKey(entry.getKey());
                propBuilder.setValue(entry.getValue());

                builder.addProps(propBuilder);
            }
            // After this point, a later call sends only app_version, app_run_id and properties
            // added since this call.
            props.clear();
            request = builder.build();

            request = RequestBuilder.addAgnesFields(request, false);

        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to build widget request", e);
        }
        return request;
    }

}
