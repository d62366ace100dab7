/*
 * Flat data holder for one start-up log entry: twelve String fields, each with a plain getter and
 * setter. There are no defaults and no validation, so every unset field reads as null. Callers
 * fill in the fields they have and hand on the whole object; nothing here joins, formats or orders
 * the fields.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * The start-up log of the live SDK.
 */
public class StartupReportInfo {

    /**
     * Every value is kept as a String, ids included, so a numeric value must be turned into text
     * by the caller before it is set.
     */
    private String appId;
    private String logType;
    private String cip;
    private String os;
    private String nt;
    private String device;
    private String plat;
    /**
     * The accessors follow this lower-case spelling, getDeviceid and setDeviceid, unlike getAppId
     * and getUserId, so callers must use that exact casing.
     */
    private String deviceid;
    private String userId;
    private String locale;
    private String ver;
    private String carrier;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getNt() {
        return nt;
    }

    public void setNt(String nt) {
        this.nt = nt;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }
}
