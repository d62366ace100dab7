/*
 * Serializable bean with two strings: ssoTK, which is private with accessors, and uid, which is
 * public and also has accessors.
 */
package com.letv.loginsdk.bean;

public class JudgeLoginBean implements LetvBaseBean {
    private String ssoTK;

    public String getSsoTK() {
        return ssoTK;
    }

    public void setSsoTK(String ssoTK) {
        this.ssoTK = ssoTK;
    }

    public String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
