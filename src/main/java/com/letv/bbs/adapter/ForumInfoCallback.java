package com.letv.bbs.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.SubCateInfoAltListener;
import com.lidroid.xutils.exception.HttpException;

/**
 * 加入圈子回调
 *
 */
public class ForumInfoCallback implements SubCateInfoAltListener {
    final RightGroupAdapter adapter;
    ForumViewHolder holder;
    int position;

    public ForumInfoCallback(RightGroupAdapter adapter, ForumViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSubCateInfo(String s, String s2, SubCateInfoBean.SubCateInfo subCateInfo) {
        // The moderator list is stored on the shared adapter, so a later response for another row
        // overwrites it.
        adapter.moderators = subCateInfo.moderators;
        adapter.userManager.setJoinCheckListener(new JoinStateCallback(this));
        // If the list is null or empty, there is no moderator to check, so the request goes out
        // directly.
        if (adapter.moderators != null && adapter.moderators.length > 0) {
            for (int i = 0; i < adapter.moderators.length; i++) {
                if (!TextUtils.isEmpty(adapter.moderators[i].uid)) {
                    if (TextUtils.equals(adapter.name, adapter.moderators[i].uid)) {
                        Toast.makeText(adapter.context, ResourceIds.string.forum_manager, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        // The join request goes out only when no moderator matches the user and
                        // the last moderator's uid is non-empty; a match only raises the
                        // toast.
                        if (i == adapter.moderators.length - 1) {
                            joinOrQuit();
                        }
                    }
                }
            }
        } else {
            joinOrQuit();
        }
    }

    private void joinOrQuit() {
        // A userlevel of "-1" marks a non-member, so true is passed; any other value passes false.
        boolean join = adapter.subCates.get(position).userlevel.equals("-1");
        HttpRequestFactory.joinGroup(adapter.context, adapter.userManager.newJoinOrOutCallBack(join), join, Integer.parseInt(adapter.subCates.get(position).fid));
    }

    @Override
    public void onFailure(HttpException e, String s) {
        holder.joinButton.setEnabled(true);
    }
}
