/*
 * Holds the error-code table as a list of DataBean entries, each an int errcode paired with its
 * msg. Getters sit beside the public fields and return the same references.
 */
package com.letv.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's error codes and their messages.
 */
public class ErrorCodeBean {

    public String ret;

    public String msg;

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * errcode is an int here, while ret on the outer answer is a string. A missing code reads as
     * 0.
     */
    public static class DataBean implements Serializable {

        public int errcode;

        public String msg;

        public int getErrcode() {
            return errcode;
        }

        public String getMsg() {
            return msg;
        }
    }
}
