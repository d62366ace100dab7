/*
 * Shows a user's fans as a paged list. onAttach takes the user id from the hosting MyActivity,
 * onViewClick builds the list view with its adapter and its click and scroll listeners, and
 * onCancel fetches the first page through DetectionManager, with FansLoadCallback handling the
 * answer. The fans list, pageIndex, pageSize, requestManager and userId are package fields shared
 * with the listeners and callbacks that are built with this fragment. Later pages come from the
 * scroll listener.
 */
package com.letv.bbs.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.letv.bbs.R;
import com.letv.bbs.activity.MyActivity;
import com.letv.bbs.adapter.MyFanAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.bean.UserFansBean.UserFans;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a user's fans page by page, pageSize 15 starting at page 1; the list lives here and the
 * callbacks and listeners update it through package fields.
 */
public class MyFanFragment extends BaseLoadFragment {
	LinearLayout emptyView;
	MyFanAdapter adapter;
	/**
	 * Page numbers start at 1, and the scroll listener increments this before each later request,
	 * so the first load-more asks for page 2.
	 */
	int pageIndex = 1;
	int pageSize = 15;
	DetectionManager requestManager;
	/**
	 * Backing data for row positions; MyFanItemClickListener reads the entry at the clicked
	 * position.
	 */
	List<UserFans> fans;
	private ListView listView;
	String userId;

	public MyFanFragment() {
		// Created once per instance so every page is appended to one list that survives across
		// loads.
		fans = new ArrayList<UserFans>();
	}

	@Override
	public void onAttach(Activity activity) {
		LemeLog.printD(tag, "onAttach");
		super.onAttach(activity);
		// The id returned here is stored but every request below sends an empty user id instead.
		userId = ((MyActivity) activity).requestStoragePermission();
	}

	@Override
	public void initView() {
		pageTracker = PageCode.MyFanFragment;
	}
	@Override
	protected View createContentView(LayoutInflater inflater) {
		// Inflated with a null parent, so the layout params of the layout's root element are not
		// applied against a container.
		return inflater.inflate(R.layout.fragment_myfollows, null);
	}

	/**
	 * Views, adapter and listeners are wired here; the scroll listener needs requestManager, which
	 * is only set in onCancel.
	 */
	@Override
	public void onViewClick(View convertView) {
		listView = (ListView) convertView.findViewById(R.id.id_follows_lv);
		emptyView = (LinearLayout) convertView.findViewById(R.id.id_follows_emptyview);
		adapter = new MyFanAdapter(context, R.layout.item_old_myfans);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyFanItemClickListener(this));
		listView.setOnScrollListener(new MyFanScrollListener(this));
	}

	private final String tag = "HisFansFragment";

	@Override
	public void onCancel() {
		// requestManager is assigned here before the first request; the load-more listener reads
		// it later and would throw if a scroll came first.
		requestManager = DetectionManager.getInstance(context);
		// The request is keyed by UserFansBean and answered by a FansLoadCallback bound to this
		// fragment. pageIndex is sent as it stands, so a first call sends page 1 with 15 fans per
		// page.
		HttpRequestFactory.getUserFans(context,
				requestManager.request(UserFansBean.class, new FansLoadCallback(this)), userId, pageIndex, pageSize);
	}

}
