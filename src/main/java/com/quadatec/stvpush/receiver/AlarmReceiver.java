/*
 * Handles the push alarms by turning each action into a start of StvPushService with an extra_push
 * value, or into a direct call on HeartbeatHelper, ConnectDelay or PushApplication. The
 * check-running alarm rearms itself each time it fires, which keeps a ten-minute watchdog cycle
 * going. A static counter adds longer periodic jobs on top of that cycle.
 */
package com.quadatec.stvpush.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.quadatec.stvpush.PushApplication;
import com.quadatec.stvpush.manager.ConnectDelay;
import com.quadatec.stvpush.net.HeartbeatHelper;
import com.quadatec.stvpush.service.StvPushService;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

/**
 * 接收Alarm事件处理
 *
 *
 */
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Counts check-running alarms in this process and starts again from 0 whenever the process is
	 * recreated.
	 */
	private static int sCounter;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}

		String action = intent.getAction();
		LogUtils.i("receive alarm action: " + action);
		Intent intentService = new Intent(context, StvPushService.class);

		if ((context.getPackageName() + ".ACTION_CHECK_RUNNING").equals(action)) {
			++sCounter;
			// The alarm is rearmed before the running check, so the next check is already
			// scheduled whichever branch runs.
			setCheckRunning(context);
			if (!SystemUtils.isRunning(context)) {
				LogUtils.i("service is stop, restart it");
				context.startService(intentService);
			} else {
				HeartbeatHelper.hbHelper.reProbe();
			}
			// With a ten-minute interval, 48 checks make about 480 minutes, so the message
			// database check and the sync run roughly every eight hours.
			if (sCounter % 48 == 0) {
				intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_CHECK_MSGDB");
				context.startService(intentService);
				// The same intent is reused, so this putExtra replaces the earlier extra_push
				// value before the second start.
				intentService.putExtra("extra_push", "com.quadatec.stvpush.ACTION_SYNC");
				context.startService(intentService);
			}
		} else if ("com.quadatec.stvpush.ACTION_HEART_BEAT".equals(action)) {
			// 发送心跳
			HeartbeatHelper.hbHelper.sendHeartbeat();
		} else if ("com.quadatec.stvpush.ACTION_RECONNECT".equals(action)) {
			intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_CONNECT");
			context.startService(intentService);
		} else if ("com.quadatec.stvpush.ACTION_REPUSH".equals(action)) {
			intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_REPUSH");
			intentService.putExtra("value_message_id",
					intent.getLongExtra("value_message_id", -1));
			context.startService(intentService);
		} else if ("com.quadatec.stvpush.ACTION_RECEIVE_TIMEOUT".equals(action)) {
			// 接收超时
			ConnectDelay.getInstance().connectionError(0, false);
			
			intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_RECONNECT");
			context.startService(intentService);
		} else if ("com.quadatec.stvpush.ACTION_REQ_IP".equals(action)) {
			// 重新请求IP
			intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_REQ_IP");
			context.startService(intentService);
		} else if ("com.quadatec.stvpush.ACTION_HEART_BEAT_TIMEOUT".equals(action)) {
			// As with a receive timeout, the error goes to ConnectDelay before the service is
			// started, and the heartbeat helper is told of the timeout only after that start.
			ConnectDelay.getInstance().connectionError(0,false);
			intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_HB_TIMEOUT");
			context.startService(intentService);
            HeartbeatHelper.hbHelper.handleHeartBeatTimeout();
		} else if ((context.getPackageName() + ".ACTION_REINIT").equals(action)) {
			// 再次重启当前app的push服务
			PushApplication.getInstance(context).init();
		}
	}

	private void setCheckRunning(Context context) {
		// 重新设置服务运行检查时间
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction(context.getPackageName() + ".ACTION_CHECK_RUNNING");
		PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 600000 ms is ten minutes of elapsed time since boot, and the wakeup type fires even
		// while the device sleeps. Request code 0 with FLAG_UPDATE_CURRENT reuses one pending
		// intent, so setting again replaces the pending alarm.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 600000L,
				pIntent);
	}
}
