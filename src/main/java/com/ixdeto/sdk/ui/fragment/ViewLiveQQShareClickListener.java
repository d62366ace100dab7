/*
 * Click handler for another share target. It closes the dialog first and reports the share with
 * its own label string. It then picks a title and a summary from the invitation text and the
 * fragment's copy text, and logs the summary under the tag "msg". mInfos and copyWriter are read
 * at click time.
 */
package com.ixdeto.sdk.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.core.util.DebugLog;

/**
 * Share-button handler. It picks a title and summary pair and logs the summary.
 */
class ViewLiveQQShareClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveQQShareClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        // Dismissing before any string work means the dialog closes even if building the text
        // later throws.
        this.fragment.dialog.dismiss();
        String viewer_share_qqfriend = this.fragment.getResources().getString(R.string.viewer_share_qqfriend);
        if (viewer_share_qqfriend != null) {
            this.fragment.sendShareChatEvent(this.fragment.getResources().getString(R.string.viewer_share_qqfriend));
        }
        String title = this.fragment.mInfos.getUser().getNickName() + this.fragment.getActivity().getResources().getString(R.string.in_lhzhibo_) + this.fragment.mInfos.getpName() + "\"" + this.fragment.getActivity().getResources().getString(R.string.come_i_lonely);
        String summary = this.fragment.getActivity().getResources().getString(R.string.jingcai_lhzb);
        // When copy text exists, the quoted copy becomes the title and the invitation becomes the
        // summary. Otherwise the invitation is the title and a fixed string is the summary.
        if (!TextUtils.isEmpty(this.fragment.copyWriter)) {
            // TextUtils.isEmpty treats null and "" alike. Example: copyWriter "Great night" gives
            // the title “Great night” and the invitation as summary; a null or empty copyWriter
            // keeps the invitation as title and jingcai_lhzb as summary.
            title = "“" + this.fragment.copyWriter + "”";
            summary = this.fragment.mInfos.getUser().getNickName() + this.fragment.getActivity().getResources().getString(R.string.in_lhzhibo_) + this.fragment.mInfos.getpName() + "\"" + this.fragment.getActivity().getResources().getString(R.string.come_i_lonely);
        }
        // Only the summary is logged: the invitation when copy text exists, the fixed string
        // otherwise.
        DebugLog.log("msg", summary);
    }
}
