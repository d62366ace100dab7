/*
 * Collects the constants the push client shares: one-byte message type codes, int codes for
 * timeout and status events, JSON field names, intent extra keys and values, action strings,
 * timing values and a permission suffix. Almost every member is a compile-time constant, so javac
 * copies its value into each class that reads it, and a change reaches those classes only after
 * they are rebuilt. The two non-final timing fields are the exception and are read at run time.
 * typeToString turns a message code back into a readable name.
 */
package com.quadatec.stvpush.util;

/**
 * Holds only static members, so no instance is ever needed. Its only changeable state is the two
 * non-final timing fields further down.
 */
public class GeneralID {
    // Message type
    public static final byte MSG_ID_HEART_BEAT = 0;
    /**
     * Codes come in request and answer pairs where the answer is the request plus one, as 1 and 2
     * for init or 23 and 24 for the second register form. Values 9, 18, 19 and 22 are not assigned
     * to any code.
     */
    public static final byte MSG_ID_SEND_INIT = 1;
    public static final byte MSG_ID_RECEIVE_INIT = 2;
    public static final byte MSG_ID_SEND_REGISTER = 3;
    public static final byte MSG_ID_RECEIVE_REGISTER = 4;
    public static final byte MSG_ID_SEND_UNREGISTER = 5;
    public static final byte MSG_ID_RECEIVE_UNREGISTER = 6;
    public static final byte MSG_ID_PING = 7;
    public static final byte MSG_ID_PONG = 8;
    /**
     * Push runs the other way from its neighbors: the incoming push is 10 and the reply sent back
     * follows at 11.
     */
    public static final byte MSG_ID_RECEIVE_PUSH = 10;
    public static final byte MSG_ID_SEND_PUSH_REPLY = 11;
    public static final byte MSG_ID_SEND_SUBSCRIBE = 12;
    public static final byte MSG_ID_RECEIVE_SUBSCRIBE = 13;
    public static final byte MSG_ID_SEND_UNSUBSCRIBE = 14;
    public static final byte MSG_ID_RECEIVE_UNSUBSCRIBE = 15;
    public static final byte MSG_ID_SEND_QUERY_TOPIC = 16;
    public static final byte MSG_ID_RECEIVE_QUERY_TOPIC = 17;
    public static final byte MSG_ID_CRTL_CMD = 20;
    public static final byte MSG_ID_CRTL_CMD_REPLY = 21;
    public static final byte MSG_ID_SEND_REGISTER2 = 23;
    public static final byte MSG_ID_RECEIVE_REGISTER2 = 24;
    public static final byte MSG_ID_SEND_UNREGISTER2 = 25;
    public static final byte MSG_ID_RECEIVE_UNREGISTER2 = 26;
    public static final byte MSG_ID_SEND_COUNT = 27;
    public static final byte MSG_ID_RECEIVE_COUNT = 28;
    public static final byte MSG_ID_SEND_TIMEPUSH = 29;
    public static final byte MSG_ID_RECEIVE_TIMEPUSH = 30;
    public static final byte MSG_ID_BIND_USER = 31;
    public static final byte MSG_ID_RECEIVE_BIND_USER = 32;
    public static final byte MSG_ID_UNBIND_USER = 33;
    public static final byte MSG_ID_RECEIVE_UNBIND_USER = 34;
    public static final byte MSG_ID_SEND_PAUSE = 35;
    public static final byte MSG_ID_RECEIVE_PAUSE = 36;
    public static final byte MSG_ID_SEND_RESUME = 37;
    public static final byte MSG_ID_RECEIVE_RESUME = 38;
    
    /**
     * Sync and forward codes sit apart at 50 to 51 and 100 to 101. Any new code must stay within
     * the byte range of -128 to 127: a literal such as 128 will not compile as a byte constant,
     * and a cast would wrap it to -128.
     */
    public static final byte MSG_ID_SYNC = 50;
    public static final byte MSG_ID_RECEIVE_SYNC = 51;
    
    /**
     * Forward codes are named in and out rather than send and receive, but they still differ by
     * one, 100 to 101.
     */
    public static final byte MSG_ID_SEND_FORWARD_IN = 100;
    public static final byte MSG_ID_RECEIVE_FORWARD_OUT = 101;
    
    // handler id
    public static final int GET_IP_SUCCESS = 1001;
    /**
     * Handler codes run one after another from 1001 to 1025. They are ints and sit far above every
     * byte message code, so the two sets never share a value.
     */
    public static final int GET_IP_FAIL = 1002;
    public static final int GET_IP = 1003;
    public static final int REGISTER_TIMEOUT = 1004;
    public static final int REGISTER2_TIMEOUT = 1005;
    public static final int UNREGISTER_TIMEOUT = 1006;
    public static final int UNREGISTER2_TIMEOUT = 1007;
    public static final int RESTART_CONNECTION = 1008;
    public static final int CONNECT_SUCCSE = 1009;
    public static final int CONNECTION_ERROR = 1010;
    public static final int BIND_TIMEOUT = 1011;
    public static final int UNBIND_TIMEOUT = 1012;
    public static final int SUBSCRIBE_TIMEOUT = 1013;
    public static final int UNSUBSCRIBE_TIMEOUT = 1014;
    public static final int QUERY_TOPIC_TIMEOUT = 1015;
    public static final int COUNT_TIMEOUT = 1016;
    public static final int TIMEPUSH_TIMEOUT = 1017;
    public static final int QUERY_MSG_SUCCESS = 1018;
    public static final int UPLOAD_FILE_SUCCESS = 1019;
    public static final int UPLOAD_FILE_FAIL = 1020;
    public static final int UPLOAD_FILE_NOEXIST = 1021;
    public static final int HEARTBEAT_TIMEOUT = 1022;
    public static final int REMOVE_INIT_TIMEOUT = 1023;
    public static final int PAUSE_TIMEOUT = 1024;
    public static final int RESUME_TIMEOUT = 1025;
    
    // JSON key
    public static final String JSON_CMD = "cmd";
    /**
     * JSON keys are the short field names of message bodies. Several match extra keys below
     * character for character, such as "apps", "pkg", "token", "module", "topic", "sendid" and
     * "sendids", so both constants yield the same key string.
     */
    public static final String JSON_VERSION = "ver";
    public static final String JSON_CONTENT = "content";
    public static final String JSON_DEVICE_ID = "devid";
    public static final String JSON_STATUS = "status";
    public static final String JSON_DEVICE_TYPE = "devtype";
    public static final String JSON_UID = "uid";
    public static final String JSON_APP_ID = "appid";
    public static final String JSON_APP_KEY = "appkey";
    public static final String JSON_TOKEN = "token";
    public static final String JSON_MODULE = "module";
    public static final String JSON_PROCESS = "process";
    public static final String JSON_SERVICE = "service";
    public static final String JSON_MSG_ID = "msgid";
    public static final String JSON_APPS = "apps";
    public static final String JSON_PACKAGE_NAME = "pkg";
    public static final String JSON_EXPIRE = "expire";
    public static final String JSON_REG_ID = "regid";
    public static final String JSON_TOPIC = "topic";
    public static final String JSON_TOPICS = "topics";
    public static final String JSON_RESULT = "result";
    public static final String JSON_SEND_ID = "sendid";
    public static final String JSON_SEND_IDS = "sendids";
    public static final String JSON_SENDID_COUNT = "sendercnt";
    public static final String JSON_START_HOUR = "starthour";
    public static final String JSON_START_MIN = "startmin";
    public static final String JSON_END_HOUR = "endhour";
    public static final String JSON_END_MIN = "endmin";
    public static final String JSON_HEART_BEAT = "hb";
    public static final String JSON_ERROR_INFO = "errinfo";
    public static final String JSON_TYPE = "type";
    public static final String JSON_CLICK = "click";
    public static final String JSON_RECONNECT = "reconn";
    public static final String JSON_LAST_MSG = "lastmsg";
    // Extra key
    public static final String EXTRA_ACTION = "action";
    /**
     * Extra keys sometimes put underscores where the JSON key for the same idea has none, as
     * "reg_id" against "regid" and "start_hour" against "starthour". Because of this the two sets
     * cannot be swapped for one another.
     */
    public static final String EXTRA_APPS = "apps";
    public static final String EXTRA_PACKAGE = "pkg";
    public static final String EXTRA_SDK_VERSION = "sdk_version";
    public static final String EXTRA_REG_ID = "reg_id";
    public static final String EXTRA_MSG_ID = "msg_id";
    public static final String EXTRA_APP_KEY = "app_key";
    public static final String EXTRA_MODULE = "module";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_SERVICE_ID  = "service_id";
    public static final String EXTRA_APP_STATE = "app_state";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_TOPICS = "topics";
    public static final String EXTRA_PUSH = "extra_push";
    public static final String EXTRA_SENDID = "sendid";
    public static final String EXTRA_SENDIDS = "sendids";
    public static final String EXTRA_STATE = "pushstate";
    public static final String EXTRA_STARTHOUR = "start_hour";
    public static final String EXTRA_STARTMIN = "start_min";
    public static final String EXTRA_ENDHOUR = "end_hour";
    public static final String EXTRA_ENDMIN = "end_min";
    
    // Extra to Service value
    public static final String EXTRA_VALUE_REGISTER = "com.quadatec.stvpush.EXTRA_VALUE_REGISTER";
    /**
     * Each request value here carries the same long prefix and a different suffix. Comparing an
     * extra against them with equals therefore picks out exactly one.
     */
    public static final String EXTRA_VALUE_REGISTER2 = "com.quadatec.stvpush.EXTRA_VALUE_REGISTER2";
    public static final String EXTRA_VALUE_UNREGISTER = "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER";
    public static final String EXTRA_VALUE_UNREGISTER2 = "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2";
    public static final String EXTRA_VALUE_CLICKNOTICE = "com.quadatec.stvpush.EXTRA_VALUE_CLICKNOTICE";
    public static final String EXTRA_VALUE_COUNTMESSAGE = "com.quadatec.stvpush.EXTRA_VALUE_COUNTMESSAGE";
    public static final String EXTRA_VALUE_RECONNECT = "com.quadatec.stvpush.EXTRA_VALUE_RECONNECT";
    public static final String EXTRA_VALUE_SUBSCRIBE = "com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE";
    public static final String EXTRA_VALUE_UNSUBSCRIBE = "com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE";
    public static final String EXTRA_VALUE_QUERY_TOPIC = "com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC";
    public static final String EXTRA_VALUE_SETALIAS = "com.quadatec.stvpush.EXTRA_VALUE_SETALIAS";
    public static final String EXTRA_VALUE_UNSETALIAS = "com.quadatec.stvpush.EXTRA_VALUE_UNSETALIAS";
    public static final String EXTRA_VALUE_SETTAG = "com.quadatec.stvpush.EXTRA_VALUE_SETTAG";
    public static final String EXTRA_VALUE_UNSETTAG = "com.quadatec.stvpush.EXTRA_VALUE_UNSETTAG";
    public static final String EXTRA_VALUE_TIMEPUSH = "com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH";
    public static final String EXTRA_VALUE_BIND_USER = "com.quadatec.stvpush.EXTRA_VALUE_BIND_USER";
    public static final String EXTRA_VALUE_UNBIND_USER = "com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER";
    public static final String EXTRA_VALUE_PAUSE = "com.quadatec.stvpush.EXTRA_VALUE_PAUSE";
    public static final String EXTRA_VALUE_RESUME = "com.quadatec.stvpush.EXTRA_VALUE_RESUME";
    public static final String EXTRA_VALUE_RESUMEREGISTER = "com.quadatec.stvpush.EXTRA_VALUE_RESUMEREGISTER";
    public static final String EXTRA_VALUE_REMOVE_PKG = "com.quadatec.stvpush.EXTRA_VALUE_REMOVE_PKG";
    public static final String EXTRA_VALUE_GET_APP_STATE = "com.quadatec.stvpush.EXTRA_VALUE_GET_APP_STATE";
    
    /**
     * These entries are short strings without the package prefix, unlike the values just above and
     * below them.
     */
    public static final String EXTRA_VALUE_MESSAGE_ID = "value_message_id";
    public static final String EXTRA_VALUE_MESSAGE = "value_message";
    public static final String EXTRA_VALUE_NOTIFICATION_ID = "value_notification_id";
    public static final String EXTRA_VALUE_RESULT = "value_result";
    public static final String EXTRA_VALUE_MSG_TYPE = "msg_type";
    public static final String EXTRA_VALUE_REGID = "value_regid";
    public static final String EXTRA_VALUE_COMMAND = "value_command";
    public static final String EXTRA_VALUE_ERROR_INFO = "value_error_info";

    public static final String EXTRA_VALUE_FORWARD_REGISTER = "com.quadatec.stvpush.EXTRA_VALUE_FORWARD_REGISTER";
    public static final String EXTRA_VALUE_FORWARD_IN = "com.quadatec.stvpush.EXTRA_VALUE_FORWARD_IN";
    public static final String EXTRA_VALUE_NET_CHANGED = "com.quadatec.stvpush.EXTRA_VALUE_NET_CHANGED";
    public static final String EXTRA_VALUE_CONNECT = "com.quadatec.stvpush.EXTRA_VALUE_CONNECT";
    public static final String EXTRA_VALUE_HB_TIMEOUT = "com.quadatec.stvpush.EXTRA_VALUE_HB_TIMEOUT";
    public static final String EXTRA_VALUE_CHECK_MSGDB = "com.quadatec.stvpush.EXTRA_VALUE_CHECK_MSGDB";
    public static final String EXTRA_VALUE_REQ_IP = "com.quadatec.stvpush.EXTRA_VALUE_REQ_IP";
    
    public static final int EXPIRE = 3000;
    public static final int REPUSH_DELAY = 300000;
    /**
     * Unlike their final neighbors, sREINIT and sHeartBeat can be overwritten by any class at run
     * time. Later reads then see the new value instead of the initial 30000 or 420000, and the
     * values are not inlined into callers.
     */
    public static int sREINIT = 30000;
    public static int sHeartBeat = 420000;
    
    public static final int CHECK_SERVICE = 600000;
    
    // Intent
    public static final String ACTION_CHECK_RUNNING = ".ACTION_CHECK_RUNNING";
    /**
     * ACTION_REINIT begins with a dot, as ACTION_CHECK_RUNNING just above does, instead of the
     * full prefix the other actions carry, so on its own it is only a suffix.
     */
    public static final String ACTION_REINIT = ".ACTION_REINIT";
    /**
     * Android intent filters match an action only by exact string, so every character of these
     * values matters.
     */
    public static final String ACTION_RECONNECT = "com.quadatec.stvpush.ACTION_RECONNECT";
    public static final String ACTION_RECEIVE_PUSH_COMMAND = "com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND";
    public static final String ACTION_RECEIVE_PUSH_MESSAGE = "com.quadatec.stvpush.ACTION_RECEIVE_PUSH_MESSAGE";
    public static final String ACTION_NOTIFICATION_MESSAGE = "com.quadatec.stvpush.ACTION_NOTIFICATION_MESSAGE";
    public static final String ACTION_HEART_BEAT = "com.quadatec.stvpush.ACTION_HEART_BEAT";
    public static final String ACTION_RECEIVE_FORWARD_OUT_MESSAGE = "com.quadatec.stvpush.ACTION_RECEIVE_FORWARD_OUT_MESSAGE";
    public static final String ACTION_REPUSH = "com.quadatec.stvpush.ACTION_REPUSH";
    public static final String ACTION_SYNC = "com.quadatec.stvpush.ACTION_SYNC";
    public static final String ACTION_HEART_BEAT_TIMEOUT = "com.quadatec.stvpush.ACTION_HEART_BEAT_TIMEOUT";
    public static final String ACTION_CONNECTED_PUSH = "com.quadatec.stvpush.ACTION_CONNECTED_PUSH";
    public static final String ACTION_RECEIVE_TIMEOUT = "com.quadatec.stvpush.ACTION_RECEIVE_TIMEOUT";
    public static final String ACTION_SERVICE_STARTED = "com.quadatec.stvpush.ACTION_SERVICE_STARTED";
    public static final String ACTION_SYNC_TIMEOUT = "com.quadatec.stvpush.ACTION_SYNC_TIMEOUT";
    public static final String ACTION_CLICK_NOTIFICATION = "com.quadatec.stvpush.ACTION_CLICK_NOTIFICATION";
    public static final String ACTION_REQ_IP = "com.quadatec.stvpush.ACTION_REQ_IP";
    
    // Permission
    public static final String RECEIVE_PERMISSION = ".permission.PUSH_RECEIVER";
    
	/**
	 * Returns the constant's name for each listed code and "unknow" for any other value. Ping,
	 * pong, pause, resume, sync and forward codes are not listed, so typeToString((byte) 7)
	 * returns "unknow". It is package-private, so only classes in this package can call it. The
	 * case labels compile only because the codes are static final constants.
	 */
	static String typeToString(byte type) {
		switch (type) {
		case MSG_ID_SEND_INIT :
			return "MSG_ID_SEND_INIT";
		case MSG_ID_RECEIVE_INIT : 
			return "MSG_ID_RECEIVE_INIT";
		case MSG_ID_SEND_REGISTER :
			return "MSG_ID_SEND_REGISTER";
		case MSG_ID_RECEIVE_REGISTER :
			return "MSG_ID_RECEIVE_REGISTER";
		case MSG_ID_SEND_UNREGISTER :
			return "MSG_ID_SEND_UNREGISTER";
		case MSG_ID_RECEIVE_UNREGISTER :
			return "MSG_ID_RECEIVE_UNREGISTER";
		case MSG_ID_SEND_PUSH_REPLY :
			return "MSG_ID_SEND_PUSH_REPLY";
		case MSG_ID_SEND_SUBSCRIBE :
			return "MSG_ID_SEND_SUBSCRIBE";
		case MSG_ID_RECEIVE_SUBSCRIBE :
			return "MSG_ID_RECEIVE_SUBSCRIBE";
		case MSG_ID_SEND_UNSUBSCRIBE :
			return "MSG_ID_SEND_UNSUBSCRIBE";
		case MSG_ID_RECEIVE_UNSUBSCRIBE :
			return "MSG_ID_RECEIVE_UNSUBSCRIBE";
		case MSG_ID_SEND_QUERY_TOPIC:
			return "MSG_ID_SEND_QUERY_TOPIC";
		case MSG_ID_RECEIVE_QUERY_TOPIC:
			return "MSG_ID_RECEIVE_QUERY_TOPIC";
		case MSG_ID_CRTL_CMD :
			return "MSG_ID_CRTL_CMD";
		case MSG_ID_CRTL_CMD_REPLY:
			return "MSG_ID_CRTL_CMD_REPLY";
		case MSG_ID_RECEIVE_PUSH :
			return "MSG_ID_RECEIVE_PUSH";
		case MSG_ID_HEART_BEAT :
			return "MSG_ID_SEND_CONNECT";
		case MSG_ID_SEND_REGISTER2 :
			return "MSG_ID_SEND_REGISTER2";
		case MSG_ID_RECEIVE_REGISTER2 : 
			return "MSG_ID_RECEIVE_REGISTER2";
		case MSG_ID_SEND_UNREGISTER2 :
			return "MSG_ID_SEND_UNREGISTER2";
		case MSG_ID_RECEIVE_UNREGISTER2 :
			return "MSG_ID_RECEIVE_UNREGISTER2";
		case MSG_ID_SEND_COUNT :
			return "MSG_ID_SEND_COUNT";
		case MSG_ID_RECEIVE_COUNT :
			return "MSG_ID_RECEIVE_COUNT";
		case MSG_ID_SEND_TIMEPUSH :
			return "MSG_ID_SEND_TIMEPUSH";
		case MSG_ID_RECEIVE_TIMEPUSH :
			return "MSG_ID_RECEIVE_TIMEPUSH";
		case MSG_ID_BIND_USER :
			return "MSG_ID_BIND_USER";
		case MSG_ID_RECEIVE_BIND_USER :
			return "MSG_ID_RECEIVE_BIND_USER";
		case MSG_ID_UNBIND_USER :
			return "MSG_ID_UNBIND_USER";
		case MSG_ID_RECEIVE_UNBIND_USER :
			return "MSG_ID_RECEIVE_UNBIND_USER";
		// Every byte not named above ends here, negative values included.
		default:
			return "unknow";
		}
	}
}
