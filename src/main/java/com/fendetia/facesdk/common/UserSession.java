/*
 * Process-wide holder for the current user's key, tokens, name, session id, country and phone. It
 * is created eagerly once and reached through getInstance.
 */
package com.fendetia.facesdk.common;

public class UserSession {
    private static UserSession instance = new UserSession();
    public String userKey;
    public String appToken;
    public String userName;
    public String sessionId;
    public String country;
    public String phoneNumber;

    private UserSession() {
    }

    public static UserSession getInstance() {
        return instance;
    }

    /**
     * Resets every field to an empty string rather than null. The login flow calls
     * appToken.equals("") directly, so appToken has to be non-null by then.
     */
    public void clear() {
        this.userKey = "";
        this.appToken = "";
        this.userName = "";
        this.sessionId = "";
        this.country = "";
        this.phoneNumber = "";
    }
}
