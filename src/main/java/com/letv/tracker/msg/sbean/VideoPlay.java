/*
 * Wraps a prebuilt play request. sendToServer hands it to the play sender and logs its play id
 * with this object's hash. saveToLocal writes its protobuf bytes to a file in the unsent
 * directory, named from the type, builtWith, ext and currentTime.
 */
package com.letv.tracker.msg.sbean;

import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.msg.sender.PlaySender;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.io.FileOutputStream;

/**
 * 频道播放实体类
 * 
 *
 */
public final class VideoPlay extends Message {
	private final static String TAG = "AgnesTracker_sVP";
	private int ext;
	private PlayRequestProto$PlayRequest toSent;
	
	public VideoPlay(int ext, PlayRequestProto$PlayRequest req) {
		this.ext = ext;
		toSent = req;
	}
	
	public void buildMessage() {}
	
	public boolean sendToServer(int builtWith) {
		boolean succ = false;

		buildMessage();
		
		if (toSent != null) {
			// ext is narrowed to a byte, so values outside -128 to 127 wrap; for example, 300
			// becomes 44.
			PlaySender.getInstance().send((byte) ext, toSent);

			TrackerLog.log(TAG, "", "videoplay:" + toSent.getPlayId()
					+ ",@" + Integer.toHexString(this.hashCode()) + "," + SEND_SUCCESSED);
			// Set whenever a request is present; the sender's result is not checked.
			succ = true;
		}
		
		return succ;
	}

	public void saveToLocal(int builtWith) {
		if(toSent != null) {
			FileOutputStream pf = null;
			String fileName = MessageUtil.getSaveFileName(MessageUtil.getUnsentPath()
					+ "/" + MsgType.VideoPlay.toString() + "_" + builtWith + "_" + ext
					+ "_" + toSent.getCurrentTime());
			TrackerLog.log(TAG, "", "saveToLocal:" + fileName);
			
			try {
				// Failures while opening or writing are logged, and the finally block closes any
				// stream that was opened.
				pf = new FileOutputStream(fileName);
				toSent.writeTo(pf);
			} catch (Exception e) {
				TrackerLog.error(TAG, "", "saveToLocal:" + fileName + " failed", e);
			} finally {
				if (pf != null) {
					try {
						pf.close();
					} catch (Exception e) {
						TrackerLog.error(TAG, "", "close file outputstream error", e);
					}
				}
			}
		}
	}
}
