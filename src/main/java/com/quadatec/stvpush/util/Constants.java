/*
 * Defines the string constants shared by the push code: the package and service class names, the
 * action names, and the extra keys whose values carry commands, results and parameters.
 */
package com.quadatec.stvpush.util;

public class Constants {
    public static final String PUSH_PKG = "com.quadatec.stvpush";

    /**
     * Begins with PUSH_PKG, the package that holds the service class.
     */
    public static final String PUSH_SERVICE = "com.quadatec.stvpush.service.StvPushService";

    public static final String ACTION_SERVICE_PUSH = "com.quadatec.stvpush.ACTION_SERVICE_PUSH";

    public static final String ACTION_RECEIVE_PUSH_MESSAGE = "com.quadatec.stvpush.ACTION_RECEIVE_PUSH_MESSAGE";

    public static final String ACTION_RECEIVE_PUSH_COMMAND = "com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND";

    /**
     * Common prefix of the command values below, for example EXTRA_VALUE followed by REGISTER
     * gives exactly EXTRA_VALUE_REGISTER.
     */
    public static final String EXTRA_VALUE = "com.quadatec.stvpush.EXTRA_VALUE_";

    /**
     * These short keys carry no package prefix, unlike the command values from
     * EXTRA_VALUE_REGISTER onward.
     */
    public static final String EXTRA_VALUE_COMMAND = "value_command";

    public static final String EXTRA_VALUE_RESULT = "value_result";

    public static final String EXTRA_VALUE_MESSAGE_ID = "value_message_id";

    /**
     * REGISTER2 and UNREGISTER2 hold values distinct from REGISTER and UNREGISTER, so each must be
     * matched on its own.
     */
    public static final String EXTRA_VALUE_REGISTER = "com.quadatec.stvpush.EXTRA_VALUE_REGISTER";

    public static final String EXTRA_VALUE_REGISTER2 = "com.quadatec.stvpush.EXTRA_VALUE_REGISTER2";

    public static final String EXTRA_VALUE_UNREGISTER = "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER";

    public static final String EXTRA_VALUE_UNREGISTER2 = "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2";

    public static final String EXTRA_VALUE_PAUSE = "com.quadatec.stvpush.EXTRA_VALUE_PAUSE";

    public static final String EXTRA_VALUE_RESUME = "com.quadatec.stvpush.EXTRA_VALUE_RESUME";

    public static final String EXTRA_VALUE_GET_APP_STATE = "com.quadatec.stvpush.EXTRA_VALUE_GET_APP_STATE";

    public static final String EXTRA_VALUE_COUNTMESSAGE = "com.quadatec.stvpush.EXTRA_VALUE_COUNTMESSAGE";

    public static final String EXTRA_VALUE_BIND_USER = "com.quadatec.stvpush.EXTRA_VALUE_BIND_USER";

    public static final String EXTRA_VALUE_UNBIND_USER = "com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER";

    public static final String EXTRA_VALUE_SUBSCRIBE = "com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE";

    public static final String EXTRA_VALUE_UNSUBSCRIBE = "com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE";

    /**
     * The value ends in QUERY_TOPIC rather than QUERY_SUBSCRIBE, so matching must use this
     * constant, not a string built from its identifier.
     */
    public static final String EXTRA_VALUE_QUERY_SUBSCRIBE = "com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC";

    public static final String EXTRA_VALUE_TIMEPUSH = "com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH";

    /**
     * Plain, unprefixed key names for error details and for fields such as package, token, app
     * key, topic and message id.
     */
    public static final String EXTRA_VALUE_ERROR_INFO = "value_error_info";
    public static final String EXTRA_PUSH = "extra_push";
    public static final String EXTRA_PKG = "pkg";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_APP_KEY = "app_key";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_SEND = "sendid";
    public static final String EXTRA_SENDS = "sendids";
    public static final String EXTRA_VALUE_TOPICS = "topics";
    public static final String EXTRA_SDK_VERSION = "sdk_version";
    public static final String EXTRA_MSG_ID = "msg_id";
    public static final String EXTRA_VALUE_REGID = "value_regid";
    public static final String EXTRA_APP_STATE = "app_state";
}
