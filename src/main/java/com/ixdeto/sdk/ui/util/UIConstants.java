/*
 * Mutable static settings read by the live UI: the host's app id, debug and dev flags, and the
 * service addresses. Each address getter checks a JVM system property first on every call. An
 * override or a change of IS_DEV therefore takes effect from the next call.
 */
package com.ixdeto.sdk.ui.util;

import com.ixdeto.sdk.player.manager.util.Constants;

/**
 * Settings of the live UI SDK, set by the host at start-up: its app id, the debug and test
 * switches, and the addresses of the live service it talks to (the player's, in both
 * environments).
 */
public class UIConstants {

    /**
     * Empty until the host assigns it.
     */
    public static String APP_ID = "";
    /**
     * On by default; a host must set it to false itself.
     */
    public static boolean IS_DEBUG = true;
    public static boolean IS_DEV = false;

    private static final String CHAT_SERVER_URL = "http://chat.videoapp.example";
    private static final String PUSH_SOCKET_URL = "http://push.videoapp.example";
    private static final String SECRET_KEY = "SECRET_KEY_PLACEHOLDER";

    /** The live service's command address; the ixdeto.api.url setting points it elsewhere. */
    public static String getBaseUrl() {
        // With no ixdeto.api.url property, IS_DEV true selects Constants.BASE_URL_TEST and false
        // selects Constants.BASE_URL, decided at each call.
        return System.getProperty("ixdeto.api.url", IS_DEV ? Constants.BASE_URL_TEST : Constants.BASE_URL);
    }

    /** The socket.io server of the chat rooms; the ixdeto.chat.url setting points it elsewhere. */
    public static String getChatServerUrl() {
        return System.getProperty("ixdeto.chat.url", CHAT_SERVER_URL);
    }

    /** The socket.io server of the live invites; the ixdeto.push.url setting points it elsewhere. */
    public static String getPushSocketUrl() {
        return System.getProperty("ixdeto.push.url", PUSH_SOCKET_URL);
    }

    public static String getSecretKey() {
        return SECRET_KEY;
    }
}
