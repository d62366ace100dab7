/*
 * Opens the thread detail page for the second sticky thread of a clicked marquee pair.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.widget.ItemClickCallback;

/**
 * 开启城市帖
 *
 */
class CityThreadNextListener implements ItemClickCallback {
    final SameCityAdapter outer;

    CityThreadNextListener(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(outer.context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
        // Takes the odd slot of pair position: with 4 sticky threads, positions 0, 1, 2 give
        // (0*2+1)%4=1, 3, then 5%4=1. stickThreads must not be empty, since % 0 throws.
        intent.putExtra("view_thread_tid", outer.stickThreads.get((position * 2 + 1) % outer.stickThreads.size()).tid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        outer.context.startActivity(intent);
    }
}
