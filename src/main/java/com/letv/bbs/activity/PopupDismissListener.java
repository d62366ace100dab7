/*
 * Clears the selected state of the face icon inside the anchor view whenever the popup is
 * dismissed. After that the icon no longer shows as active.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.letv.bbs.R;

/**
 * 弹窗消失时的监听
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final TopicPostDetailActivity activity;
    final View anchor;

    PopupDismissListener(final TopicPostDetailActivity detailActivity, final View anchorView) {
        super();
        activity = detailActivity;
        anchor = anchorView;
    }

    @Override
    public void onDismiss() {
        ((ImageView)anchor.findViewById(R.id.iv_face)).setSelected(false);
    }
}
