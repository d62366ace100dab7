/*
 * Same blocking handshake as WaitForResult, but a response string also travels back to the waiting
 * caller.
 */
package com.letv.android.lcm;

import com.quadatec.stvpush.util.LogUtils;

/**
 * 用于阻塞，等待返回字符串。<br>
 * 如果超时，则发生TIME_OUT的异常。
 */
class WaitForString {

    private static final int TIMEOUT = 40000;

    String response;
    int result;
    String errorInfo;
    
    String waitFor() throws PushException {
        synchronized (this) {
            try {
            	// Presets code 2030 so that a timeout or interrupt without setResult throws.
            	// Otherwise the response is returned only for code 0, and it is null if the reply
            	// lacked that extra.
            	setTimeoutInfo();
                wait(TIMEOUT);
            } catch (InterruptedException ex) {
                LogUtils.w("The wait thread is interrupted.");
            }
        }
        if (result != 0) {
            throw new PushException(result, errorInfo);
        }
        return response;
    }

    private void setTimeoutInfo() {
        result = 2030;
        errorInfo = "time out";
    }

    synchronized void setResult(String response, int result, String errorInfo) {
        this.response = response;
        this.result = result;
        this.errorInfo = errorInfo;
        notifyAll();
    }
}
