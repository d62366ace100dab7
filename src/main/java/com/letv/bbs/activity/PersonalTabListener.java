/*
 * Handles tab taps on the personal page, which has two in-page tabs and two tabs that open another
 * screen. Positions 0 and 1 swap the shown fragment, recolor the chosen and the other tab, and
 * send a report call. Positions 2 and 3 are forwarded to onTabReselected, which opens MyActivity
 * or HisActivity. In both methods the index is read from tabLayout rather than from the tab
 * argument.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

class PersonalTabListener implements TabLayout.OnTabSelectedListener {
    final PersonalActivity activity;

    PersonalTabListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Relies on the tab argument being the one tabLayout reports as selected.
        int selectedPosition = activity.tabLayout.getSelectedTabPosition();
        LemeLog.e("onTabSelected:" + selectedPosition);
        switch (selectedPosition) {
            case 0:
                activity.showFragment(activity.feedTab);
                activity.updateTabColor(tab, true);
                // Only tabs 0 and 1 are recolored. A tab at position 2 or 3 keeps its color when
                // one of them is chosen.
                activity.updateTabColor(activity.tabLayout.getTabAt(1), false);
                ReportDispatcher.getInstance(activity.appContext).unmute();
                break;
            case 1:
                activity.showFragment(activity.imageTab);
                activity.updateTabColor(tab, true);
                activity.updateTabColor(activity.tabLayout.getTabAt(0), false);
                ReportDispatcher.getInstance(activity.appContext).solo();
                break;
            case 2:
                // Selecting tab 2 or 3 runs the same navigation as tapping it again, so both a
                // first tap and a repeat tap open the page.
                onTabReselected(tab);
                break;
            case 3:
                onTabReselected(tab);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        int selectedPosition = activity.tabLayout.getSelectedTabPosition();
        LemeLog.e("onTabSelected:" + selectedPosition);
        // 跳转到我的/他的页面
        if (2 == selectedPosition) {
            ReportDispatcher.getInstance(activity.appContext).unsolo();
            // isSelf chooses MyActivity, and otherwise HisActivity.
            if (activity.isSelf) {
                final Intent intent = new Intent(activity, MyActivity.class);
                intent.putExtra("hisuid", activity.userId);
                intent.putExtra(IntentKeys.PAGE_TAB, 0);
                activity.startActivity(intent);
            } else {
                final Intent intent = new Intent(activity, HisActivity.class);
                intent.putExtra("hisuid", activity.userId);
                intent.putExtra(IntentKeys.PAGE_TAB, 0);
                activity.startActivity(intent);
            }
        }
        // The two positions cannot both match, so at most one branch runs. For positions 0 and 1 a
        // reselect only logs. The tab stays selected after navigating, so tapping it again on
        // return arrives here.
        if (3 == selectedPosition) {
            ReportDispatcher.getInstance(activity.appContext).startRecord();
            if (activity.isSelf) {
                final Intent intent = new Intent(activity, MyActivity.class);
                intent.putExtra("hisuid", activity.userId);
                intent.putExtra(IntentKeys.PAGE_TAB, 1);
                activity.startActivity(intent);
            } else {
                final Intent intent = new Intent(activity, HisActivity.class);
                intent.putExtra("hisuid", activity.userId);
                intent.putExtra(IntentKeys.PAGE_TAB, 1);
                activity.startActivity(intent);
            }
        }
    }
}
