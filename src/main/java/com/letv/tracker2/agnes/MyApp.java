/*
 * Process-wide singleton that counts retries for messages that failed to send, using one map for
 * each priority 0, 1 and 2, and for heartbeats keyed by id. putFailedMsg registers a message with
 * count 1, and each addFailedMsgCount raises the count and drops the message when it reaches
 * MAX_FAILURE. Any other priority is ignored. The maps are plain HashMaps with no locking.
 */
package com.letv.tracker2.agnes;

import com.letv.tracker.msg.sbean.Message;
import com.letv.tracker2.util.TrackerLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名: MyApp<br>
 * 功能: 管理app中video record记录<br>
 */
public final class MyApp {

	/**
	 * Keyed by Message, so Message's equals and hashCode decide what counts as the same failed
	 * message.
	 */
	private Map<Message, Integer> highFailedMsg = new HashMap<Message, Integer>();
	private Map<Message, Integer> mediumFailedMsg = new HashMap<Message, Integer>();
	private Map<Message, Integer> lowFailedMsg = new HashMap<Message, Integer>();
	private Map<Long, Integer> failedHB = new HashMap<Long, Integer>();
	private static final int MAX_FAILURE = 3;
	private static final String TAG = "AgnesTracker_MyApp";
	
	/**
	 * The holder class is initialized on the first getInstance call, which creates the single
	 * instance lazily.
	 */
	static class SingletonHolder {
		static final MyApp INSTANCE = new MyApp();
	}

	public static MyApp getInstance() {
		return SingletonHolder.INSTANCE;
	}
	
	/**
	 * 
	 * putFailedMsg:
	 * (缓存发送失败的消息)<br>
	 */
	public void putFailedMsg(Message msg, int priority) {
		switch (priority) {
		case 0:
			// An existing entry keeps its count, so reporting the same message again does not
			// reset its retries.
			if (highFailedMsg.get(msg) == null) {
				highFailedMsg.put(msg, 1);
			} 
			break;
		case 1:
			if (mediumFailedMsg.get(msg) == null) {
				mediumFailedMsg.put(msg, 1);
			} 
			break;
		case 2:
			if (lowFailedMsg.get(msg) == null) {
				lowFailedMsg.put(msg, 1);
			} 
			break;
		default:
			break;
		}
	}
	
	/**
	 * 
	 * addFailedMsgCount:
	 * (发送失败的消息+1)<br>
	 */
	public void addFailedMsgCount(Message msg, int priority) {
		// The message must already be registered at this priority, or unboxing the null count
		// throws. Trace: put gives 1, the first call gives 2, the second gives 3, which reaches
		// MAX_FAILURE and removes it. An unknown priority leaves count at -1, so nothing is
		// removed.
		int count = -1;
		switch (priority) {
		case 0:
			count = highFailedMsg.get(msg);
			count++;
			highFailedMsg.put(msg, count);
			break;
		case 1:
			count = mediumFailedMsg.get(msg);
			count++;
			mediumFailedMsg.put(msg, count);
			break;
		case 2:
			count = lowFailedMsg.get(msg);
			count++;
			lowFailedMsg.put(msg, count);
			break;
		default:
			break;
		}
		if (count >= MAX_FAILURE) {
			TrackerLog.log(TAG, "", "Remove msg as been sent over 3 times!");
			removeFailedMsg(msg, priority);
		} 
	}
	
	/**
	 * 
	 * getFailedMsgs:
	 * (获取发送失败的消息)<br>
	 */
	public Map<Message, Integer> getFailedMsgs(int priority){
		// Returns the live map rather than a copy, or null for an unknown priority.
		Map<Message, Integer> msgMap = null;
		switch (priority) {
		case 0:
			msgMap = highFailedMsg;
			break;
		case 1:
			msgMap = mediumFailedMsg;
			break;
		case 2:
			msgMap = lowFailedMsg;
			break;
		default:
			break;
		}
		return msgMap;
	}
	
	/**
	 * 
	 * removeFailedMsg:
	 * (移除发送失败的消息)<br>
	 */
	public void removeFailedMsg(Message msg, int priority) {
		switch (priority) {
		case 0:
			highFailedMsg.remove(msg);
			break;
		case 1:
			mediumFailedMsg.remove(msg);
			break;
		case 2:
			lowFailedMsg.remove(msg);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 
	 * putFailedHB:
	 * (缓存发送失败的心跳)<br>
	 */
	public void putFailedHB(long heartbeatId) {
		// Overwrites any existing count with 1.
		failedHB.put(heartbeatId, 1);
	}
	
	/**
	 * 
	 * canHBResend:
	 * (判断该心跳是否可以再次发送)<br>
	 */
	public boolean canHBResend(long heartbeatId) {
		// An unknown id starts at 1. Trace after putFailedHB: the first call raises 1 to 2 and
		// returns true; the next raises it to 3, removes the id and returns false.
		int count = 1;
		boolean flag = false;
		if (failedHB.get(heartbeatId) != null) {
			count = failedHB.get(heartbeatId);
			count++;
		} 
		if (count < MAX_FAILURE) {
			failedHB.put(heartbeatId, count);
			flag = true;;
		} else {
			failedHB.remove(heartbeatId);
		}
		if (!flag) {
			TrackerLog.log(TAG, "", "Remove hb as been sent over 3 times!");
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 
	 * isHBFailedBefore:
	 * (判断该心跳是否之前发送失败过)<br>
	 */
	public boolean isHBFailedBefore(long heartbeatId) {
		return failedHB.get(heartbeatId) != null;
	}
	
}
