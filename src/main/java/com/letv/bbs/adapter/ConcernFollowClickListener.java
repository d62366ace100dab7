/*
 * Handles taps on the follow button of a row in another user's concern list. Based on the row's
 * followed status, it sends a follow or an unfollow request for that user's uid through
 * HttpRequestFactory, and the adapter's request helper wraps the reply in the matching callback.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;

class ConcernFollowClickListener implements View.OnClickListener {
    final HisConcernAdapter adapter;
    final UserFollowsBean.UserFollows follows;
    final TextView nameView;
    final Context context;

    ConcernFollowClickListener(HisConcernAdapter adapter, UserFollowsBean.UserFollows follows, TextView nameView, Context context) {
        this.adapter = adapter;
        this.follows = follows;
        this.nameView = nameView;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The status is compared with the adapter's status fields; any value outside none,
        // followed and mutual makes the tap do nothing.
        if (follows.followed == adapter.statusNone) {
            // uid is sent as its String form.
            HttpRequestFactory.createFollow(view.getContext(),
                    adapter.requestHelper.request(CommonBean.class, new FollowCallback(this)), String.valueOf(follows.uid));
        } else if (follows.followed == adapter.statusFollowed || follows.followed == adapter.statusMutual) {
            // Followed and mutual rows both send the same unfollow request.
            HttpRequestFactory.destroyFollow(view.getContext(),
                    adapter.requestHelper.request(CommonBean.class, new UnfollowCallback(this)), String.valueOf(follows.uid));
        }
    }
}
