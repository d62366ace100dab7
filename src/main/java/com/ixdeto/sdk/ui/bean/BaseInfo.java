/*
 * Holds the error string a live-service result may carry; it stays null until something sets it.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * Base of the live-service results: the error code the server returned, if any.
 */
public class BaseInfo {

    /**
     * No code here defines which values mean success; callers read it as given.
     */
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
