/*
 * Serializable bean holding a latitude and longitude pair plus lac and cid integers.
 */
package com.letv.loginsdk.bean;

/**
 * 基站信息
 */
public class GSMInfo implements LetvBaseBean {

    public double latitude;// 纬度
    public double longitude;// 经度
    public int lac;
    public int cid;

}
