/*
 * Handles a tap on a fan row. The fan's groupid is mapped to a user type through
 * ProfileFragment.getResIdByName, and the screen for that type is started with the fan's uid. The
 * fragment's package field fans is read directly, so list entries and adapter rows must stay in
 * the same order.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.letv.bbs.activity.LeparShopDetailActivity;
import com.letv.bbs.activity.OfficialAccountsDetailActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.utils.LemeLog;

/**
 * Opens a profile page that depends on the user type resolved from the fan's groupid.
 */
public class MyFanItemClickListener implements OnItemClickListener {
	/**
	 * The fragment whose fans list and context are read on every click.
	 */
	final MyFanFragment fragment;

	public MyFanItemClickListener(MyFanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes fans directly, so the list must match the adapter's row order.
		if (fragment.fans != null && fragment.fans.size() > 0) {
			// groupid is turned into a string with String.valueOf before the lookup, so the lookup
			// always receives text whatever the field's type.
			int usertype = ProfileFragment.getResIdByName(fragment.context,
					String.valueOf(fragment.fans.get(position).groupid));
			LemeLog.printD("HisFansFragment", "userType:" + usertype);
			Intent intent;
			// Type 0 also sets page tab 0; types 1 to 3 pass uid under different extra keys. Any
			// other value opens nothing.
			switch (usertype) {
			case 0:
				intent = new Intent(fragment.getContext(), PersonalActivity.class);
				intent.putExtra("user_id", fragment.fans.get(position).uid);
				intent.putExtra(IntentKeys.PAGE_TAB, 0);
				fragment.startActivity(intent);
				break;
			case 1:
				intent = new Intent(fragment.getContext(), PersonalActivity.class);
				intent.putExtra("user_id", fragment.fans.get(position).uid);
				fragment.startActivity(intent);
				break;
			case 2:// 门店
				intent = new Intent(fragment.getContext(), LeparShopDetailActivity.class);
				intent.putExtra("shopId", fragment.fans.get(position).uid);
				fragment.startActivity(intent);
				break;
			case 3:// 公众号
				intent = new Intent(fragment.getContext(), OfficialAccountsDetailActivity.class);
				intent.putExtra("accountId", fragment.fans.get(position).uid);
				fragment.startActivity(intent);
				break;
			}
		}
	}
}
