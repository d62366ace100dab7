/*
 * Dumps the categories held by the welcome screen's cateGoriesManager to the debug log when a load
 * task finishes. The list is read from the activity only after completion, and each entry's title,
 * icon and isgroup go on one line; onFailure does nothing.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CateGoriesBean.CateGories;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;
import java.util.List;

class CategoriesListener implements ActionListener {
    final WelcomeActivity2 activity;

    CategoriesListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        List list = this.activity.cateGoriesManager.getCategories();
        // A null list skips logging entirely.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CateGories cateGories = (CateGories) it.next();
                LemeLog.printD("WelcomActivity", "CateGoriesListener------>" + cateGories.title + " " + cateGories.icon + " " + cateGories.isgroup);
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
