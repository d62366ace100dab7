/*
 * Stores event request protobuf messages as bytes under paths keyed by app and channel ids, and
 * reads them back later. writeOneReq targets the "/Sent/EventRequest" tree. writeUnsentReq targets
 * "/Unsent/EventRequest" and adds the message's current time to the path. Callers list a tree with
 * getAllReqFile or getUnsentReqFile and load one named entry with getAllReq or getUnsentReq. Each
 * loaded message gets its first property replaced with the time of reading. Read and write
 * failures are logged per message and never reach the caller.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker2.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class EventUtil extends MessageUtil {
    private static final String TAG = "AgnesTracker_EventUtil";

    private EventUtil() {
        super();
    }

    /**
     * appId 5 and channelId 2 give "/Sent/EventRequest/5/2" with file "Requests.log" and flag
     * false. Exceptions are logged and dropped.
     */
    public static void writeOneReq(int appId, int channelId, EventRequestProto.EventRequest message) {
        try {
            byte[] msgData = message.toByteArray();
            String path = String.format("/Sent/EventRequest/%d/%d", appId, channelId);
            writeReq(path, "Requests.log", msgData, false);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    /**
     * A message that fails does not stop the loop, since writeOneReq catches its own errors. A
     * null list throws NullPointerException, and this method does not catch it.
     */
    public static void writeAllReq(int appId, int channelId, List<EventRequestProto.EventRequest> reqList) {
        for (EventRequestProto.EventRequest req : reqList)
            writeOneReq(appId, channelId, req);
    }

    /**
     * The path ends with the message's current time; time 800 gives
     * "/Unsent/EventRequest/5/2/800". Equal times map to the same path.
     */
    public static void writeUnsentReq(int appId, int channelId, EventRequestProto.EventRequest message) {
        try {
            byte[] msgData = message.toByteArray();
            String path = String.format("/Unsent/EventRequest/%d/%d/%s", appId, channelId,
                                        Long.toString(message.getCurrentTime()));
            writeReq(path, "Requests.log", msgData, true);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static List<String> getAllReqFile(int appId, int channelId) {
        String path = String.format("/Sent/EventRequest/%d/%d", appId, channelId);
        return getReqFiles(path);
    }

    /**
     * The timestamp segment is taken as given. A nonexistent path or null or empty data returns an
     * empty list and skips clearFile.
     */
    public static List<EventRequestProto.EventRequest> getAllReq(int appId, int channelId, String timestamp) {
        List<EventRequestProto.EventRequest> reqList = new ArrayList<EventRequestProto.EventRequest>();
        String path = String.format("/Sent/EventRequest/%d/%d/%s", appId, channelId, timestamp);
        if (isFileExsited(path)) {
            List<byte[]> dataList = getReq(path);
            if (dataList != null && !dataList.isEmpty()) {
                for (byte[] data : dataList) {
                    try {
                        // setProps needs index 0 to exist already. A message with no properties
                        // throws IndexOutOfBoundsException, is logged below, and is not added.
                        EventRequestProto.EventRequest.Builder builder = EventRequestProto.EventRequest.newBuilder(EventRequestProto.EventRequest
                                .parseFrom(data));
                        // the first property carries the send time
                        builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder()
                                .setKey("send_time")
                                .setValue(Long.toString(System.currentTimeMillis())));
                        reqList.add(builder.build());
                    } catch (Exception e) {
                        TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
                    }
                }
                // clearFile is called once for the whole path after all records have been tried,
                // including those that failed to parse.
                clearFile(path, false);
            }
        }
        return reqList;
    }

    public static List<String> getUnsentReqFile(int appId, int channelId) {
        String path = String.format("/Unsent/EventRequest/%d/%d", appId, channelId);
        return getReqFiles(path);
    }

    /**
     * Uses getReqWithDone with the file name instead of getReq. After each successful parse, it
     * calls deleteDir on a per-message sub-path rather than clearing the whole path.
     */
    public static List<EventRequestProto.EventRequest> getUnsentReq(int appId, int channelId, String timestamp) {
        List<EventRequestProto.EventRequest> reqList = new ArrayList<EventRequestProto.EventRequest>();
        String reqPath = String.format("/Unsent/EventRequest/%d/%d/%s", appId, channelId, timestamp);
        if (isFileExsited(reqPath)) {
            List<byte[]> dataList = getReqWithDone(reqPath, "Requests.log");
            if (dataList != null && !dataList.isEmpty()) {
                for (byte[] data : dataList) {
                    try {
                        EventRequestProto.EventRequest.Builder builder = EventRequestProto.EventRequest.newBuilder(EventRequestProto.EventRequest
                                .parseFrom(data));
                        // the first property carries the send time
                        builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder()
                                .setKey("send_time")
                                .setValue(Long.toString(System.currentTimeMillis())));
                        EventRequestProto.EventRequest req = builder.build();
                        reqList.add(req);
                        // The sub-path joins reqPath and the rebuilt message's current time, which
                        // the property change leaves alone. For example, ".../5/2/300" with time
                        // 450 gives ".../5/2/300/450". Records that fail to parse are never passed
                        // to deleteDir.
                        String readPath = reqPath + "/"
                                + Long.toString(req.getCurrentTime());
                        deleteDir(readPath, false);
                    } catch (Exception e) {
                        TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
                    }
                }
            }
        }
        return reqList;
    }

}
