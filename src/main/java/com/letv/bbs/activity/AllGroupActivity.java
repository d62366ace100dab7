/*
 * Lists group categories on the left and the groups of one category on the right. loadData
 * registers GroupListCallback and asks for the category list through the CateManager singleton,
 * then registers AllGroupCallback as the completion listener for the right list.
 * requestStoragePermission builds the title bar, both adapters and the listeners, and turns off
 * pull-to-refresh gestures. A restart reloads the current category's groups, and destroy drops
 * pending handler work.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.CategoryLeftAdapter;
import com.letv.bbs.adapter.RightGroupAdapter;
import com.letv.bbs.base.BaseTitleActivity;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.CommonTitleView;
import com.letv.bbs.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class AllGroupActivity extends BaseTitleActivity {
	private final String TAG = "AllGroupActivity";
	private View contentView;
	CateManager groupManager;
	ListView groupListView;
	CategoryLeftAdapter groupAdapter;
	PullToRefreshListView pullRefreshList;
	RightGroupAdapter listAdapter;
	private final int LOAD_STATE_START = 0, LOAD_STATE_END = 1;
	/**
	 * pageSize 50 is the number of groups asked for per request; startPage goes back to 1 on each
	 * restart.
	 */
	int pageNum = 1, pageSize = 50, startPage = 1;
	/**
	 * Starts true and is set false on every restart, before the reload is requested.
	 */
	boolean isRefreshing = true;
	/**
	 * When non-empty it must hold a decimal integer, since onRestart parses it with
	 * Integer.parseInt, which throws NumberFormatException otherwise.
	 */
	String catId;

	@Override
	protected View createContentView() {
		contentView = View.inflate(context,
				ResourceIds.layout.activity_all_group, null);

		return contentView;
	}

	@Override
	protected void loadData() {
		emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
		groupManager = CateManager.getInstance(context);
		// 加载部落分类左侧view数据;
		groupManager.setCateActionListener(new GroupListCallback(this));
		HttpRequestFactory.getGroupCateList(context,
				groupManager.newCateListListCallBack());
		// 加载部落分类右侧pullRefreshList数据；
		groupManager.setCateCompletedListener(new AllGroupCallback(this));
	}

	@Override
	public void initData() {
		pageTracker = PageCode.AllGroupActivity;
	}

	@Override
	public void initView() {
		currentActivity = this;
	}

	@Override
	protected void requestStoragePermission() {
		titleView.setTitleMode(CommonTitleView.MODE_LEFT);
		titleView.setLeftRightContent(ResourceIds.drawable.common_title_back,
				-1, -1, -1);
		titleView.setTitle(ResourceIds.string.all_group);
		groupListView = (ListView) findViewById(ResourceIds.id.group_list);
		pullRefreshList = (PullToRefreshListView) findViewById(ResourceIds.id.group_refresh_list);
		groupAdapter = new CategoryLeftAdapter(context);
		groupListView.setAdapter(groupAdapter);
		listAdapter = new RightGroupAdapter(context);
		pullRefreshList.setAdapter(listAdapter);
		titleView.getLeftView().setOnClickListener(
				new AllGroupCloseListener(this));
		pullRefreshList.getLoadingLayoutProxy(true, false);
		// 禁用上拉与下拉功能；
		pullRefreshList.setMode(Mode.DISABLED);
		groupListView.setOnItemClickListener(new AllGroupLeftItemClickListener(
				this));
		pullRefreshList.setOnScrollListener(new AllGroupScrollListener(this));
		pullRefreshList.setOnItemClickListener(new AllGroupItemClickListener(
				this));

	}

	/**
	 * These fields are initialised when the activity is constructed, even though they are declared
	 * after the methods.
	 */
	List<CateListBean.CateList> cateList = new ArrayList<CateListBean.CateList>();
	List<SubCateBean.SubCate> subCateList = new ArrayList<SubCateBean.SubCate>();
	Handler handler = new AllGroupHandler(this);

	@Override
	protected void onRestart() {
		super.onRestart();
		isRefreshing = false;
		subCateList.clear();
		listAdapter.clear();
		// With no category chosen yet nothing is reloaded, though both right-side lists are still
		// emptied.
		if (!TextUtils.isEmpty(catId)) {
			// The reload asks for page pageNum with 50 groups and passes the current user's id.
			HttpRequestFactory.getGroupList(context,
					groupManager.newSubCateListCallBack(), Integer.parseInt(catId),
					pageNum, pageSize, AccountHelper.getInstance(
							getApplicationContext()).getUserId());
		}
		LemeLog.printD(TAG, "onRestart");

		startPage = 1;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing every queued callback and message first means none runs against the destroyed
		// activity; the handler field is then nulled.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		subCateList.clear();
	}

}
