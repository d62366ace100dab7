package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

/**
 * Opens the activity page stored on the fragment in the in-app web screen, PAGE_URL.
 */
class WebPageClickListener implements View.OnClickListener {
    final HomeTopFragment owner;

    WebPageClickListener(HomeTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.homeActivity, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        intent.putExtra("url", owner.activityUrl);
        (owner.homeActivity).startActivity(intent);
    }
}
