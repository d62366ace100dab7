package com.ixdeto.sdk.ui.bean;

/**
 * A plain result of the live service.
 */
public class DefaultInfo extends BaseInfo {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
