/*
 * Enum of report endpoints, each pairing a host string with a port; PROD uses port 80 and the
 * other two use 9999.
 */
package com.letv.tracker2.enums;

public enum ReportServer {
	
	PROD("report.tracker.example", 80),
	DEV("10.150.144.32", 9999),
	TEST("10.58.28.194", 9999);
	private String serverIp;
	private int serverPort;
	
	private ReportServer(String serverIp, int serverPort) {
		this.serverIp = serverIp;
		this.serverPort = serverPort;
	}
	
	public String getIp() {
		return this.serverIp;
	}
	
	public int getPort() {
		return this.serverPort;
	}
}
