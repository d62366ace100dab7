/*
 * Serializable bean holding three channel strings, reg, resetpwd and cibn_s_num, each private with
 * a plain getter and setter. Each stays null until set, so readers must allow for a missing value.
 */
package com.letv.loginsdk.bean;

/**
 * 用于发送验证短信或者获取语音验证码  渠道的bean
 */
public class MessageChannelBean implements LetvBaseBean {
    private String reg;
    private String resetpwd;
    private String cibn_s_num;

    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }

    public String getResetpwd() {
        return resetpwd;
    }

    public void setResetpwd(String resetpwd) {
        this.resetpwd = resetpwd;
    }

    public String getCibn_s_num() {
        return cibn_s_num;
    }

    public void setCibn_s_num(String cibn_s_num) {
        this.cibn_s_num = cibn_s_num;
    }


}
