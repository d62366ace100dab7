/*
 * Handles the server reply after a judgement is created from an ExpressionPopup, reading the
 * popup's fields. For the video type, ret "0" shows a toast and passes the selected judge and the
 * returned jrid to expressionCallback. For the slide type, ret "0" passes the judge name, code and
 * jrid to judgeCallback. A network failure also dismisses the popup.
 */
package com.letv.bbs.ui;

import android.text.TextUtils;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

public class JudgeCreateCallback extends RequestCallBackAdapter<CommonJudgeCreateBean> {

  final ExpressionPopup popup;

  public JudgeCreateCallback(ExpressionPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onSuccess(CommonJudgeCreateBean bean) {
    LemeLog.printD("ExpressionPopwindow", "onSuccess--> commonJudgeCreateBean : " + bean.data);
    String ret = bean.ret;
    LemeLog.printD("ExpressionPopwindow", "ret:=" + ret);
    // Only the video and slide types are handled. Any other judgeType falls through and the popup
    // stays open.
    if (TextUtils.equals(popup.judgeType, ExpressionPopup.videoJudgeType)) {
      if (TextUtils.equals(ret, "0")) {
        ToastUtils.show(popup.context, ResourceIds.string.vote_suc);
        popup.expressionCallback.onJudgeInfo(popup.selectedJudge, bean.data.jrid);
      } else if (TextUtils.equals(ret, "25007")) {
        ToastUtils.show(popup.context, ResourceIds.string.vote_fail);
      }
      popup.dismiss();
    } else if (TextUtils.equals(popup.judgeType, ExpressionPopup.slideJudgeType)) {
      if (TextUtils.equals(ret, "0")) {
        ToastUtils.show(popup.context, ResourceIds.string.vote_suc);
        // Dismissed before judgeCallback runs. The dismiss after this block runs as well.
        popup.dismiss();
        popup.judgeCallback.onResult(popup.judgeName, popup.judgeCode, bean.data.jrid);
      } else if (TextUtils.equals(ret, "24007")) {
        ToastUtils.show(popup.context, ResourceIds.string.vote_fail);
      }
      popup.dismiss();
    }
  }

  @Override
  public void onFailure(HttpException e, String s) {
    popup.dismiss();
  }
}
