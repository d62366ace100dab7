/*
 * Handles a tap on a focus image. It reads the tapped view's tag as an index into the adapter's
 * images, reports that image's tid and title through ReportDispatcher, and then opens
 * ShowWebActivity in URL mode with the image's url.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.report.ReportDispatcher;

class FocusImageClickListener implements OnClickListener {
    final GroupFocusImagePagerAdapter adapter;

    FocusImageClickListener(GroupFocusImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // The tag must print as a number, or parseInt throws NumberFormatException before anything
        // is reported.
        int position = Integer.parseInt(v.getTag().toString());
        ReportDispatcher.getInstance(this.adapter.context).putParam(this.adapter.images.get(position).tid, this.adapter.images.get(position).title);
        Intent intent = new Intent(this.adapter.context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        intent.putExtra("url", this.adapter.images.get(position).url);
        this.adapter.context.startActivity(intent);
    }
}
