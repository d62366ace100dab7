/*
 * Applies each reply posted by GroupFragment's callbacks to its views, keyed by msg.what. Code 1
 * animates the three stat counters, 2 builds the hot-category row, 3 replaces the recommended
 * list, and 4 rebuilds the joined grid. The handler reads and writes the fragment's
 * package-private fields directly, so it relies on the views bound in onContentViewCreated.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.bean.MyJoinGroup;
import com.letv.bbs.bean.RecommendGroup;
import com.letv.bbs.utils.LemeLog;

import java.util.List;

class GroupFragmentHandler extends Handler {
    final GroupFragment fragment;

    GroupFragmentHandler(GroupFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1: // cate info
                CateInfoBean.CateInfo cateInfo = (CateInfoBean.CateInfo) msg.obj;
                if (cateInfo != null) {
                    fragment.animateStat(fragment.todayPostsView, cateInfo.todayposts);
                    fragment.animateStat(fragment.postsView, cateInfo.posts);
                    fragment.animateStat(fragment.totalMembersView, cateInfo.totalmembers);
                }
                break;

            case 2: // hot cates
                List<HotCateBean.HotCate> recommands = (List<HotCateBean.HotCate>) msg.obj;
                if (recommands != null && recommands.size() > 0) {
                    fragment.renderHotCates(recommands);
                }
                break;

            case 3:
                // The list is stored before the adapter gets it, so
                // RecommendGroupItemClickListener maps taps against the same data; a null list is
                // stored as it is.
                fragment.recommendGroups = (List<RecommendGroup.DataBean>) msg.obj;
                fragment.recommendAdapter.setGroups(fragment.recommendGroups);
                break;
            case 4:
                fragment.joinedGroups = (List<MyJoinGroup.DataBean>) msg.obj;
                // The size is logged before the null check below, so a null list is logged as 0.
                LemeLog.printI("GroupFragment", "myJoinGroupList:=" + (fragment.joinedGroups == null ? 0 : fragment.joinedGroups.size()));

                // More than three groups shows the expand toggle, and any groups use two columns;
                // no groups switches to one column and empties the adapter.
                if (fragment.joinedGroups != null && fragment.joinedGroups.size() > 0) {
                    if (fragment.joinedGroups.size() > 3) {
                        fragment.expandLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.expandLayout.setVisibility(View.GONE);
                    }
                    fragment.joinedGrid.setNumColumns(2);
                } else {
                    fragment.expandLayout.setVisibility(View.GONE);
                    fragment.joinedGrid.setNumColumns(1);
                    fragment.joinedAdapter.clearItems();
                }
                fragment.joinedAdapter.setItems(fragment.joinedGroups);
                // The cell limit follows gridExpanded, showing all groups when expanded and at
                // most three when collapsed. With 5 groups collapsed, the limit is 3 and the
                // toggle is visible; with 2 groups it is 2 and the toggle is hidden; a null list
                // gives 0.
                if (fragment.gridExpanded) {
                    fragment.joinedAdapter.setMaxCount(fragment.joinedGroups == null ? 0 : fragment.joinedGroups.size());
                } else {
                    if (fragment.joinedGroups != null && fragment.joinedGroups.size() > 3) {
                        fragment.joinedAdapter.setMaxCount(3);
                    } else {
                        fragment.joinedAdapter.setMaxCount(fragment.joinedGroups == null ? 0 : fragment.joinedGroups.size());
                    }
                }
                break;
        }
    }
}
