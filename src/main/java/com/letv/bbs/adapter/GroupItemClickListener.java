/*
 * Handles a tap on a group row's button. A logged-out user is sent to LoginActivity, and a
 * logged-in one triggers a group info request for that row. The response listener is registered on
 * the adapter's shared CateManager before the request is sent, so the SubCateInfoCallback built
 * for this row and position is in place when the reply arrives.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.download.HttpRequestFactory;

class GroupItemClickListener implements View.OnClickListener {
    final GroupQuitAdapter owner;
    private SubCateViewHolder holder;
    private int position;

    public GroupItemClickListener(GroupQuitAdapter owner,
                                  SubCateViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!AccountHelper.getInstance(this.owner.activity.getApplicationContext()).isLoggedIn()) {
            // 登录判断
            Intent loginIntent = new Intent(owner.activity,
                    LoginActivity.class);
            loginIntent.putExtra(
                    "isshowback", true);
            owner.activity.startActivity(loginIntent);
        } else {
            // The button is disabled before the network call, so further taps on it are blocked.
            holder.followButton.setEnabled(false);
            owner.userId = AccountHelper.getInstance(
                    owner.context).getUserId();
            owner.forumManager
                    .setSubCateInfoAltListener(new SubCateInfoCallback(owner,holder,position));
            // An empty fid sends no request; otherwise fid must be numeric for parseInt.
            if (!TextUtils.isEmpty(owner.subCates.get(position).fid)) {
                HttpRequestFactory.getGroupShow(owner.activity, owner.forumManager
                        .newSubCateInfoThirdCallBack(), Integer
                        .parseInt(owner.subCates.get(position).fid));
            }
        }
    }
}
