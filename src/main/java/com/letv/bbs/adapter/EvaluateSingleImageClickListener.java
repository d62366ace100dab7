/*
 * Click handler for a review that has one image; it hands the review's image list to the adapter's
 * preview.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.LeparEvaluatesBean;

/**
 * Opens the preview at the first image of a single-image review.
 */
class EvaluateSingleImageClickListener implements View.OnClickListener { final EvaluateAdapter owner;
    /**
     * The review is captured when the listener is made, and its images list is read only at click
     * time.
     */
    final LeparEvaluatesBean.LeparEvaluate evaluate;

    EvaluateSingleImageClickListener(EvaluateAdapter owner, LeparEvaluatesBean.LeparEvaluate evaluate) {
        this.owner = owner;
        this.evaluate = evaluate;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is always the first image shown in this row.
        owner.openPreview(evaluate.images, 0);
    }
}
