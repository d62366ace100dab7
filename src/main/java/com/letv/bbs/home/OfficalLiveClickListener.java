/*
 * Opens the web page of a top-row live marquee item in ShowWebActivity after setting limit 0 on
 * ReportDispatcher. Top-row position pos maps to entry pos * 2 of the fragment's officalLives
 * list, modulo its size; for example, with six entries, pos 2 opens entry 4.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.widget.ItemClickCallback;

class OfficalLiveClickListener implements ItemClickCallback {
    final HomeTopFragment homeFragment;

    OfficalLiveClickListener(HomeTopFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(int pos, View v) {
        ReportDispatcher.getInstance(homeFragment.getContext()).setLimit(0);
        Intent i = new Intent(homeFragment.context, ShowWebActivity.class);
        i.putExtra("show_page", ShowWebActivity.PAGE_URL);
        i.putExtra("url", homeFragment.officalLives.data.get((pos * 2) % homeFragment.officalLives.data.size()).url);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeFragment.context.startActivity(i);
    }
}
