/*
 * Serializable holder for the ip and ips strings plus httpStatus.
 */
package com.ixdeto.sdk.pushstream.manager.bean;

public class LiveIPInfo implements LetvBaseBean{

	public String ip;
	public String ips;
	public int httpStatus;
	private static final long serialVersionUID = 1L;
}
