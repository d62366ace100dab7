/*
 * Plain holder for one url string, with accessors and a toString of the form TestBean{url='...'}.
 */
package com.letv.bbs.test;

public class TestBean {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "TestBean{" +
                "url='" + url + '\'' +
                '}';
    }
}
