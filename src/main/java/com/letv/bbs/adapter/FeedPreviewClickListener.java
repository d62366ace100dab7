/*
 * Copies a feed's image list into the shared SharedState.previewImageList, then opens
 * DetailsPagesPreviewActivity in preview mode starting at the first image.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.DetailsPagesPreviewActivity;
import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.utils.SharedState;

import java.util.Collections;

class FeedPreviewClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FeedPreviewClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        super();
        this.adapter = adapter;
        this.feeds = feeds;
    }

    @Override
    public void onClick(View view) {
        String[] imageUrls;
        // Old entries are cleared so the preview holds only this feed's images.
        if (SharedState.previewImageList != null && SharedState.previewImageList.size() > 0) {
            SharedState.previewImageList.clear();
        }
        // The list is copied through an array sized to it. For example, 3 images give a 3-slot
        // array, and all 3 are appended.
        imageUrls = new String[feeds.images.size()];
        System.arraycopy(feeds.images.toArray(), 0, imageUrls, 0, imageUrls.length);
        Collections.addAll(SharedState.previewImageList, imageUrls);
        Intent intent = new Intent(adapter.context, DetailsPagesPreviewActivity.class);
        intent.putExtra("grouptype", "preview");
        intent.putExtra("current", String.valueOf(0));
        // The new-task flag lets the start succeed when the adapter's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
