/*
 * Collects Event objects into one upload batch and turns them into a BatchRequest protobuf
 * message. Callers add events, can check the count and the Java-serialized size against the MAXNUM
 * and MAXLEN limits, then call bldMsg. bldMsg stamps the batch with its creation time, the start
 * id and three device-id properties, then adds each event's built message. The event list is
 * emptied only after a successful build.
 */
package com.letv.tracker2.agnes;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest;
import com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker2.util.TrackerLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Batch of events.
 */
public final class Batch implements Serializable {
    private static final String TAG = "Agnes_TrackerBatch";
    /**
     * Measured in bytes: 1024 * 1024 * 20 = 20971520.
     */
    private static final int MAXLEN = 1024 * 1024 * 20;// 20m
    private static final int MAXNUM = 50;// 上传最大50个事件
    private List<Event> evts = new ArrayList<Event>();
    private int msglen = 0;
    private long timestamp;

    public static int getMAXLEN() {
        return MAXLEN;
    }

    public static int getMAXNUM() {
        return MAXNUM;
    }

    public Batch() {
        timestamp = System.currentTimeMillis();
    }

    public void addEvent(Event event) {
        evts.add(event);
    }

    /**
     * Returns the byte length of this whole Batch, including every held Event, written with Java
     * serialization; any failure, such as an Event that cannot be serialized, yields 0.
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
            // Read after flush so buffered block data is counted in the size.
            return output.size();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "can't get batch size", e);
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
                TrackerLog.error(TAG, "", "close output stream err", e);
            }
        }
    }

    public int getMsgnum() {
        return evts.isEmpty() ? 0 : evts.size();
    }

    public BatchRequestProto$BatchRequest bldMsg() {
        BatchRequestProto$BatchRequest batch = null;
        try {
            // With no events nothing is built and null is returned.
            if (!evts.isEmpty()) {
                BatchRequestProto$BatchRequest.Builder batchRequest = BatchRequestProto$BatchRequest.newBuilder();
                batchRequest.setCurrentTime(timestamp);
                batchRequest.setStartId(RequestBuilder.getStartId());
                Map<String, String> ids = RequestBuilder.getIMEIs();
                batchRequest
                        .addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_jnfj").setValue(ids.get("imei")));
                batchRequest.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_fuuid")
                        .setValue(ids.get("fuuid")));
                batchRequest.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_uuid")
                        .setValue(ids.get("uuid")));
                for (Event event : evts) {
                    // Each event is rebuilt here and gets the shared Agnes fields with the flag
                    // true, where App passes false.
                    batchRequest.addEvents(RequestBuilder.addAgnesFields(event.bldMsg(), true));
                }
                batch = batchRequest.build();
                // Cleared only after build succeeds, so an exception earlier leaves the events in
                // place and returns null.
                evts.clear();
            }
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "failed to build batch request");
        }
        return batch;
    }
}
