/*
 * Represents one tracked event: its id, creation timestamp, app and widget context, optional push
 * id and result, and a map of string properties. Callers create it through the package-private
 * constructors, add properties, then call bldMsg, which copies everything into an EventRequest
 * proto, adds app_version and app_run_id and empties the property map. getMsglen estimates size by
 * Java-serializing the whole object.
 */
package com.letv.tracker2.agnes;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker2.enums.EventResult;
import com.letv.tracker2.enums.EventType;
import com.letv.tracker2.enums.Key;
import com.letv.tracker2.enums.Operation;
import com.letv.tracker2.enums.TriggerSourceType;
import com.letv.tracker2.msg.bean.Version;
import com.letv.tracker2.util.TrackerLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An event to be reported, together with its properties.
 */
public final class Event implements Serializable {

  /**
   * Maximum length of an actual event message.
   */
  private static final int MAXLEN = 4096;

  /**
   * Official TAG of Event.
   */
  private static final String TAG = "AgnesTracker_Event";

  /**
   * A group of properties to embody an event's inner meaning.
   */
  private Map<String, String> props = new HashMap<String, String>();

  private int msglen = 0;

  /**
   * 获取事件消息的最大长度
   */
  public static int getMAXLEN() {
    // Nothing in this class checks an event against this limit; the value is only exposed.
    return MAXLEN;
  }

  /**
   * event id
   */
  private String id;

  /**
   * timestamp
   */
  private long timestamp;

  /**
   * The push id that triggers the event.
   */
  private String pushId;

  /**
   * app_id
   */
  private String appId;

  /**
   * app version, indicating the version of the interacting client.
   */
  private Version appVer;

  /**
   * widget_id
   */
  private String widgetId;

  private String appRunId;

  private EventResult result;

  /**
   * overall event builder
   */
  Event(String appId, String appRunId, Version appVer, EventType type) {
    // timestamp is taken when the event is constructed, not when it is built or sent; id comes
    // from the EventType.
    this.appId = appId;
    this.appVer = appVer;
    this.id = type.getEventId();
    this.timestamp = System.currentTimeMillis();
    this.appRunId = appRunId;
  }

  /**
   * overall event builder
   */
  Event(String appId, String appRunId, Version appVer, String event_id) {
    // Same as above, with a caller-supplied event id.
    this.appId = appId;
    this.appVer = appVer;
    this.id = event_id;
    this.timestamp = System.currentTimeMillis();
    this.appRunId = appRunId;
  }

  /**
   * widget event builder
   */
  Event(String appId, String appRunId, Version appVer, String widgetId, EventType type) {
    this.appId = appId;
    this.appVer = appVer;
    this.widgetId = widgetId;
    this.id = type.getEventId();
    this.timestamp = System.currentTimeMillis();
    this.appRunId = appRunId;
  }

  Event(
      final String appId,
      final String appRunId,
      final Version appVer,
      final String widgetId,
      final String event_id) {
    this.appId = appId;
    this.appVer = appVer;
    this.widgetId = widgetId;
    this.id = event_id;
    this.timestamp = System.currentTimeMillis();
    this.appRunId = appRunId;
  }

  /**
   * @return the time stamp(unit: MilliSecond)
   */
  public long getTimestamp() {
    return this.timestamp;
  }

  /**
   * @return the event id
   */
  public String getId() {
    return this.id;
  }

  /**
   * @return the app's id
   */
  public String getAppId() {
    return this.appId;
  }

  /**
   * @return the app's version
   */
  public String getAppVersion() {
    // Null when the Version lacks required fields, which makes bldMsg leave out app_version.
    return (this.appVer.hasRequiredFields() ? this.appVer.toString() : null);
  }

  /**
   * @return the widget's id
   */
  public String getWidgetId() {
    return this.widgetId;
  }

  public void setPushId(String pushId) {
    this.pushId = pushId;
  }

  /**
   * @return the push id that triggers the event
   */

  public String getPushId() {
    return this.pushId;
  }

  public void setResult(EventResult res) {
    this.result = res;
  }

  public String getResult() {
    // Null until setResult is called.
    return this.result != null ? this.result.getId() : null;
  }


  /**
   * Set the downloading or activation triggering method.
   * 
   * @param m the operation
   */
  public void setOperationMethod(Operation m) {
    this.props.put("op", m.getId());
  }

  /**
   * Set the trigging source to an event, such as a new version check.
   * 
   * @param trigger a trigging source
   */
  public void setTriggerSource(TriggerSourceType trigger) {
    this.props.put("agnes_triggersource", trigger.getId());
  }

  /**
   * Add a property to this event.
   * 
   * @param key the name of the property added
   * @param val the value of the property added, null to empty string
   */
  public void addProp(String key, String val) {
    // Names that Key.isExsited recognises are stored as ERR:key so a raw string cannot overwrite a
    // reserved property; a null value becomes an empty string, so addProp("k", null) stores k =
    // "".
    if (!Key.isExsited(key)) {
      this.props.put(key, val != null ? val : "");
    } else {
      this.props.put("ERR:" + key, val != null ? val : "");
    }
  }

  /**
   * A simple interface brief for adding properties.
   */
  public void addProp(Key key, String val) {
    // No reserved-name check here, since the key comes from the Key enum.
    this.props.put(key.getKeyId(), val != null ? val : "");
  }

  /**
   * 获取props以行处理
   */
  public Map<String, String> getProps() {
    // Returns the live map, so changes made by the caller show up in bldMsg.
    return props;
  }

  /**
   * 获得消息长度，利用序列化
   */
  public int getMsglen() {
      // The size comes from Java serialization of the whole object, stream header and all fields
      // included, so it exceeds the text length of the properties; any failure is logged and 0 is
      // returned.
      ByteArrayOutputStream bout = null;
      ObjectOutputStream out = null;
      try {
        bout = new ByteArrayOutputStream();
        out = new ObjectOutputStream(bout);
        out.writeObject(this);
        out.flush();
        return bout.size();
      } catch (Exception e) {
        TrackerLog.error(TAG, "", "can't get event size", e);
      } finally {
        try {
          if (bout != null) {
            bout.close();
          }
          if (out != null) {
            out.close();
          }
        } catch (Exception e) {
          TrackerLog.error(TAG, "", "close output stream err", e);
        }
      }
    return 0;
  }

  /**
   * Build an EventRequest message of this event.
   * 
   * @return an EventRequest proto message
   */
  public EventRequestProto.EventRequest bldMsg() {
    EventRequestProto.EventRequest eventRequest = null;
    try {
      EventRequestProto.EventRequest.Builder builder = EventRequestProto.EventRequest.newBuilder();
      builder.setCurrentTime(this.timestamp);
      builder.setEventId(this.id);// eid for event_request
      builder.setAppId(this.appId);
      // Start id and hardware type come from shared state, not from this event.
      String start_id = RequestBuilder.getStartId();
      String hardWare = Agnes.getInstance().getHardwareType();
      builder.setStartId(start_id);
      builder.setHardwareType(hardWare);

      // Optional fields are set on the builder only when present.
      if (this.widgetId != null)
        builder.setWidgetId(this.widgetId);
      if (this.pushId != null)
        builder.setPushId(this.pushId);
      if (this.getResult() != null)
        builder.setResult(this.getResult());
      // These two keys are written into props, overwriting same-named user properties; app_run_id
      // goes in even when appRunId is null.
      if(this.getAppVersion()!=null)
      this.props.put("app_version", this.getAppVersion());

      this.props.put("app_run_id", this.appRunId);

      Set<Map.Entry<String, String>> propsSet = this.props.entrySet();
      for (Map.Entry<String, String> p : propsSet) {
        CommonMsgProto$CommonMsg$Property.Builder pbuilder = CommonMsgProto$CommonMsg$Property.newBuilder();
        pbuilder.setKey(p.getKey());
        pbuilder.setValue(p.getValue());
        builder.addProps(pbuilder);
      }
      // Clearing makes bldMsg one-shot: a second call sends no user properties. If an exception
      // occurs earlier, props keep their contents.
      this.props.clear();

      eventRequest = builder.build();
      // RequestBuilder adds the shared fields; on any failure the method returns null, so callers
      // must check the result.
      eventRequest = RequestBuilder.addAgnesFields(eventRequest, false);
    } catch (Exception err) {
      TrackerLog.error(TAG, "", "Failed to build event request", err);
    }
    return eventRequest;
  }
}
