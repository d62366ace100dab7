/*
 * Wraps a prebuilt batch request. sendToServer passes it to the batch sender without calling
 * buildMessage. saveToLocal writes its protobuf bytes to a file in the unsent directory, named
 * from the type, builtWith, ext and currentTime.
 */
package com.letv.tracker.msg.sbean;

import com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest;
import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.msg.sender.BatchSender;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.io.FileOutputStream;

/**
 * 打包数据
 * 
 *
 */
public final class Batch extends Message {
	private final static String TAG = "AgnesTracker_sBatch";
	private int ext;
	private BatchRequestProto$BatchRequest toSent;
	
	public Batch(int ext, BatchRequestProto$BatchRequest req) {
		this.ext = ext;
		toSent = req;
	}
	
	public boolean sendToServer(int builtWith) {
		boolean succ = false;
		
		if (toSent != null) {
			// The cast keeps only the low eight bits of ext; for example, 257 is sent as 1.
			BatchSender.getInstance().send((byte) ext, toSent);

			TrackerLog.log(TAG, "", "Batch:@" + Integer.toHexString(this.hashCode())
					+ "," + SEND_SUCCESSED);
			// true only means a request existed; nothing from the sender is checked.
			succ = true;
		}
		
		return succ;
	}

	public synchronized void saveToLocal(int builtWith) {
		if(toSent != null) {
			FileOutputStream pf = null;
			String fileName = MessageUtil.getSaveFileName(MessageUtil.getUnsentPath()
					+ "/" + MsgType.Batch.toString() + "_" + builtWith + "_" + ext
					+ "_" + toSent.getCurrentTime());
			TrackerLog.log(TAG, "", "saveToLocal:" + fileName);
			
			try {
				// The finally block closes the stream even when writeTo fails, and logs a close
				// error separately.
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

	public void buildMessage() {}
}
