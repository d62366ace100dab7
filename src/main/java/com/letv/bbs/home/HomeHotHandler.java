/*
 * Applies network results to the fragment's views: message 6 shows a page of threads, 10 builds
 * the category tabs, 2 hides the update tip and -1 ends the refresh indicator. It writes shared
 * fragment fields such as firstPageLoad, pullRefreshing, stickyCount and currentPage.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.bean.CateGoriesBean.CateGories;
import com.letv.bbs.bean.RecListBean.RecList;
import com.letv.bbs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class HomeHotHandler extends Handler {
	private final HomeHotFragment homeFragment; 

	HomeHotHandler(HomeHotFragment fragment) {
		this.homeFragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6: {
			@SuppressWarnings("unchecked")
			final List<RecList> data = (List<RecList>) msg.obj;
			if (data.size() != 0) {
				homeFragment.loadingView.setVisibility(View.GONE);
				homeFragment.refreshIcon.clearAnimation();
				if (homeFragment.pullRefreshing || homeFragment.firstPageLoad) {
					// A first page replaces the list: items whose stick field is "1" are moved to
					// the front in their original order and counted in stickyCount.
					if (homeFragment.firstPageLoad) {
						homeFragment.firstPageLoad = false;
						homeFragment.adapter.clear();

						final List<RecList> stickyItems = new ArrayList<RecList>();
						for (Iterator<RecList> i = data.iterator(); i.hasNext();) {
							final RecList item = i.next();
							if (TextUtils.equals("1", item.stick)) {
								homeFragment.stickyCount++;
								stickyItems.add(item);
								i.remove();
							}
						}
						if (homeFragment.stickyCount != 0) {
							data.addAll(0, stickyItems);
						}

						homeFragment.adapter.addAll(data, new int[] { 0 });

						// The indicator stays for at least minRefreshDelayMillis: with 1500 ms
						// configured and 400 ms elapsed, message -1 is sent 1100 ms later.
						final long elapsedTime = System.currentTimeMillis()
								- homeFragment.lastRequestTime;

						if (elapsedTime >= homeFragment.minRefreshDelayMillis) {
							homeFragment.refreshLayout.setRefreshing(false);
						} else {
							final long delayTime = homeFragment.minRefreshDelayMillis
									- elapsedTime;
							homeFragment.handler.sendEmptyMessageDelayed(-1,
									delayTime);
						}
					} else {
						// A pull refresh gives the adapter stickyCount, the number of pinned rows
						// at the top, along with the new items.
						homeFragment.showUpdateTip(data);
						homeFragment.adapter.addAll(data,
								new int[] { homeFragment.stickyCount });

						homeFragment.refreshLayout.setRefreshing(false);
					}

					homeFragment.pullRefreshing = false;
					break;
				} else {
					homeFragment.adapter.addAll(data, new int[0]);
				}
			} else {
				// An empty first page clears the list. An empty later page steps currentPage back,
				// undoing fetchFeed's advance, so the next scroll asks for the same page again.
				if (homeFragment.currentPage == 1) {
					homeFragment.loadingView.setVisibility(View.GONE);
					homeFragment.refreshIcon.clearAnimation();
					homeFragment.adapter.clear();
				} else {
					if (homeFragment.currentPage >= 1) {
						homeFragment.currentPage--;
					}
					ToastUtils.showToast(homeFragment.appContext, R.string.reached_the_end);
				}
				homeFragment.needsReload = false;
				homeFragment.topButtonIcon.clearAnimation();
			}
			homeFragment.refreshLayout.setRefreshing(false);
			break;
		}
		case 10:
			homeFragment.categories = (List<CateGories>) msg.obj;
			// Titles are built in the same order as categories, so one tab position indexes both
			// lists.
			homeFragment.categoryTitles = new ArrayList<String>();
			if (homeFragment.categories != null && homeFragment.categories.size() > 0) {
				for (int i = 0; i < homeFragment.categories.size(); i++) {
					homeFragment.categoryTitles.add(homeFragment.categories.get(i).title);
				}
				if (homeFragment.categoryTitles != null
						&& homeFragment.categoryTitles.size() > 0) {
					homeFragment.tabStrip.setTitles(homeFragment.categoryTitles);
				}
			}
			break;
		case 2:
			homeFragment.updateTipView.setVisibility(View.GONE);
			homeFragment.topButtonIcon.clearAnimation();
			break;
		case -1:
			// Both branches stop the indicator; a toast is added only while firstPageLoad is still
			// true.
			if (!homeFragment.firstPageLoad) {
				homeFragment.refreshLayout.setRefreshing(false);
			}else {
				ToastUtils.showToast(homeFragment.appContext, R.string.refresh_history_exist);
				homeFragment.refreshLayout.setRefreshing(false);
			}
			break;
		default:
			break;
		}
	}
}
