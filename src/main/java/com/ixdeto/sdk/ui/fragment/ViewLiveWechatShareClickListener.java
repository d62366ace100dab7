/*
 * Share handler for another target. It reports the share with its own label string and closes the
 * dialog. It then builds one text: the fragment's copy text when non-empty, directly followed by
 * the emoji invitation with the quoted program name and mInfos's share URL. copyWriter, mInfos and
 * mLiveView are read at click time, so the fragment must be attached and mInfos must hold a user.
 */
package com.ixdeto.sdk.ui.fragment;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.ixdeto.sdk.ui.core.R;

/**
 * Share-button handler. The text it builds is the only one among these share handlers that ends
 * with the share URL.
 */
class ViewLiveWechatShareClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveWechatShareClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.ic_launcher);
        String viewer_share_wxfriend = this.fragment.getActivity().getResources().getString(R.string.viewer_share_wxfriend);
        // The check is always true, because getString does not return null for an existing
        // resource.
        if (viewer_share_wxfriend != null) {
            this.fragment.sendShareChatEvent(this.fragment.getActivity().getResources().getString(R.string.viewer_share_wxfriend));
        }
        if (this.fragment.mLiveView.mLoadingView.getShareBitmap() != null) {
            this.fragment.mLiveView.mLoadingView.getShareBitmap();
        }
        // The dialog is dismissed before the text is built, so an exception while building the
        // text cannot leave the dialog open.
        this.fragment.dialog.dismiss();
        // Example: copyWriter "Hi", nickname Ann and program Jazz give "Hi", the emoji, dear,
        // "Ann", in_lhzhibo, "Jazz" in quotes, come_or_ilonely and then the URL, with no separator
        // after the copy text or before the URL.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(this.fragment.copyWriter)) {
            stringBuffer.append(this.fragment.copyWriter);
        }
        stringBuffer.append("👀" + this.fragment.getActivity().getResources().getString(R.string.dear) + this.fragment.mInfos.getUser().getNickName() + this.fragment.getActivity().getResources().getString(R.string.in_lhzhibo) + "\"" + this.fragment.mInfos.getpName() + "\"" + this.fragment.getActivity().getResources().getString(R.string.come_or_ilonely) + this.fragment.mInfos.getShareUrl());
    }
}
