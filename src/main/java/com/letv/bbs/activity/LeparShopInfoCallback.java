/*
 * Shows shop info from a LeparShowBean: the name in bold, a rating taken from the score and, when
 * this is not an initial load, the stick threads in the marquee view. A null bean or null data
 * changes nothing.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class LeparShopInfoCallback extends RequestCallBackAdapter<LeparShowBean> {
    final LeparShopDetailActivity activity;
    /**
     * When true, stick threads and the marquee are left untouched; only the name and rating are
     * updated.
     */
    final boolean initialLoad;
    LeparShopInfoCallback(LeparShopDetailActivity activity, boolean initialLoad) {
        this.activity = activity;
        this.initialLoad = initialLoad;
    }
    @Override public void onSuccess(LeparShowBean leparShowBean) {
        if (leparShowBean != null && leparShowBean.data != null) {
            LemeLog.printI("LeparShopDetailActivity", "LeparInfoBean onSuccess " + leparShowBean.data);
            activity.userName = leparShowBean.data.name;
            activity.nameView.setText(activity.userName);
            activity.nameView.getPaint().setFakeBoldText(true);
            float score = leparShowBean.data.score;

            // Float division maps the score to the rating: a score of 90 gives 4.5, and 100 gives
            // 5.
            activity.ratingBar.setRating(score / 20);
            if (!initialLoad) {
                ArrayList<View> views = new ArrayList<>();
                // stickThreads is stored so the post click listener can map marquee positions back
                // to threads.
                activity.stickThreads = leparShowBean.data.stickthreads;
                activity.fillStickThreads(views, leparShowBean.data.stickthreads);
                activity.marqueeView.setViews(views);
            }
        }
    }
    @Override public void onFailure(HttpException error, String msg) {
        LemeLog.printI("LeparShopDetailActivity", "LeparInfoBean onFailure " + error + ", var2: " + msg);

    }
}
