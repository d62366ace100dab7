/*
 * Opens the ad's url in ShowWebActivity with show_page set to PAGE_URL. The page is started for a
 * result with request code 11.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.utils.LemeLog;

class ShowAdWebClickListener implements View.OnClickListener {

    final WelcomeActivity activity;
    final String url;

    ShowAdWebClickListener(WelcomeActivity welcomeActivity, String url) {
        this.activity = welcomeActivity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Setting permissionDenied makes WelcomeHandler's message 2 only log instead of sending
        // message 0, so the welcome flow does not continue while the web page is open.
        activity.permissionDenied = true;
        Intent intent = new Intent(activity, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, 11);
        LemeLog.printD("WelcomeActivity", "show AD web:" + url);
    }
}
