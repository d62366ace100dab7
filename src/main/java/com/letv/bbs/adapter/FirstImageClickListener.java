/*
 * Opens the image preview at the first image of the evaluation captured when the row was bound.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.LeparEvaluatesBean;

class FirstImageClickListener implements View.OnClickListener { final EvaluateAdapter owner;
    final LeparEvaluatesBean.LeparEvaluate evaluate;

    FirstImageClickListener(EvaluateAdapter owner, LeparEvaluatesBean.LeparEvaluate evaluate) {
        this.owner = owner;
        this.evaluate = evaluate;
    }

    @Override
    public void onClick(View v) {
        // Index 0 matches image1 in the multi-image row.
        owner.openPreview(evaluate.images, 0);
    }
}
