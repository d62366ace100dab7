/*
 * Receives the outcome of a join or quit for the row that its ForumInfoCallback was built for. A
 * join sets the row's userlevel to "1" and selects the button. A quit sets it to "-1" and
 * deselects the button. Every callback method re-enables the button, and isAllowed also shows a
 * join-failure toast.
 */
package com.letv.bbs.adapter;

import android.widget.Toast;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.manager.JoinCheckListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class JoinStateCallback implements JoinCheckListener {
    final ForumInfoCallback parent;

    JoinStateCallback(ForumInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public boolean isAllowed(String s) {
        parent.holder.joinButton.setEnabled(true);
        Toast.makeText(parent.adapter.context, ResourceIds.string.join_forum_failure, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public boolean isAllowedFor(String s, String s1, String s2) {
        // 加入
        LemeLog.printD(parent.adapter.tag, "onJoinChange");
        parent.adapter.subCates.get(parent.position).userlevel = "1";
        parent.holder.joinButton.setSelected(true);
        parent.holder.joinButton.setEnabled(true);
        return false;
    }

    @Override
    public boolean canPerform(String s, String s1, String s2) {
        // 退出
        LemeLog.printD(parent.adapter.tag, "onOutChange");
        // ForumInfoCallback treats "-1" as not joined, so the next tap on this row sends a join.
        parent.adapter.subCates.get(parent.position).userlevel = "-1";
        parent.holder.joinButton.setSelected(false);
        parent.holder.joinButton.setEnabled(true);
        return false;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        parent.holder.joinButton.setEnabled(true);
    }
}
