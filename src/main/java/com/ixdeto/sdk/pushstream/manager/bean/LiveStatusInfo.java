/*
 * A single status field whose expected values are the four string constants below, from "0" for
 * not started to "3" for finished.
 */
package com.ixdeto.sdk.pushstream.manager.bean;

public class LiveStatusInfo implements LetvBaseBean {

	/**
	 * 未开始直播
	 * */
	public static final String STATUS_NO_START = "0";
	/**
	 * 直播中
	 * */
	public static final String STATUS_LIVING = "1";
	/**
	 * 暂停
	 * */
	public static final String STATUS_LIVING_PAUSE = "2";
	/**
	 * 已结束
	 * */
	public static final String STATUS_LIVING_FINISHED = "3";
	private static final long serialVersionUID = 1L;
	public String status;
}
