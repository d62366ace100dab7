/*
 * Opens a detail screen for a tapped row of HisFollowsFragment's list. It takes the row's entry
 * from the fragment's follows list and passes its groupid, as a string, to
 * ProfileFragment.getResIdByName. The int returned picks which screen to start: PersonalActivity,
 * LeparShopDetailActivity or OfficialAccountsDetailActivity, each given the entry's uid.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.activity.LeparShopDetailActivity;
import com.letv.bbs.activity.OfficialAccountsDetailActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.utils.LemeLog;

/**
 * 跳转详情
 */
public class MyConcernItemClickListener implements AdapterView.OnItemClickListener {

    final HisFollowsFragment fragment;

    public MyConcernItemClickListener(HisFollowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a null or empty list nothing happens; otherwise position must be a valid index into
        // follows, or get throws.
        if (fragment.follows != null && fragment.follows.size() > 0) {
            String userId = String.valueOf(fragment.follows.get(position).groupid);
            int userType = ProfileFragment.getResIdByName(fragment.context, userId);
            LemeLog.printD("MyConcernFragment", "userType:" + userType);
            // Any type other than 0 to 3 starts nothing.
            switch (userType) {
                // Types 0 and 1 both open PersonalActivity, but only type 0 also sets PAGE_TAB to
                // 0.
                case 0:
                    Intent intent = new Intent(fragment.getContext(), PersonalActivity.class);
                    intent.putExtra("user_id", fragment.follows.get(position).uid);
                    intent.putExtra(IntentKeys.PAGE_TAB, 0);
                    fragment.startActivity(intent);
                    break;
                case 1:
                    Intent otherIntent = new Intent(fragment.getContext(), PersonalActivity.class);
                    otherIntent.putExtra("user_id", fragment.follows.get(position).uid);
                    fragment.startActivity(otherIntent);
                    break;

                case 2:
                    // The same uid is sent under a different key for each screen: user_id, shopId
                    // or accountId.
                    Intent shopIntent = new Intent(fragment.getContext(), LeparShopDetailActivity.class);
                    shopIntent.putExtra("shopId", fragment.follows.get(position).uid);
                    fragment.startActivity(shopIntent);
                    break;

                case 3:
                    Intent accountIntent = new Intent(fragment.getContext(), OfficialAccountsDetailActivity.class);
                    accountIntent.putExtra("accountId", fragment.follows.get(position).uid);
                    fragment.startActivity(accountIntent);
                    break;
            }
        }
    }
}
