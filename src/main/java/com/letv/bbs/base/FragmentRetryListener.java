/*
 * Click handler that calls the fragment's initData and then loadData, in that order, on each tap.
 */
package com.letv.bbs.base;

import android.view.View;

class FragmentRetryListener implements View.OnClickListener{

	final BaseTitleLayoutFragment fragment;

	FragmentRetryListener(BaseTitleLayoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.initData();
		fragment.loadData();
	}

}
