/*
 * Serializable bean wrapping one long value, stime, read and written through its getter and
 * setter.
 */
package com.letv.loginsdk.bean;

/**
 * des:获取服务器时间
 */
public class GetServiceDataBean implements LetvBaseBean {

    private long stime;

    public long getStime() {
        return stime;
    }

    public void setStime(long stime) {
        this.stime = stime;
    }

}
