package com.quadatec.stvpush.manager;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.quadatec.stvpush.db.AsyncDbOpertor;
import com.quadatec.stvpush.model.AppEntity;
import com.quadatec.stvpush.model.MsgEntity;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.StringUtils;

import java.net.Socket;
import java.util.List;

/**
 * msg repush handler
 * 
 */
public class RepushHandler {
	/**
	 * A message is dropped from repush once its try count reaches this, so it is pushed at most
	 * five times.
	 */
	private static final int TRY_MAX = 5;

	private Context mContext;
	private AsyncDbOpertor mDbOpertor;

	/**
	 * The anonymous Handler is bound to the looper of the thread that constructs this object;
	 * query results are delivered there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// query result of the message table
			case 1018:
				// Unchecked cast: every query in this class is issued with this handler, so a
				// result under this code is taken to be a list of messages.
				List<MsgEntity> list = (List<MsgEntity>) msg.obj;
				if (null != list && list.size() > 0) {
					handleMsg(list);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Constructor
	 * 
	 * @param cxt
	 * @param socket
	 * @param handler
	 */
	public RepushHandler(Context cxt, Socket socket, Handler handler) {
		mContext = cxt;
		mDbOpertor = AsyncDbOpertor.getInstance(mContext);
	}

	/**
	 * Constructor
	 * 
	 * @param cxt
	 * @param handler
	 */
	public RepushHandler(Context cxt, Handler handler) {
		this(cxt, null, handler);
	}

	/**
	 * set the socket used for the handler
	 * 
	 * @param s
	 */
	public void setSocket(Socket s) {

	}

	/**
	 * try to handle messages
	 * 
	 * @param list
	 */
	public void handleMsg(List<MsgEntity> list) {
		for (MsgEntity msg : list) {
			long now = System.currentTimeMillis();
			// A row is deleted only when both its expire time and its timestamp plus one day
			// (86400000 ms) are in the past; an expired message younger than that is kept but
			// never resent.
			if (now > msg.getExpire()
					&& now > (StringUtils.parseDate(msg.getTimestamp(),
							"yyyy-MM-dd HH:mm:ss") + 86400000L)) {
				// the message has expired and more than 1 day ago, delete it
				// from db 
				mDbOpertor.deleteMsg(msg.getMsgId());
				continue;
			}
			int status = msg.getStatus();
			// Only status 0 is repushed; checkSuccessMsg and checkUnreplyMsg results pass through
			// here, and rows with other statuses are only subject to the deletion above.
			if (status == 0) {
				LogUtils.i("handle unreply message <" + msg.getMsgId() + ">");
				if (msg.getExpire() < System.currentTimeMillis()) {
					// message has expired
					LogUtils.i("Message <" + msg.getMsgId() + "> has expire.");
					continue;
				}
				if (msg.getTryCount() >= TRY_MAX) {
					// has send many times, abort
					LogUtils.i("Message <" + msg.getMsgId()
							+ "> has push 5 times, no try again.");
					continue;
				}
				// 295000 ms is five seconds short of the 300000 ms alarm delay in sendRepush, so
				// an alarm firing slightly early still passes this check.
				if (System.currentTimeMillis() - msg.getLastSend() < 295000L) {
					// interval since the last send is too short
					LogUtils.i("Message <" + msg.getMsgId()
							+ "> repush interval less than delay time.");
					continue;
				}
				String regId = msg.getRegId();
				AppEntity entity = AppInfoManager.getAppByRegId(regId);
				// The row is kept but skipped when no app has this regId.
				if (null == entity) {
					// if there is no such registion, skip the message
					LogUtils.i(
							"Register info has changed, delete message <"
									+ msg.getMsgId() + ">,app regId: "
									+ regId);
					continue;
				}
				// The try count and send time are stored before sending, so a failed send still
				// uses up one of the five tries.
				msg.setTryCount(msg.getTryCount() + 1);
				ContentValues values = new ContentValues();
				values.put("try_count", msg.getTryCount());
				values.put("last_send", System.currentTimeMillis());
				String[] args = { msg.getMsgId() + "" };
				String where = "msg_id = ?";
				mDbOpertor.updateMsg(values, where, args);
				sendRepush(msg);
				sendBroadcast(msg);
			}
		}
	}

	/**
	 * schedule an alarm to repush the msg later
	 * 
	 * @param msg
	 */
	public void sendRepush(MsgEntity msg) {
		if (null != msg) {
			AlarmManager mgr = (AlarmManager) mContext
					.getSystemService(Context.ALARM_SERVICE);
			Intent itt = new Intent("com.quadatec.stvpush.ACTION_REPUSH");
			itt.putExtra("value_message_id", msg.getMsgId());
			// The message id, cast to int, is the request code, so each message keeps its own
			// alarm and a later call replaces that alarm's extras; ids differing only above 32
			// bits share one.
			PendingIntent pi = PendingIntent.getBroadcast(mContext
					.getApplicationContext(), (int) msg.getMsgId(), itt,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// Elapsed realtime is used so the five-minute delay is unaffected by wall-clock
			// changes, and it wakes the device.
			mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime()
							+ 300000L, pi);
		}
	}

	/**
	 * send the msg to apps with broadcast
	 * 
	 * @param msg
	 */
	public void sendBroadcast(MsgEntity msg) {
		Intent intent = new Intent();
		intent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_MESSAGE");
		// The package name as category, with its push-receiver permission, restricts delivery to
		// receivers of that app holding that permission.
		intent.addCategory(msg.getPackageName());
		intent.putExtra("value_message_id", msg.getMsgId());
		intent.putExtra("value_message", msg.getContent());
		intent.putExtra("msg_type", msg.getMsgType());
		mContext.sendBroadcast(intent, msg.getPackageName()
				+ ".permission.PUSH_RECEIVER");
		LogUtils.i("Message <" + msg.getMsgId() + "> push to package <"
				+ msg.getPackageName() + "> " + msg.getTryCount() + " times.");
	}

	/**
	 * re-push a message
	 * 
	 * @param msgId
	 */
	public void repushMsg(long msgId) {
		String sql = "select * from PushMsg where msg_id = ?";
		String[] selectionArgs = { msgId + "" };
		// Results arrive asynchronously as what 1018 on mHandler.
		mDbOpertor.queryMsg(mHandler, sql, selectionArgs);
	}

	/**
	 * check successful messages
	 */
	public void checkSuccessMsg() {
		String sql = "select * from PushMsg where status=?";
		String[] selectionArgs = { "1" };
		mDbOpertor.queryMsg(mHandler, sql, selectionArgs);
	}

	/**
	 * check unreply messages
	 */
	public void checkUnreplyMsg() {
		// Matches every status other than 1, including 0 and any others.
		String sql = "select * from PushMsg where status!=?";
		String[] selectionArgs = { "1" };
		mDbOpertor.queryMsg(mHandler, sql, selectionArgs);
	}
}
