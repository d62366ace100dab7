/*
 * Turns taps on the profile tab bar into navigation. Feed and image tabs open the user page at
 * that tab, and follow and fan tabs open MyActivity for the current userId; each case also makes a
 * report call.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.letv.bbs.activity.MyActivity;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.report.ReportDispatcher;

class TabSelectListener implements TabLayout.OnTabSelectedListener {

    final ProfileFragment profileFragment;

    TabSelectListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Delegating to onTabReselected makes a first tap and a repeat tap on a tab do the same
        // thing, so a page can be opened again without switching tabs.
        onTabReselected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The position is read from the layout's current selection rather than from the tab
        // argument; it matches the TAB_ constants because initTabs added the tabs in that order.
        int position = profileFragment.tabLayout.getSelectedTabPosition();
        switch (position) {
            case ProfileFragment.TAB_FEED:
            {
                profileFragment.jumpToTab(position);
                ReportDispatcher.getInstance(profileFragment.context).unpin();
                break;
            }
            case ProfileFragment.TAB_IMAGE:
            {
                profileFragment.jumpToTab(position);
                ReportDispatcher.getInstance(profileFragment.context).hide();
                break;
            }
            case ProfileFragment.TAB_FOLLOW:
            {
                Intent followIntent = new Intent(profileFragment.getContext(), MyActivity.class);
                followIntent.putExtra("hisuid", profileFragment.userId);
                // PAGE_TAB picks the page shown inside MyActivity: 0 for the follow tab here and 1
                // for the fan tab below.
                followIntent.putExtra(IntentKeys.PAGE_TAB, 0);
                profileFragment.startActivity(followIntent);
                ReportDispatcher.getInstance(profileFragment.context).show();
                break;
            }
            case ProfileFragment.TAB_FAN:
            {
                Intent fanIntent = new Intent(profileFragment.getContext(), MyActivity.class);
                fanIntent.putExtra("hisuid", profileFragment.userId);
                fanIntent.putExtra(IntentKeys.PAGE_TAB, 1);
                profileFragment.startActivity(fanIntent);
                ReportDispatcher.getInstance(profileFragment.context).focus();
                break;
            }
        }

    }
}
