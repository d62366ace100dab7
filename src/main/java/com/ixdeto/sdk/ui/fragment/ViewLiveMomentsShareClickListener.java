/*
 * Click handler for one share target in the fragment's share dialog. It first reports the share
 * through sendShareChatEvent with this target's own label string. It then assembles invitation
 * strings from the viewer's nickname (mInfos.getUser()) and the program name (mInfos.getpName()),
 * and finally dismisses fragment.dialog. All fragment state is read at click time, so the fragment
 * must be attached and mInfos must hold a user.
 */
package com.ixdeto.sdk.ui.fragment;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.ixdeto.sdk.ui.core.R;

/**
 * Share-button handler. It posts a share chat event, builds the invitation text and closes the
 * dialog.
 */
class ViewLiveMomentsShareClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveMomentsShareClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.ic_launcher);
        // Each share handler passes its own label string to sendShareChatEvent, so the event
        // differs between targets only by that string.
        String viewer_share_wxqone = this.fragment.getActivity().getResources().getString(R.string.viewer_share_wxqone);
        if (viewer_share_wxqone != null) {
            this.fragment.sendShareChatEvent(this.fragment.getActivity().getResources().getString(R.string.viewer_share_wxqone));
        }
        if (this.fragment.mLiveView.mLoadingView.getShareBitmap() != null) {
            this.fragment.mLiveView.mLoadingView.getShareBitmap();
        }
        // Builds the invitation with the program name in ASCII quotes. The result is not read
        // afterwards.
        String str = this.fragment.getActivity().getResources().getString(R.string.dear_i_watch) + this.fragment.mInfos.getUser().getNickName() + this.fragment.getActivity().getResources().getString(R.string.of_lhlive) + "\"" + this.fragment.mInfos.getpName() + "\"" + this.fragment.getActivity().getResources().getString(R.string.come_ornot);
        StringBuffer stringBuffer = new StringBuffer();
        // The copy text is wrapped in curly quotes into a local variable and is not appended to
        // the buffer.
        if (!TextUtils.isEmpty(this.fragment.copyWriter)) {
            String quoted = "“" + this.fragment.copyWriter + "”";
        }
        // This text has no share URL, unlike ViewLiveWechatShareClickListener.
        stringBuffer.append("👀" + this.fragment.mInfos.getUser().getNickName() + this.fragment.getActivity().getResources().getString(R.string.in_lhzhibo) + " \"" + this.fragment.mInfos.getpName() + "\"" + this.fragment.getActivity().getResources().getString(R.string.come_or_ilonely));
        // Dismissal is the last step here, so if building either string throws, the dialog stays
        // open even though the share event has already been sent.
        this.fragment.dialog.dismiss();
    }
}
