/*
 * Share handler for a further target. It reports the share with its own label string before
 * anything else, closes the dialog, and builds the copy text followed by an invitation. Unlike the
 * other handlers' invitations, this one uses in_lhlive and places the program name between the
 * strings without quotes.
 */
package com.ixdeto.sdk.ui.fragment;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.ixdeto.sdk.ui.core.R;

/**
 * Share-button handler. It sends a share chat event, dismisses the dialog and builds the share
 * text.
 */
class ViewLiveWeiboShareClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveWeiboShareClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        // Sending the event first means the share is reported even if a later step throws.
        String viewer_share_weibo = this.fragment.getActivity().getResources().getString(R.string.viewer_share_weibo);
        // getString never returns null for an existing resource, so this check always passes.
        if (viewer_share_weibo != null) {
            this.fragment.sendShareChatEvent(this.fragment.getActivity().getResources().getString(R.string.viewer_share_weibo));
        }
        BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.ic_launcher);
        if (this.fragment.mLiveView.mLoadingView.getShareBitmap() != null) {
            this.fragment.mLiveView.mLoadingView.getShareBitmap();
        }
        this.fragment.dialog.dismiss();
        // Saved copy text goes first when it is non-empty, followed by the standard invitation.
        // The result is not used after this method.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(this.fragment.copyWriter)) {
            stringBuffer.append(this.fragment.copyWriter);
        }
        // Example: an empty copyWriter, nickname Ann and program Jazz give the emoji, dear, Ann,
        // in_lhlive, Jazz and come_i_lonely, with no share URL.
        stringBuffer.append("👀" + this.fragment.getActivity().getResources().getString(R.string.dear) + this.fragment.mInfos.getUser().getNickName() + this.fragment.getActivity().getResources().getString(R.string.in_lhlive) + this.fragment.mInfos.getpName() + this.fragment.getActivity().getResources().getString(R.string.come_i_lonely));
    }
}
