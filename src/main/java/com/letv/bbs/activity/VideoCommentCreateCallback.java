/*
 * Finishes posting a video comment. On success it shows a toast, builds a local comment from the
 * returned cid and the input text, and puts it at the top of the adapter. It then clears the reply
 * target and the input, raises the comment count by one and hides the keyboard. Both outcomes make
 * the send button clickable again.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.VideoCommentCreateBean;
import com.letv.bbs.bean.VideoCommentsBean.VideoComments;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class VideoCommentCreateCallback extends RequestCallBackAdapter<VideoCommentCreateBean> {

    final VideoDetailsActivity activity;

    VideoCommentCreateCallback(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VideoCommentCreateBean responseDate) {
        activity.sendView.setClickable(true);
        ToastUtils.show(activity.context, R.string.publish_success);
        // The comment is built from the input text before the input is cleared below; swapping
        // these steps would add an empty comment.
        VideoComments bean = activity.buildComment(responseDate.data.cid, activity.commentInput.getText().toString().trim());
        activity.commentAdapter.prependItem(bean);
        activity.replyCid = "";
        activity.commentInput.clearFocus();
        activity.commentInput.setText("");
        activity.commentInput.setHint(R.string.leave_words);
        // commentCount is kept as a string, so "4" becomes "5". A non-numeric value throws
        // NumberFormatException here, after the comment has already been added.
        activity.commentCount = String.valueOf(Integer.parseInt(activity.commentCount) + 1);
        activity.commentCountView.setText("("+activity.commentCount+")");
        DensityUtils.hideSoftInput(activity);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.sendView.setClickable(true);
    }
}
