/*
 * Same three boolean checks as GroupJoinCheckListener, with the third argument of each named
 * differently.
 */
package com.letv.bbs.manager;

public interface JoinCheckListener extends FailureListener {

    public boolean isAllowed(String code);

    boolean isAllowedFor(String code, String msg, String cate);

    boolean canPerform(String code, String msg, String action);
}
