/*
 * Failure-aware callback; SubCateInfoCallback passes a null code, a null message and info that may
 * be null.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.SubCateInfoBean;

public interface SubCateInfoListener extends FailureListener {
    void onSubCateInfo(String code, String msg, SubCateInfoBean.SubCateInfo subCateInfo);
}
