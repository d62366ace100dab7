/*
 * Holds one signed-in account as the login calls return it. It carries status and error fields,
 * the SSO token, identity and contact fields, avatar addresses in three sizes, and whether the
 * call created the account. Each field has a getter and a setter and no validation.
 */
package com.letv.loginsdk.bean;

/**
 * Account user returned by the login calls (password, SMS code, third party).
 */
public class UserBean implements LetvBaseBean {
    /**
     * status and errorCode read 0 when the answer did not set them, so 0 alone does not show that
     * a status was sent.
     */
    private int status;
    private int errorCode;
    private String message;
    /**
     * SSO token of the signed-in account, stored exactly as received and null until set.
     */
    private String ssoTK;
    private String uid;
    private String username;
    private String nickname;
    /**
     * Full avatar address; the three sized fields after it are stored separately, and none is
     * derived from another.
     */
    private String picture;
    private String picture200x200;
    private String picture70x70;
    private String picture50x50;
    private String email;
    private String mobile;
    /**
     * Boolean flag that stays false until setIsRegister() sets it.
     */
    private boolean isRegister;
    /** The password typed at login, kept for the account list of the share page. */
    private String pw;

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

    public String getSsoTK() {
        return ssoTK;
    }

    public void setSsoTK(String ssoTK) {
        this.ssoTK = ssoTK;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture200x200() {
        return picture200x200;
    }

    public void setPicture200x200(String picture200x200) {
        this.picture200x200 = picture200x200;
    }

    public String getPicture70x70() {
        return picture70x70;
    }

    public void setPicture70x70(String picture70x70) {
        this.picture70x70 = picture70x70;
    }

    public String getPicture50x50() {
        return picture50x50;
    }

    public void setPicture50x50(String picture50x50) {
        this.picture50x50 = picture50x50;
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

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    /**
     * The getter is named isRegister() for the boolean, so JavaBeans-style tools see a property
     * called "register".
     */
    public boolean isRegister() {
        return isRegister;
    }

    public void setIsRegister(boolean isRegister) {
        this.isRegister = isRegister;
    }
}
