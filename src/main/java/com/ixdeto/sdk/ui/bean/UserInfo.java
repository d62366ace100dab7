/*
 * Plain data holder for a user profile: identity and display strings, plus int counters for likes,
 * following, followers and broadcasts. Each field is read and written through a getter and setter
 * with no validation. Counters start at 0 and strings at null until set.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * A live-service user's profile with its counts.
 */
public class UserInfo {

    private String userId;
    private String userName;
    private String userIconUrl;
    private String description;
    /**
     * The counters are ints with no bounds check, so a negative value is stored exactly as given.
     */
    private int likeNum;
    private int following;
    private int followers;
    private int broadcasts;
    /**
     * role and status are Strings here, unlike the int role and status in LoginUserInfo and User,
     * so compare them as text.
     */
    private String role;
    private String status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getBroadcasts() {
        return broadcasts;
    }

    public void setBroadcasts(int broadcasts) {
        this.broadcasts = broadcasts;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
