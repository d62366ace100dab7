/*
 * Same shape as CateInfoAltListener: a code, a message and a CateInfoBean.CateInfo.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.CateInfoBean;

public interface CateInfoListener extends FailureListener {
    void onCateInfo(String code, String msg, CateInfoBean.CateInfo cateInfo);
}
