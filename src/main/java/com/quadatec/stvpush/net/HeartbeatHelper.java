/*
 * Adaptive heartbeat scheduler that searches, per network type, for the longest heartbeat interval
 * that still gets a reply, and keeps it across restarts. startHeartBeat enters UNSTABLE at a short
 * interval; three replies lead to STABLE, which reuses a known interval or moves to PROBE, where
 * each beat lengthens the wait by 20 seconds until timeouts or the maximum settle it in ACTIVE.
 * AlarmManager broadcasts pace it: sendHeartbeat sends a type-0 message on the SenderExecutor,
 * arms a 20-second reply-timeout alarm and schedules the next heartbeat alarm. stopHeartBeat
 * stores the ACTIVE interval in the database and returns to IDLE.
 */
package com.quadatec.stvpush.net;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import com.quadatec.stvpush.db.AsyncDbOpertor;
import com.quadatec.stvpush.manager.ConnectDelay;
import com.quadatec.stvpush.manager.HbDataManager;
import com.quadatec.stvpush.model.AppEntity;
import com.quadatec.stvpush.model.HbDataEntity;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.net.Socket;

/**
 * 
 * heart beat helper
 * 
 */
public class HeartbeatHelper {
	/**
	 * State codes of the heartbeat state machine; stateString gives their names.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_UNSTABLE = 1;
	public static final int STATE_STABLE = 2;
	public static final int STATE_PROBE = 3;
	public static final int STATE_ACTIVE = 4;

	public static final int CAUSE_NETWORK = 1;
	public static final int CAUSE_HBTIMEOUT = 2;

	/**
	 * HB_TIMEOUT and PROBE_STEP are in seconds; EN_STABLE_CNT is the number of replies that leave
	 * UNSTABLE, EN_TIMEOUT_CNT the number of timeouts that end probing or force a new probe from
	 * STABLE.
	 */
	public static final int HB_TIMEOUT = 20;
	public static final int PROBE_STEP = 20;
	public static final int EN_STABLE_CNT = 3;
	public static final int EN_TIMEOUT_CNT = 2;

	/**
	 * Intervals in seconds, static so every instance shares them: 180 is used while UNSTABLE, 210
	 * starts a fresh probe, and a probe that passes 900 settles in ACTIVE.
	 */
	private static int sShortHbInterval = 180;
	private static int sMinHbInterval = 210;
	private static int sMaxHbInterval = 900;

	/**
	 * Shared instance; the constructor is package-private.
	 */
	public static HeartbeatHelper hbHelper = new HeartbeatHelper();

	private Socket mSocket;
	private Context mContext;
	private Handler mHandler;

	private SenderExecutor mExecutor = SenderExecutor.getInstance();

	private String curNetworkType;
	private int state = STATE_IDLE;
	private int preState = STATE_IDLE;
	/**
	 * Last interval in seconds known to get a reply; 0 means none is known, which sends STABLE
	 * straight to PROBE.
	 */
	private int successInterval = 0;
	/**
	 * Interval in seconds of the heartbeat alarm most recently scheduled by sendHeartbeat or
	 * enterState.
	 */
	private int currentInterval;
	private int probeSuccessCnt = 0;
	private int stableCnt;
	private int stableTimeoutCnt;
	private int probeTimeoutCnt;
	private PendingIntent heartbeatIntent;
	private PendingIntent heartbeatTimeoutIntent;
	/**
	 * preState and preNetworkType hold what stopHeartBeat saw, so the next start can reuse or
	 * discard the learned interval.
	 */
	private String preNetworkType = AppEntity.STATE_S_NONE;
	/**
	 * Counts reProbe calls toward the threshold of 100.
	 */
	private int probeHb = 0;
	/**
	 * Wall-clock time of the last heartbeat sent, compared with successInterval when stopping.
	 */
	private long lastHbTime;

	HeartbeatHelper() {
	}

	public int getPreState() {
		return preState;
	}

	public void setPreState(int preState) {
		this.preState = preState;
	}

	public String getPreNetworkType() {
		return preNetworkType;
	}

	public void setPreNetworkType(String preNetworkType) {
		this.preNetworkType = preNetworkType;
	}

	/**
	 * Caps both lower intervals at the new maximum; e.g. setMaxHbInterval(200) lowers the 210
	 * probe start to 200 and leaves 180 alone. Raising the maximum later does not restore them.
	 */
	public static void setMaxHbInterval(int hbInterval) {
		sMaxHbInterval = hbInterval;
		if (sMinHbInterval > sMaxHbInterval) {
			sMinHbInterval = sMaxHbInterval;
		}

		if (sShortHbInterval > sMaxHbInterval) {
			sShortHbInterval = sMaxHbInterval;
		}
	}

	/**
	 * start heart beat
	 * 
	 * @param cxt
	 * @param s
	 * @param handler
	 */
	public void startHeartBeat(Context cxt, Socket s, Handler handler) {
		// Records the network type plus the socket and handler that sendHeartbeat uses, then
		// restarts from UNSTABLE whatever the current state.
		this.curNetworkType = SystemUtils.getNetworkType(cxt);
		mContext = cxt;
		mSocket = s;
		mHandler = handler;
		LogUtils.i("[hbHelper]start heart beat, current network type "
				+ curNetworkType + ", previous network type " + preNetworkType);
		enterState(cxt, HeartbeatHelper.STATE_UNSTABLE);
	}

	/**
	 * stop heart beat
	 * 
	 * @param cxt
	 */
	public void stopHeartBeat(Context cxt) {
		LogUtils.i("[hbHelper]stop heart beat, current state "
				+ stateString(state));
		// Both alarms are cancelled first so no heartbeat or reply timeout fires after stopping.
		cancelHeartBeatAlarm(cxt);
		cancelHeartBeatTimeoutAlarm(cxt);
		if (state != STATE_IDLE) {
			// Only an interval reached in ACTIVE is saved, keyed by network type: a new row is
			// inserted, or the existing row gets the new interval and timestamp.
			if (state == STATE_ACTIVE) {
				LogUtils.i("[hbHelper]save heart beat " + successInterval
						+ ", network type " + curNetworkType);
				AsyncDbOpertor adb = AsyncDbOpertor.getInstance(cxt);
				HbDataEntity entity = HbDataManager
						.getEntityByNetworkType(curNetworkType);
				if (null == entity) {
					entity = new HbDataEntity();
					entity.setNetworkType(curNetworkType);
					entity.setHbInterval(successInterval);
					entity.setTimetimeStamp(System.currentTimeMillis());
					adb.insertHbData(entity);
				} else {
					ContentValues values = new ContentValues();
					values.put("hb_interval", successInterval);
					values.put("timestamp",
							System.currentTimeMillis());
					String where = "network_type=?";
					String[] args = { curNetworkType };
					adb.updateHbData(values, where, args);
				}
			}
			// A stop at least successInterval seconds after the last send counts as a timeout in
			// STABLE, or in PROBE once a probe has succeeded; other states count nothing. With
			// successInterval 0 every stop qualifies.
			if ((System.currentTimeMillis() - lastHbTime) >= (successInterval * 1000)) {
				LogUtils.i("[hbHelper]increase timeout counter");
				if (state == STATE_PROBE && probeSuccessCnt > 0) {
					probeTimeoutCnt += 1;
				} else {
					if (state == STATE_STABLE) {
						stableTimeoutCnt += 1;
					}
				}
			}
			// Saved so the next startHeartBeat and the STABLE and PROBE branches of enterState can
			// tell what came before.
			setPreNetworkType(curNetworkType);
			setPreState(state);
			enterState(cxt, STATE_IDLE);
		}
	}

	/**
	 * enter state
	 * 
	 * @param cxt
	 * @param stateCode
	 */
	public void enterState(Context cxt, int stateCode) {
		LogUtils.i("[hbHelper]current state " + stateString(state)
				+ ", enter state " + stateString(stateCode)
				+ ", previous state " + stateString(preState));
		// State is set before the branch, so nested enterState calls below see it; preState is not
		// changed here.
		state = stateCode;
		switch (stateCode) {
		case STATE_UNSTABLE:
			currentInterval = sShortHbInterval;
			stableCnt = 0;
			setHeartBeat(cxt, currentInterval);
			break;
		case STATE_STABLE:
			// STABLE with a known interval reuses it only if the previous run ended in ACTIVE or
			// STABLE with fewer than two timeouts; otherwise it probes.
			ConnectDelay.getInstance().resetConnectDelay();
			if (successInterval == 0) {
				enterState(cxt, STATE_PROBE);
			} else {
				if (((preState != STATE_ACTIVE) && (preState != STATE_STABLE))
						|| (stableTimeoutCnt >= EN_TIMEOUT_CNT)) {
					enterState(cxt, STATE_PROBE);
				} else {
					currentInterval = successInterval;
					setHeartBeat(cxt, currentInterval);
				}
			}
			break;
		case STATE_PROBE:
			stableTimeoutCnt = 0;
			stableCnt = 0;
			// A fresh probe starts at sMinHbInterval. Resuming an earlier probe with at least one
			// success continues from successInterval + 20, e.g. 250 to 270, unless two probe
			// timeouts already happened, which accepts successInterval as final in ACTIVE.
			if ((preState != STATE_PROBE) || (probeSuccessCnt <= 0)) {
				currentInterval = sMinHbInterval;
				probeTimeoutCnt = 0;
				probeSuccessCnt = 0;
				setHeartBeat(cxt, currentInterval);
			} else {
				if (probeTimeoutCnt >= EN_TIMEOUT_CNT) {
					enterState(cxt, STATE_ACTIVE);
				} else {
					currentInterval = successInterval + PROBE_STEP;
					setHeartBeat(cxt, currentInterval);
				}
			}
			break;
		case STATE_ACTIVE:
			// ACTIVE keeps successInterval and clears the probe and timeout counters.
			stableTimeoutCnt = 0;
			probeSuccessCnt = 0;
			probeTimeoutCnt = 0;
			setHeartBeat(cxt, successInterval);
			break;

		default:
			break;
		}
	}

	/**
	 * heart beat reply received
	 * 
	 * @param cxt
	 */
	public void handleHeartBeatReply(Context cxt) {
		LogUtils.i("[hbHelper]handle heart beat reply, current state "
				+ stateString(state));
		switch (state) {
		case STATE_UNSTABLE:
			// After three replies the stored interval is looked up only if the network type
			// changed since the last stop: a found interval is treated as a previous ACTIVE run
			// with one timeout, so STABLE tries it; none found forces a probe.
			stableCnt += 1;
			if (stableCnt >= EN_STABLE_CNT) {
				cancelHeartBeatAlarm(cxt);
				if (!curNetworkType.equalsIgnoreCase(preNetworkType)) {
					HbDataEntity entity = HbDataManager
							.getEntityByNetworkType(curNetworkType);
					if (null != entity) {
						this.successInterval = entity.getHbInterval();
						stableTimeoutCnt = 1;
						probeSuccessCnt = 0;
						probeTimeoutCnt = 0;
						preState = STATE_ACTIVE;
						LogUtils.i("[hbHelper]current network type "
								+ curNetworkType + ", previous network type "
								+ preNetworkType + ", try heart beat found "
								+ successInterval);
					} else {
						this.successInterval = 0;
						preState = STATE_IDLE;
						LogUtils.i("[hbHelper]current network type "
								+ curNetworkType + ", previous network type "
								+ preNetworkType
								+ ", no heart beat found and start probe");
					}
				}
				enterState(cxt, STATE_STABLE);
			}
			break;
		case STATE_STABLE:
			// A reply in STABLE confirms the interval and moves to ACTIVE.
			stableTimeoutCnt = 0;
			cancelHeartBeatAlarm(cxt);
			enterState(cxt, STATE_ACTIVE);
			break;
		case STATE_PROBE:
			// sendHeartbeat already added 20 seconds for the next beat, so the interval just
			// confirmed is currentInterval - 20; e.g. after a send that scheduled 230, a reply
			// records 210. Once currentInterval exceeds sMaxHbInterval, e.g. 920, the recorded 900
			// becomes final in ACTIVE.
			successInterval = currentInterval - PROBE_STEP;
			probeTimeoutCnt = 0;
			probeSuccessCnt += 1;
			if (currentInterval > sMaxHbInterval) {
				cancelHeartBeatAlarm(cxt);
				enterState(cxt, STATE_ACTIVE);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * heart beat timed out
	 */
	public boolean handleHeartBeatTimeout() {
		LogUtils.i("[hbHelper]handle heart beat timeout, current state "
				+ stateString(state));
		// Updates the timeout counter for the current state and returns false only in IDLE; in
		// UNSTABLE the run of replies starts over.
		boolean ret = false;
		switch (state) {
		case STATE_IDLE:
			break;
		case STATE_UNSTABLE:
			stableCnt = 0;
			ret = true;
			break;
		case STATE_STABLE:
			stableTimeoutCnt += 1;
			ret = true;
			break;
		case STATE_PROBE:
			probeTimeoutCnt += 1;
			ret = true;
			break;
		case STATE_ACTIVE:
			stableTimeoutCnt += 1;
			ret = true;
			break;
		default:
			ret = true;
			break;
		}
		return ret;
	}

	/**
	 * set heart beat
	 * 
	 * @param cxt
	 * @param interval
	 *            time interval
	 */
	private void setHeartBeat(Context cxt, int interval) {
		LogUtils.i("State: " + stateString(state)
				+ "; Send next heartbeat " + interval + "s later.");
		AlarmManager mgr = (AlarmManager) cxt
				.getSystemService(Context.ALARM_SERVICE);
		Intent itt = new Intent("com.quadatec.stvpush.ACTION_HEART_BEAT");
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call replaces
		// the pending heartbeat alarm rather than adding another; seconds become milliseconds on
		// the elapsed-realtime clock, which runs during sleep and wakes the device.
		heartbeatIntent = PendingIntent.getBroadcast(
				cxt.getApplicationContext(), 0, itt,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + (interval * 1000),
				heartbeatIntent);
	}

	/**
	 * cancel the heart beat alram
	 * 
	 * @param cxt
	 */
	public void cancelHeartBeatAlarm(Context cxt) {
		AlarmManager mgr = (AlarmManager) cxt
				.getSystemService(Context.ALARM_SERVICE);
		mgr.cancel(heartbeatIntent);
	}

	/**
	 * cancel the alram which waits the heart beat reply
	 * 
	 * @param cxt
	 */
	public void cancelHeartBeatTimeoutAlarm(Context cxt) {
		AlarmManager mgr = (AlarmManager) cxt
				.getSystemService(Context.ALARM_SERVICE);
		mgr.cancel(heartbeatTimeoutIntent);
	}

	/**
	 * send heart beat signal
	 */
	public void sendHeartbeat() {
		// Does nothing in IDLE. The timeout alarm has its own action, so it does not replace the
		// heartbeat alarm.
		if (state != STATE_IDLE) {
			MessageSender sender = new MessageSender(mContext, mSocket,
					mHandler);
			sender.setType(0);
			mExecutor.execute(sender);
			lastHbTime = System.currentTimeMillis();
			Intent itt = new Intent("com.quadatec.stvpush.ACTION_HEART_BEAT_TIMEOUT");
			heartbeatTimeoutIntent = PendingIntent.getBroadcast(mContext
					.getApplicationContext(), 0, itt,
					PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager mgr = (AlarmManager) mContext
					.getSystemService(Context.ALARM_SERVICE);
			mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime() + HB_TIMEOUT * 1000,
					heartbeatTimeoutIntent);
			// Picks the wait before the next beat: PROBE adds 20 seconds on each send, the other
			// states use their fixed interval.
			switch (state) {
			case STATE_UNSTABLE:
				currentInterval = sShortHbInterval;
				break;
			case STATE_STABLE:
				currentInterval = successInterval;
				break;
			case STATE_PROBE:
				currentInterval += PROBE_STEP;
				break;
			case STATE_ACTIVE:
				currentInterval = successInterval;
				break;
			default:
				break;
			}
			setHeartBeat(mContext, currentInterval);
		}
	}

	/**
	 * try to probe again 
	 */
	public void reProbe() {
		// Every call counts; once 100 are reached in ACTIVE, the state switches to PROBE with one
		// success recorded and currentInterval at successInterval, without scheduling an alarm, so
		// the next sendHeartbeat tries successInterval + 20. Outside ACTIVE the count stays at or
		// above 100 and is checked again on each call.
		++this.probeHb;
		if (this.probeHb >= 100) {
			LogUtils.i("[hbHelper]reprobe, current state " + stateString(state));
			if (state == STATE_ACTIVE) {
				this.probeSuccessCnt = 1;
				this.currentInterval = this.successInterval;
				this.state = STATE_PROBE;
				this.probeHb = 0;
			} else if (state == STATE_STABLE) {
				// do nothing
			}
		}
	}

	/**
	 * get the string avaliable of the state code
	 * 
	 * @param stateCode
	 * @return stateString
	 */
	public static String stateString(int stateCode) {
		// Codes outside the five states map to "UNKNOWN".
		String ret = "UNKNOWN";
		switch (stateCode) {
		case HeartbeatHelper.STATE_IDLE:
			ret = "IDLE";
			break;

		case HeartbeatHelper.STATE_UNSTABLE:
			ret = "UNSTABLE";
			break;

		case HeartbeatHelper.STATE_STABLE:
			ret = "STABLE";
			break;

		case HeartbeatHelper.STATE_PROBE:
			ret = "PROBE";
			break;

		case HeartbeatHelper.STATE_ACTIVE:
			ret = "ACTIVE";
			break;

		default:
			break;
		}
		return ret;
	}

}
