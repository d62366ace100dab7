/*
 * Serializable pair of an app name and an int value, both set by the constructor but left public
 * and mutable.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

public class ShareResultBean implements Serializable {

    public String appName;
    public int values;

    public ShareResultBean(String appName, int values) {
        this.appName = appName;
        this.values = values;
    }

    @Override
    public String toString() {
        return "ShareResultBean{" +
                "appName='" + appName + '\'' +
                ", values=" + values +
                '}';
    }
}
