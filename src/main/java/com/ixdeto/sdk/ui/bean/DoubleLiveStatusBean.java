/*
 * Holds one live-status value, which reads -1 until a caller assigns it.
 */
package com.ixdeto.sdk.ui.bean;

public class DoubleLiveStatusBean {

    /**
     * 跟直播录制没邀请的观众,该场直播是否开启了双屏模式
     * -1:开启双屏连接前；0:开启双屏连接且直播中；1:开启双屏连接后，切换为单屏
     */
    public int liveStatus=-1;
}
