/*
 * Holds one Httpdns lookup result: the returned status and the resolved IP.
 */
package com.ixdeto.sdk.player.manager.bean;

/**
 * Httpdns解析IP封装类
 */
public class LiveIPInfo{
	private static final long serialVersionUID = 1L;

	public int httpStatus;  // 返回状态
	public String ip;
}
