/*
 * Opens the detail screen for a tapped fan. ProfileFragment.getResIdByName maps the fan's groupid
 * to a type. Types 0 and 1 open PersonalActivity with the uid (0 also sets tab 0); 2 opens
 * LeparShopDetailActivity with the uid as shopId; 3 opens OfficialAccountsDetailActivity with it
 * as accountId. Any other value does nothing.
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

public class HisFansItemClickListener implements AdapterView.OnItemClickListener {
    final HisFansFragment fragment;
    public HisFansItemClickListener(HisFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fansList directly, so the adapter's rows must follow fansList's order
        // one to one.
        if (fragment.fansList != null && fragment.fansList.size() > 0) {
            // The looked-up value picks the target screen in the switch below.
            int userType = ProfileFragment.getResIdByName(fragment.context, String.valueOf(fragment.fansList.get(position).groupid));
            LemeLog.printD("HisFansFragment", "userType:" + userType);
            switch (userType) {
                case 1:
                    Intent otherIntent = new Intent(fragment.getContext(), PersonalActivity.class);
                    otherIntent.putExtra("user_id", fragment.fansList.get(position).uid);
                    fragment.startActivity(otherIntent);
                    break;
                case 0:
                    Intent myIntent = new Intent(fragment.getContext(), PersonalActivity.class);
                    myIntent.putExtra("user_id", fragment.fansList.get(position).uid);
                    // Same screen as case 1, but with PAGE_TAB set to 0.
                    myIntent.putExtra(IntentKeys.PAGE_TAB, 0);
                    fragment.startActivity(myIntent);
                    break;
                case 2:
                    Intent shopIntent = new Intent(fragment.getContext(), LeparShopDetailActivity.class);
                    shopIntent.putExtra("shopId", fragment.fansList.get(position).uid);
                    fragment.startActivity(shopIntent);
                    break;
                case 3:
                    Intent accountIntent = new Intent(fragment.getContext(), OfficialAccountsDetailActivity.class);
                    accountIntent.putExtra("accountId", fragment.fansList.get(position).uid);
                    fragment.startActivity(accountIntent);
                    break;
            }
        }
    }
}
