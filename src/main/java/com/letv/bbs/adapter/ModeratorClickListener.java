/*
 * Opens a moderator's space page when the avatar or name is tapped. It turns the view tag back
 * into a row index, takes that moderator's uid, and starts ShowWebActivity in space mode with it.
 * When the uid is null or empty it only logs the fact and opens nothing.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.utils.LemeLog;

class ModeratorClickListener implements OnClickListener {
    final ModeratorAdapter adapter;

    ModeratorClickListener(ModeratorAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // The tag is the Integer row index set in ModeratorAdapter.getView; for example, a tag of
        // 2 selects moderators[2].
        int position = Integer.valueOf(v.getTag().toString()).intValue();
        String uid = this.adapter.moderators[position].uid;
        if (TextUtils.isEmpty(uid)) {
            LemeLog.printD(this.adapter.tag, "UID IS NULL ");
            return;
        }
        LemeLog.printD(this.adapter.tag, "uid:=" + uid);
        Intent intent = new Intent(this.adapter.context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
        intent.putExtra("space_uid", uid);
        this.adapter.context.startActivity(intent);
    }
}
