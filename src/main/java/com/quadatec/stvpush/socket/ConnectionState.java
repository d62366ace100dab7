/*
 * Holds the push connection's current state and a socket-closing flag in static fields, so every
 * caller reads and writes one shared value for the whole process. The five STATE_ constants are
 * the expected codes, and getStateDes turns the stored code into that constant's name.
 */
package com.quadatec.stvpush.socket;

public class ConnectionState {
    public static final int STATE_UNCONNECT = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_INITING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_CONNECT_DELAY = 4;
    /**
     * Starts at 0, which equals STATE_UNCONNECT, until setState is first called.
     */
    private static int sState;
    private static boolean socketClosing = false;

    /**
     * 设置连接状态
     * @param nState
     */
    public static void setState(int nState) {
        ConnectionState.sState = nState;
    }

    /**
     * 获取连接状态
     * @return
     */
    public static int getState() {
        return sState;
    }

    /**
     * 获取连接状态描述
     * @return
     */
    public static String getStateDes() {
        // A code outside 0 to 4, such as 7, falls through every branch and returns STATE_UNKNOWN.
        String nReturnState = "STATE_UNKNOWN";
        if (STATE_UNCONNECT == sState) {
            nReturnState = "STATE_UNCONNECT";
        } else if (STATE_CONNECTING == sState) {
            nReturnState = "STATE_CONNECTING";
        } else if (STATE_INITING == sState) {
            nReturnState = "STATE_INITING";
        } else if (STATE_CONNECTED == sState) {
            nReturnState = "STATE_CONNECTED";
        } else if (STATE_CONNECT_DELAY == sState) {
            nReturnState = "STATE_CONNECT_DELAY";
        }

        return nReturnState;
    }

    public static boolean isSocketClosing() {
        return socketClosing;
    }

    public static void setSocketClosing(boolean mSocketClosing) {
        socketClosing = mSocketClosing;
    }

}
