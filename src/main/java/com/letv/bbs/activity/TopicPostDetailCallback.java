/*
 * Fills the post detail page from a thread-show response. On success it copies the message,
 * judgements, follow flag, author id and images onto the activity. It then binds the header,
 * author statistics and HTML body, and builds the tag, image and judgement views. Finally it
 * stores the post's permission flags in activity.extras under the thread id. onFailure picks
 * between closing the page and showing the failed state.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

/**
 * 帖子详情请求回调
 */
class TopicPostDetailCallback extends RequestCallBackAdapter<TopicThreadShowBean> {
    /**
     * The thread id this request was made for; it is written into extras as ttid.
     */
    final String ttid;
    final TopicPostDetailActivity activity;

    TopicPostDetailCallback(final TopicPostDetailActivity detailActivity, final String threadId) {
        super();
        activity = detailActivity;
        ttid = threadId;
    }

    @Override
    public void onSuccess(final TopicThreadShowBean bean) {
        // 页面加载成功
        activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        TopicThreadShowBean.TopicThreadShow data = bean.data;
        activity.message = data.message;
        activity.judgeList = data.judgelist;
        activity.judgeId = data.judged;
        activity.attentioned = data.userlist.followed;
        // 保存发帖人的用户Id
        activity.userId = data.uid;
        activity.imageList = data.images;
        // The empty-string prefix hands setText a String, so a count of 12 shows as "12".
        activity.followView.setText("" + data.comments);
        activity.headerTitle.setText(data.subject);
        // 加载头像
        BitmapHelper.displayWithTagCheck(activity, data.avatar, activity.avatar);
        // The frame loads only when the response has one; otherwise iconView keeps whatever it
        // showed before.
        if(!TextUtils.isEmpty(data.avatar_frame)) {
            BitmapHelper.displayWithTagCheck(activity, data.avatar_frame, activity.iconView);
        }

        activity.userName.setText(data.username);
        activity.threadsCountView.setText(activity.getString(R.string.threads_count_label) + data.userlist.threads);
        activity.statusesCountView.setText(activity.getString(R.string.statuses_count_label) + data.userlist.statuses);
        activity.fansCountView.setText(activity.getString(R.string.fans_count_label) + data.userlist.fans);
        // 显示关注状态
        boolean followed = data.userlist.followed;
        String currentUserId = getCurrentUserId();
        // A null current user id counts as not the author, so the like view stays visible.
        boolean isUser = currentUserId != null && currentUserId.equals(data.uid);
        activity.likeView.setVisibility(isUser ? View.GONE : View.VISIBLE);
        activity.likeView.setText(activity.getString(followed ? R.string.user_followed : R.string.user_follow));
        // Selected marks the not-yet-followed state, the same meaning FollowSuccessCallback and
        // UnfollowSuccessCallback use.
        activity.likeView.setSelected(!followed);
        // 内容为HTML格式
        String message = data.message;
        if(!TextUtils.isEmpty(message)) {
            LemeLog.printI("TopicPostDetailActivity", "message: " + message);
            // An empty message leaves timeView unchanged.
            activity.timeView.setText(Html.fromHtml(message));
        }

        // 填充标签列表
        activity.fillTags(activity.tagLayout, data.taglist);
        // 填充图片列表
        activity.fillImages(activity.imageLayout, data.images);
        // 填充判定列表
        activity.attitudeView.showJudgelists(data.judgelist, data.judged, false);

        // A new Bundle replaces any earlier extras, so after a reload only this response's flags
        // remain. Anything reading them must use these exact key strings.
        activity.extras = new Bundle();
        activity.extras.putString("ttid", ttid);
        activity.extras.putBoolean("isfavorite", data.isfavorite);
        activity.extras.putBoolean("isstick", data.isstick);
        activity.extras.putBoolean("isreport", data.isreport);
        activity.extras.putBoolean("alowedstick", data.allowstick);
        activity.extras.putBoolean("alowededit", data.allowedit);
        activity.extras.putBoolean("aloweddel", data.allowdel);
    }

    /**
     * Asks AccountHelper for the current user id on each call instead of caching it.
     */
    private String getCurrentUserId() {
        return AccountHelper.getInstance(activity).getUserId();
    }

    @Override
    public void onFailure(final HttpException error, final String message) {
        // Error code 26012 shows the mask and closes the page after 2 seconds. Other errors show
        // the failed state. message must not be null.
        if(message.contains("26012")) {
            // The mask stays visible until the activity finishes.
            activity.maskView.setVisibility(View.VISIBLE);
            activity.maskView.postDelayed(new FinishRunnable(this), 2000L);
            return;
        }

        activity.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
    }
}
