/*
 * Receives the result of a join check for the row that SubCateInfoCallback is handling, and
 * updates that row's follow button and the stored userlevel. Each of the four methods sets the
 * button enabled again. A followed result marks the button selected with userlevel "1", while
 * canPerform marks it unselected with "-1", the value SubCateInfoCallback later reads to decide
 * between joining and quitting.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.manager.JoinCheckListener;
import com.lidroid.xutils.exception.HttpException;

class FollowToggleCallback implements JoinCheckListener{
    final SubCateInfoCallback parent;
    FollowToggleCallback(SubCateInfoCallback parent){
        this.parent=parent;

    }
    @Override
    public boolean isAllowed(String msg) {
        parent.holder.followButton.setEnabled(true);
        // Reports that following is not possible, and leaves the button and userlevel as they
        // were.
        Toast.makeText(parent.owner.context,R.string.group_follow_unable, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public boolean isAllowedFor(String venueId, String boardId, String msg) {
        parent.holder.followButton.setVisibility(View.VISIBLE);
        parent.holder.followButton.setSelected(true);
        // "1" marks the group as followed, so the next follow tap offers to quit instead of
        // joining.
        parent.owner.subCates.get(parent.position).userlevel = "1";
        parent.holder.followButton.setEnabled(true);
        return false;
    }

    @Override
    public boolean canPerform(String venueId, String boardId, String msg) {
        parent.holder.followButton.setVisibility(View.VISIBLE);
        parent.holder.followButton.setSelected(false);
        // "-1" marks the group as not followed, so the next follow tap sends a join request.
        parent.owner.subCates.get(parent.position).userlevel = "-1";
        parent.holder.followButton.setEnabled(true);
        return false;
    }

    @Override
    public void onFailure(HttpException error, String strMsg) {
        parent.holder.followButton.setEnabled(true);
    }
}
