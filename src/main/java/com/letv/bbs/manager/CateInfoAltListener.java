/*
 * Failure-aware callback delivering a code, a message and one CateInfoBean.CateInfo.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.CateInfoBean;

public interface CateInfoAltListener extends FailureListener {
    public void onCateInfo(String code, String msg, CateInfoBean.CateInfo cateInfo);
}
