/*
 * Describes one SIM card: IMSI, IMEI, number, operator and network type, with the last two
 * settable from an enum or a free string. Object.clone's field copy is enough because every field
 * is an immutable String.
 */
package com.letv.tracker.env;

public class SimCard implements Cloneable {
	
	private String iMSI;
	private String iMEI = "";
	private String number;
	private String operator;
	private String networkType;
	
	public static enum NetworkType { LTE }
	public static enum Operator { CMCC, CU 
	}
	
	public void setIMEI(String iMEI) {
		this.iMEI = iMEI;
	}
	
	/**
	 * The three ID getters turn null into an empty string, while the operator and network type
	 * getters can return null.
	 */
	public String getIMEI() {
		return iMEI == null ? "": iMEI;
	}
	
	public void setIMSI(String iMSI) {
		this.iMSI = iMSI;
	}
	
	public String getIMSI() {
		return iMSI == null ? "": iMSI;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public String getNumber() {
		return number == null ? "": number;
	}
	
	public void setOperator(Operator operator) {
		this.operator = operator.toString();
	}
	
	public void setOperator(String operator) {
		this.operator = operator;
	}
	
	public String getOperator() {
		return operator;
	}
	
	public void setNetworkType(NetworkType networkType) {
		this.networkType = networkType.toString();
	}
	
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
	
	public String getNetworkType() {
		return networkType;
	}
	
	/**
	 * IMEI starts as an empty string, so it passes unless it is set to null; IMSI is not checked.
	 */
	public boolean hasRequiredFields() {
		return iMEI != null && 
			number != null && 
			operator != null &&
			networkType != null;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
