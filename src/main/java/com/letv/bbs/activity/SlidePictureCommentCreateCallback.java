/*
 * Handles the server reply to posting a comment from SlidePictureDetalisActivity. On success it
 * builds a local StatusComments from the typed commentContent, the current account and the
 * returned cid. It shows that comment at the top of the list and bumps the comment count, so no
 * fresh comment fetch is needed. It also resets the reply target and clears the input box; a
 * failure leaves the activity unchanged.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.bean.StatusCommentCreateBean;
import com.letv.bbs.bean.StatusCommentsBean;
import com.letv.bbs.bean.StatusCommentsBean.StatusComments;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.exception.HttpException;

public class SlidePictureCommentCreateCallback extends RequestCallBackAdapter<
            StatusCommentCreateBean> {
    final SlidePictureDetalisActivity activity;
    public SlidePictureCommentCreateCallback(SlidePictureDetalisActivity activity){
            this.activity=activity;
    }
        @Override
        public void onSuccess(StatusCommentCreateBean obj) {
            /** 获取cid 用于回复 */
            String cid = obj.data.cid;
            LemeLog.printD("SlidePictureDetalisActivity", "cid:=" + cid);
            // 评论成功后，将评论项放入评论列表中，刷新即可，无需走单独的请求
            activity.pendingComments.clear();
            StatusComments c = new StatusComments();
            c.setContent(activity.commentContent);
            // A non-empty activity.cid marks a reply to another comment. The name is then built as
            // own nickname, then atSymbol, then userName, e.g. "me" + atSymbol + "bob".
            if (!TextUtils.isEmpty(activity.cid)) {
                // 如果是二级回复那么将回复者和被回复者加入列表项
                c.setUsername(AccountHelper.getInstance(
                                activity.getApplicationContext()).getNickName()
                                + activity.atSymbol + activity.userName);
            } else {
                // 如果是一级回复那么将回复者加入列表项
                c.setUsername(AccountHelper.getInstance(
                        activity.getApplicationContext()).getNickName());
            }
            c.setTimestamp(DateUtils.nowSecondsString());
            c.setAvatar(AccountHelper.getInstance(activity.getApplicationContext())
                    .getPicUrl());
            c.setPraised(false);
            c.setPraises("0");
            c.setUid(AccountHelper.getInstance(activity.getApplicationContext())
                    .getUserId());
            c.setCid(cid);
            // 添加挂件
            c.avatar_frame = PreferencesUtil.getInstance(activity.appContext)
                    .getString("avatar_frame", "");
            activity.pendingComments.add(c);
            activity.commentInput.clearFocus();
            Toast.makeText(activity.getApplicationContext(),
                    R.string.common_success, Toast.LENGTH_SHORT).show();
            // Clearing cid makes the next comment a top-level one. This has to come after the
            // username branch above, which still needed the old value.
            activity.cid = "";
            activity.commentInput.setText("");
            activity.requestStoragePermission();
            // pendingComments was cleared at the start of this method, so only this one comment is
            // prepended.
            activity.adapter.prependComments(activity.pendingComments);
            // The count string is parsed and incremented: "12" becomes "13" and the label reads
            // "(13)".
            int comments = Integer.valueOf(activity.statusShow.comments);
            comments += 1;
            activity.statusShow.comments = String.valueOf(comments);
            activity.scoreView.setText("(" + activity.statusShow.comments + ")");
        }

        @Override
        public void onFailure(HttpException error, String msg) {

        }
    }
