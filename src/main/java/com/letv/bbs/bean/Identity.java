/*
 * Holds an identity answer whose data is an empty Serializable DataBean. Only the presence of data
 * and the ret and msg strings carry meaning here.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

/**
 * The user's identity.
 */
public class Identity {

    public String ret;

    public String msg;

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
