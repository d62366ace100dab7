/*
 * Opens the shop detail screen for the shop bound to a list row.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.LeparShopDetailActivity;
import com.letv.bbs.bean.LeparListBean;

class LeparShopClickListener implements View.OnClickListener {
	private FindLepaRecycleAdapter adapter;
	private LeparListBean.LeparList item;
	public LeparShopClickListener(FindLepaRecycleAdapter adapter, LeparListBean.LeparList shop){
		this.adapter = adapter;
		item = shop;

	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				LeparShopDetailActivity.class);
		// The uid is passed as a string. The new-task flag lets startActivity work when the
		// adapter's context is not an Activity.
		intent.putExtra("shopId", "" + item.uid);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
	}
}
