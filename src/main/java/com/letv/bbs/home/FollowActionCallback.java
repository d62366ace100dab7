/*
 * Handles the server reply to a follow of the account on the recommendation card, which is the
 * entry at fragment.randomIndex. On success that account becomes the first row of the follows list
 * and leaves recommendList. The card is then rebound to another random entry or, if none remain, a
 * new batch is requested. Both outcomes re-enable followButton, which onClick disabled before
 * sending.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Random;

public class FollowActionCallback extends RequestCallBackAdapter<CommonBean> {

    final FollowSubscriptionFragment fragment;

    public FollowActionCallback(FollowSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommonBean result) {
        // Reads the entry that is still at randomIndex; the remove further down uses the same
        // index.
        UserFollowsBean.UserFollows follows = new UserFollowsBean.UserFollows();
        follows.uid = fragment.recommendList.get(fragment.randomIndex).uid;
        follows.username = fragment.recommendList.get(fragment.randomIndex).username;
        follows.avatar = fragment.recommendList.get(fragment.randomIndex).avatar;
        follows.fans = fragment.recommendList.get(fragment.randomIndex).fans;
        follows.sign = fragment.recommendList.get(fragment.randomIndex).sign;
        // Inserting at 0 in both followList and the adapter keeps them in the same order, which
        // the item click listener relies on.
        fragment.followList.add(0, follows);
        fragment.adapter.prependItem(follows);
        fragment.recommendList.remove(fragment.randomIndex);
        if (fragment.recommendList != null && fragment.recommendList.size() > 0) {
            Random random = new Random();
            // nextInt(size) returns 0 to size-1, so with 3 entries left the index is 0, 1 or 2.
            fragment.randomIndex = random.nextInt(fragment.recommendList.size());
            LemeLog.printD("FollowSubscriptionNumberFragment", "mathNum:=" + fragment.randomIndex);
            fragment.bindRecommend(fragment.randomIndex);
        } else {
            // With no recommendations left the card is hidden; MiscMediasRefreshCallback shows it
            // again if the new batch has entries.
            fragment.emptyLayout.setVisibility(View.GONE);
            HttpRequestFactory.getMiscMedias(fragment.context, fragment.requestManager.request(MiscMediasBean.class, new MiscMediasRefreshCallback(fragment)),
                    "", 15, fragment.page, fragment.recommendType);
        }
        fragment.followButton.setEnabled(true);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.followButton.setEnabled(true);
    }
}
