/*
 * Data holder that adds an int follow status to the fields it inherits from User, with one getter
 * and setter.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * One user of a followers or following list, with the follow status.
 */
public class FollowInfo extends User {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
