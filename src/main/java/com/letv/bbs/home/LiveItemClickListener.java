/*
 * Binds one forecast card to its official live entry, so a tap opens that entry's url through the
 * fragment.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.OfficalLivesBean.OfficalLives;

class LiveItemClickListener implements View.OnClickListener {
	
	final LiveFragment fragment;
	final OfficalLives lives;
	
	LiveItemClickListener(LiveFragment fragment, OfficalLives officalLives){
		this.fragment = fragment;
		this.lives = officalLives;
	}

	@Override
	public void onClick(View v) {
		fragment.startPage(lives.url);
	}
}
