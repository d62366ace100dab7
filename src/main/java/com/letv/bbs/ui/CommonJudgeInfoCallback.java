/*
 * Receives the chosen judge info together with the judge id returned for it.
 */
package com.letv.bbs.ui;

import com.letv.bbs.bean.CommonJudgeInfoBean;

public interface CommonJudgeInfoCallback {
  public void onJudgeInfo(CommonJudgeInfoBean.CommonJudgeInfo judgeInfo, String judgeId);
}
