/*
 * Failure-aware boolean checks: one on a code alone, and two on a code and message with one extra
 * string.
 */
package com.letv.bbs.manager;

public interface GroupJoinCheckListener extends FailureListener {

    boolean isAllowed(String code);

    boolean isAllowedFor(String code, String msg, String to);

    boolean canPerform(String code, String msg, String invite);
}
