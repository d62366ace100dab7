/*
 * Opens the thread detail page for the first sticky thread of a clicked marquee pair.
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
class CityThreadOpenListener implements ItemClickCallback {
    final SameCityAdapter outer;

    CityThreadOpenListener(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(outer.context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
        // Takes the even slot, wrapping with %: with 4 sticky threads, positions 0, 1, 2 give 0,
        // 2, then 4%4=0. An empty stickThreads throws ArithmeticException.
        intent.putExtra("view_thread_tid", outer.stickThreads.get((position * 2) % outer.stickThreads.size()).tid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        outer.context.startActivity(intent);
    }
}
