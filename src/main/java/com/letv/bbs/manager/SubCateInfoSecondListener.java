/*
 * Failure-aware callback delivering a code, a message and a SubCateInfoBean.SubCateInfo.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.SubCateInfoBean;

public interface SubCateInfoSecondListener extends FailureListener {
    void onSubCateInfo(String code, String msg, SubCateInfoBean.SubCateInfo subCateInfo);
}
