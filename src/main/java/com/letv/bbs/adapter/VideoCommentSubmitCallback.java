/*
 * Updates a list row once a comment is submitted. onSubmit builds the comment through the adapter
 * from the reply target it receives and the content and user id captured at construction. It then
 * puts the comment at the front of the video's comment preview, adds one to the video's comment
 * count and redraws the row's comment views.
 */
package com.letv.bbs.adapter;

import android.widget.TextView;

import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.ui.CommentSubmitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class VideoCommentSubmitCallback implements CommentSubmitListener {
    final VideoAdapter adapter;
    final String content;
    final String userId;
    final VideoListBean.VideoList video;
    final TextView nameView;
    final TextView contentView;
    final TextView timeView;
    final TextView praiseView;
    final TextView countView;

    VideoCommentSubmitCallback(VideoAdapter adapter, String content, String userId, VideoListBean.VideoList video, TextView nameView, TextView contentView, TextView timeView, TextView praiseView, TextView countView) {
        this.adapter = adapter;
        this.content = content;
        this.userId = userId;
        this.video = video;
        this.nameView = nameView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.praiseView = praiseView;
        this.countView = countView;
    }

    @Override
    public void onSubmit(String replyId, String replyUName) {
        VideoListBean.Commentlist comment = this.adapter.buildComment(replyId, replyUName, this.content, this.userId);
        List<VideoListBean.Commentlist> comments = Arrays.asList(this.video.commentlist);
        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before the add.
        // video.commentlist must not be null.
        comments = new ArrayList(comments);
        comments.add(0, comment);
        // Keep only the three newest comments
        if (comments.size() > 3) {
            // Example: stored comments c1, c2, c3 become new, c1, c2, c3, which is then cut to
            // new, c1, c2.
            comments = comments.subList(0, 3);
        }
        this.video.commentlist = comments.toArray(new VideoListBean.Commentlist[comments.size()]);
        // The total count grows by one even when the preview was cut.
        this.video.comments++;
        this.adapter.bindComments(this.video, this.nameView, this.contentView, this.timeView, this.praiseView, this.countView);
    }
}
