/*
 * Reacts to keyboard changes reported by MRelativelayout. It logs every report, resets the chat
 * view for state -2, and then moves mLiveView up by adding the reported height to its bottom
 * margin. The sub view gets the same shift only in its MATCH size.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.view.MRelativelayout;
import com.ixdeto.sdk.ui.view.LiveViewSub;
import android.widget.RelativeLayout;

import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.view.LiveViewSub.SizeModel;
import com.ixdeto.sdk.ui.view.MRelativelayout.onKybdsChangeListener;

/**
 * Keyboard state listener. It shifts the main live view, and the sub view when it is MATCH-sized,
 * by the keyboard height.
 */
class ViewLiveKeyboardChangeListener implements MRelativelayout.onKybdsChangeListener {
    final ViewLiveFragment fragment;

    ViewLiveKeyboardChangeListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onKeyBoardStateChange(int state, int keyboardHeight) {
        DebugLog.log("ViewLiveActivity", "Keyboard state=" + state + ",keyboardHeight=" + keyboardHeight);
        // The chat view is reset only for state -2.
        if (state == -2 && this.fragment.mChatView != null) {
            this.fragment.mChatView.resetChatView();
        }
        // The cast needs mLiveView to sit in a RelativeLayout; under any other parent it throws
        // ClassCastException. The same params object is edited and handed back.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.fragment.mLiveView.getLayoutParams();
        // The height is added to the current margin, not assigned. The listener's reported value
        // therefore has to undo earlier shifts, or the margin keeps growing.
        layoutParams.bottomMargin += keyboardHeight;
        // setLayoutParams is what requests a new layout; changing the margin field alone would not
        // move the view. For example, a margin of 0 and a height of 600 give 600, and only a later
        // call with -600 returns it to 0.
        this.fragment.mLiveView.setLayoutParams(layoutParams);
        // A sub view at a smaller size keeps its own position.
        if (this.fragment.mLiveViewSub != null && this.fragment.mLiveViewSub.getSizeModel() == LiveViewSub.SizeModel.MATCH) {
            // Same arithmetic as for the main view, so in MATCH size both views keep the same
            // offset from the bottom.
            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) this.fragment.mLiveViewSub.getLayoutParams();
            subLayoutParams.bottomMargin += keyboardHeight;
            this.fragment.mLiveViewSub.setLayoutParams(subLayoutParams);
        }
    }
}
