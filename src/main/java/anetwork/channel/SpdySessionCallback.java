/*
 * Records SPDY session events for one key in a shared map of string arrays, which other code reads
 * to build a report. A successful connect sets slot 0 to "true" and slot 1 to "0", and a failure
 * stores its error code in slot 1. The ping and control-frame hooks do nothing, and the SSL-meta
 * hooks return fixed values.
 */
package anetwork.channel;

import android.util.Log;

import java.util.HashMap;

import org.android.spdy.SessionCb;
import org.android.spdy.SpdySession;
import org.android.spdy.SuperviseConnectInfo;

class SpdySessionCallback implements SessionCb {
    private HashMap<String, String[]> statusMap;
    final DefaultNetwork network;
    private String key;

    SpdySessionCallback(DefaultNetwork network, HashMap statusMap, String key) {
        this.network = network;
        this.key = key;
        this.statusMap = statusMap;
    }

    @Override
    public void spdySessionConnectCB(SpdySession spdySession,
            SuperviseConnectInfo superviseConnectInfo) {
        // An array of at least two slots must already be stored under key before the session
        // reports a connect.
        statusMap.get(key)[0] = "true";
        statusMap.get(key)[1] = "0";
    }

    @Override
    public void spdyPingRecvCallback(SpdySession spdySession, long l, Object o) {

    }

    @Override
    public void spdyCustomControlFrameRecvCallback(SpdySession spdySession, Object o, int i, int i1,
            int i2, int i3, byte[] bytes) {

    }

    @Override
    public void spdyCustomControlFrameFailCallback(SpdySession spdySession, Object o, int i,
            int i1) {

    }

    @Override
    public void spdySessionFailedError(SpdySession spdySession, int i, Object o) {
        // The error code is stored as decimal text, so code 5 becomes "5"; slot 0 keeps whatever
        // it held before.
        statusMap.get(key)[1] = i + "";
    }

    @Override
    public void spdySessionCloseCallback(SpdySession spdySession, Object o,
            SuperviseConnectInfo superviseConnectInfo, int i) {
        Log.i(DefaultNetwork.TAG, "spdy session close: " + spdySession.getDomain());
    }

    @Override
    public void bioPingRecvCallback(SpdySession spdySession, int i) {

    }

    @Override
    public byte[] getSSLMeta(SpdySession spdySession) {
        return new byte[0];
    }

    @Override
    public int putSSLMeta(SpdySession spdySession, byte[] bytes) {
        return 0;
    }
}
