/*
 * Wraps a prebuilt music play request. sendToServer passes it to the music play sender and logs
 * its play id with this object's hash. saveToLocal writes its protobuf bytes into the unsent
 * directory under a name built from the type, builtWith, ext and currentTime.
 */
package com.letv.tracker.msg.sbean;

import com.letv.tracker.msg.proto.MusicPlayRequestProto;
import com.letv.tracker.msg.recorder.MessageUtil;
import com.letv.tracker.msg.sender.MusicPlaySender;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.io.FileOutputStream;

/**
 * 音乐播放实体类
 * 
 *
 */
public final class MusicPlay extends Message {
	private final static String TAG = "AgnesTracker_sMP";
	private int ext;
	private MusicPlayRequestProto.MusicPlayRequest toSent;
	
	public MusicPlay(int ext, MusicPlayRequestProto.MusicPlayRequest req) {
		this.ext = ext;
		toSent = req;
	}
	
	public void buildMessage() {}
	
	public boolean sendToServer(int builtWith) {
		boolean succ = false;
		
		buildMessage();
		
		if (toSent != null) {
			// Only the low byte of ext is sent; for example, 300 becomes 44.
			MusicPlaySender.getInstance().send((byte) ext, toSent);
			
			TrackerLog.log(TAG, "", "musicplay:" + toSent.getPlayId()
					+ ",@" + Integer.toHexString(this.hashCode()) + "," + SEND_SUCCESSED);
			// true reflects only that a request was present.
			succ = true;
		}
		
		return succ;
	}

	public synchronized void saveToLocal(int builtWith) {
		if (toSent != null) {
			FileOutputStream pf = null;
			// For example, builtWith 1, ext 2 and currentTime 900 give a name ending in _1_2_900.
			String fileName = MessageUtil.getSaveFileName(MessageUtil.getUnsentPath()
					+ "/" + MsgType.MusicPlay.toString() + "_" + builtWith + "_" + ext
					+ "_" + toSent.getCurrentTime());
			TrackerLog.log(TAG, "", "saveToLocal:" + fileName);
			
			try {
				pf = new FileOutputStream(fileName);
				// An error during writeTo is logged, and finally still closes the stream.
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
