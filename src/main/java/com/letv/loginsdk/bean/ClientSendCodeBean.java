/*
 * Holds the answer to a code request. Here status is a string while errorCode is an int, so
 * callers must compare the status as text. All fields are null or 0 until set.
 */
package com.letv.loginsdk.bean;

/**
 * Answer of the SMS / e-mail code request.
 */
public class ClientSendCodeBean implements LetvBaseBean {
    private String status;
    private int errorCode;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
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
}
