/*
 * Holds a server answer whose data is a list of CommonJudgeInfoBean.CommonJudgeInfo items, beside
 * the ret and msg strings.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * The judges given to a thread or status.
 */
public class CommonJudgesBean {

    public String ret;

    public String msg;

    public List<CommonJudgeInfoBean.CommonJudgeInfo> data;
}
