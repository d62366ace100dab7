/*
 * Receives the outcome of a group join started by RecommendGroupClickListener. Only isAllowedFor
 * has an effect: it removes the group at the listener's stored position from the adapter,
 * refreshes the list, and passes the tapped view to the adapter's OnGroupJoinedListener. The other
 * methods return false or do nothing.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.manager.JoinCheckListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class JoinCallback implements JoinCheckListener {
    final RecommendGroupClickListener outer;
    final View view;

    JoinCallback(RecommendGroupClickListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    public boolean isAllowedFor(String first, String second, String third) {
        LemeLog.printI("GroupRcommonListAdapter", "onJoinChange");
        // Removes by the position captured when the row was bound, so it relies on the list not
        // having changed since then.
        this.outer.adapter.groups.remove(this.outer.position);
        this.outer.adapter.notifyDataSetChanged();
        this.outer.adapter.listener.onJoined(this.view);
        return false;
    }

    public boolean canPerform(String first, String second, String third) {
        return false;
    }

    public boolean isAllowed(String value) {
        return false;
    }

    public void onFailure(HttpException exception, String message) {
    }
}
