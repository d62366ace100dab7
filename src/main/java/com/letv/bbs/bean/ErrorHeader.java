/*
 * Holds the device and app details sent with each error upload, as plain String fields with
 * getters and setters. Every field stays null until its setter runs. Nothing here validates or
 * formats a value, so whoever fills the header decides what each one looks like.
 */
package com.letv.bbs.bean;

/**
 * The device part of an error-log upload.
 */
public class ErrorHeader {

    /**
     * The snake_case field names are kept as they stand, because any key derived from a field name
     * changes with it.
     */
    private String resolution;

    private String carrier;

    private String chwm;

    private String os;

    private String os_version;

    private String device_id;

    private String imei;

    private String sso_uid;

    private String eui_version;

    private String model;

    private String product;

    private String app_version;

    /**
     * Each getter and setter below only reads or replaces its own field, with no defaulting or
     * copying.
     */
    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getChwm() {
        return chwm;
    }

    public void setChwm(String chwm) {
        this.chwm = chwm;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSso_uid() {
        return sso_uid;
    }

    public void setSso_uid(String sso_uid) {
        this.sso_uid = sso_uid;
    }

    public String getEui_version() {
        return eui_version;
    }

    public void setEui_version(String eui_version) {
        this.eui_version = eui_version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
