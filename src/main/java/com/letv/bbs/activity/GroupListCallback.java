/*
 * Receives the category-list result for AllGroupActivity. On success it reads the list the group
 * manager already holds, hands it to the activity's handler as message 0, and hides the load view.
 * On failure it puts the load view in the failed state.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.manager.CateActionListener;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class GroupListCallback implements CateActionListener {
    final AllGroupActivity activity;

    public GroupListCallback(final AllGroupActivity groupActivity) {
        super();
        activity = groupActivity;
    }

    @Override
    public void onFailure(final HttpException error, final String message) {
        // Errors put the load-more view in the failed state.
        activity.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
    }

    @Override
    public void onAction(final String result, final String message) {
        // The list comes from the manager, not from the result string, so the manager must have
        // stored it before onAction runs.
        List<CateListBean.CateList> cateList = activity.groupManager.getCateListList();
        // Binding the list is left to the handler, which receives the list as the message object.
        activity.handler.obtainMessage(0, cateList).sendToTarget();
        activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
    }
}
