/*
 * Serializable holder for share content: the five-argument constructor sets title, source, icon,
 * url and description, and the getters and setters read and replace them one at a time.
 */
package com.letv.bbs.bean;

import java.io.Serializable;

public class ShareBean implements Serializable{

    private String title;//标题
    private String initFrom; //来源
    private String icon; //图标
    private String url; //链接
    private String des; //内容

    /**
     * Argument order differs from field order, with initFrom first and icon last, so swapping two
     * String arguments still compiles but stores values in the wrong fields.
     */
    public ShareBean(String initFrom, String title, String url, String des, String icon) {
        this.initFrom = initFrom;
        this.title = title;
        this.url = url;
        this.des = des;
        this.icon = icon;
    }

    public String getInitFrom() {
        return initFrom;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDes() {
        return des;
    }

    public String getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInitFrom(String initFrom) {
        this.initFrom = initFrom;
    }
}
