/*
 * Plain holder for the agreement answer: a status, an error code and message, and the page
 * address. Each field has a getter and a setter and no checks. The int fields start at 0 and the
 * strings at null until they are set.
 */
package com.letv.loginsdk.bean;

/**
 * Address of the service agreement page.
 */
public class AgreementBean implements LetvBaseBean {
    private int status;
    private int errorCode;
    private String message;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
