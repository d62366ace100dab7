/*
 * Plain data holder for the logged-in account: identity strings, contact details, an int role and
 * status, and an ssoToken. Each field has a matching getter and setter with no checks, so a field
 * reads as null or 0 until it is set.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * The user logged in to the live service.
 */
public class LoginUserInfo extends BaseInfo {

    private String uid;
    private String nickName;
    private String picture;
    private String email;
    private String mobile;
    private String userName;
    /**
     * role is an int here, while UserInfo keeps role as a String, so values passed between the two
     * types need converting.
     */
    private int role;
    private int status;
    /**
     * ssoToken is stored and returned exactly as given; nothing in this class checks its form.
     */
    private String ssoToken;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }
}
