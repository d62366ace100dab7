/*
 * After a hot-word fetch completes, logs every word from the welcome screen's searchManager, one
 * per debug line. The list is raw, so each element is cast to String; a null list is skipped and
 * failures are ignored.
 */
package com.letv.bbs.test;

import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;
import java.util.List;

class HotWordListener implements ActionListener {
    final WelcomeActivity2 activity;

    HotWordListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        List list = this.activity.searchManager.getHotWords();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                LemeLog.printD("WelcomActivity", "HotWordListener------>" + ((String) it.next()));
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
