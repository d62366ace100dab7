/*
 * Writes MusicPlayRequest protobuf messages to disk through MessageUtil and reads them back for
 * sending, keyed by user and device ids. Sent requests append to rolling Requests.log.N files
 * under /Sent/MusicPlayRequest/user/dev. Unsent ones each get a time-named directory under
 * /Unsent/MusicPlayRequest/user/dev/recN. Callers first list file or recN names with getAllReqFile
 * or getUnsentReqFile, then pass each name to getAllReq or getUnsentReq. Those methods stamp a
 * send_time property and clear what they read.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.MusicPlayRequestProto;
import com.letv.tracker.msg.proto.MusicPlayRequestProto;
import com.letv.tracker2.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayUtil extends MessageUtil {
	
    private static final String TAG = "AgnesTracker_MusicPlayUtil";

	private MusicPlayUtil(){}
	
	public static void writeOneReq(int userId, int devId, MusicPlayRequestProto.MusicPlayRequest req){
		// Serialization and directory errors are caught and logged here rather than thrown to the
		// caller.
		try {
			byte[] data = req.toByteArray();
			writeReq(String.format("/Sent/MusicPlayRequest/%d/%d", userId, devId), "Requests.log", data, false);
		} catch (Exception ex) {
			TrackerLog.error(TAG, "", WRITE_MSG_FAILED, ex);
		}
	}
	
	public static void writeAllReq(int userId, int devId, List<MusicPlayRequestProto.MusicPlayRequest> reqs){
		// Each request is written on its own, so one failure leaves the rest to be written.
		for(MusicPlayRequestProto.MusicPlayRequest req : reqs){
			writeOneReq(userId, devId, req);
		}
	}
	
	public static void writeUnsentReq(int userId, int devId, MusicPlayRequestProto.MusicPlayRequest req){
		try {
			byte[] data = req.toByteArray();
			// E.g. user 7, device 3 and current time 1500 give /Unsent/MusicPlayRequest/7/3/1500,
			// which is stored as .../7/3/recN/1500/Requests.log.
			writeReq(String.format("/Unsent/MusicPlayRequest/%d/%d/%s", userId, devId, Long.toString(req.getCurrentTime())), "Requests.log", data, true);
		} catch (Exception ex) {
			TrackerLog.error(TAG, "", WRITE_MSG_FAILED, ex);
		}
	}
	
	/**
	 * Returns names such as Requests.log.0, which are passed back as fileName to getAllReq.
	 */
	public static List<String> getAllReqFile(int userId, int devId){
		
		return getReqFiles(String.format("/Sent/MusicPlayRequest/%d/%d", userId, devId));
	}
	
	public static List<MusicPlayRequestProto.MusicPlayRequest> getAllReq(int userId, int devId, String fileName){
		
		List<MusicPlayRequestProto.MusicPlayRequest> reqs = new ArrayList<MusicPlayRequestProto.MusicPlayRequest>();
		String path = String.format("/Sent/MusicPlayRequest/%d/%d/%s", userId, devId, fileName);
		
		if (isFileExsited(path)) {
			List<byte[]> datas = getReq(path);
			
			// getReq returns an empty list on a read error, and returning here skips clearFile, so
			// the file keeps its bytes.
			if(datas == null || datas.isEmpty()) return reqs;
			for(byte[] data : datas){
				try{
				    MusicPlayRequestProto.MusicPlayRequest.Builder builder = MusicPlayRequestProto.MusicPlayRequest.newBuilder(MusicPlayRequestProto.MusicPlayRequest.parseFrom(data));
				    // Overwrites the property at index 0 with send_time set to the current epoch
				    // milliseconds; any failure drops only this request.
				    builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));
                    
                    reqs.add(builder.build());
				}catch(Exception ex){
					TrackerLog.error(TAG, "", PARSE_MSG_FAILED, ex);
				}
			}
			// The file is truncated rather than deleted, so writeReq's size check later reuses the
			// empty file.
			clearFile(path, false);
		}
		
		return reqs;
	}
	
	public static List<String> getUnsentReqFile(int userId, int devId){
		
		// Returns recN directory names, the fileName values that getUnsentReq expects.
		return getReqFiles(String.format("/Unsent/MusicPlayRequest/%d/%d", userId, devId));
	}
	
	public static List<MusicPlayRequestProto.MusicPlayRequest> getUnsentReq(int userId, int devId, String fileName){
	    
		List<MusicPlayRequestProto.MusicPlayRequest> reqs = new ArrayList<MusicPlayRequestProto.MusicPlayRequest>();
		String path = String.format("/Unsent/MusicPlayRequest/%d/%d/%s", userId, devId, fileName);

		if (isFileExsited(path)) {
			List<byte[]> datas = getReqWithDone(path, "Requests.log");
			if(datas == null || datas.isEmpty()) return reqs;
			for (byte[] data : datas) {
                try {
                    MusicPlayRequestProto.MusicPlayRequest.Builder builder = MusicPlayRequestProto.MusicPlayRequest
                            .newBuilder(MusicPlayRequestProto.MusicPlayRequest.parseFrom(data));
                    builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time")
                            .setValue(Long.toString(System.currentTimeMillis())));
                    
                    MusicPlayRequestProto.MusicPlayRequest req = builder.build();
                    reqs.add(req);
                    // writeUnsentReq named the leaf directory after currentTime, so this removes
                    // the request together with its done marker. A request that fails to parse
                    // keeps its directory and is read again next time.
                    deleteDir(path + "/" + Long.toString(req.getCurrentTime()), false);

                } catch (Exception ex) {
                    TrackerLog.error(TAG, "", PARSE_MSG_FAILED, ex);
                }
			}
		}
		
		return reqs;
	}
	

}
