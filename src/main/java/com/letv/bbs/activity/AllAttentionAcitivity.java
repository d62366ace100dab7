/*
 * Shows a two-pane chooser: a left list of top-level categories and a right list of items for the
 * selected category, run in one of two modes picked from the launching intent. In subscription
 * mode the categories are requested with "media" and a restart reloads media entries through
 * getMiscMedias. In topic mode the request uses an empty type, search is shown, and a restart
 * reloads topic tags. requestStoragePermission looks up the views and the data manager that
 * loadData and onRestart use, so it must run before either. On finish, the right list's contents
 * decide whether a result code is set.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.adapter.AllAttentionLeftAdapter;
import com.letv.bbs.adapter.AttentionRightAdapter;
import com.letv.bbs.base.BaseTitleActivity;
import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.TopicCategoriesBean;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class AllAttentionAcitivity extends BaseTitleActivity implements
		View.OnClickListener {
	public static final String SUBSCRIPTION_EXTRA = "Subscriptionnumber";
	public static final String SQUARE_TOPIC_EXTRA = "squaretopic";
	public static final String FOLLOW_MUSIC_EXTRA = "followmusic";

	private final String tag = "AllAttentionAcitivity";
	private ImageButton searchButton;
	private ImageView backButton;
	/**
	 * Package-private, like the adapters and paging fields below, so same-package classes handed
	 * this activity, such as its callbacks and listeners, can reach them.
	 */
	ListView categoryList;
	private ListView tagList;
	private TextView categoryTitleView;
	DetectionManager dataManager;
	private View rootView;
	// 一级频道右侧列表用的Adapter；
	AttentionRightAdapter tagAdapter;
	// 一级频道左侧列表用的Adapter；
	AllAttentionLeftAdapter categoryAdapter;
	// 左侧列表里面一级频道；
	List<TopicCategoriesBean.TopicCategories> categories;
	/**
	 * Category id from the intent's catid extra, looked up by findCategoryIndex; a missing extra
	 * leaves it null, which that method answers with 0.
	 */
	private String catId;
	boolean loaded;
	/**
	 * Passed as the last argument of each paging request in onRestart, together with pageSize 15
	 * and pageNum.
	 */
	String catType = "all";
	int pageSize = 15, pageNum = 1;

	/**
	 * Index into categories of the category whose items onRestart reloads; it must be a valid
	 * index whenever categories is non-empty.
	 */
	int selectedIndex = 0;
	List<TopicTagsBean.TopicTags> topicTags = new ArrayList<>();
	List<MiscMediasBean.MiscMedias> miscMedias = new ArrayList<>();

	@Override
	protected View createContentView() {
		catId = getIntent().getStringExtra("catid");
		rootView = View
				.inflate(context, ResourceIds.layout.activity_all_category,
						null);
		return rootView;
	}

	@Override
	protected void loadData() {
		// 设置页面载入方式为新载入；
		emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
		// The mode is chosen by extra values compared case-sensitively with TextUtils.equals,
		// which also gives false when an extra is absent; if neither extra matches, no adapters
		// are set and no request is made.
		if (getIntent() != null) {
			// The extra is read under the lowercase key subscriptionnumber but must hold exactly
			// the value of SUBSCRIPTION_EXTRA.
			if (TextUtils.equals(getIntent().getStringExtra("subscriptionnumber"),
					SUBSCRIPTION_EXTRA)) {
				searchButton.setVisibility(View.GONE);
				categoryTitleView.setText(getString(ResourceIds.string.subscription_number));
				categoryAdapter = new AllAttentionLeftAdapter(
						AllAttentionAcitivity.this,
						ResourceIds.layout.fragment_premier_category_item,
						"palusetag");
				tagAdapter = new AttentionRightAdapter(
						AllAttentionAcitivity.this,
						ResourceIds.layout.follow_tag_txt_item, "followtag");
				categoryList.setAdapter(categoryAdapter);
				tagList.setAdapter(tagAdapter);
				// The categories are fetched with the "media" type, and the reply goes through the
				// data manager to TopicCategoriesCallback.
				HttpRequestFactory.getTopicCategories(AllAttentionAcitivity.this,
						dataManager.request(TopicCategoriesBean.class,
								new TopicCategoriesCallback(AllAttentionAcitivity.this)),
						"media");

			} else if (TextUtils.equals(
					getIntent().getStringExtra(SQUARE_TOPIC_EXTRA),
					SQUARE_TOPIC_EXTRA)) {
				searchButton.setVisibility(View.VISIBLE);
				categoryTitleView
						.setText(getString(ResourceIds.string.talk_topic_add_topic));
				categoryAdapter = new AllAttentionLeftAdapter(
						AllAttentionAcitivity.this,
						ResourceIds.layout.fragment_premier_category_item,
						"palusetag");
				tagAdapter = new AttentionRightAdapter(
						AllAttentionAcitivity.this,
						ResourceIds.layout.follow_tag_txt_item, "palusetag");
				categoryList.setAdapter(categoryAdapter);
				tagList.setAdapter(tagAdapter);
				// Topic mode asks for categories with an empty type string instead of "media".
				HttpRequestFactory.getTopicCategories(AllAttentionAcitivity.this,
						dataManager.request(TopicCategoriesBean.class,
								new TopicCategoriesCallback(AllAttentionAcitivity.this)),
						"");
			}
		}

		categoryList.setOnItemClickListener(new AttentionItemClickListener(this));
		tagList.setOnItemClickListener(new AllAttentionItemClickListener(this));
		// 设置页面载入方式为载入完成；
		emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
	}

	@Override
	public void initData() {
		pageTracker = PageCode.AllAttentionAcitivity;
	}

	@Override
	public void initView() {
		currentActivity = this;
	}

	@Override
	protected void requestStoragePermission() {
		dataManager = DetectionManager.getInstance(currentActivity);
		titleView.setVisibility(View.GONE);
		categoryList = (ListView) findViewById(ResourceIds.id.frgment_all_category_list);
		tagList = (ListView) findViewById(ResourceIds.id.frgment_all_category_tag_list);
		backButton = (ImageView) findViewById(ResourceIds.id.all_category_back);
		categoryTitleView = (TextView) findViewById(ResourceIds.id.all_category_title);
		searchButton = (ImageButton) findViewById(ResourceIds.id.all_category_search);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		tagList.setOnScrollListener(new AllAttentionScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == backButton.getId()) {
			this.finish();
		} else if (id == searchButton.getId()) {
			Intent intent = new Intent(context, SearchTopicsActivity.class);
			intent.putExtra("from", 2);
			startActivity(intent);
		}
	}

	/**
	 * Finds where the intent's category sits in the loaded list: 0 when no catId was given, -1
	 * when the list is null or empty, the first position whose catid equals catId, and 0 again
	 * when none matches. For example, catId "7" with catids "3" and "7" gives 1.
	 */
	int findCategoryIndex(
			List<TopicCategoriesBean.TopicCategories> categories) {
		if (TextUtils.isEmpty(catId)) {
			return 0;
		}

		if (categories == null || categories.isEmpty()) {
			return -1;
		}

		for (int i = 0; i < categories.size(); i++) {
			if (TextUtils.equals(categories.get(i).catid, catId)) {
				return i;
			}
		}

		return 0;
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// A restart always reloads from page one, so the right list is emptied first.
		pageNum = 1;
		tagAdapter.clear();

		if (getIntent() != null) {
			LemeLog.printD(tag, "dataLeft:=" + categories);
			// Nothing is reloaded until categories holds entries; the same two intent checks as in
			// loadData pick the request.
			if (categories != null && categories.size() > 0) {
				if (TextUtils.equals(
						getIntent().getStringExtra("subscriptionnumber"),
						SUBSCRIPTION_EXTRA)) {
					HttpRequestFactory.getMiscMedias(currentActivity,
							dataManager.request(MiscMediasBean.class,
									new AllAttentionCallback(this)),
							categories.get(selectedIndex).catid, pageSize,
							pageNum, catType);
				} else if (TextUtils.equals(
						getIntent().getStringExtra(SQUARE_TOPIC_EXTRA),
						SQUARE_TOPIC_EXTRA)) {
					// In topic mode a category with an empty catid gets no request, so the right
					// list stays empty.
					if (!TextUtils.isEmpty(categories.get(selectedIndex).catid)) {
						HttpRequestFactory.getTopicTags(currentActivity,
								dataManager.request(TopicTagsBean.class,
										new AllAttentionTopicCallback(this)),
								categories.get(selectedIndex).catid, pageSize,
								pageNum, catType);
					}
				}
			}
		}
	}

	@Override
	public void finish() {
		// Result code 1 is set only when the right list holds items; otherwise the platform
		// default result stays. The back button also ends up here through onClick.
		List<?> items = tagAdapter.getItems();
		if (items != null && !items.isEmpty()) {
			setResult(1);
		}
		super.finish();
	}
}
