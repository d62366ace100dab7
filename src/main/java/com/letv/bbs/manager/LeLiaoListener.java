/*
 * Listener for LeLiao list results, adding onResult with the server code, message and items to
 * FailureListener's onFailure.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.LeLiaoListBean;

import java.util.List;

public abstract interface LeLiaoListener extends FailureListener {
    public abstract void onResult(String retCode, String retMsg, List<LeLiaoListBean.LeLiaoListItem> dataObjects);
}
