/*
 * Stores app request protobuf messages as bytes under paths built from the app and channel ids,
 * and reads them back later. Writes go through the inherited writeReq into a "/Sent/AppRequest"
 * tree or an "/Unsent/AppRequest" tree, and the unsent tree adds each message's current time to
 * the path. getAllReqFile and getUnsentReqFile list a tree, and getAllReq and getUnsentReq load
 * one entry below it that the caller names. Errors from writing or parsing are logged and
 * swallowed, so a failure only shows up as missing results.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker2.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class AppUtil extends MessageUtil {
    private static final String TAG = "AgnesTracker_AppUtil";

    private AppUtil() {
        super();
    }

    /**
     * With appId 3 and channelId 7, the bytes go to "/Sent/AppRequest/3/7" with file name
     * "Requests.log" and flag false. Any exception, including one from serialisation, is logged
     * and not rethrown.
     */
    public static void writeOneReq(int appId, int channelId, AppRequestProto.AppRequest message) {
        try {
            byte[] msgData = message.toByteArray();
            String path = String.format("/Sent/AppRequest/%d/%d", appId, channelId);
            writeReq(path, "Requests.log", msgData, false);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    /**
     * writeOneReq swallows its own errors, so one bad message does not stop the loop. A null list
     * throws NullPointerException here, and nothing catches it.
     */
    public static void writeAllReq(int appId, int channelId, List<AppRequestProto.AppRequest> reqList) {
        for (AppRequestProto.AppRequest req : reqList)
            writeOneReq(appId, channelId, req);
    }

    /**
     * The message's current time becomes the last segment: time 1700 gives
     * "/Unsent/AppRequest/3/7/1700". Messages with the same time share one path.
     */
    public static void writeUnsentReq(int appId, int channelId, AppRequestProto.AppRequest message) {
        try {
            byte[] msgData = message.toByteArray();
            String path = String.format("/Unsent/AppRequest/%d/%d/%s", appId, channelId,
                                        Long.toString(message.getCurrentTime()));
            writeReq(path, "Requests.log", msgData, true);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static List<String> getAllReqFile(int appId, int channelId) {
        String path = String.format("/Sent/AppRequest/%d/%d", appId, channelId);
        return getReqFiles(path);
    }

    /**
     * If the path is absent, or getReq gives null or an empty list, an empty list is returned and
     * clearFile is not called.
     */
    public static List<AppRequestProto.AppRequest> getAllReq(int appId, int channelId, String timestamp) {
        List<AppRequestProto.AppRequest> reqList = new ArrayList<AppRequestProto.AppRequest>();
        String path = String.format("/Sent/AppRequest/%d/%d/%s", appId, channelId, timestamp);
        if (isFileExsited(path)) {
            List<byte[]> dataList = getReq(path);
            if (dataList != null && !dataList.isEmpty()) {
                for (byte[] data : dataList) {
                    try {
                        // setProps replaces an existing index 0, so a stored message with no
                        // properties throws IndexOutOfBoundsException. The catch below logs it and
                        // leaves that message out of the result.
                        AppRequestProto.AppRequest.Builder builder = AppRequestProto.AppRequest.newBuilder(AppRequestProto.AppRequest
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
                // This runs once after every record has been tried, including any that failed to
                // parse.
                clearFile(path, false);
            }
        }
        return reqList;
    }

    public static List<String> getUnsentReqFile(int appId, int channelId) {
        String path = String.format("/Unsent/AppRequest/%d/%d", appId, channelId);
        return getReqFiles(path);
    }

    public static List<AppRequestProto.AppRequest> getUnsentReq(int appId, int channelId, String timestamp) {
        List<AppRequestProto.AppRequest> reqList = new ArrayList<AppRequestProto.AppRequest>();
        String reqPath = String.format("/Unsent/AppRequest/%d/%d/%s", appId, channelId, timestamp);
        if (isFileExsited(reqPath)) {
            List<byte[]> dataList = getReqWithDone(reqPath, "Requests.log");
            if (dataList != null && !dataList.isEmpty()) {
                for (byte[] data : dataList) {
                    try {
                        AppRequestProto.AppRequest.Builder builder = AppRequestProto.AppRequest.newBuilder(AppRequestProto.AppRequest
                                .parseFrom(data));
                        // the first property carries the send time
                        builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder()
                                .setKey("send_time")
                                .setValue(Long.toString(System.currentTimeMillis())));
                        AppRequestProto.AppRequest req = builder.build();
                        reqList.add(req);
                        // The sub-path is reqPath plus the rebuilt message's current time, which
                        // setProps does not change. For example, ".../3/7/500" with time 1200
                        // gives ".../3/7/500/1200". A record that fails to parse gets no deleteDir
                        // call.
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
