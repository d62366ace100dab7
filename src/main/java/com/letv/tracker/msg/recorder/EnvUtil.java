/*
 * Stores environment request protobuf messages as bytes in fixed storage paths and reads them back
 * later, with no app or channel ids involved. Sent messages are written under
 * "/Sent/EnvironmentRequest". Unsent ones go under "/Unsent/EnvironmentRequest" plus each
 * message's current time. The list methods return the entries of either tree, and getAllReq or
 * getUnsentReq parses one entry the caller names by timestamp. On reading, the first property is
 * overwritten with the time of reading, and failures are logged instead of thrown.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.EnvironmentRequestProto;
import com.letv.tracker.msg.proto.EnvironmentRequestProto;
import com.letv.tracker2.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class EnvUtil extends MessageUtil {
    private static final String TAG = "AgnesTracker_EnvUtil";

    private EnvUtil() {
        super();
    }

    /**
     * Every message shares one target, "/Sent/EnvironmentRequest" with file "Requests.log", and
     * the flag is false. Serialisation or write errors are only logged.
     */
    public static void writeOneReq(EnvironmentRequestProto.EnvironmentRequest message) {
        try {
            byte[] msgData = message.toByteArray();
            writeReq("/Sent/EnvironmentRequest", "Requests.log", msgData, false);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    /**
     * Keeps going past a message that fails, because writeOneReq catches its own errors. A null
     * list throws an uncaught NullPointerException.
     */
    public static void writeAllReq(List<EnvironmentRequestProto.EnvironmentRequest> reqList) {
        for (EnvironmentRequestProto.EnvironmentRequest req : reqList)
            writeOneReq(req);
    }

    public static void writeUnsentReq(EnvironmentRequestProto.EnvironmentRequest message) {
        try {
            byte[] msgData = message.toByteArray();
            // With current time 42 the path is "/Unsent/EnvironmentRequest/42", so each distinct
            // time gets its own path.
            String path = "/Unsent/EnvironmentRequest" + "/"
                    + Long.toString(message.getCurrentTime());
            writeReq(path, "Requests.log", msgData, true);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static List<String> getAllReqFile() {
        return getReqFiles("/Sent/EnvironmentRequest");
    }

    /**
     * The timestamp is appended without checks, so "99" reads "/Sent/EnvironmentRequest/99". A
     * missing path or empty data gives an empty list.
     */
    public static List<EnvironmentRequestProto.EnvironmentRequest> getAllReq(String timestamp) {
        List<EnvironmentRequestProto.EnvironmentRequest> reqList = new ArrayList<EnvironmentRequestProto.EnvironmentRequest>();
        String path = "/Sent/EnvironmentRequest" + "/" + timestamp;
        if (isFileExsited(path)) {
            List<byte[]> dataList = getReq(path);
            if (dataList != null && !dataList.isEmpty()) {
                for (byte[] data : dataList) {
                    try {
                        // If the parsed message has no properties, setProps at index 0 throws
                        // IndexOutOfBoundsException. That message is then logged and skipped.
                        EnvironmentRequestProto.EnvironmentRequest.Builder builder = EnvironmentRequestProto.EnvironmentRequest
                                .newBuilder(EnvironmentRequestProto.EnvironmentRequest.parseFrom(data));
                        // the first property carries the send time
                        builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder()
                                .setKey("send_time")
                                .setValue(Long.toString(System.currentTimeMillis())));
                        reqList.add(builder.build());
                    } catch (Exception e) {
                        TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
                    }
                }
                // clearFile is called after the loop, whatever the outcome of each parse, and only
                // when some data was read.
                clearFile(path, false);
            }
        }
        return reqList;
    }

    public static List<String> getUnsentReqFile() {
        return getReqFiles("/Unsent/EnvironmentRequest");
    }

    /**
     * Reads with getReqWithDone and the file name rather than getReq. Instead of one clearFile
     * call, it calls deleteDir once for each message that built successfully.
     */
    public static List<EnvironmentRequestProto.EnvironmentRequest> getUnsentReq(String timestamp) {
        List<EnvironmentRequestProto.EnvironmentRequest> reqList = new ArrayList<EnvironmentRequestProto.EnvironmentRequest>();
        String reqPath = "/Unsent/EnvironmentRequest" + "/" + timestamp;
        if (isFileExsited(reqPath)) {
            List<byte[]> dataList = getReqWithDone(reqPath, "Requests.log");
            if (dataList != null && !dataList.isEmpty()) {
                for (byte[] data : dataList) {
                    try {
                        EnvironmentRequestProto.EnvironmentRequest.Builder builder = EnvironmentRequestProto.EnvironmentRequest
                                .newBuilder(EnvironmentRequestProto.EnvironmentRequest.parseFrom(data));
                        // the first property carries the send time
                        builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder()
                                .setKey("send_time")
                                .setValue(Long.toString(System.currentTimeMillis())));
                        EnvironmentRequestProto.EnvironmentRequest req = builder.build();
                        reqList.add(req);
                        // For reqPath "/Unsent/EnvironmentRequest/7" and a message time of 9, the
                        // deleted path is "/Unsent/EnvironmentRequest/7/9".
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
