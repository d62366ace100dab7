/*
 * Watches the feed list's scroll state. Once the first visible row is past 1, it switches the
 * title's top button to its update icon and shows the badge, once per topIconShown reset. When
 * scrolling stops with the last row visible, it requests the next page.
 */
package com.letv.bbs.home;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.letv.bbs.R;

class ScrollListener implements OnScrollListener {

	ScrollListener(HomeHotFragment homeHotFragment) {
		this.homeFragment = homeHotFragment;
	}

	private final HomeHotFragment homeFragment;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (view.getFirstVisiblePosition() > 1) {
			if (!HomeHotFragment.topIconShown && homeFragment.isVisible()) {
				homeFragment.topButtonIcon
						.setImageResource(R.drawable.top_button_icon_update);
				if (!homeFragment.topIconVisible) {
					homeFragment.newCountBadge.setVisibility(View.VISIBLE);
				}
				HomeHotFragment.topIconShown = true;
			}
		}

		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			homeFragment.fetchFeed();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
