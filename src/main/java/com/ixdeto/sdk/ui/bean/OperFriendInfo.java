/*
 * Holds only the int status returned for a follow or unfollow; it is 0 until set.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * The result of a follow or unfollow.
 */
public class OperFriendInfo {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
