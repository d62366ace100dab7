/*
 * Opens PlayVideoActivity for a tapped live row, passing that thread's live id, author, tid and a
 * preview image. The clicked view's tag supplies the row position.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.utils.LemeLog;

/**
 * 直播item点击监听
 **/
class PlayLiveClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;

    PlayLiveClickListener(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.threads != null && adapter.threads.size() > 0) {
            // The tag must hold the row position as a decimal string, such as "3", between 0 and
            // threads.size() - 1.
            int position = Integer.valueOf(view.getTag().toString());
            if (!TextUtils.isEmpty(adapter.threads.get(position).tid)) {
                Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
                intent.putExtra("programId", adapter.threads.get(position).liveid);//直播id
                intent.putExtra("liveUserName", adapter.threads.get(position).author);
                intent.putExtra("tid", adapter.threads.get(position).tid);
                // Uses the first entry of images when the array is present, otherwise the author's
                // avatar.
                intent.putExtra("liveImgPath", adapter.threads.get(position).images == null ? adapter.threads.get(position).avatar : adapter.threads.get(position).images[0]);
                // NEW_TASK lets startActivity work when adapter.context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
            } else {
                LemeLog.printD("GroupHotRecycleViewDetailsAdapter", "=====TID IS NULL=======");
            }
        }
    }
}
