/*
 * Holds the two parts of an error upload. Both are created with the object, so getHeader and
 * getBody never return null, and callers fill them through their setters.
 */
package com.letv.bbs.bean;

/**
 * An error-log upload: the device header and a batch of errors, sent as JSON.
 */
public class ErrorBean {

    /**
     * Final in practice: there is no setter, so the same header instance lives for the whole
     * ErrorBean.
     */
    private ErrorHeader header = new ErrorHeader();

    private ErrorBody body = new ErrorBody();

    public ErrorHeader getHeader() {
        return header;
    }

    public ErrorBody getBody() {
        return body;
    }
}
