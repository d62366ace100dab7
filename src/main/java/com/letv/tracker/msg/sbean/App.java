/*
 * Wraps a prebuilt app request. sendToServer hands it to the app sender and logs its app id.
 * saveToLocal writes its protobuf bytes to a file in the unsent directory. buildMessage is empty,
 * so the request is sent exactly as given.
 */
package com.letv.tracker.msg.sbean;

import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.msg.sender.AppSender;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.io.FileOutputStream;

/**
 * 应用实体类
 * 
 *
 */
public final class App extends Message {
	private final static String TAG = "AgnesTracker_sApp";
	private int ext;
	private AppRequestProto.AppRequest toSent;
	
	public App(int ext, AppRequestProto.AppRequest req) {
		this.ext = ext;
		toSent = req;
	}

	public void buildMessage() {}
	
	public boolean sendToServer(int builtWith) {
		boolean succ = false;
		
		buildMessage();
		
		if (toSent != null) {
			// ext is narrowed to a byte, so values above 127 wrap; for example, 300 becomes 44.
			AppSender.getInstance().send((byte) ext, toSent);
			
			TrackerLog.log(TAG, "", "app:" + toSent.getAppId()
					+ ",@" + Integer.toHexString(this.hashCode()) + "," + SEND_SUCCESSED);
			// succ turns true whenever a request is present; the sender's outcome is not consulted
			// here.
			succ = true;
		}
		
		return succ;
	}

	public synchronized void saveToLocal(int builtWith) {
		if (toSent != null) {
			FileOutputStream pf = null;
			// For example, builtWith 2, ext 1 and currentTime 1500 give a name ending in
			// _2_1_1500.
			String fileName = MessageUtil.getSaveFileName(MessageUtil.getUnsentPath()
					+ "/" + MsgType.App.toString() + "_" + builtWith + "_" + ext
					+ "_" + toSent.getCurrentTime());
			TrackerLog.log(TAG, "", "saveToLocal:" + fileName);
			
			try {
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
