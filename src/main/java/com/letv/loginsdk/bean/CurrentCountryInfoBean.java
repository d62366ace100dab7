/*
 * Plain holder of one area record: its id, name, code, SSO address and image. All are kept as
 * strings, each with a getter and a setter, and stay null until set.
 */
package com.letv.loginsdk.bean;

/**
 * The area the account server serves, and its SSO address.
 */
public class CurrentCountryInfoBean implements LetvBaseBean {
    private String countryID;
    private String countryName;
    private String countryCode;
    /**
     * Address of the SSO server for this area, stored exactly as given with no check or
     * normalization.
     */
    private String countrySsoUrl;
    /**
     * Image reference for the area, also a plain string with no validation.
     */
    private String countryImage;

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountrySsoUrl() {
        return countrySsoUrl;
    }

    public void setCountrySsoUrl(String countrySsoUrl) {
        this.countrySsoUrl = countrySsoUrl;
    }

    public String getCountryImage() {
        return countryImage;
    }

    public void setCountryImage(String countryImage) {
        this.countryImage = countryImage;
    }
}
