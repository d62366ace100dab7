/*
 * Plain data holder for a user record and the base class of FollowInfo. It keeps an int userId,
 * display strings, and int role and sex codes, with getters and setters and no checks.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * The owner of a program.
 */
public class User {

    /**
     * userId is an int here, while LoginUserInfo and UserInfo keep their ids as Strings.
     */
    private int userId;
    private String nickName;
    private String userIcon;
    private int role;
    /**
     * sex is a bare int code; this class gives its values no meaning.
     */
    private int sex;
    private String introduce;
    private String logo;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
