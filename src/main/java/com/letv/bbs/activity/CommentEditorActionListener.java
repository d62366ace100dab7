/*
 * Sends a comment when the input field fires editor action 4. It passes the thread id, the typed
 * text and the comment held in the view's tag as the reply target.
 */
package com.letv.bbs.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.letv.bbs.bean.TopicCommentsBean;

/**
 * 评论输入框监听器
 */
class CommentEditorActionListener implements TextView.OnEditorActionListener {
    final TopicPostDetailActivity activity;

    CommentEditorActionListener(final TopicPostDetailActivity detailActivity) {
        super();
        activity = detailActivity;
    }

    @Override
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        // 4 为发送动作
        if(4 == actionId) {
            // A null tag passes through the cast as null.
            Object tag = view.getTag();
            activity.sendComment(activity.topicThreadId, activity.commentInput.getText().toString(), ((TopicCommentsBean.TopicComments)tag));
        }

        // Returns true for every action, so all editor actions count as handled, not just send.
        return true;
    }
}
