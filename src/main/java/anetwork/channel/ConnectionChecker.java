/*
 * Runs on its own thread to decide how a connection check proceeds. It reads the status for the
 * stored network type and reports a failure when the app is in the background. On status 2 it
 * starts session connections with a fresh status map and a latch, whose result is delivered by a
 * LatchResultThread. On status 1 or 0 it reports why the network cannot be used.
 */
package anetwork.channel;

import anet.channel.GlobalAppRuntimeInfo;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * 进行所有状态检测的逻辑，结果反馈到ResultCallback.onResult()中
 */
final class ConnectionChecker extends Thread {

    final DefaultNetwork network;

    ConnectionChecker(DefaultNetwork network) {
        this.network = network;
    }

    @Override
    public void run() {
        int status = network.getNetworkStatus(network.networkType);
        boolean isForeground = !GlobalAppRuntimeInfo.isAppBackground();
        if (!isForeground) {
            DefaultNetwork.notifyFailure(network.callback, "BACKGROUND ACTIVITY");
        } else if (status == 2) {
            network.statusMap = new ConcurrentHashMap<>();
            CountDownLatch latch = new CountDownLatch(21);
            DefaultNetwork.connectSessions(network, latch);
            new LatchResultThread(network.callback, latch).start();
        } else if (status == 1) {
            DefaultNetwork.notifyFailure(network.callback,
                    "NETWORK_UNAUTHROIZED");
        } else if (status == 0) {
            DefaultNetwork.notifyFailure(network.callback,
                    "NETWORK_UNCONNECTED");
        }
    }
}
