/*
 * Plays the periscope layout's animation on every click of the view it is attached to; the
 * activity reference is stored beside the layout.
 */
package com.letv.bbs.test;

import android.view.View;

import com.letv.bbs.widget.PeriscopeLayout;

class PeriscopeClickListener implements View.OnClickListener {
    final ApiDemoActivity activity;
    final PeriscopeLayout layout;

    PeriscopeClickListener(ApiDemoActivity activity, PeriscopeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        this.layout.playAnimation();
    }
}
