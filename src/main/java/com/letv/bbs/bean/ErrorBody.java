/*
 * Holds the list of ErrorMsg entries in one upload. The list stays null until setErr_msg is
 * called.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * The errors of one error-log upload.
 */
public class ErrorBody {

    private List<ErrorMsg> err_msg;

    public List<ErrorMsg> getErr_msg() {
        return err_msg;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setErr_msg(List<ErrorMsg> err_msg) {
        this.err_msg = err_msg;
    }
}
