/*
 * Click handler on a card row's cover image. It parses the view's integer tag into an index into
 * the adapter's threads list. When that thread has a tid, it starts PlayVideoActivity with the
 * live id, the author name, the tid and a preview image; a thread without a tid is only logged.
 * Nothing happens when threads is empty.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.utils.LemeLog;

class PlayVideoClickListener implements View.OnClickListener{
    final SameCityAdapter adapter;
    PlayVideoClickListener(SameCityAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.threads != null && adapter.threads.size() > 0) {
            // The index equals the adapter position minus headerCount, as tagged by
            // onBindViewHolder.
            int pos = Integer.valueOf(v.getTag().toString());
            if (!TextUtils.isEmpty(adapter.threads.get(pos).tid)) {
                Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
                // programId carries liveid, the field getItemViewType tests when it gives a thread
                // the card row.
                intent.putExtra("programId", adapter.threads.get(pos).liveid);
                intent.putExtra("liveUserName", adapter.threads.get(pos).author);
                intent.putExtra("tid", adapter.threads.get(pos).tid);
                // The preview image is the first thread image, or the avatar when images is null
                // or empty.
                intent.putExtra("liveImgPath", null == adapter.threads.get(pos).images || adapter.threads.get(pos).images.length == 0 ? adapter.threads.get(pos).avatar : adapter.threads.get(pos).images[0]);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
            } else {
                LemeLog.printD("SameCityRecycleAdapter", "=====TID IS NULL=======");
            }

        }
    }
}
