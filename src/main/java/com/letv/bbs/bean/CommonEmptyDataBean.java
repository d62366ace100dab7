/*
 * Response holder with only ret and msg strings and no data field at all.
 */
package com.letv.bbs.bean;

public class CommonEmptyDataBean {

    public String msg;
    public String ret;

    @Override
    public String toString() {
        return "CommonEmptyDataBean{" +
                "ret='" + ret + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
