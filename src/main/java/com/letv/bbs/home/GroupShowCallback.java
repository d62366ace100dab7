/*
 * Request callback for group details on SameCityFragment; on success, the bean's data goes
 * straight to the fragment's adapter through setGroupInfo.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.GroupShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class GroupShowCallback
        extends RequestCallBackAdapter<GroupShowBean> {
    final SameCityFragment fragment;

    GroupShowCallback(SameCityFragment sameCityFragment) {
        this.fragment = sameCityFragment;
    }

    /**
     * A failure is only logged, and the adapter is not touched, so it keeps any group info it
     * already had.
     */
    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        LemeLog.printI("SameCityFragment", "GroupShowBean onFailure " + paramHttpException + ", var2: " + paramString);
    }

    @Override
    public void onSuccess(GroupShowBean paramGroupShowBean) {
        LemeLog.printI("SameCityFragment", "GroupShowBean onSuccess " + paramGroupShowBean.data);
        this.fragment.adapter.setGroupInfo(paramGroupShowBean.data);
    }
}
