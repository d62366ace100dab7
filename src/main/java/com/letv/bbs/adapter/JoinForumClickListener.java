/*
 * Starts a join or quit of the forum at one list position. For a logged-in user it disables the
 * row's join button, stores the user id on the adapter, registers a ForumInfoCallback for this row
 * and requests the forum details. That callback then checks the moderators and joins or quits. A
 * logged-out user is sent to the login screen instead.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.LemeLog;

/**
 * 加入圈子点击监听器
 *
 */
public class JoinForumClickListener implements View.OnClickListener {
    final RightGroupAdapter adapter;
    private ForumViewHolder holder;
    private int position;

    public JoinForumClickListener(RightGroupAdapter adapter, ForumViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printI(adapter.tag, "position:=" + position);
        LemeLog.printI(adapter.tag, "userLver:=" + adapter.subCates.get(position).userlevel);

        if (AccountHelper.getInstance(adapter.context.getApplicationContext()).isLoggedIn()) {
            // The button stays disabled until one of the callbacks re-enables it, which blocks
            // repeated taps from sending duplicate requests.
            holder.joinButton.setEnabled(false);
            adapter.name = AccountHelper.getInstance(adapter.context.getApplicationContext()).getUserId();
            adapter.userManager.setSubCateInfoAltListener(new ForumInfoCallback(adapter, holder, position));
            if (!TextUtils.isEmpty(adapter.subCates.get(position).fid)) { // 有圈子 ID
                HttpRequestFactory.getGroupShow(adapter.context, adapter.userManager.newSubCateInfoThirdCallBack(), Integer.parseInt(adapter.subCates.get(position).fid));
            }
        } else {
            // 启动登录界面
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            intent.putExtra("isshowback", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
