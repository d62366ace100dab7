/*
 * Signals a Tracker server failure; with a cause, the message becomes msg + " # " + cause message,
 * so "send failed" and "reset" give "send failed # reset".
 */
package com.letv.tracker.error;

/**
 * 统一Tracker服务器异常
 * 
 */
public class TrackerServerException extends TrackerException {
    public TrackerServerException(String msg) {
        super(msg);
    }

    public TrackerServerException(String msg, Throwable cause) {
        super(msg + " # " + cause.getMessage(), cause);
    }

    public TrackerServerException(Throwable cause) {
        super(cause);
    }
}
