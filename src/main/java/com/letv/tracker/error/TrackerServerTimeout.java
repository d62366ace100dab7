/*
 * Signals a Tracker timeout; the two-argument constructor builds "msg # cause message" and throws
 * NullPointerException if cause is null, since it calls getMessage.
 */
package com.letv.tracker.error;

/**
 * 统计Tracker超时异常
 * 
 */
public class TrackerServerTimeout extends TrackerException {
    public TrackerServerTimeout(String msg) {
        super(msg);
    }

    public TrackerServerTimeout(String msg, Throwable cause) {
        super(msg + " # " + cause.getMessage(), cause);
    }

    public TrackerServerTimeout(Throwable cause) {
        super(cause);
    }
}
