/*
 * Bottom-row counterpart: position pos maps to entry pos * 2 + 1 of the fragment's officalLives
 * list, and limit 1 is set on ReportDispatcher before that entry's url opens in ShowWebActivity. A
 * click whose index would reach the list size is ignored; for example, five entries with pos 2
 * give index 5.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.widget.ItemClickCallback;

class OfficalLiveOddClickListener implements ItemClickCallback {
    final HomeTopFragment homeFragment;

    OfficalLiveOddClickListener(HomeTopFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(int pos, View v) {
        if (pos * 2 + 1 < homeFragment.officalLives.data.size()) {
            ReportDispatcher.getInstance(homeFragment.getContext()).setLimit(1);
            Intent i = new Intent(homeFragment.context, ShowWebActivity.class);
            i.putExtra("show_page", ShowWebActivity.PAGE_URL);
            i.putExtra("url",
                    homeFragment.officalLives.data.get((pos * 2 + 1) % homeFragment.officalLives.data.size()).url);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeFragment.context.startActivity(i);
        }
    }
}
