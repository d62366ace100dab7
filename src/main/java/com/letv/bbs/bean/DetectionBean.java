/*
 * Holds a server answer that carries only the ret and msg strings, with no data payload.
 */
package com.letv.bbs.bean;

public class DetectionBean {

    public String ret;

    public String msg;
}
