/*
 * Acts as the process-wide entry point of the tracker: one shared instance holds the hardware
 * type, the area or operator, the configuration, the environment and a message processor whose
 * handler receives posted messages. Callers obtain the instance through one getInstance overload,
 * pass a Context to setContext, fetch cached App objects with getApp and hand App, Event, Widget,
 * VideoPlay, MusicPlay or Batch records to report. Each report checks that an area or operator is
 * set, sends the environment on the first report, drops records over the type's size limit, builds
 * the protobuf message, wraps it with the configuration's ext value and posts it to the handler.
 * If posting fails it posts a second message or saves the record locally. The canSend methods
 * combine network state with the environment's send condition.
 */
package com.letv.tracker2.agnes;

import android.content.Context;
import android.util.Log;

import com.letv.tracker.error.TrackerException;
import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker.msg.proto.MusicPlayRequestProto;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker.msg.proto.WidgetRequestProto;
import com.letv.tracker.msg.sbean.Message;
import com.letv.tracker.util.AndroidSysUtil;
import com.letv.tracker2.enums.AppType;
import com.letv.tracker2.enums.Area;
import com.letv.tracker2.enums.CrOpr;
import com.letv.tracker2.enums.HwType;
import com.letv.tracker2.enums.LeUIApp;
import com.letv.tracker2.enums.MsgType;
import com.letv.tracker2.util.TrackerLog;

import java.util.Map;
import java.util.TreeMap;

/**
 * Singleton: the constructors are private and the only instance is created lazily by the
 * getInstance overloads.
 */
public final class Agnes {

	/**
	 * Log prefix used when posting to the message processor fails.
	 */
	private static final String PUT_FAILED = "Failed to send msgque, save file : ";
	/**
	 * Log prefix used when the fallback repost or local save also fails.
	 */
	private static final String REC_FAILED = "Failed to record message to file : ";
	private static final String TAG = "AgnesTracker_Agnes";
	/**
	 * Assigned once by whichever getInstance overload runs first and never reset in this class.
	 */
	private static Agnes instance = null;
	/**
	 * Starts empty; getRegion turns a null set through setRegion back into an empty string.
	 */
	private String region = "";
	private HwType hwtype;
	/**
	 * Set by the default and area constructors; null when the operator constructor was used.
	 */
	private Area area;
	/**
	 * Set only by the operator constructor. setContext and every report need area or copr to be
	 * non-null.
	 */
	private CrOpr copr;
	private Configuration conf;
	private Environment env;
	/**
	 * Started in every constructor, so its mHandler is the target of reportEnv, setContext,
	 * sendMessage and every report.
	 */
	private MessageProcessor msgProcessor;
	private PlaySDK playSDK;
	// Environment信息是否上报
	private boolean RptEnv = false;
	// 按appid缓存App对象
	private Map<String, App> appList = new TreeMap<String, App>();

	public Configuration getConf() {
		return this.conf;
	}

	public HwType getHwtype() {
		return this.hwtype;
	}

	public Area getArea() {
		return this.area;
	}
	/**
	 * Only replaces the field. The URLs built by Area.buildUrls in the constructor are not rebuilt
	 * here.
	 */
	public void setArea(Area area){
		this.area =area;
	}
	/**
	 * Default setup with phone hardware type and area CN. This is what getInstance() and exit()
	 * build when no instance exists yet.
	 */
	private Agnes() {
		this.hwtype = HwType.PHONE_COMMON;
		this.area = Area.CN;
		Area.buildUrls();
		this.conf = new Configuration();
		Log.i(TAG, "agens ctor no parameters,hwtype:" + this.hwtype.gethwname() + ",area:" + this.area.getAreaId());
		this.env = new Environment();
		this.msgProcessor = new MessageProcessor();
		this.msgProcessor.start();
	}

	/**
	 * Uses the given area as is, unless it is NONE, in which case it tries to infer the area from
	 * the device build id.
	 */
	private Agnes(HwType hwtype, Area area) {
		this.hwtype = hwtype;
		this.area = area;
		Area.buildUrls();
		this.conf = new Configuration();
		Log.i(TAG, "agnes ctor,hwtype:" + hwtype.gethwname() + ",area:" + area.getAreaId());
		this.env = new Environment();
		this.msgProcessor = new MessageProcessor();
		this.msgProcessor.start();
		if (area == Area.NONE) {
			// Reads the system build id through the property map. A missing id leaves the area as
			// NONE.
			String buildversion = AndroidSysUtil.getProps().get("ro.build.id");
			// Needs more than three characters. Shorter or empty ids skip inference and keep NONE.
			if ((buildversion != null) && (!buildversion.isEmpty()) && (buildversion.length() > 3)) {
				Log.i(TAG, "agnes ctor,buildversion:" + buildversion);
				// 根据build id前三位判断区域
				char[] oprcode = buildversion.substring(0, 3).toCharArray();
				// Every branch needs 'X' as the third character. The first two characters are then
				// tested against the CN, US, IN, HK and RU tables in that order, and the first
				// match wins. For example, "BAX…" matches B with A..E and gives CN, and "BGX…"
				// fails CN but matches B/G and gives US. A prefix matching no table keeps NONE.
				if ((oprcode[2] == 'X')
						&& (((oprcode[0] == 'A') && (oprcode[1] >= 'A') && (oprcode[1] <= 'C'))
								|| ((oprcode[0] == 'B') && (oprcode[1] >= 'A') && (oprcode[1] <= 'E'))
								|| ((oprcode[0] == 'C') && (oprcode[1] >= 'A') && (oprcode[1] <= 'E'))
								|| ((oprcode[0] == 'D')
										&& (((oprcode[1] >= 'A') && (oprcode[1] <= 'C'))
												|| (oprcode[1] == 'J')
												|| (oprcode[1] == 'K')
												|| ((oprcode[1] >= 'X') && (oprcode[1] <= 'Z'))))
								|| ((oprcode[0] == 'E') && (oprcode[1] >= 'A') && (oprcode[1] <= 'E'))
								|| ((oprcode[0] == 'F')
										&& ((oprcode[1] == 'A')
												|| ((oprcode[1] >= 'C') && (oprcode[1] <= 'E')) || ((oprcode[1] >= 'W') && (oprcode[1] <= 'Z'))))
								|| ((oprcode[0] == 'G')
										&& ((oprcode[1] == 'A')
												|| ((oprcode[1] >= 'C') && (oprcode[1] <= 'E')) || ((oprcode[1] >= 'X') && (oprcode[1] <= 'Z'))))
								|| ((oprcode[0] == 'H') && (((oprcode[1] >= 'A') && (oprcode[1] <= 'C'))
										|| (oprcode[1] == 'E') || (oprcode[1] == 'F')))
								|| ((oprcode[0] == 'I') && (((oprcode[1] >= 'A') && (oprcode[1] <= 'C'))
										|| (oprcode[1] == 'E') || (oprcode[1] == 'J') || (oprcode[1] == 'K')))
								|| ((oprcode[0] == 'J') && ((oprcode[1] == 'C') || (oprcode[1] == 'E')))
								|| ((oprcode[0] == 'K') && (((oprcode[1] >= 'A') && (oprcode[1] <= 'D'))
										|| (oprcode[1] == 'G') || ((oprcode[1] >= 'J') && (oprcode[1] <= 'L'))))
								|| ((oprcode[0] == 'M') && (((oprcode[1] >= 'A') && (oprcode[1] <= 'C')) || (oprcode[1] == 'E')))
								|| ((oprcode[0] == 'W') && (oprcode[1] >= 'A') && (oprcode[1] <= 'D'))
								|| ((oprcode[0] == 'Y') && ((oprcode[1] == 'A') || (oprcode[1] == 'B'))) || ((oprcode[0] == 'Z')
								&& (((oprcode[1] >= 'A') && (oprcode[1] <= 'I')) || (oprcode[1] == 'L') || (oprcode[1] == 'O'))))) {
					this.area = Area.CN;
				} else if ((oprcode[2] == 'X')
						&& (((oprcode[0] == 'B') && (oprcode[1] == 'G'))
								|| ((oprcode[0] == 'C') && (oprcode[1] == 'G'))
								|| ((oprcode[0] == 'F') && (oprcode[1] >= 'H') && (oprcode[1] <= 'J'))
								|| ((oprcode[0] == 'G') && (oprcode[1] == 'F'))
								|| ((oprcode[0] == 'I') && ((oprcode[1] == 'F') || (oprcode[1] == 'L')))
								|| ((oprcode[0] == 'J') && (oprcode[1] == 'F'))
								|| ((oprcode[0] == 'M') && ((oprcode[1] == 'G') || (oprcode[1] == 'H')))
								|| ((oprcode[0] == 'W') && (oprcode[1] == 'E'))
								|| ((oprcode[0] == 'Z') && ((oprcode[1] == 'J') || (oprcode[1] == 'M')
										|| (oprcode[1] == 'K') || (oprcode[1] == 'N'))))) {
					this.area = Area.US;
				} else if ((oprcode[2] == 'X')
						&& (((oprcode[0] == 'C') && (oprcode[1] == 'H'))
								|| ((oprcode[0] == 'D') && (oprcode[1] == 'W'))
								|| ((oprcode[0] == 'F') && (oprcode[1] == 'G'))
								|| ((oprcode[0] == 'G') && (oprcode[1] == 'G'))
								|| ((oprcode[0] == 'I') && (oprcode[1] == 'I'))
								|| ((oprcode[0] == 'J') && (oprcode[1] == 'H'))
								|| ((oprcode[0] == 'K') && ((oprcode[1] == 'E') || (oprcode[1] == 'M')))
								|| ((oprcode[0] == 'M') && (oprcode[1] == 'J'))
								|| ((oprcode[0] == 'W') && (oprcode[1] == 'F')))) {
					this.area = Area.IN;
				} else if ((oprcode[2] == 'X')
						&& (((oprcode[0] == 'C') && (oprcode[1] == 'I'))
								|| ((oprcode[0] == 'D') && ((oprcode[1] == 'H') || (oprcode[1] == 'I')))
								|| ((oprcode[0] == 'F') && (oprcode[1] == 'F'))
								|| ((oprcode[0] == 'G') && (oprcode[1] == 'H'))
								|| ((oprcode[0] == 'I') && (oprcode[1] == 'H'))
								|| ((oprcode[0] == 'J') && (oprcode[1] == 'I'))
								|| ((oprcode[0] == 'K') && ((oprcode[1] == 'F') || (oprcode[1] == 'N')))
								|| ((oprcode[0] == 'M') && (oprcode[1] == 'K'))
								|| ((oprcode[0] == 'W') && (oprcode[1] == 'G')))) {
					this.area = Area.HK;
				} else if ((oprcode[2] == 'X')
						&& (((oprcode[0] == 'W') && (oprcode[1] == 'H'))
								|| ((oprcode[0] == 'I') && ((oprcode[1] == 'M') || (oprcode[1] == 'G')))
								|| ((oprcode[0] == 'F') && (oprcode[1] == 'K'))
								|| ((oprcode[0] == 'J') && (oprcode[1] == 'G'))
								|| ((oprcode[0] == 'M') && (oprcode[1] == 'I')))) {
					this.area = Area.RU;
				}
			}
			// Logs the area after inference, which may still be NONE.
			Log.i(TAG, "agnes ctor area:" + this.area.getAreaId());
		}
	}

	/**
	 * Operator-based setup: area stays null, and the non-null copr satisfies the checks in
	 * setContext and report. This constructor builds URLs with CrOpr.buildUrls instead of
	 * Area.buildUrls.
	 */
	private Agnes(HwType hwtype, CrOpr opr) {
		this.hwtype = hwtype;
		this.copr = opr;
		CrOpr.buildUrls();
		this.conf = new Configuration();
		Log.i(TAG, "agnes ctor,hwtype:" + hwtype.gethwname() + ",area:" + opr.getOprId());
		this.env = new Environment();
		this.msgProcessor = new MessageProcessor();
		this.msgProcessor.start();
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public CrOpr getCopr() {
		return this.copr;
	}

	public Configuration getConfig() {
		return this.conf;
	}

	public Environment getEnv() {
		return this.env;
	}

	/**
	 * True whenever the network reports itself available, with no regard to the send condition.
	 */
	public boolean canSendHigh() {
		return this.env.getNetwork().isNetworkAvaiable();
	}

	/**
	 * Send condition 0 allows any available network, and 1 allows only Wi-Fi or Ethernet. Any
	 * other value gives false.
	 */
	public boolean canSendMedium() {
		boolean res = false;
		int sendcond = this.env.getSendCond();
		if (sendcond == 0) {
			res = canSendHigh();
		} else if (sendcond == 1) {
			res = (this.env.getNetwork().isWifiConnected()) || (this.env.getNetwork().isEthernetConnected());
		}
		return res;
	}

	/**
	 * Applies the same rule as canSendMedium: condition 0 means any network, 1 means Wi-Fi or
	 * Ethernet, and anything else gives false.
	 */
	public boolean canSendLow() {
		boolean res = false;
		int sendcond = this.env.getSendCond();
		if (sendcond == 0) {
			res = canSendHigh();
		} else if (sendcond == 1) {
			res = (this.env.getNetwork().isWifiConnected()) || (this.env.getNetwork().isEthernetConnected());
		}
		return res;
	}

	/**
	 * Stores the condition in the environment, where both canSendMedium and canSendLow read it.
	 */
	public void setSendCond(int cond) {
		TrackerLog.log(TAG, "", "setSendCond:" + cond);
		this.env.setSendCond(cond);
	}

	/**
	 * Posts the environment with what 0. If that throws TrackerException, the environment is
	 * marked reported and saved locally with argument 0, and a failed save is only logged.
	 */
	public void reportEnv() {
		try {
			this.msgProcessor.mHandler.obtainMessage(0, 0, 0, this.env).sendToTarget();
		} catch (TrackerException el) {
			TrackerLog.error(TAG, "Env", PUT_FAILED, el);
			try {
				if (!this.env.isReported()) {
					this.env.setReported(true);
				}
				this.env.saveToLocal(0);
			} catch (TrackerException eAll) {
				TrackerLog.error(TAG, "Env", REC_FAILED, eAll);
			}
		}
	}

	/**
	 * try to send msgQue, if failed, will return false (need save to file)
	 * */
	private boolean sendMessage(int priority, int send_cond, Message sMsg) {
		boolean res = true;

		// Priority picks the handler's what value: 0, 1 and 2 post with that value and return
		// false if posting throws. -2 returns true without posting, and -1 or any other value
		// returns false.
		switch (priority) {
		case -2:
			break;
		case -1:
			res = false;
			break;
		case 0:
			try {
				this.msgProcessor.mHandler.obtainMessage(0, 0, 0, sMsg).sendToTarget();
			} catch (Exception e) {
				TrackerLog.error(TAG, "HighMsg", PUT_FAILED, e);
				res = false;
			}
			break;
		case 1:
			try {
				if (this.msgProcessor == null) {
					TrackerLog.log(TAG, "", "procTr is null");
				}
				this.msgProcessor.mHandler.obtainMessage(1, 0, 0, sMsg).sendToTarget();
			} catch (Exception e) {
				TrackerLog.error(TAG, "MediumQueue", PUT_FAILED, e);
				res = false;
			}
			break;
		case 2:
			try {
				this.msgProcessor.mHandler.obtainMessage(2, 0, 0, sMsg).sendToTarget();
			} catch (Exception e) {
				TrackerLog.error(TAG, "LowQueue", PUT_FAILED, e);
				res = false;
			}
			break;
		default:
			res = false;
		}
		return res;
	}

	/**
	 * Double-checked creation under the class lock. Once an instance exists, every overload
	 * returns it, so only the first caller's arguments take effect.
	 */
	public static Agnes getInstance() {
		if (instance == null) {
			synchronized (Agnes.class) {
				if (instance == null) {
					instance = new Agnes();
				}
			}
		}
		return instance;
	}

	/**
	 * The hardware type and area apply only if no instance exists yet; otherwise they are ignored.
	 */
	public static Agnes getInstance(HwType hwtype, Area area) {
		if (instance == null) {
			synchronized (Agnes.class) {
				if (instance == null) {
					instance = new Agnes(hwtype, area);
				}
			}
		}
		return instance;
	}

	/**
	 * Like the area overload, the operator applies only when this call creates the instance.
	 */
	public static Agnes getInstance(HwType hwtype, CrOpr area) {
		if (instance == null) {
			synchronized (Agnes.class) {
				if (instance == null) {
					instance = new Agnes(hwtype, area);
				}
			}
		}
		return instance;
	}

	/**
	 * Does nothing except log when neither an area nor an operator is set. Otherwise it stores
	 * canonical file and cache paths, loads the config's ext info and initialises the environment
	 * before posting what 0, arg1 3. An exception at any step is logged and skips the remaining
	 * steps.
	 */
	public void setContext(Context context) {
		if ((this.area == null) && (this.copr == null)) {
			Log.i(TAG, "error,setContext:not pass area/operator when create agnes exit");
		} else {
			try {
				conf.setLocalPath(context.getFilesDir().getCanonicalPath());
				conf.setCachePath(context.getCacheDir().getCanonicalPath());
				conf.getExtInfo(context);
				env.init(context);
				msgProcessor.mHandler.obtainMessage(0, 3, 0, null).sendToTarget();
				Log.i(TAG, "setContext:" + context.getFilesDir().getCanonicalPath());
			} catch (Exception ioe) {
				Log.e(TAG, "setContext error:" + ioe.getMessage());
			}
		}
	}

	public String getVersion() {
		return this.conf.getAgnesVersion();
	}

	/**
	 * One App per id. All three overloads share appList by string key, so an AppType or LeUIApp
	 * whose id equals a given string returns the same object. A null id makes the TreeMap throw
	 * NullPointerException.
	 */
	public synchronized App getApp(String appid) {
		App app = null;
		if (appList.containsKey(appid)) {
			app = appList.get(appid);
		} else {
			app = new App(appid);
			appList.put(appid, app);
		}
		return app;
	}

	/**
	 * Keys the shared cache by AppType.getAppId, so this returns the same App as getApp(String)
	 * with that id.
	 */
	public synchronized App getApp(AppType app) {
		App result = null;
		String key = app.getAppId();
		if (appList.containsKey(key)) {
			result = appList.get(key);
		} else {
			result = new App(app);
			appList.put(key, result);
		}
		return result;
	}

	/**
	 * Keys the shared cache by LeUIApp.getId, shared with the other getApp overloads.
	 */
	public synchronized App getApp(LeUIApp app) {
		App result = null;
		String key = app.getId();
		if (appList.containsKey(key)) {
			result = appList.get(key);
		} else {
			result = new App(app);
			appList.put(key, result);
		}
		return result;
	}

	/**
	 * Created once, from the first entry in TreeMap order, which is the smallest id rather than
	 * the first one registered. With apps "b" then "a" cached, the SDK uses "a". Returns null
	 * until some App is cached, and later apps never replace it.
	 */
	public synchronized PlaySDK getPlaySDK() {
		if (playSDK == null && !appList.isEmpty()) {
			for (Map.Entry<String, App> entry : appList.entrySet()) {
				App app = entry.getValue();
				playSDK = new PlaySDK(app.getId(), app.getRunId(), app.getVersion());
				break;
			}
		}
		return playSDK;
	}

	/**
	 * Drops the call with a log when neither area nor operator is set. A null app is ignored after
	 * the first-report setup.
	 */
	public void report(App app) {
		if ((this.area == null) && (this.copr == null)) {
			TrackerLog.log(TAG, "", "error,report app:not pass area/oprator when create agnes exit");
		} else {
			// The first report of any type posts the environment and starts the config thread. The
			// flag is set even when reportEnv fell back to saving locally.
			if (!this.RptEnv) {
				reportEnv();
				this.RptEnv = true;
				this.conf.startConfigThread();
			}
			if (app != null) {
				env.refreshIMEIInfo();
				// Records whose serialized length exceeds the type's maximum are dropped with only
				// a log line.
				int slz_size = app.getMsglen();
				int max_len = App.getMAXLEN();
				if (max_len < slz_size) {
					TrackerLog.log(TAG, "", "report app err slz_size:" + slz_size + ",over maxlen:" + max_len);
				} else {
					AppRequestProto.AppRequest appMsg = app.bldMsg();
					if (appMsg != null) {
						// The configuration's ext value is stored in the wrapper and passed as
						// send_cond.
						int local_cond = this.conf.getExt();
						com.letv.tracker.msg.sbean.App sMsg = new com.letv.tracker.msg.sbean.App(local_cond, appMsg);
						// Posts at priority 1. If that fails and the handler exists, a second
						// message goes out with what 1, arg1 1 and the MsgType ordinal in arg2. If
						// the handler is null, the record is saved locally with argument 1.
						if (!sendMessage(1, local_cond, sMsg)) {
							if (this.msgProcessor.mHandler != null) {
								try {
									this.msgProcessor.mHandler.obtainMessage(1, 1, MsgType.App.ordinal(), sMsg)
											.sendToTarget();
								} catch (Exception eAll) {
									TrackerLog.error(TAG, "App", REC_FAILED + appMsg.getAppId() + ","
											+ eAll.getMessage());
								}
							} else {
								sMsg.saveToLocal(1);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Follows the same steps as report(App): area check, first-report setup, size limit, build,
	 * post at priority 1, then repost or local save.
	 */
	public void report(Event event) {
		if ((this.area == null) && (this.copr == null)) {
			Log.i(TAG, "error,report event:not pass area/operator when create agnes exit");
		} else {
			if (!this.RptEnv) {
				reportEnv();
				this.RptEnv = true;
				this.conf.startConfigThread();
			}
			if (event != null) {
				env.refreshIMEIInfo();
				int slz_size = event.getMsglen();
				int max_len = Event.getMAXLEN();
				if (max_len < slz_size) {
					TrackerLog.log(TAG, "", "report event err slz_size:" + slz_size + ",over maxlen:" + max_len);
				} else {
					EventRequestProto.EventRequest eventMsg = event.bldMsg();
					if (eventMsg != null) {
						int local_cond = this.conf.getExt();
						com.letv.tracker.msg.sbean.Event sMsg = new com.letv.tracker.msg.sbean.Event(local_cond,
								eventMsg);
						if (!sendMessage(1, local_cond, sMsg)) {
							if (this.msgProcessor.mHandler != null) {
								try {
									this.msgProcessor.mHandler.obtainMessage(1, 1, MsgType.Event.ordinal(), sMsg)
											.sendToTarget();
								} catch (Exception eAll) {
									TrackerLog.error(TAG, "Widget",
											REC_FAILED + eventMsg.getEventId() + eAll.getMessage());
								}
							} else {
								sMsg.saveToLocal(1);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same flow as report(App), applied to widget records and their own size limit.
	 */
	public void report(Widget widget) {
		if ((this.area == null) && (this.copr == null)) {
			Log.i(TAG, "error,report widget:not pass area/operator when create agnes exit");
		} else {
			if (!this.RptEnv) {
				reportEnv();
				this.RptEnv = true;
				this.conf.startConfigThread();
			}
			if (widget != null) {
				env.refreshIMEIInfo();
				int slz_size = widget.getMsglen();
				int max_len = Widget.getMAXLEN();
				if (max_len < slz_size) {
					TrackerLog.log(TAG, "", "report widget err slz_size:" + slz_size + ",over maxlen:" + max_len);
				} else {
					WidgetRequestProto.WidgetRequest widgetMsg = widget.bldMsg();
					if (widgetMsg != null) {
						int local_cond = this.conf.getExt();
						com.letv.tracker.msg.sbean.Widget sMsg = new com.letv.tracker.msg.sbean.Widget(local_cond, widgetMsg);
						if (!sendMessage(1, local_cond, sMsg)) {
							if (this.msgProcessor.mHandler != null) {
								try {
									this.msgProcessor.mHandler.obtainMessage(1, 1, MsgType.Widget.ordinal(), sMsg)
											.sendToTarget();
								} catch (Exception eAll) {
									TrackerLog.error(TAG, "Widget",
											REC_FAILED + widgetMsg.getWidgetId() + eAll.getMessage());
								}
							} else {
								sMsg.saveToLocal(1);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same flow as report(App), with VideoPlay's own size limit and MsgType.VideoPlay on the
	 * fallback repost.
	 */
	public void report(VideoPlay play) {
		if ((this.area == null) && (this.copr == null)) {
			Log.i(TAG, "error,report VideoPlay:not pass area/operator when create agnes exit");
		} else {
			if (!this.RptEnv) {
				reportEnv();
				this.RptEnv = true;
				this.conf.startConfigThread();
			}
			if (play != null) {
				env.refreshIMEIInfo();
				int slz_size = play.getMsglen();
				int max_len = VideoPlay.getMAXLEN();
				if (max_len < slz_size) {
					TrackerLog.log(TAG, "", "report videoplay err slz_size:" + slz_size + ",over maxlen:" + max_len);
				} else {
					PlayRequestProto$PlayRequest playMsg = play.bldMsg();
					if (playMsg != null) {
						int local_cond = this.conf.getExt();
						com.letv.tracker.msg.sbean.VideoPlay sMsg = new com.letv.tracker.msg.sbean.VideoPlay(local_cond,
								playMsg);
						if (!sendMessage(1, local_cond, sMsg)) {
							if (this.msgProcessor.mHandler != null) {
								try {
									this.msgProcessor.mHandler.obtainMessage(1, 1, MsgType.VideoPlay.ordinal(), sMsg)
											.sendToTarget();
								} catch (Exception eAll) {
									TrackerLog.error(TAG, "Widget",
											REC_FAILED + playMsg.getPlayId() + eAll.getMessage());
								}
							} else {
								sMsg.saveToLocal(1);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same flow as report(App), with MusicPlay's own size limit and MsgType.MusicPlay on the
	 * fallback repost.
	 */
	public void report(MusicPlay play) {
		if ((this.area == null) && (this.copr == null)) {
			Log.i(TAG, "error,report MusicPlay:not pass area/operator when create agnes exit");
		} else {
			if (!this.RptEnv) {
				reportEnv();
				this.RptEnv = true;
				this.conf.startConfigThread();
			}
			if (play != null) {
				env.refreshIMEIInfo();
				int slz_size = play.getMsglen();
				int max_len = MusicPlay.getMAXLEN();
				if (max_len < slz_size) {
					TrackerLog.log(TAG, "", "report musicplay err slz_size:" + slz_size + ",over maxlen:" + max_len);
				} else {
					MusicPlayRequestProto.MusicPlayRequest playMsg = play.bldMsg();
					if (playMsg != null) {
						int local_cond = this.conf.getExt();
						com.letv.tracker.msg.sbean.MusicPlay sMsg = new com.letv.tracker.msg.sbean.MusicPlay(local_cond,
								playMsg);
						if (!sendMessage(1, local_cond, sMsg)) {
							if (this.msgProcessor.mHandler != null) {
								try {
									this.msgProcessor.mHandler.obtainMessage(1, 1, MsgType.MusicPlay.ordinal(), sMsg)
											.sendToTarget();
								} catch (Exception eAll) {
									TrackerLog.error(TAG, "Widget",
											REC_FAILED + playMsg.getPlayId() + eAll.getMessage());
								}
							} else {
								sMsg.saveToLocal(1);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same flow as report(App), but a batch must pass two limits in order: serialized length
	 * first, then message count.
	 */
	public void report(Batch batch) {
		if ((this.area == null) && (this.copr == null)) {
			Log.i(TAG, "error,report Batch:not pass area/operator when create agnes exit");
		} else {
			if (!this.RptEnv) {
				reportEnv();
				this.RptEnv = true;
				this.conf.startConfigThread();
			}
			if (batch != null) {
				env.refreshIMEIInfo();
				int slz_size = batch.getMsglen();
				int max_len = Batch.getMAXLEN();
				if (max_len < slz_size) {
					TrackerLog.log(TAG, "", "report batch err slz_size:" + slz_size + ",over maxlen:" + max_len);
				} else {
					int msg_num = batch.getMsgnum();
					int max_num = Batch.getMAXNUM();
					// A batch over the maximum count is dropped with a log even when its size
					// fits.
					if (msg_num > max_num) {
						TrackerLog.log(TAG, "", "report batch err msg_num:" + msg_num + ",over maxnum:"
								+ max_num);
					} else {
						BatchRequestProto$BatchRequest batchMsg = batch.bldMsg();
						if (batchMsg != null) {
							int local_cond = this.conf.getExt();
							com.letv.tracker.msg.sbean.Batch sMsg = new com.letv.tracker.msg.sbean.Batch(local_cond,
									batchMsg);
							if (!sendMessage(1, local_cond, sMsg)) {
								if (this.msgProcessor.mHandler != null) {
									try {
										this.msgProcessor.mHandler.obtainMessage(1, 1, MsgType.Batch.ordinal(), sMsg)
												.sendToTarget();
									} catch (Exception eAll) {
										TrackerLog.error(TAG, "Batch",
												REC_FAILED + batchMsg.getCurrentTime() + eAll.getMessage());
									}
								} else {
									sMsg.saveToLocal(1);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Posts what 0, arg1 2 with no payload. A failure is only logged and nothing is saved.
	 */
	public void sendMessage() {
		try {
			this.msgProcessor.mHandler.obtainMessage(0, 2, 0, null).sendToTarget();
		} catch (Exception eAll) {
			TrackerLog.error(TAG, "sendMessage", "sendMessage error:" + eAll.getMessage());
		}
	}

	/**
	 * Checks phone before TV, and returns an empty string when the hardware type is neither.
	 */
	public String getHardwareType() {
		String result = "";
		if (this.hwtype.isPhone()) {
			result = "phone";
		} else if (this.hwtype.isTV()) {
			result = "TV";
		}
		return result;
	}

	/**
	 * Turns a null region, possible through setRegion, into an empty string before returning.
	 */
	public String getRegion() {
		if (this.region == null)
			this.region = "";
		return this.region;
	}

	/**
	 * Goes through getInstance(), so calling it before any instance exists first builds a default
	 * instance and starts its processor. It then unregisters the environment's broadcasts.
	 */
	public void exit() {
		Environment mEnv = getInstance().getEnv();
		if (mEnv != null)
			mEnv.unregistBroadcasts();
	}

}
