/*
 * Handles a click in AllGroupActivity's category list by writing straight into that activity's
 * fields. It clears the old results, stores the new category id, updates the highlight and sends
 * the group list request, whose callback comes from the activity's groupManager.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.LemeLog;

/**
 * Left category list click: switches the selected category and reloads its group list.
 */
public class AllGroupLeftItemClickListener implements AdapterView.OnItemClickListener {
    final AllGroupActivity activity;

    public AllGroupLeftItemClickListener(AllGroupActivity allgroupactivity) {
        activity = allgroupactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long position) {
        // i is the clicked row's position and is what indexes cateList; the long argument named
        // position is the row id and is not used.
        LemeLog.printD("AllGroupActivity", (new StringBuilder()).append("GroupLeftOnClickListener.onItemClick").append(i).toString());
        // Positions past the end of cateList are ignored.
        if (activity.cateList.size() > i) {
            activity.isRefreshing = false;
            // Old sub-categories and groups are cleared before the request so results from two
            // categories never mix.
            activity.subCateList.clear();
            activity.listAdapter.clear();
            // catid must be a numeric string; parseInt below throws NumberFormatException
            // otherwise.
            activity.catId = activity.cateList.get(i).catid;

            // Moves the highlight in the left list to the clicked row right away, before the
            // request returns.
            activity.groupAdapter.setSelectedPosition(i);
            LemeLog.printD("AllGroupActivity", (new StringBuilder()).append("catid:=")
                    .append(activity.catId).toString());
            // startPage is reset to 1, though the request sends pageNum.
            activity.startPage = 1;
            // The user id is "" when nobody is logged in, so the request is still sent without
            // one.
            HttpRequestFactory.getGroupList(activity.context, activity.groupManager.newSubCateListCallBack(),
                    Integer.parseInt(activity.catId), activity.pageNum, activity.pageSize,
                    AccountHelper.getInstance(activity.getApplicationContext()).getUserId());
        }
    }
}
