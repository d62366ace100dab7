/*
 * Waits on a latch away from the caller's thread and hands the awaited result string to a
 * ResultCallback.
 */
package anetwork.channel;

import java.util.concurrent.CountDownLatch;

class LatchResultThread extends Thread {

    private ResultCallback callback;
    private CountDownLatch latch;

    public LatchResultThread(ResultCallback callback, CountDownLatch latch) {
        this.callback = callback;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            String result = DefaultNetwork.awaitResult(DefaultNetwork.getInstance(),
                    latch);
            callback.onResult(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
