/*
 * Click handler for rows of the latest-threads list. It finds the row through the view's position
 * tag and, when the row has a tid, starts PlayVideoActivity with the row's live id, author, tid
 * and a cover image.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.utils.LemeLog;

/**
 * Opens the player for a tapped thread row; the view's tag must hold the row position as a string
 * that parses as an integer.
 */
class LatestLivePlayClickListener implements OnClickListener {
    final GroupLatestAdapter adapter;

    LatestLivePlayClickListener(GroupLatestAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // An empty or null list makes a tap do nothing, since there is no row to read.
        if (this.adapter.latestThreads != null && this.adapter.latestThreads.size() > 0) {
            // The tag is parsed from its toString form, so an Integer tag and a String tag both
            // work; a null tag or a non-numeric one throws.
            int position = Integer.valueOf(v.getTag().toString()).intValue();
            // Rows without a tid only log and never start the player.
            if (!TextUtils.isEmpty(this.adapter.latestThreads.get(position).tid)) {
                Intent intent = new Intent(this.adapter.context, PlayVideoActivity.class);
                // programId carries the row's liveid, and liveUserName carries the row's author.
                intent.putExtra("programId", this.adapter.latestThreads.get(position).liveid);
                intent.putExtra("liveUserName", this.adapter.latestThreads.get(position).author);
                intent.putExtra("tid", this.adapter.latestThreads.get(position).tid);
                // Uses the first image as the cover when images is set and non-empty, otherwise
                // the author avatar.
                intent.putExtra("liveImgPath", (this.adapter.latestThreads.get(position).images == null || this.adapter.latestThreads.get(position).images.length == 0) ? this.adapter.latestThreads.get(position).avatar : this.adapter.latestThreads.get(position).images[0]);
                // Needed because the adapter's context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.adapter.context.startActivity(intent);
                return;
            }
            // Reached only when the row's tid is null or empty, because the path that starts the
            // player returns before this line.
            LemeLog.printD("GroupLatestRecycleViewDetailsAdapter", "=====TID IS NULL=======");
        }
    }
}
