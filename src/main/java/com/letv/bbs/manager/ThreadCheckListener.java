/*
 * Three failure-aware boolean checks, shaped like JoinCheckListener but with differently named
 * third arguments.
 */
package com.letv.bbs.manager;

public interface ThreadCheckListener extends FailureListener {

    public boolean isAllowed(String code);

    boolean isAllowedFor(String code, String msg, String post);

    boolean canPerform(String code, String msg, String reply);
}
