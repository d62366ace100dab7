/*
 * Shared click handler for the profile header that dispatches on the clicked view's id: it opens
 * settings, opens chat, toggles between the details view and the identity panel, or opens the user
 * page from the coupon count.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.activity.ChatActivity;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

class HeaderClickListener implements View.OnClickListener {

    final ProfileFragment profileFragment;

    HeaderClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_settings) {
            profileFragment.openSettings();
        } else if (v.getId() == R.id.bt_chat) {
            profileFragment.newMessageDot.setVisibility(View.GONE);
            Intent intent = new Intent(profileFragment.getContext(), ChatActivity.class);
            profileFragment.startActivity(intent);
            ReportDispatcher.getInstance(profileFragment.context).wipe();
        } else if (v.getId() == R.id.bt_expand) {
            // collapse is true while the identity panel is showing, so the click hides it and
            // shows the details view; the next click does the opposite, and the button icon is
            // swapped to match.
            boolean collapse = profileFragment.identityPanel.getVisibility() == View.VISIBLE;
            profileFragment.identityPanel.setVisibility(collapse ? View.GONE : View.VISIBLE);
            profileFragment.detailsView.setVisibility(collapse ? View.VISIBLE : View.GONE);
            if (!collapse) {
                profileFragment.identityView.release();
            }
            profileFragment.expandButton.setImageResource(collapse ? R.drawable.bottomright_jiahao
                    : R.drawable.bottomright_jianhao);
            LemeLog.printD("MeFragment", "user info and identity change");
        } else if (v.getId() == R.id.coupon_num) {
            // -1 is passed as the tab, unlike the 0 to 3 tab indices that the tab bar uses.
            profileFragment.jumpToTab(-1);
        }
    }
}
