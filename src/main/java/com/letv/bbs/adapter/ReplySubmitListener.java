/*
 * Adds a just-submitted comment to the status row named by "slide_position" without reloading the
 * list. It copies the row's comment array into a list and puts a new entry first with the content,
 * the cid and the logged-in user's nickname. It then writes the array back and increments the
 * row's comment count. The reply-target keys saved by ReplyClickListener decide how the entry is
 * marked, and they are removed at the end.
 */
package com.letv.bbs.adapter;

import android.text.TextUtils;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.ui.CommentSubmitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ReplySubmitListener implements CommentSubmitListener {
    final StatusListAdapter host;

    ReplySubmitListener(StatusListAdapter host) {
        this.host = host;
    }

    @Override
    public void onSubmit(String content, String cid) {
        // Without a saved row index there is no status to attach the comment to, so nothing
        // changes.
        if (TextUtils.isEmpty(host.statusHelper.getString("slide_position", ""))) {
            return;
        }
        StatusListBean.StatusList.Commentlist[] mCommentlist = host.statusList.get(Integer
                .valueOf(host.statusHelper.getString("slide_position", ""))).commentlist;
        String mReplayNum = host.statusList.get(Integer.valueOf(host.statusHelper.getString("slide_position", ""))).comments;
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList before the
        // insert.
        List<StatusListBean.StatusList.Commentlist> arrayList = Arrays.asList(mCommentlist);
        List<StatusListBean.StatusList.Commentlist> mDatas = new ArrayList<StatusListBean.StatusList.Commentlist>(arrayList);
        StatusListBean.StatusList.Commentlist mCommentItem = new StatusListBean.StatusList.Commentlist();

        mCommentItem.setContent(content);
        mCommentItem.setCid(cid);
        mCommentItem.setUsername(AccountHelper.getInstance(host.context).getNickName());

        // When a reply target was recorded, the entry gets the target's name and replieduid "1";
        // otherwise it gets an empty name and "0".
        if (!TextUtils.isEmpty(host.statusHelper.getString("replay_top", ""))) {
            mCommentItem.setReplieduname(host.statusHelper.getString("replay_name", ""));
            mCommentItem.setReplieduid("1");
        } else {
            mCommentItem.setReplieduname("");
            mCommentItem.setReplieduid("0");
        }
        // host.commentList is reused as a one-item list so addAll(0, ...) puts the new comment at
        // the front, ahead of the older ones.
        host.commentList.clear();
        host.commentList.add(mCommentItem);
        mDatas.addAll(0, host.commentList);

        StatusListBean.StatusList.Commentlist[] mCommentlists =
                mDatas.toArray(new StatusListBean.StatusList.Commentlist[mDatas.size()]);

        host.statusList.get(Integer.valueOf(host.statusHelper.getString("slide_position", ""))).commentlist = mCommentlists;

        // comments is a numeric string; for example "12" becomes "13" after one submit.
        int s = Integer.valueOf(mReplayNum) + 1;

        host.statusList.get(Integer.valueOf(host.statusHelper.getString("slide_position", ""))).comments = String
                .valueOf(s);
        host.notifyDataSetChanged();
        host.statusHelper.remove("replay_top");
        host.statusHelper.remove("replay_name");
    }
}
