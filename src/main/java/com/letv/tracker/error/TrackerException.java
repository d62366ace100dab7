/*
 * Carries a message, a cause, or both in one unchecked exception type, and each constructor passes
 * its arguments straight to RuntimeException.
 */
package com.letv.tracker.error;

/**
 * 统一Tracker异常: unchecked, so a failed build, send or log step can reach the caller without a
 * throws clause.
 */
public class TrackerException extends RuntimeException {
    public TrackerException(String msg) {
        super(msg);
    }

    public TrackerException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public TrackerException(Throwable cause) {
        super(cause);
    }
}
