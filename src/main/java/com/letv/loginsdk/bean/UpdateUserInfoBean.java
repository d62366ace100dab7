/*
 * Holds one int result, which is 0 until set, so an unset bean never reads as the success value.
 */
package com.letv.loginsdk.bean;

/**
 * Result of a profile change (nickname, gender, birthday, area); 1 is success.
 */
public class UpdateUserInfoBean implements LetvBaseBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
