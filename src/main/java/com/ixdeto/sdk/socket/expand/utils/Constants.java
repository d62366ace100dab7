/*
 * Names socket events as strings, and gives most of them an int code. The connection lifecycle
 * events, connect_error through reconnecting, take codes 1 to 10 in declaration order. message
 * takes code 11, while push and doubleLiveMessage have no code.
 */
package com.ixdeto.sdk.socket.expand.utils;

public class Constants {
    public final static String EVENT_MESSAGE = "message";
    public final static int EVENT_MESSAGE_CODE = 11;
    public final static String EVENT_PUSH = "push";
    public final static String EVENT_DOUBLELIVEMESSAGE = "doubleLiveMessage";

    /**
     * These strings are the event names the socket.io client library emits when the connection
     * state changes.
     */
    public final static String EVENT_CONNECT_ERROR = "connect_error";
    public final static int EVENT_CONNECT_ERROR_CODE = 1;

    public final static String EVENT_CONNECT_TIMEOUT = "connect_timeout";
    public final static int EVENT_CONNECT_TIMEOUT_CODE = 2;

    public final static String EVENT_DISCONNECT = "disconnect";
    public final static int EVENT_DISCONNECT_CODE = 3;

    public final static String EVENT_ERROR = "error";
    public final static int EVENT_ERROR_CODE = 4;

    public final static String EVENT_CONNECT = "connect";
    public final static int EVENT_CONNECT_CODE = 5;

    public final static String EVENT_RECONNECT = "reconnect";
    public final static int EVENT_RECONNECT_CODE = 6;

    public final static String EVENT_RECONNECT_ATTEMPT = "reconnect_attempt";
    public final static int EVENT_RECONNECT_ATTEMPT_CODE = 7;

    public final static String EVENT_RECONNECT_ERROR = "reconnect_error";
    public final static int EVENT_RECONNECT_ERROR_CODE = 8;

    public final static String EVENT_RECONNECT_FAILED = "reconnect_failed";
    public final static int EVENT_RECONNECT_FAILED_CODE = 9;

    public final static String EVENT_RECONNECTING = "reconnecting";
    public final static int EVENT_RECONNECTING_CODE = 10;


}
