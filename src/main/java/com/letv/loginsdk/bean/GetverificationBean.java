/*
 * Holds only the captcha image address, which stays null until the setter fills it.
 */
package com.letv.loginsdk.bean;

/**
 * Address of the captcha image.
 */
public class GetverificationBean implements LetvBaseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
