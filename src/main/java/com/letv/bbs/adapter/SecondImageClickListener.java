/*
 * Opens the image preview at the second image of the evaluation captured when the row was bound.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.LeparEvaluatesBean;

class SecondImageClickListener implements View.OnClickListener { final EvaluateAdapter owner;
    final LeparEvaluatesBean.LeparEvaluate evaluate;

    SecondImageClickListener(EvaluateAdapter owner, LeparEvaluatesBean.LeparEvaluate evaluate) {
        this.owner = owner;
        this.evaluate = evaluate;
    }

    @Override
    public void onClick(View v) {
        // Index 1 matches image2 in the multi-image row.
        owner.openPreview(evaluate.images, 1);
    }
}
