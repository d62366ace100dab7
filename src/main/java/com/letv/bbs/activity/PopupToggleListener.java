/*
 * Toggles the judge popup on each click. It opens the popup when none exists or the current one is
 * hidden. Otherwise it dismisses the popup and drops the reference.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * 弹窗状态切换监听器
 */
class PopupToggleListener implements View.OnClickListener {
    final TopicPostDetailActivity activity;
    final ImageView arrow;
    final View panel;

    PopupToggleListener(final TopicPostDetailActivity detailActivity, final ImageView arrowView, final View panelView) {
        super();
        activity = detailActivity;
        arrow = arrowView;
        panel = panelView;
    }

    @Override
    public void onClick(final View view) {
        if(activity.popupWindow == null || !activity.popupWindow.isShowing()) {
            // The arrow is marked selected only on the opening path; this listener never unselects
            // it.
            arrow.setSelected(true);
            activity.showJudgePopup(panel);
        }
        else {
            activity.popupWindow.dismiss();
            // Nulling the field makes the next click take the opening path straight away.
            activity.popupWindow = null;
        }
    }
}
