/*
 * Stores serialized widget requests on disk and reads them back, grouped by message type and ext.
 * Sent requests go under /Sent/WidgetRequest/<type>/<ext>. Unsent requests get one more path
 * segment named after their currentTime. Callers first list file names with getAllReqFile or
 * getUnsentReqFile, then pass each name to getAllReq or getUnsentReq. Those methods parse each
 * stored record, stamp a fresh send_time into property 0 and return the list. Write and parse
 * failures are logged and swallowed, not thrown.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.WidgetRequestProto;
import com.letv.tracker.msg.proto.WidgetRequestProto;
import com.letv.tracker2.util.TrackerLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 挂件请求保存支持类
 * 
 *
 */
public class WidgetUtil extends MessageUtil {
	private static final String TAG = "AgnesTracker_WidgetUtil";
	
	private WidgetUtil() {
		super();
	}
	
	/**
	 * Serializes one request and passes the bytes to writeReq under the Sent path for this type
	 * and ext. For example, type 3 and ext 1 give /Sent/WidgetRequest/3/1.
	 */
	public static void writeOneReq(int msgType, int ext, WidgetRequestProto.WidgetRequest req) {
		try {
			byte[] data = req.toByteArray();

			writeReq(String.format("/Sent/WidgetRequest/%d/%d", msgType, ext), "Requests.log", data, false);
		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Failed to write message to file.", e);
		}
	}
	
	/**
	 * Each request goes through writeOneReq in turn, so a failure on one is logged and the rest
	 * are still written.
	 */
	public static void writeAllReq(int msgType, int ext, List<WidgetRequestProto.WidgetRequest> reqs) {
		Iterator<WidgetRequestProto.WidgetRequest> itr = reqs.iterator();

		while (itr.hasNext()) {
			WidgetRequestProto.WidgetRequest req = itr.next();
			writeOneReq(msgType, ext, req);
		}
	}
	
	public static void writeUnsentReq(int msgType, int ext, WidgetRequestProto.WidgetRequest req) {
		try {
			byte[] data = req.toByteArray();
			// Appending currentTime gives each unsent request its own path segment, which
			// getUnsentReq later rebuilds from the parsed request.
			String path = String.format("/Unsent/WidgetRequest/%d/%d/%s", msgType, ext, Long.toString(req.getCurrentTime()));
			writeReq(path, "Requests.log", data, true);
		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Failed to write message to file.", e);
		}
	}
	
	public static List<String> getAllReqFile(int msgType, int ext) {
		String path = String.format("/Sent/WidgetRequest/%d/%d", msgType, ext);
		return getReqFiles(path);
	}
	
	/**
	 * Returns an empty list when the file is absent or yields no records.
	 */
	public static List<WidgetRequestProto.WidgetRequest> getAllReq(int msgType, int ext, String fileName) {
		List<WidgetRequestProto.WidgetRequest> reqs = new ArrayList<WidgetRequestProto.WidgetRequest>();
		List<byte[]> byteReqs;

		String path = String.format("/Sent/WidgetRequest/%d/%d/%s", msgType, ext, fileName);
		
		if (isFileExsited(path)) {
			byteReqs = getReq(path);
			
			if(byteReqs != null && !byteReqs.isEmpty()) {
				Iterator<byte[]> itr = byteReqs.iterator();
				
				while (itr.hasNext()) {
					byte[] data = itr.next();
					
					try {
						// Property 0 is replaced with send_time set to the current clock, so the
						// value reflects read-back time, not storage time. A record that fails to
						// parse or take this update is logged and skipped.
						WidgetRequestProto.WidgetRequest.Builder req = WidgetRequestProto.WidgetRequest.newBuilder(WidgetRequestProto.WidgetRequest.parseFrom(data));
						req.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder()
							.setKey("send_time")
							.setValue(Long.toString(System.currentTimeMillis())));
						
						reqs.add(req.build());
 					} catch (Exception e) {
						TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
					}
				}

				// clearFile is called once every record has been tried, whether or not each one
				// parsed.
				clearFile(path, false);
			}
		}
		
		return reqs;
	}
	
	public static List<String> getUnsentReqFile(int msgType, int ext) {
		String path = String.format("/Unsent/WidgetRequest/%d/%d", msgType, ext);
		return getReqFiles(path);
	}
	
	public static List<WidgetRequestProto.WidgetRequest> getUnsentReq(int msgType, int ext, String fileName) {
		List<WidgetRequestProto.WidgetRequest> reqs = new ArrayList<WidgetRequestProto.WidgetRequest>();
		List<byte[]> byteReqs;
		
		String path = String.format("/Unsent/WidgetRequest/%d/%d/%s", msgType, ext, fileName);
		
		if (isFileExsited(path)) {
			byteReqs = getReqWithDone(path, "Requests.log");
			
			if(byteReqs != null && !byteReqs.isEmpty()) {
				Iterator<byte[]> itr = byteReqs.iterator();
				
				while (itr.hasNext()) {
					byte[] data = itr.next();
					
					try {
						WidgetRequestProto.WidgetRequest.Builder req = WidgetRequestProto.WidgetRequest.newBuilder(WidgetRequestProto.WidgetRequest.parseFrom(data));
						req.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder()
							.setKey("send_time")
							.setValue(Long.toString(System.currentTimeMillis())));
						
						WidgetRequestProto.WidgetRequest wr = req.build();
						
						reqs.add(wr);
 
						// Built from the request's own currentTime, matching the suffix
						// writeUnsentReq used, and deleted only after the request has been added
						// to the result.
						String donePath = path + "/" + Long.toString(wr.getCurrentTime());
						deleteDir(donePath, false);
					} catch (Exception e) {
						TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
					}
				}
			}
		}
		
		return reqs;
	}
}
