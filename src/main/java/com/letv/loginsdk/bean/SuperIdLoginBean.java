/*
 * Holds the answer of the SuperID binding calls: status, error code and message, then the
 * account's uid, name, bind flag, tokens and a result. isbind and result arrive as strings, not as
 * booleans or ints, so callers must compare them as text.
 */
package com.letv.loginsdk.bean;

/**
 * Answer of the SuperID (face) login binding calls.
 */
public class SuperIdLoginBean implements LetvBaseBean {
    /**
     * status and errorCode read 0 when the answer did not set them.
     */
    private int status;
    private int errorCode;
    private String message;
    private String uid;
    /**
     * Bind flag kept as text exactly as received, with no conversion.
     */
    private String isbind;
    private String accountname;
    /**
     * SSO token of the bound account, kept beside the separate access token in accesstk.
     */
    private String ssotk;
    private String result;
    private String accesstk;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIsbind() {
        return isbind;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getSsotk() {
        return ssotk;
    }

    public void setSsotk(String ssotk) {
        this.ssotk = ssotk;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAccesstk() {
        return accesstk;
    }

    public void setAccesstk(String accesstk) {
        this.accesstk = accesstk;
    }
}
