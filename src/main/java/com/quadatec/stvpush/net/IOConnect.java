/*
 * Reads framed messages from a connected push socket on its own thread and turns each one into
 * local actions. run() fills a 10-byte header and then a body. It holds a wake lock while it
 * decodes a complete frame. Empty frames go to ping or heartbeat handling, type 101 frames to
 * msgpack forwarding, and all other frames to AES-decrypted JSON handlers. Reply handlers look up
 * the frame's sequence number in MessageManager to find the requesting package, cancel that
 * package's pending handler message, update the registration database and broadcast the outcome to
 * the app. Acks and replies are queued as new MessageSender tasks on the shared SenderExecutor
 * over the same socket, and the end of the read loop is signalled to the handler with message
 * 1010.
 */
package com.quadatec.stvpush.net;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;

import com.quadatec.stvpush.aidl.CtrlCallBack;
import com.quadatec.stvpush.db.AsyncDbOpertor;
import com.quadatec.stvpush.db.ExternalDbHelper;
import com.quadatec.stvpush.manager.AppInfoManager;
import com.quadatec.stvpush.manager.ConnectDelay;
import com.quadatec.stvpush.manager.CtrlManager;
import com.quadatec.stvpush.manager.ForwardAppManager;
import com.quadatec.stvpush.manager.MessageManager;
import com.quadatec.stvpush.manager.NoticeManager;
import com.quadatec.stvpush.model.AppEntity;
import com.quadatec.stvpush.model.ForwardAppEntity;
import com.quadatec.stvpush.model.MsgEntity;
import com.quadatec.stvpush.serialize.DataPref;
import com.quadatec.stvpush.service.StvPushService;
import com.quadatec.stvpush.socket.ConnectionState;
import com.quadatec.stvpush.util.AesUtils;
import com.quadatec.stvpush.util.GeneralID;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.S3Uploader;
import com.quadatec.stvpush.util.StringUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.msgpack.MessagePack;
import org.msgpack.annotation.Index;

public class IOConnect implements Runnable {
	/**
	 * Header layout read by run(): 1 byte type, 1 byte version, a 4-byte sequence number and a
	 * 4-byte body length, in ByteBuffer's default big-endian order, so 1 + 1 + 4 + 4 = 10.
	 */
	private static final int HEAD_LENGTH = 10;
	/**
	 * Largest body that is buffered and decoded; 32 * 1024 = 32768 bytes. A longer body is read
	 * and thrown away by discardLargeMsg so that the stream stays aligned on frame boundaries.
	 */
	private static final int MAX_MSG_CONTENT_SIZE = 32 * 1024;

	private Context mContext;
	/**
	 * Shared by the reader loop and by every MessageSender built here, so replies go out on the
	 * same connection the request came in on.
	 */
	private Socket mSocket;
	/**
	 * Receives connection-state messages (1009, 1010, 1023) and holds per-package delayed messages
	 * that the reply handlers cancel with removeMessages.
	 */
	private Handler mHandler;
	private AsyncDbOpertor mDbOpertor;
	/**
	 * Shared executor that runs outgoing MessageSender tasks, so the reader thread never blocks on
	 * a write.
	 */
	private SenderExecutor mExecutor;
	private AesUtils aesHelp;
	private AlarmManager mAlarmManager;

	public IOConnect(Context context, Socket socket, Handler handler) {
		mContext = context;
		this.mSocket = socket;
		this.mHandler = handler;
		this.mDbOpertor = AsyncDbOpertor.getInstance(mContext);
		this.mExecutor = SenderExecutor.getInstance();
		this.aesHelp = AesUtils.getInstance();
		this.mAlarmManager = (AlarmManager) mContext
				.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * Blocking read loop that runs until end of stream, an invalid length or an IOException.
	 * headFlag selects the phase (filling the header or filling the body), and i counts the bytes
	 * already placed in the current buffer, so a partial read simply loops back and continues at
	 * offset i. Each exit path except a deliberate socket close posts 1010 to the handler, and the
	 * finally block always releases the wake lock and closes the stream.
	 */
	@Override
	public void run() {
		LogUtils.i("open thread; id:" + Thread.currentThread().getId()
				+ "  name: " + Thread.currentThread().getName());
		BufferedInputStream in = null;
		// The lock is acquired only once a full header or body is in hand and released before each
		// blocking read, so the device may sleep while waiting for data.
		PowerManager.WakeLock wakeLock = SystemUtils.getWakeLock(mContext);
		try {
			// A null socket gives an immediate 1010 without touching ConnectDelay; the finally
			// block still runs.
			if (mSocket == null) {
				mHandler.sendEmptyMessage(1010);
				return;
			}
			InputStream input = mSocket.getInputStream();
			in = new BufferedInputStream(input);

			// Body buffer for the current frame, allocated at exactly bodyLength once the header
			// is known and dropped after dispatch.
			byte[] bytes = null;
			boolean headFlag = true;
			int bodyLength = 0;
			// length of the head in bytes
			int headLength = HEAD_LENGTH;
			byte[] head = new byte[headLength];
			int i = 0;
			// Header fields of the frame being assembled; they persist across loop iterations
			// while the body is still being read in pieces.
			byte pType = -1;
			byte pVersion = -1;
			int pMessageId = -1;
			while (true) {
				if (headFlag) {
					// Reads only the bytes still missing from the header. read returns -1 at end
					// of stream, which ends the loop and leads to the restart path below.
					int n = in.read(head, i, headLength - i);
					if (n > 0) {
						i += n;
					} else {
						LogUtils.w("Read from socket is null ! n : " + n);
						break;
					}
					// Example: header bytes 0A 01 00 00 00 05 00 00 01 00 decode to type 10,
					// version 1, sequence 5 and body length 256, after which a 256-byte body
					// buffer is allocated.
					if (i >= headLength) {
						if (wakeLock != null && !wakeLock.isHeld()) {
							wakeLock.acquire();
							LogUtils.i("++acquire wakelock for header!");
						}
						ByteBuffer buffer = ByteBuffer.wrap(head);
						pType = buffer.get();
						pVersion = buffer.get();
						pMessageId = buffer.getInt();
						// 此length可能并没有读到socket的inputstream中
						bodyLength = buffer.getInt();
						LogUtils.i("<<========== bodyLength:" + bodyLength
								+ " ==========>>");
						// A negative length cannot be skipped because the position of the next
						// frame is unknown, so the whole connection is abandoned.
						if (bodyLength < 0) {
							LogUtils.w("Illegal body length from socket : "
									+ bodyLength);
							break;
						}
						// Example: a length of 70000 exceeds 32768, so discardLargeMsg consumes
						// the 70000 body bytes and the loop restarts at the header phase with no
						// decode.
						if (MAX_MSG_CONTENT_SIZE < bodyLength) {
							discardLargeMsg(pType, pVersion, pMessageId,
									bodyLength, wakeLock, in);
							headFlag = true;
							i = 0;
							bytes = null;
							continue;
						}
						headFlag = false;
						bytes = new byte[bodyLength];
						i = 0;// must set again
					} else {
						continue;
					}
				}
				// 如果长度为0，则是心跳或ping包
				if (bodyLength == 0) {
					// Zero-length frames carry no payload to decrypt; only types 7 and 0 cause any
					// action, and every other type is ignored.
					decodeReceiveMessage(pType, pVersion, pMessageId);
					if (wakeLock != null && wakeLock.isHeld()) {
						LogUtils.i("--release wakelock of header!");
						wakeLock.release();
					}
				} else {
					// Released before the possibly blocking body read and reacquired only once the
					// body is complete.
					if (wakeLock != null && wakeLock.isHeld()) {
						LogUtils.i("--release wakelock of header!");
						wakeLock.release();
					}
					int q = in.read(bytes, i, bodyLength - i);
					if (q > 0) {
						i += q;
					} else {
						break;
					}
					// Partial body: headFlag stays false, so the next pass skips the header branch
					// and resumes reading at offset i.
					if (i < bodyLength) {
						continue;
					}
					if (wakeLock != null && !wakeLock.isHeld()) {
						wakeLock.acquire();
						LogUtils.i("++acquire wakelock for body!");
					}
					// Type 101 bodies are msgpack under AES and take their own path; every other
					// type is treated as encrypted JSON.
					switch (pType) {
					case 101:
						LogUtils.i("recv forward out msg, len:" + bodyLength);
						decodeForwardOutMessage(pMessageId, bytes);
						break;
					default:
						decodeReceiveMessage(pType, pVersion, pMessageId, bytes);
						break;
					}
					if (wakeLock != null && wakeLock.isHeld()) {
						LogUtils.i("--release wakelock of body!");
						wakeLock.release();
					}
				}
				// Resetting here readies the loop for the next header whichever branch handled the
				// frame.
				headFlag = true;
				i = 0;
				bytes = null;
			}
			LogUtils.i("send restart info");
			// Normal end of stream or an invalid length lands here, outside the catch; the
			// no-argument connectionError() is used, unlike the IOException path.
			ConnectDelay.getInstance().connectionError();
			mHandler.sendEmptyMessage(1010);

		} catch (IOException e) {
			// A socket being closed on purpose also surfaces as an IOException; in that case
			// nothing is reported and the method returns (the finally block still runs, but the
			// end-of-thread log does not).
			if (!ConnectionState.isSocketClosing()) {
				LogUtils.e("Socket IOException. " + e.getMessage());
				ConnectDelay.getInstance().connectionError(false);

				// Unlike the end-of-stream path, this 1010 message carries false in obj.
				Message msg = mHandler.obtainMessage();
				msg.what = 1010;
				msg.obj = false;
				mHandler.sendMessage(msg);
			} else {
				return;
			}
		} finally {
			if (wakeLock != null && wakeLock.isHeld()) {
				LogUtils.i("--release wakelock of socket InputStream!");
				wakeLock.release();
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					LogUtils.e(e);
				}
			}
		}
		LogUtils.i("end thread; id: " + Thread.currentThread().getId()
				+ "  name: " + Thread.currentThread().getName());

	}

	/**
	 * Answers a ping with a type 8 frame that echoes the ping's sequence number as the receive
	 * sequence.
	 */
	public void handlePing(int receiveSeq) {
		MessageSender sender = new MessageSender(mContext, mSocket, mHandler);
		sender.setType(8);
		sender.setReceiveSeq(receiveSeq);
		mExecutor.execute(sender);
	}

	/**
	 * Consumes exactly bodyLength bytes in chunks of at most 32768 into a scratch buffer. Example:
	 * 70000 bytes are read as 32768 + 32768 + 4464 (or in smaller pieces if read returns less). If
	 * the stream ends first, it returns quietly and the caller's next header read sees end of
	 * stream.
	 */
	private void discardLargeMsg(byte type, byte version, int seq,
			int bodyLength, PowerManager.WakeLock wakeLock, BufferedInputStream in)
			throws IOException {
		LogUtils.e("discardLargeMsg type( " + type + " ) version( " + version
				+ " ) receiveSeq( " + seq + " )");
		byte[] bytes = new byte[MAX_MSG_CONTENT_SIZE];
		int total = 0;
		if (wakeLock != null && wakeLock.isHeld()) {
			LogUtils.i("--release wakelock of header!");
			wakeLock.release();
		}

		do {
			int temp_read = bodyLength - total;
			LogUtils.d("temp_read:" + temp_read + "  "
					+ "MAX_MSG_CONTENT_SIZE:" + MAX_MSG_CONTENT_SIZE);
			if (temp_read > MAX_MSG_CONTENT_SIZE) {
				temp_read = MAX_MSG_CONTENT_SIZE;
			}
			LogUtils.d("temp_read:" + temp_read + "  "
					+ "MAX_MSG_CONTENT_SIZE:" + MAX_MSG_CONTENT_SIZE);
			int q = in.read(bytes, 0, temp_read);
			if (q <= 0) {
				return;
			}
			total += q;
		} while (total < bodyLength);
	}

	/**
	 * Handles header-only frames: type 7 is a server ping to answer, and type 0 is a heartbeat
	 * reply that cancels the heartbeat timeout alarm before HeartbeatHelper processes it.
	 */
	private void decodeReceiveMessage(byte type, byte version, int seq) {
		if (type == 7) {
			LogUtils.i("Receive ping <<==========================");
			handlePing(seq);
		} else if (type == 0) {
			LogUtils.i("Receive heartbeat ==========================>>");
			HeartbeatHelper.hbHelper.cancelHeartBeatTimeoutAlarm(mContext);
			HeartbeatHelper.hbHelper.handleHeartBeatReply(mContext);
		}
	}

	/**
	 * Decrypts the body and parses it as JSON, then routes it by type. If decryption fails or
	 * yields text that is not a JSON object, the frame is dropped after logging.
	 */
	private void decodeReceiveMessage(byte type, byte version, int seq,
			byte[] body) {
		// A null result from decrypt drops the frame silently; nothing is sent back.
		String messageValue = aesHelp.decrypt(body);
		if (messageValue == null) {
			return;
		}
		JSONObject json = null;
		try {
			json = new JSONObject(messageValue);
		} catch (JSONException e) {
			LogUtils.e(e);
			return;
		}
		switch (type) {
		case 10:
			decodePushMessage(seq, messageValue, json);
			break;
		case 4:
			decodeRegisterResult(seq, messageValue, json);
			break;
		case 24:
			decodeRegisterByPkgResult(seq, messageValue, json);
			break;
		case 6:
			decodeUnregisterResult(seq, messageValue, json);
			break;
		case 26:
			decodeUnregisterByPkgResult(seq, messageValue, json);
			break;
		case 2:
			// 1023 is posted before the init reply is examined, so it is sent even when
			// decodeInitResult later rejects the reply or cannot match its sequence number.
			mHandler.sendEmptyMessage(1023);
			decodeInitResult(seq, messageValue, json);
			break;
		case 28:
			// Type 28 is only logged; no state changes and no broadcast.
			LogUtils.e("case GeneralID.MSG_ID_RECEIVE_COUNT! (receiveSeq = "
					+ seq + "\")");
			break;
		case 30:
			decodeTimePushMessage(seq, messageValue, json);
			break;
		case 51:
			decodeSyncMessage(seq, messageValue, json);
			break;
		case 20:
			decodeCtrlMessage(seq, messageValue, json);
			break;
		case 13:
			decodeSubscribeMessage(seq, messageValue, json);
			break;
		case 15:
			decodeUnsubscribeMessage(seq, messageValue, json);
			break;
		case 17:
			decodeTopicMessage(seq, messageValue, json);
			break;
		case 36:
			decodePauseMessage(seq, messageValue, json);
			break;
		case 38:
			decodeResumeMessage(seq, messageValue, json);
			break;
		default:
			break;
		}
	}

	/**
	 * Reply to a resume request. The sequence number must still be pending in MessageManager,
	 * otherwise the reply is dropped. On success the app's reg status becomes 1 in memory and in
	 * the register table before the app is told. A nonzero result forwards the server's errinfo,
	 * and any exception reports result -3.
	 */
	private void decodeResumeMessage(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive RESUME ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive RESUME <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("seq not exist , abandon  " + seq);
			return;
		}
		MessageManager.remove(seq);
		// Handler.removeMessages matches obj by identity, so the package name is interned to get
		// the canonical String instance for this name.
		mHandler.removeMessages(1025, pkg.intern());
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_RESUME", result,
						errorInfo, pkg);
			} else {
				// When the package is no longer in AppInfoManager, a successful reply changes
				// nothing and broadcasts nothing.
				AppEntity appEntity = AppInfoManager.getAppByPkg(pkg);
				if (appEntity != null) {
					appEntity.setRegStatus(1);
					ContentValues values = new ContentValues();
					values.put("reg_status",
							appEntity.getRegStatus());
					mDbOpertor.updateRegisterInfo(values, "pkg=?",
							new String[] { pkg });
					handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_RESUME",
							result, null, pkg);
				}
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_RESUME",
					-3, "error", pkg);
			LogUtils.e(e);
		}
	}

	/**
	 * Mirror of decodeResumeMessage for pause: it cancels handler message 1024 and sets reg status
	 * 2 instead of 1.
	 */
	private void decodePauseMessage(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive PAUSE ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive PAUSE <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("seq not exist , abandon  " + seq);
			return;
		}
		MessageManager.remove(seq);
		mHandler.removeMessages(1024, pkg.intern());
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_PAUSE", result,
						errorInfo, pkg);
			} else {
				AppEntity appEntity = AppInfoManager.getAppByPkg(pkg);
				if (appEntity != null) {
					appEntity.setRegStatus(2);
					ContentValues values = new ContentValues();
					values.put("reg_status",
							appEntity.getRegStatus());
					mDbOpertor.updateRegisterInfo(values, "pkg=?",
							new String[] { pkg });
					handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_PAUSE",
							result, null, pkg);
				}
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_PAUSE",
					-3, "error", pkg);
			LogUtils.e(e);
		}

	}

	/**
	 * Reply to a bind-user request: it clears the pending sequence and handler message 1011, then
	 * broadcasts either success with no regid or the server error. An exception is reported as -3.
	 */
	private void decodeBindMessage(int seq, String messageValue, JSONObject json) {
		LogUtils.i("Receive BIND ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive BIND <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("receive bind result , seq not exist , abandon  " + seq);
			return;
		}
		MessageManager.remove(seq);
		mHandler.removeMessages(1011,
				pkg.intern());
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_BIND_USER", result,
						errorInfo, pkg);
			} else {
				handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_BIND_USER", result,
						null, pkg);
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_BIND_USER",
					-3, "error", pkg);
			LogUtils.e(e);
		}
	}

	/**
	 * On success the target app is found by the appid in the reply rather than by the package
	 * stored for the sequence, so an unknown appid means no broadcast. Failures still go to the
	 * stored package.
	 */
	private void decodeTimePushMessage(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive TIMEPUSH ==========================>>");
		LogUtils.d("seq id : " + seq + "   value: " + messageValue);
		LogUtils.i("Receive TIMEPUSH <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("receive timepush result, seq not exist");
			return;
		}
		MessageManager.remove(seq);
		mHandler.removeMessages(1017,
				pkg.intern());
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH", result,
						errorInfo, pkg);
			} else {
				String appID = json.optString("appid");
				AppEntity appEntity = AppInfoManager.getAppByAppID(appID);
				if (appEntity != null) {
					handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH",
							result, appEntity.getRegId(),
							appEntity.getPackageName());
				}
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH",
					-3, "error", pkg);
			LogUtils.e(e);
		}
	}

	/**
	 * A successful topic query broadcasts the server's topics string as an extra next to the
	 * command name, built directly through handleCommon because it is not a regid.
	 */
	private void decodeTopicMessage(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive QUERY_TOPIC ==========================>>");
		LogUtils.d("message id : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive QUERY_TOPIC <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("receive unsubscribe result , seq not exist , abandon  "
					+ seq);
			return;
		}
		MessageManager.remove(seq);
		mHandler.removeMessages(1015,
				pkg.intern());
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC", result,
						errorInfo, pkg);
			} else {
				String topics = json.optString("topics");
				Map<String, String> map = new HashMap<String, String>();
				map.put("topics", topics);
				map.put("value_command",
						"com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC");
				handleCommon(pkg, result, map);
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC",
					-3, "error", pkg);
			LogUtils.e(e);
		}

	}

	/**
	 * Reply to an unbind-user request, handled like bind but cancelling handler message 1011's
	 * neighbour 1012.
	 */
	private void decodeUnbindMessage(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive UNBIND ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive UNBIND <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("receive unbind result , seq not exist , abandon  " + seq);
			return;
		}
		MessageManager.remove(seq);
		mHandler.removeMessages(1012,
				pkg.intern());
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER", result,
						errorInfo, pkg);
			} else {
				handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER",
						result, null, pkg);
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER",
					-3, "error", pkg);
			LogUtils.e(e);
		}

	}

	/**
	 * Like timepush, success is delivered to the package registered for the reply's appid, and
	 * failures go to the package stored for the sequence.
	 */
	private void decodeUnsubscribeMessage(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive UNSUBSCRIBE ==========================>>");
		LogUtils.d("message id : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive UNSUBSCRIBE <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("receive unsubscribe result , seq not exist , abandon  "
					+ seq);
			return;
		}
		MessageManager.remove(seq);
		mHandler.removeMessages(1014,
				pkg.intern());
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE", result,
						errorInfo, pkg);
			} else {
				String appID = json.optString("appid");
				AppEntity appEntity = AppInfoManager.getAppByAppID(appID);
				if (appEntity != null) {
					handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE",
							result, appEntity.getRegId(),
							appEntity.getPackageName());
				}
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE",
					-3, "error", pkg);
			LogUtils.e(e);
		}

	}

	/**
	 * On success only the command is broadcast to the requesting package; no regid is attached.
	 */
	private void decodeSubscribeMessage(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive SUBSCRIBE ==========================>>");
		LogUtils.d("message id : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive SUBSCRIBE <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("receive unsubscribe result , seq not exist , abandon  "
					+ seq);
			return;
		}
		MessageManager.remove(seq);
		mHandler.removeMessages(1013,
				pkg.intern());
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE", result,
						errorInfo, pkg);
			} else {
				handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE", result,
						null, pkg);
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE",
					-3, "error", pkg);
			LogUtils.e(e);
		}

	}

	/**
	 * Control commands are routed by the service field. The push service's own package name runs
	 * built-in commands locally, and any other name is passed through the CtrlCallBack registered
	 * in CtrlManager. Reply status: 0 for a handled call (also when the registered callback is
	 * null, with a null result), 1 for an unregistered service, 2 for a RemoteException.
	 */
	private void decodeCtrlMessage(int seq, String messageValue, JSONObject json) {
		LogUtils.i("Receive CTRL ==========================>>");
		LogUtils.d("message id : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive CTRL <<==========================");
		// {"service":"<package>","cmd":"{"name":"upload_log","date":"yyyyMMdd"}"}
		String service = json.optString("service");
		String cmd = json.optString("cmd");
		// handlePushCtrl sends its own replies, so this branch does not reach replyCtrl below.
		if (mContext.getPackageName().equals(service)) {
			handlePushCtrl(seq, cmd);
		} else {
			int status = 0;
			String result = null;
			if (CtrlManager.containsKey(service)) {
				CtrlCallBack callBack = CtrlManager.get(service);
				LogUtils.v("Call back is null ? " + (callBack == null));
				if (callBack != null) {
					try {
						LogUtils.i("send to client ==> ");
						result = callBack.handle(cmd);
					} catch (RemoteException e) {
						status = 2;
						LogUtils.e(e);
					}
				}
			} else {
				LogUtils.i("service : " + service + " is not found");
				status = 1;
			}
			replyCtrl(seq, status, result);
		}
	}

	/**
	 * Replies the result of a control command to the server.
	 */
	public void replyCtrl(int seq, int status, String result) {
		// Sends a type 21 frame carrying the status and result text, tagged with the control
		// message's sequence number so the server can pair it with its request.
		MessageSender sender = new MessageSender(mContext, mSocket, mHandler);
		sender.setType(21);
		sender.setResult(result);
		sender.setStatus(status);
		sender.setReceiveSeq(seq);
		mExecutor.execute(sender);
	}

	/**
	 * Executes the built-in commands upload_log, rm_msg and rm_notice, and replies status 2 for
	 * any other name. Any exception, including bad JSON, a missing rm_type or a non-numeric id, is
	 * answered with status 2 and "exec error".
	 */
	private void handlePushCtrl(int receiveSeq, String content) {
		try {
			// {"name":"upload_log","date":"yyyyMMdd"}
			if (content != null) {
				JSONObject json = new JSONObject(content);
				String name = json.optString("name");
				if ("upload_log".equals(name)) {
					String date = json.optString("date");
					long time = StringUtils.parseDate(date, "yyyyMMdd");
					// parseDate returning 0 is treated as an unparseable date, so no upload is
					// attempted.
					if (time == 0) {
						LogUtils.i("The date is illegal.");
						replyCtrl(receiveSeq, 2,
								"The date is illegal.");
					} else {
						int result = S3Uploader
								.getInstnce(mContext).uploadFile(date);
						// Uploader results 0, 1 and 2 map to success, upload error and missing
						// file; any other value sends no reply.
						if (result == 0) {
							replyCtrl(receiveSeq, 0,
									"upload success");
						} else if (result == 1) {
							replyCtrl(receiveSeq, 2,
									"upload error");
						} else if (result == 2) {
							replyCtrl(receiveSeq, 2,
									"upload file not exist");
						}
					}
				} else if ("rm_msg".equals(name)) {
					handleRmMsg(receiveSeq, json);
				} else if ("rm_notice".equals(name)) {
					// "{"name":"rm_notice","msgs":"xxxxx,xxxxxx,xxxxx"}";
					AsyncDbOpertor opertor = AsyncDbOpertor
							.getInstance(mContext);
					String msgs = json.optString("msgs");
					// Example: msgs "12,34" deletes message 12 and cancels notification 12, then
					// does the same for 34. A non-integer entry throws inside the loop, so entries
					// before it are already processed when the exec error reply is sent.
					if (msgs != null && msgs.length() > 0) {
						String[] arrays = msgs.split(",");
						if (arrays != null && !"".equals(msgs.trim())) {
							for (String string : arrays) {
								opertor.deleteMsg(string);
								NoticeManager.cancel(mContext,
										Integer.valueOf(string));
							}
						}
					}
					replyCtrl(receiveSeq, 0,
							"delete success");
				} else {
					replyCtrl(receiveSeq, 2,
							"client has no <" + name + "> operation");
				}
			}

		} catch (Exception e) {
			LogUtils.e(e);
			replyCtrl(receiveSeq, 2, "exec error");
		}
	}

	/**
	 * rm_type is read with getInt, so a missing or non-numeric value throws to handlePushCtrl.
	 * Type 0 deletes every stored message. Type 1 deletes the listed ids for pkg, or all of pkg's
	 * messages when msgs is blank. Any other value deletes nothing but still replies "delete
	 * success".
	 */
	private void handleRmMsg(int receiveSeq, JSONObject json)
			throws JSONException {
		AsyncDbOpertor opertor = AsyncDbOpertor.getInstance(mContext);
		// 0-全部删除； 1- 根据消息ID删除
		int rm_type = json.getInt("rm_type");
		if (rm_type == 0) {
			opertor.deleteAllMsg();
		} else if (1 == rm_type) {
			String name = json.optString("pkg");
			String msgs = json.optString("msgs");
			if (msgs != null && !"".equals(msgs.trim())) {
				String[] arrays = msgs.split(",");
				if (arrays != null && arrays.length > 0) {
					for (String string : arrays) {
						// Long.parseLong throws on a non-numeric entry, which ends the loop and
						// becomes an exec error reply in the caller.
						opertor.deleteMsg(name, Long.parseLong(string));
					}
				}
			} else {
				opertor.deleteMsg(name);
			}
		}
		replyCtrl(receiveSeq, 0, "delete success");
	}

	/**
	 * Handles a server push. It acks with a type 11 frame first, then skips messages already
	 * stored in PushMsg, records the highest message id per app, and hands the content to
	 * handleReceiveMessage for saving and broadcast. Missing type or content throws after the ack
	 * has been queued, so the message is dropped silently.
	 */
	private void decodePushMessage(int seq, String messageValue, JSONObject json) {
		LogUtils.i("Receive PUSH ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive PUSH <<==========================");
		try {
			long msgID = json.optLong("msgid");
			String pkg = json.optString("pkg");
			String appID = json.optString("appid");
			long expireTime = json.optLong("expire");
			// The ack is queued before the duplicate check, so a re-sent message is acknowledged
			// again even though it is not redelivered.
			MessageSender sender = new MessageSender(mContext, mSocket,
					mHandler);
			sender.setType(11);
			sender.setAppId(appID);
			sender.setMsgId(msgID);
			sender.setReceiveSeq(seq);
			mExecutor.execute(sender);

			// a failed duplicate check does not stop the delivery
			Cursor cursor = null;
			try {
				cursor = ExternalDbHelper.getDatabase().rawQuery(
						"select * from PushMsg where msg_id =?",
						new String[] { msgID + "" });

				if (cursor.moveToNext()) {
					LogUtils.i("Msg <" + msgID
							+ "> has been received before, no longer deal with it.");
					return;
				}
			} catch (Exception e) {
				LogUtils.e(e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			// getInt and getString throw when the field is missing, unlike the opt reads above;
			// the outer catch then drops the message.
			int msgType = json.getInt("type");
			String data = json.getString("content");

			AppEntity appInfo = AppInfoManager.getAppByAppID(appID);
			if (appInfo != null) {

				// 如果uid>appInfo中记录的，则更新
				if (appInfo.getMsgID() < msgID) {
					// Example: stored id 40 and incoming 42 raise it to 42 in memory and in the
					// register table; an incoming 38 leaves 40 untouched but is still delivered.
					appInfo.setMsgID(msgID);
					updateMsgId(mContext, appInfo.getPackageName(), msgID);
				}

				String packagename = appInfo.getPackageName();

				if (packagename == null || packagename.length() == 0) {
					LogUtils.v("packagename = null can't send broadcast to app");
					return;
				}
				handleReceiveMessage(msgID, msgType, data, packagename, appID,
						expireTime);
			} else if (pkg != null) {
				handleReceiveMessage(msgID, msgType, data, pkg, null,
						expireTime);
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	/**
	 * On success the broadcast goes to the app found by the reply's appid, and the registration
	 * row for that appid is deleted whether or not the app was found. A failure keeps the row and
	 * forwards errinfo to the stored package.
	 */
	private void decodeUnregisterResult(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive UNREGISTER ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive UNREGISTER <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("receive regist result , seq not exist , abandon  "
					+ seq);
			return;
		}
		MessageManager.remove(seq);

		// pkg is known to be non-null here because of the early return above.
		if (pkg != null) {
			mHandler.removeMessages(1006,
					pkg.intern());
		}

		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER", result,
						errorInfo, pkg);
			} else {
				String appId = json.optString("appid");
				AppEntity appEntity = AppInfoManager.getAppByAppID(appId);
				if (appEntity != null) {
					handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER",
							result, appEntity.getRegId(),
							appEntity.getPackageName());
				}
				mDbOpertor.deleteRegisterInfoByAppId(appId);
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER",
					-3, "error", pkg);
			LogUtils.e(e);
		}
	}

	/**
	 * Package-based unregister: the broadcast goes to the requesting package even when the appid
	 * is unknown, with a null regid in that case. The registration row is deleted only when
	 * sendercnt is 0 or absent; for example sendercnt 2 keeps it.
	 */
	private void decodeUnregisterByPkgResult(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive UNREGISTER2 ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive UNREGISTER2 <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.v("receive regist result , seq not exist , abandon  "
					+ seq);
			return;
		}
		MessageManager.remove(seq);
		if (pkg != null) {
			mHandler.removeMessages(1007,
					pkg.intern());
		}
		try {
			int result = json.optInt("result");
			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2", result,
						errorInfo, pkg);
			} else {
				String appId = json.optString("appid");
				AppEntity appEntity = AppInfoManager.getAppByAppID(appId);
				handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2",
						result, appEntity != null ? appEntity.getRegId() : null,
						pkg);
				int count = json.optInt("sendercnt");
				if (count == 0) {
					mDbOpertor.deleteRegisterInfoByAppId(appId);
				}
			}
		} catch (Exception e) {
			LogUtils.e(e);
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2",
					-3, "error", pkg);
		}
	}

	/**
	 * A failed register reply deletes the package's local registration row before the error is
	 * broadcast. A success is accepted only when the server echoes the same package; on a mismatch
	 * the row is also deleted and -3 is reported. Otherwise the regid is stored by appid and
	 * broadcast.
	 */
	private void decodeRegisterResult(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive REGISTER ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive REGISTER <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.w("receive regist result , seq not exist, abandon! Message id is :"
					+ seq);
			return;
		}
		MessageManager.remove(seq);
		if (pkg != null) {
			mHandler.removeMessages(1004,
					pkg.intern());
		}

		try {
			int result = json.optInt("result");
			String appID = json.optString("appid");
			String regID = json.optString("regid");

			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				mDbOpertor.deleteRegisterInfoByPkg(pkg);
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_REGISTER",
						result, errorInfo, pkg);
			} else {
				String servicePkg = json.optString("pkg");
				if (!pkg.equals(servicePkg)) {
					LogUtils.e("Locale register package conflict with service package. Locale package is: "
							+ pkg + "; service package is: " + servicePkg);
					mDbOpertor.deleteRegisterInfoByPkg(pkg);
					handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_REGISTER",
							-3, "error", pkg);
				} else {
					updateRegisterResult(mContext, appID, regID, pkg);
					handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_REGISTER",
							result, regID, pkg);
				}
			}
		} catch (Exception e) {
			mDbOpertor.deleteRegisterInfoByPkg(pkg);
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_REGISTER",
					-3, "error", pkg);
			LogUtils.e(e);
		}

	}

	/**
	 * Same as decodeRegisterResult except that failures never delete the local row, and the stored
	 * record is looked up and updated by package, so the appid can change.
	 */
	private void decodeRegisterByPkgResult(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive REGISTER2 ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive REGISTER2 <<==========================");
		String pkg = MessageManager.get(seq);
		if (pkg == null) {
			LogUtils.w("receive regist result , seq not exist, abandon! Message id is :"
					+ seq);
			return;
		}
		MessageManager.remove(seq);
		if (pkg != null) {
			mHandler.removeMessages(1005,
					pkg.intern());
		}

		try {
			int result = json.optInt("result");
			String appID = json.optString("appid");
			String servicePkg = json.optString("pkg");
			String regID = json.optString("regid");

			if (result != 0) {
				String errorInfo = json.optString("errinfo");
				handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_REGISTER2", result,
						errorInfo, pkg);
			} else {
				if (!pkg.equals(servicePkg)) {
					LogUtils.e("Locale register package conflict with service package. Locale package is: "
							+ pkg + " ; Service package is: " + servicePkg);
					handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_REGISTER2",
							-3, "error", pkg);
				} else {
					updateRegisterByPkgResult(mContext, servicePkg, appID, regID);
					handleReceiveCommand("com.quadatec.stvpush.EXTRA_VALUE_REGISTER2",
							result, regID, pkg);
				}
			}
		} catch (Exception e) {
			handleErrorInfo("com.quadatec.stvpush.EXTRA_VALUE_REGISTER2",
					-3, "error", pkg);
			LogUtils.e(e);
		}

	}

	/**
	 * Init reply. A missing or nonzero result counts as a connection error and posts 1010. On
	 * success, server overrides are applied before 1009 is posted. Example: hb 240 sets sHeartBeat
	 * to 240000 and passes 240 to HeartbeatHelper; reconn 30 sets the maximum reconnect delay to
	 * 30000. A 0 or absent value leaves the current setting unchanged.
	 */
	private void decodeInitResult(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive INIT ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive INIT <<==========================");
		String reqMessage = MessageManager.get(seq);
		if (reqMessage == null) {
			LogUtils.v("receive init result , reqMessage not exist , abandon  "
					+ seq);
			return;
		}
		MessageManager.remove(seq);
		if (!json.has("result") || json.optInt("result") != 0) {
			ConnectDelay.getInstance().connectionError(true);
			mHandler.sendEmptyMessage(1010);
			return;
		}
		if (json.optInt("hb") != 0) {
			GeneralID.sHeartBeat = json.optInt("hb") * 1000;
			HeartbeatHelper.setMaxHbInterval(json.optInt("hb"));
		}
		if (json.optInt("reconn") != 0) {
			ConnectDelay.getInstance().setDelayMax(
					json.optInt("reconn") * 1000);
		}
		mHandler.sendEmptyMessage(1009);
	}

	private void decodeSyncMessage(int seq, String messageValue,
			JSONObject json) {
		LogUtils.i("Receive SYNC ==========================>>");
		LogUtils.d("seq : " + seq + "    value : " + messageValue);
		LogUtils.i("Receive SYNC <<==========================");
		// The sync timestamp is written before the sequence check, so even an unmatched sync reply
		// refreshes it.
		DataPref.getInstance(mContext).setSyncTimeStamp(
				System.currentTimeMillis());
		String reqMessage = MessageManager.get(seq);
		if (reqMessage == null) {
			LogUtils.v("receive init result , reqMessage not exist , abandon  "
					+ seq);
			return;
		}
		MessageManager.remove(seq);
		// Cancels the sync timeout alarm that StvPushService arms; this happens only for a reply
		// that matched a pending request.
		mAlarmManager.cancel(StvPushService.getSyncTimeoutIntent(mContext));
		LogUtils.i("Cancel sync timeout intent.");
		// Reconciles local registrations with the server list. Unknown apps that are installed are
		// inserted. Unknown apps that are not installed are deleted and sent a type 5 unregister
		// frame. Then every local app whose package is missing from the list is deleted. An absent
		// or empty apps array skips all of this.
		if (json.has("apps")) {
			JSONArray jsonArray = json.optJSONArray("apps");
			if (jsonArray != null && jsonArray.length() > 0) {
				Set<String> set = new HashSet<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					if (jsonObject == null) {
						continue;
					}
					String pkg = jsonObject.optString("pkg");
					// Packages already known locally are kept in the set too, so the pruning pass
					// below leaves them alone.
					set.add(pkg);
					AppEntity appInfo = AppInfoManager.getAppByPkg(pkg);
					if (appInfo == null) {
						if (SystemUtils.packageExist(mContext, pkg)) {
							LogUtils.v("package exist ! save appinfo");
							AppEntity appEntity = new AppEntity();
							appEntity.setAppID(jsonObject.optString("appid"));
							appEntity.setRegId(jsonObject.optString("regid"));
							appEntity.setPackageName(jsonObject
									.optString("pkg"));
							if (jsonObject.optInt("pkg", 0) == 1) {
								appEntity.setRegStatus(2);
							} else {
								appEntity.setRegStatus(1);
							}
							appEntity.setMsgID(0);
							appEntity.setSdkVersion(0);
							// pushstate 1 maps to reg status 2 and anything else to 1, the same
							// values the pause and resume replies store.
							if (jsonObject.optInt("pushstate", 0) == 1) {
								appEntity.setRegStatus(2);
							} else {
								appEntity.setRegStatus(1);
							}
							insertAppInfo(mContext, appEntity);
						} else {
							// Removed from the keep-set so the pruning pass treats it as gone.
							set.remove(pkg);
							// send unregister operation
							String appid = jsonObject.optString("appid");
							String appkey = jsonObject.optString("appkey");
							String regid = jsonObject.optString("regid");
							mDbOpertor.deleteRegisterInfoByAppId(appid);
							MessageSender sender = new MessageSender(mContext,
									mSocket, mHandler);
							sender.setType(5);
							sender.setAppId(appid);
							sender.setAppKey(appkey);
							sender.setRegId(regid);
							sender.setPackageName(pkg);
							mExecutor.execute(sender);
						}
					}
				}
				// Deletes rows only through the database helper; the loop does not remove entries
				// from AppInfoManager itself.
				for (AppEntity appEntity : AppInfoManager.getApps()) { // tong bu
					boolean exist = false;
					for (String pkg : set) {
						if (appEntity.getPackageName() != null && pkg != null
								&& appEntity.getPackageName().equals(pkg)) {
							exist = true;
							break;
						}
					}
					if (!exist) {
						LogUtils.i("not exist the app");
						mDbOpertor.deleteRegisterInfoByPkg(appEntity
								.getPackageName());
					}
				}
			}
		}
	}

	/**
	 * Types 1 and 2 differ only in the msg_type extra and the log wording; any other type is
	 * neither saved nor broadcast. The order is save, then arm the repush alarm, then broadcast.
	 */
	private void handleReceiveMessage(long msgID, int msgType, String data,
			String packagename, String appID, long expire) {
		if (msgType == 1) {
			saveMsg(msgID, msgType, appID, data, expire);
			Intent intent = new Intent();
			intent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_MESSAGE");
			// The category narrows the broadcast to the target app's receiver filter, and the
			// permission argument limits delivery to receivers holding that app's PUSH_RECEIVER
			// permission.
			intent.addCategory(packagename);
			// FLAG_INCLUDE_STOPPED_PACKAGES exists from API 12, so it is added only there; it lets
			// apps in the stopped state still receive the broadcast.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			}
			intent.putExtra("value_message_id", msgID);
			intent.putExtra("msg_type",
					1);
			intent.putExtra("value_message", data);
			setRepush(msgID);
			mContext.sendBroadcast(intent, packagename
					+ ".permission.PUSH_RECEIVER");
			LogUtils.i("Notification <" + msgID + "> push to package <"
					+ packagename + "> 1 times.");
		} else if (msgType == 2) {
			saveMsg(msgID, msgType, appID, data, expire);
			Intent intent = new Intent();
			intent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_MESSAGE");
			intent.addCategory(packagename);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			}
			intent.putExtra("value_message_id", msgID);
			intent.putExtra("msg_type",
					2);
			intent.putExtra("value_message", data);
			setRepush(msgID);
			mContext.sendBroadcast(intent, packagename
					+ ".permission.PUSH_RECEIVER");
			LogUtils.i("Message <" + msgID + "> push to package <"
					+ packagename + "> 1 times.");
		}
	}

	/**
	 * Arms a wake-up broadcast 5 * 60 * 1000 = 300000 ms after now on the elapsed-realtime clock.
	 * The request code is the id cast to int and FLAG_UPDATE_CURRENT is used, so a later call for
	 * the same id replaces the pending alarm instead of adding another.
	 */
	public void setRepush(long messageId) {
		Intent intent = new Intent("com.quadatec.stvpush.ACTION_REPUSH");
		intent.putExtra("value_message_id", messageId);
		PendingIntent broadcast = PendingIntent.getBroadcast(
				mContext.getApplicationContext(), (int) messageId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + 5 * 60 * 1000, broadcast);
	}

	/**
	 * 保存消息到数据库
	 */
	private void saveMsg(long msgID, int msgType, String appID, String data,
			long expire) {
		// Nothing is stored unless the appID maps to a known app; the row takes regid and package
		// from that app.
		AppEntity appInfo = AppInfoManager.getAppByAppID(appID);
		if (appInfo != null) {
			MsgEntity msgInfo = new MsgEntity();
			msgInfo.setRegId(appInfo.getRegId());
			msgInfo.setMsgId(msgID);
			msgInfo.setMsgType(msgType);
			msgInfo.setContent(data);
			// The received expire value is stored multiplied by 1000; for example 3600 becomes
			// 3600000.
			msgInfo.setExpire(expire * 1000);
			msgInfo.setPackageName(appInfo.getPackageName());
			msgInfo.setTryCount(1);
			msgInfo.setLastSend(System.currentTimeMillis());
			msgInfo.setStatus(0);
			mDbOpertor.insertMsg(msgInfo);
		}
	}

	/**
	 * Common broadcast for command results. It carries value_result plus each map entry as a
	 * String extra, and is targeted and permission-limited like push messages. A null or empty
	 * package sends nothing.
	 */
	@SuppressLint("InlinedApi")
	private void handleCommon(String pkg, int result, Map<String, String> map) {
		if (pkg == null || pkg.length() == 0) {
			return;
		}
		Intent intent = new Intent();
		intent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
		intent.addCategory(pkg);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}
		intent.putExtra("value_result", result);
		if (map != null && !map.isEmpty()) {
			for (String key : map.keySet()) {
				intent.putExtra(key, map.get(key));
			}
		}
		mContext.sendBroadcast(intent, pkg
				+ ".permission.PUSH_RECEIVER");
	}

	/**
	 * The regid extra is added only when one is given, so receivers must allow for value_regid
	 * being absent.
	 */
	private void handleReceiveCommand(String command, int result, String regId,
			String pkg) {
		if (pkg == null || pkg.length() == 0) {
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("value_command", command);
		if (regId != null) {
			map.put("value_regid", regId);
		}
		handleCommon(pkg, result, map);
	}

	/**
	 * Unlike handleReceiveCommand, the error info extra is always put, even when errorInfo is
	 * null.
	 */
	private void handleErrorInfo(String command, int result, String errorInfo,
			String pkg) {
		if (pkg == null || pkg.length() == 0) {
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("value_command", command);
		map.put("value_error_info", errorInfo);
		handleCommon(pkg, result, map);
	}

	/**
	 * 收到注册结果之后，修改表
	 */
	private void updateRegisterResult(Context context, String appID,
			String regId, String pkg) {
		// With an existing row for the appid, status and regid are rewritten only when the regid
		// changed, but the timestamp is always refreshed. Without one, a new row with status 1 and
		// zero msg id and sdk version is inserted.
		AppEntity appEntity = mDbOpertor.getAppById(appID);
		ContentValues values = new ContentValues();
		if (appEntity != null) {
			if (!regId.equals(appEntity.getRegId())) {
				LogUtils.i("regId is diff.");
				appEntity.setRegId(regId);
				appEntity.setRegStatus(1);
				LogUtils.i("Receive register reply,update result into db");
				values.put("reg_status",
						appEntity.getRegStatus());
				values.put("reg_id", appEntity.getRegId());
			}

			appEntity.setTimeStamp(System.currentTimeMillis());
			values.put("timestamp", appEntity.getTimeStamp());
			String where = "app_id=?";
			String[] selectionArgs = { "" + appID };
			mDbOpertor.updateRegisterInfo(values, where, selectionArgs);
		} else {
			AppEntity app = new AppEntity();
			app.setAppID(appID);
			app.setRegId(regId);
			app.setRegStatus(1);
			app.setPackageName(pkg);
			app.setMsgID(0);
			app.setSdkVersion(0);
			app.setTimeStamp(System.currentTimeMillis());
			mDbOpertor.insertRegisterInfo(app);
		}

	}

	private void updateRegisterByPkgResult(Context context, String pkg,
			String appID, String regId) {
		// Keyed by package instead of appid: when the regid changed, the appid is also rewritten,
		// which lets a package re-register under a new appid.
		AppEntity appEntity = mDbOpertor.getAppByPkg(pkg);
		ContentValues values = new ContentValues();
		if (appEntity != null) {
			if (!regId.equals(appEntity.getRegId())) {
				LogUtils.i("regId is diff.");
				appEntity.setAppID(appID);
				appEntity.setRegId(regId);
				appEntity.setRegStatus(1);
				LogUtils.i("Receive register reply2,update result into db");
				values.put("reg_status",
						appEntity.getRegStatus());
				values.put("app_id", appEntity.getAppId());
				values.put("reg_id", regId);
			}

			appEntity.setTimeStamp(System.currentTimeMillis());
			values.put("timestamp", appEntity.getTimeStamp());
			String where = "pkg=?";
			String[] selectionArgs = { "" + pkg };
			mDbOpertor.updateRegisterInfo(values, where, selectionArgs);
		} else {
			AppEntity app = new AppEntity();
			app.setAppID(appID);
			app.setRegId(regId);
			app.setRegStatus(1);
			app.setPackageName(pkg);
			app.setMsgID(0);
			app.setSdkVersion(0);
			app.setTimeStamp(System.currentTimeMillis());
			mDbOpertor.insertRegisterInfo(app);
		}

	}

	/**
	 * Saves a copy of the app info into the register table.
	 */
	private boolean insertAppInfo(Context context, AppEntity appEntity) {
		// The timestamp is not copied into the new record, unlike the records built in the two
		// update methods.
		AppEntity tempApp = new AppEntity();
		tempApp.setAppID(appEntity.getAppId());
		tempApp.setAppKey(appEntity.getAppKey());
		tempApp.setToken(appEntity.getToken());
		tempApp.setPackageName(appEntity.getPackageName());
		tempApp.setSdkVersion(appEntity.getSdkVersion());
		tempApp.setMsgID(appEntity.getMsgID());
		tempApp.setRegId(appEntity.getRegId());
		tempApp.setRegStatus(appEntity.getRegStatus());
		AsyncDbOpertor.getInstance(context).insertRegisterInfo(tempApp);
		return true;
	}

	/**
	 * Writes the new highest message id and a fresh timestamp for the package's row; the in-memory
	 * AppEntity is updated by the caller.
	 */
	private void updateMsgId(Context context, String packageName, long msgID) {
		LogUtils.i("Receive message ,and update msgId to db");

		ContentValues values = new ContentValues();
		values.put("msg_id", msgID);
		values.put("timestamp", System.currentTimeMillis());

		String where = "pkg=?";
		String[] selectionArgs = { packageName + "" };
		mDbOpertor.updateRegisterInfo(values, where, selectionArgs);
	}

	// //////////////////////// FORWARD SERVICE
	private void decodeForwardOutMessage(int seq, byte[] body) {
		// Handles type 101 frames: AES-decrypt to raw bytes, unpack with msgpack into MsgForward,
		// find the target app by service id, and broadcast the inner body bytes to it. No ack or
		// reply is sent to the server on any path.
		MessagePack msgpack = new MessagePack();
		MsgForward fm = new MsgForward();
		try {
			byte[] temp = aesHelp.decrypt2Array(body);
			ByteArrayInputStream in = new ByteArrayInputStream(temp);
			// Any failure to decrypt or unpack, including a null body read by the log line, drops
			// the frame.
			fm = msgpack.read(in, MsgForward.class);
			LogUtils.i("unpack, service:" + fm.service + ", module:"
					+ fm.module + ", body len:" + fm.body.length);
		} catch (Throwable e) {
			LogUtils.e("unpack msg failed: " + e.getMessage());
			return;
		}
		LogUtils.i("Receive FORWARD OUT ==========================>>");
		LogUtils.i("seq : " + seq + "    service : " + fm.service);
		LogUtils.i("Receive FORWARD OUT <<==========================");
		if (fm.service == null) {
			LogUtils.v("service missing for forward message, seq: " + seq);
			return;
		}
		// Only the part of the service name before the first underscore is used as the lookup key;
		// for example "video_01" is looked up as "video".
		ForwardAppEntity entity = ForwardAppManager.getEntityByServiceId(fm.service.split("_")[0]);
		if (entity == null || entity.getPackageName() == null) {
			LogUtils.v("packagename not found for forward message: " + fm.service);
			return;
		}
		
		Intent intent = new Intent();
		intent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_FORWARD_OUT_MESSAGE");
		intent.addCategory(entity.getPackageName());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}
		// The body is passed as a byte[] extra, unlike push messages, which carry a String.
		intent.putExtra("value_message", fm.body);
		mContext.sendBroadcast(intent, entity.getPackageName()
				+ ".permission.PUSH_RECEIVER");
		LogUtils.i("Message <" + seq + "> push to package <"
				+ entity.getPackageName() + "> 1 times.");
	}

	/**
	 * 转发后，服务端包含的协议结构
	 * 并且使用MessagePack进行编解码
	 */
	@org.msgpack.annotation.Message
	public static class MsgForward {
		/**
		 * Indexes fix the msgpack array order: service at position 0, module at 1, body at 2, so
		 * reordering the fields does not change the wire format.
		 */
		@Index(0)
		public String service;
		@Index(1)
		public String module;
		@Index(2)
		public byte[] body;
	}
}
