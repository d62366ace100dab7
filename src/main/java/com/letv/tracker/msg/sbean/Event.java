/*
 * Wraps a prebuilt event request. sendToServer hands it to the event sender and logs its event,
 * app and widget ids. saveToLocal writes the protobuf bytes to a file in the unsent directory, so
 * the event can be stored when it is not sent.
 */
package com.letv.tracker.msg.sbean;

import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.msg.sender.EventSender;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.io.FileOutputStream;

/**
 * 事件/日志实体类
 * 
 *
 */
public final class Event extends Message {
	private final static String TAG = "AgnesTracker_sEvt";
	private int ext;
	private EventRequestProto.EventRequest toSent;
	
	public Event(int ext, EventRequestProto.EventRequest req) {
		this.ext = ext;
		toSent = req;
	}

	public void buildMessage() {}
	
	public boolean sendToServer(int builtWith) {
		boolean succ = false;
		
		buildMessage();
		
		if (toSent != null) {
			// ext is cast to a byte, so 300 would arrive as 44.
			EventSender.getInstance().send((byte) ext, toSent);
			
			TrackerLog.log(TAG, "", "event:" + toSent.getEventId()
					+ ",app:" + toSent.getAppId()
					+ ",widget:" + toSent.getWidgetId()
					+ "," + SEND_SUCCESSED);
			// Set whenever a request exists, without looking at the sender's result.
			succ = true;
		}
		
		return succ;
	}

	public synchronized void saveToLocal(int builtWith) {
		if (toSent != null) {
			FileOutputStream pf = null;
			// The file name joins the type name, builtWith, ext and the request's currentTime with
			// underscores.
			String fileName = MessageUtil.getSaveFileName(MessageUtil.getUnsentPath()
					+ "/" + MsgType.Event.toString() + "_" + builtWith + "_" + ext
					+ "_" + toSent.getCurrentTime());
			TrackerLog.log(TAG, "", "saveToLocal:" + fileName);
			
			try {
				// Any write failure is logged, and the stream is still closed in finally.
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
