/*
 * Mutable bean pairing a string key with a string value through plain getters and setters; both
 * fields start null.
 */
package com.letv.bbs.account.model;

public class AccountInfo {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
