/*
 * Persists PlayRequest protobuf messages for a user and device through MessageUtil and returns
 * them for sending. writeOneReq and writeAllReq append to rolling Requests.log.N files under
 * /Sent/PlayRequest/user/dev. writeUnsentReq stores each request in its own currentTime directory
 * under /Unsent/PlayRequest/user/dev/recN, with a done marker. Each getter pair first lists names,
 * then loads one name, sets send_time at property index 0, and clears or deletes what it loaded.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker2.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class PlayUtil extends MessageUtil {
	
    private static final String TAG = "AgnesTracker_PlayUtil";

	private PlayUtil(){}
	
	public static void writeOneReq(int userId, int devId, PlayRequestProto$PlayRequest req){
		// Errors from serialization or directory creation are caught and logged, so the caller
		// sees no exception.
		try {
			byte[] data = req.toByteArray();
			writeReq(String.format("/Sent/PlayRequest/%d/%d", userId, devId), "Requests.log", data, false);
		} catch (Exception ex) {
			TrackerLog.error(TAG, "", WRITE_MSG_FAILED, ex);
		}
	}
	
	public static void writeAllReq(int userId, int devId, List<PlayRequestProto$PlayRequest> reqs){
		// Requests are written one by one; a failure on one is logged and the loop continues.
		for(PlayRequestProto$PlayRequest req : reqs){
			writeOneReq(userId, devId, req);
		}

	}
	
	public static void writeUnsentReq(int userId, int devId, PlayRequestProto$PlayRequest req){
		try {
			byte[] data = req.toByteArray();
			// currentTime becomes the leaf directory name, which getUnsentReq relies on to delete
			// that directory after reading.
			writeReq(String.format("/Unsent/PlayRequest/%d/%d/%s", userId, devId, Long.toString(req.getCurrentTime())), "Requests.log", data, true);
		} catch (Exception ex) {
			TrackerLog.error(TAG, "", WRITE_MSG_FAILED, ex);
		}
	}
	
	public static List<String> getAllReqFile(int userId, int devId){
		
		// The names returned are Requests.log.N files, which are passed back as fileName to
		// getAllReq.
		return getReqFiles(String.format("/Sent/PlayRequest/%d/%d", userId, devId));
	}
	
	public static List<PlayRequestProto$PlayRequest> getAllReq(int userId, int devId, String fileName){
		
		List<PlayRequestProto$PlayRequest> reqs = new ArrayList<PlayRequestProto$PlayRequest>();
		String path = String.format("/Sent/PlayRequest/%d/%d/%s", userId, devId, fileName);
		
		if (isFileExsited(path)) {
			List<byte[]> datas = getReq(path);
			// Empty data, including a failed read, returns before clearFile, so nothing is
			// emptied.
			if(datas == null || datas.isEmpty()) return reqs;
			for(byte[] data : datas){
				try{
                    PlayRequestProto$PlayRequest.Builder builder = PlayRequestProto$PlayRequest.newBuilder(PlayRequestProto$PlayRequest.parseFrom(data));
                    // Replaces the property at index 0 with send_time in epoch milliseconds; a
                    // failure skips just this request.
                    builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));
					
					reqs.add(builder.build());
				}catch(Exception ex){
					TrackerLog.error(TAG, "", PARSE_MSG_FAILED, ex);
				}
			}
			// With flag false the path is resolved under msgPath; the file is emptied, not
			// removed.
			clearFile(path, false);
		}
		
		return reqs;
	}
	
	public static List<String> getUnsentReqFile(int userId, int devId){
		
		return getReqFiles(String.format("/Unsent/PlayRequest/%d/%d", userId, devId));
	}
	
	public static List<PlayRequestProto$PlayRequest> getUnsentReq(int userId, int devId, String fileName){
	    
		List<PlayRequestProto$PlayRequest> reqs = new ArrayList<PlayRequestProto$PlayRequest>();
		// fileName is a recN directory from getUnsentReqFile; only its done-marked subdirectories
		// are read.
		String path = String.format("/Unsent/PlayRequest/%d/%d/%s", userId, devId, fileName);
		if (isFileExsited(path)) {
			List<byte[]> datas = getReqWithDone(path, "Requests.log");
			if(datas == null || datas.isEmpty()) return reqs;
			for (byte[] data : datas) {
                try {
                    PlayRequestProto$PlayRequest.Builder builder = PlayRequestProto$PlayRequest.newBuilder(PlayRequestProto$PlayRequest.parseFrom(data));
                    builder.setProps(0, CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time")
                            .setValue(Long.toString(System.currentTimeMillis())));
                    PlayRequestProto$PlayRequest req = builder.build();
                    reqs.add(req);
                    // Deletes the request's time-named directory only after it parsed and was
                    // added to the result.
                    deleteDir(path + "/" + Long.toString(req.getCurrentTime()), false);

                } catch (Exception ex) {
                    TrackerLog.error(TAG, "", PARSE_MSG_FAILED, ex);
                }
			}
		}
		
		return reqs;
	}
	

}
