/*
 * After a thread-list load finishes, logs each ThreadsBean from the welcome screen's
 * threadsManager with its fname, author and image count. A null list is skipped, and failures are
 * ignored.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.ThreadsInfoBean.ThreadsBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class ThreadsListener implements ActionListener {
    final WelcomeActivity2 activity;

    ThreadsListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        List<ThreadsBean> list = this.activity.threadsManager.getThreadsInfoList();
        if (list != null) {
            for (ThreadsBean threadsBean : list) {
                // images.size() is read with no check, so every thread bean needs a non-null
                // images list.
                LemeLog.printD("WelcomActivity", threadsBean.fname + " " + threadsBean.author + " " + threadsBean.images.size());
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
