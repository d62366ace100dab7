/*
 * When an entrance load finishes, reads the entrances now held by the welcome screen's
 * entranceManager and logs each title on its own debug line. A null list produces no output, and
 * failures are dropped.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.EntranceBean.Entrance;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;
import java.util.List;

class EntranceListener implements ActionListener {
    final WelcomeActivity2 activity;

    EntranceListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        List list = this.activity.entranceManager.getEntrances();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // The list is raw, so each element is cast to Entrance here; an element of another
                // type would throw ClassCastException.
                LemeLog.printD("WelcomActivity", ((Entrance) it.next()).title);
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
