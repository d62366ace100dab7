/*
 * Blocks a caller for up to 40 seconds until a reply thread posts a result code, then turns any
 * nonzero code into a PushException.
 */
package com.letv.android.lcm;

import com.quadatec.stvpush.util.LogUtils;

/**
 * 用于阻塞，等待结果。<br>
 * 如果超时，则发生TIME_OUT的异常。
 */
class WaitForResult {

    private static final int TIMEOUT = 40000;

    int result;
    String errorInfo;

    boolean waitFor() throws PushException {
        synchronized (this) {
            try {
            	// Code 2030 is preset under the lock, so if wait ends without setResult, by
            	// timeout or interrupt, that code is thrown.
            	setTimeoutInfo();
                wait(TIMEOUT);
            } catch (InterruptedException ex) {
                LogUtils.w("The wait thread is interrupted.");
            }
        }
        LogUtils.d("result=" + result);
        if (result != 0) {
            throw new PushException(result, errorInfo);
        }
        return true;
    }

    private void setTimeoutInfo() {
        result = 2030;
        errorInfo = "time out";
    }

    /**
     * Fields are written before notifyAll under the same monitor, so the woken caller reads the
     * new code.
     */
    synchronized void setResult(int result, String errorInfo) {
        this.result = result;
        this.errorInfo = errorInfo;
        notifyAll();
    }

}
