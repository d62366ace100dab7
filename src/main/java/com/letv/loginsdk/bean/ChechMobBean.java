/*
 * Holds the single result string of the check, kept as text exactly as received and null until
 * set.
 */
package com.letv.loginsdk.bean;

/**
 * Whether a mobile number or e-mail already has an account.
 */
public class ChechMobBean implements LetvBaseBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
