/*
 * Logs the ads held by the welcome screen's imageManager once a load task finishes. onTaskFinished
 * reads the list from WeelcomeActivity2 only after completion, printing the count and then each
 * ad's title and image; onFailure does nothing.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.ADBean.AD;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;
import java.util.List;

class AdListener implements ActionListener {
    final WelcomeActivity2 activity;

    AdListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        List list = this.activity.imageManager.getAds();
        // A null list logs a count of 0, the same as an empty one.
        LemeLog.printD("WelcomActivity", "ADListener------>" + (list != null ? list.size() : 0));
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AD ad = (AD) it.next();
                LemeLog.printD("WelcomActivity", "ADListener------>" + ad.title + " " + ad.image);
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
