package com.ixdeto.sdk.ui.bean;

public class SwitchDoubleLiveBean {

    public int mainScreenStreamId;//主屏 1 为主持人屏幕 2为连线观众屏幕
}
