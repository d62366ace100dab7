/*
 * Opens VideoDetailsActivity for a tapped video in AusleseFragment's recommendation list. It
 * passes the item's vid as a string, plus the reid and key from the item's recextra.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.activity.VideoDetailsActivity;
import com.letv.bbs.bean.VideoListBean;

class VideoListItemClickListener implements AdapterView.OnItemClickListener {
    final AusleseFragment fragment;

    VideoListItemClickListener(AusleseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires recAdapter to hold only VideoList items at these positions, and
        // recextra must be non-null for the extras below.
        VideoListBean.VideoList itemMessage = (VideoListBean.VideoList) fragment.recAdapter.getItem(position);
        Intent videoIntent = new Intent(fragment.context, VideoDetailsActivity.class);
        // Concatenation turns vid into a String extra, whatever its field type.
        videoIntent.putExtra("vid", itemMessage.vid + "");
        videoIntent.putExtra("reid", itemMessage.recextra.reid);
        videoIntent.putExtra("key", itemMessage.recextra.key);
        fragment.startActivity(videoIntent);
    }
}
