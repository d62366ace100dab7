/*
 * Handles the sub-category info fetched for one GroupQuitAdapter row and acts on a follow tap. It
 * first installs a FollowToggleCallback on the owner's forumManager, so the later join check
 * updates this row's holder. If the current user is one of the moderators, a toast forbids
 * following; otherwise it joins the group or asks to quit, depending on the stored userlevel.
 */
package com.letv.bbs.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo;
import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo.Moderator;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.manager.SubCateInfoAltListener;
import com.lidroid.xutils.exception.HttpException;

public class SubCateInfoCallback implements SubCateInfoAltListener {
    final  GroupQuitAdapter owner;
    SubCateViewHolder holder;
    /**
     * Index into owner.subCates of the row this callback acts for.
     */
    int position;
    public SubCateInfoCallback(GroupQuitAdapter owner,SubCateViewHolder holder,int position){
        this.owner=owner;
        this.holder=holder;
        this.position=position;

    }
    @Override
    public void onSubCateInfo(String requestTag, String responseData, SubCateInfo data) {
        Moderator[] mdrs = data.moderators;
        // Registered before any request is sent, so the join check reports to this row.
        owner.forumManager.setJoinCheckListener(new FollowToggleCallback(this));
        // With no moderators at all there is no restriction, so the row joins or offers to quit
        // directly.
        if (null != mdrs && mdrs.length > 0) {
            for (int i = 0; i < mdrs.length; i++) {
                if(!TextUtils.isEmpty(mdrs[i].uid)) {
                    if (TextUtils.equals(owner.userId, mdrs[i].uid)) {
                        // Stops at the first match, so no join or quit follows.
                        Toast.makeText(owner.context, R.string.forum_follow_forbidden, Toast.LENGTH_LONG).show();
                        break;
                    } else if (i == mdrs.length - 1) {
                        // reached only after all moderators were checked without a match
                        joinOrOfferQuit();
                    }
                }
            }
        } else {
            joinOrOfferQuit();
        }
    }

    private void joinOrOfferQuit() {
        // Without a network connection nothing is requested.
        if (NetworkUtils.isNetworkAvailable(owner.context)) {
            // Records the group being acted on in the owner, likely for use by the quit dialog.
            owner.groupId = owner.subCates.get(position).fid;
            // "-1" means not followed, as FollowToggleCallback sets it; any other value leads to
            // the quit dialog. Integer.parseInt below throws if fid is not a decimal integer.
            if (owner.subCates.get(position).userlevel.equals("-1")) {
                HttpRequestFactory.joinGroup(owner.context, owner.forumManager.newJoinOrOutCallBack(true), true, Integer.parseInt(owner.subCates.get(position).fid));
            }else{
                owner.showQuitDialog();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Sets the follow button enabled again when the info request fails.
        holder.followButton.setEnabled(true);
    }
    
}
