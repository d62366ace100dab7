/*
 * Tracks one SPDY stream for a key. When response headers arrive it marks slot 2 "true", stores
 * the value derived from the headers in slot 3 and closes the session. Each stream close counts
 * the shared latch down once, so a waiter can tell when the streams have finished.
 */
package anetwork.channel;

import anet.channel.util.d;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.android.spdy.SpdySession;
import org.android.spdy.SuperviseData;

class StreamResponseCallback extends anet.channel.session.b_2 {

    final DefaultNetwork network;
    private String key;
    private HashMap<String, String[]> statusMap;
    private CountDownLatch latch;

    public StreamResponseCallback(DefaultNetwork network, HashMap statusMap, String key,
            CountDownLatch latch) {
        this.network = network;
        this.key = key;
        this.latch = latch;
        this.statusMap = statusMap;
    }

    @Override
    public void spdyStreamCloseCallback(SpdySession spdySession, long l, int i, Object o,
            SuperviseData superviseData) {
        latch.countDown();
    }

    @Override
    public void spdyOnStreamResponse(SpdySession spdySession, long convFd, Map<String, List<String>> map, Object o) {
        statusMap.get(key)[2] = "true";
        // The array under key needs at least four slots, and the value is turned into text by
        // string concatenation.
        statusMap.get(key)[3] = d.b(map, ":status") + "";
        spdySession.closeSession();
    }
}
