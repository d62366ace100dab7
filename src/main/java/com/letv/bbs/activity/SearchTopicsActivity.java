/*
 * Lets the user pick a topic tag and returns it to the caller. onCreate reads the "from" source,
 * sets up the list and search box, and asks for the first page of hot tags with an empty query.
 * DetectionManager parses that response into TopicTagsBean and passes it to TopicTagsCallback. A
 * choice comes back through onResult, which returns the topic name and id as the "tag" and "tagId"
 * extras with RESULT_OK.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.TopicSearchAdapter;
import com.letv.bbs.adapter.TopicTagsAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.listeners.RefreshListener;
import com.letv.bbs.listeners.ResultListener;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.DensityUtils;

/**
 * 话题搜索
 */
public class SearchTopicsActivity extends BasePageReportActivity implements RefreshListener, ResultListener {
	public static final String TAG = "SearchTopicsActivity";
	public static final int PAGE_SIZE = 10;//每页显示数目
	public static final String TYPE_HOT = "hot";//热门话题类型
	TextView titleText;  //标题
	EditText searchEdit;
	RecyclerView tagList; //数据列表

	TopicTagsAdapter hotAdapter;
	SearchSuggestionAdapter topicPresenter;
	TopicSearchAdapter searchAdapter;

	/**
	 * Comes from the "from" extra and defaults to 1. It is passed to the suggestion adapter and
	 * decides whether requestStoragePermission closes the screen.
	 */
	int fromType; //来源


	DetectionManager topicManager;//网络请求

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_topics);
		// With no "from" extra, fromType is 1.
		fromType = getIntent().getIntExtra("from", 1);
		topicManager = DetectionManager.getInstance(this);
		initViews();
		// Requests page 1 with up to PAGE_SIZE (10) tags of type "hot" and an empty keyword.
		HttpRequestFactory.getTopicTags(this, topicManager.request(TopicTagsBean.class, new TopicTagsCallback(this)), "", PAGE_SIZE, 1, TYPE_HOT);
	}


	private void initViews() {
		titleText = (TextView) findViewById(R.id.topics_title_text);
		searchEdit = (EditText) findViewById(R.id.topics_search_edit);
		searchEdit.addTextChangedListener(new TopicSearchWatcher(this));
		tagList = (RecyclerView) findViewById(R.id.reputations_recyclerView);
		tagList.setLayoutManager(new LinearLayoutManager(this));
		// The adapter gets the activity itself twice, as its RefreshListener and as its
		// ResultListener.
		topicPresenter = new SearchSuggestionAdapter(this, "", fromType, this, this);
	}


	/**
	 * Click handler with a View parameter; it closes the screen without setting a result.
	 */
	public void back(View view) {
		finish();
	}

	/**
	 * Returns the chosen topic name and id to the caller as the "tag" and "tagId" extras.
	 */
	@Override
	public void onResult(String content, int appointId) {
		Intent intent = new Intent();
		intent.putExtra("tag", content);
		intent.putExtra("tagId", appointId);
		setResult(RESULT_OK, intent);
		// The soft keyboard is closed before finish so it does not stay open after the screen goes
		// away.
		DensityUtils.closeSoftKeyboard((Context) this);
		finish();
	}

	/**
	 * Closes the screen only when fromType is 1; for any other source this does nothing.
	 */
	@Override
	public void requestStoragePermission() {
		if (fromType == 1) {
			finish();
		}
	}


	/**
	 * Sets the page code reported for this screen.
	 */
	@Override
	public void initData() {
		pageTracker = PageCode.SearchTopicsActivity;

	}

	/**
	 * Makes this activity the base class's currentActivity.
	 */
	@Override
	public void initView() {
		currentActivity = this;
	}
}
