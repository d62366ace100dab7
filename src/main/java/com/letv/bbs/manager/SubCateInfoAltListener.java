/*
 * Failure-aware callback; SubCateInfoSecondCallback passes it decoded sub-category info, which may
 * be null.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.SubCateInfoBean;

public interface SubCateInfoAltListener extends FailureListener {
    void onSubCateInfo(String code, String msg, SubCateInfoBean.SubCateInfo subCateInfo);
}
