/*
 * A search screen that shows hot search words as tap-able tags and lists results for the current
 * keyword, loading more pages when the list is pulled from its end. SearchManager supplies the
 * callback for each HTTP request, and the activity first registers its own listeners on it so that
 * responses come back here. keyword starts empty, so on open only the hot words are requested.
 * Each pull fetches the next page. Every outgoing keyword has "&" replaced with "amp;".
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.letv.bbs.R;
import com.letv.bbs.adapter.SearchResultAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.SearchManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.FlowLayout;
import com.letv.bbs.widget.FlowLayoutParams;

import java.util.List;
import java.util.Timer;

public class SearchActivity extends BasePageReportActivity implements View.OnClickListener,
        OnRefreshListener<ListView> {
    private static final String TAG = "SearchActivity";
    private TextView cancelText;
    EditText searchEdit;
    LinearLayout historyLayout;
    LinearLayout resultLayout;
    private FlowLayout hotTagsLayout;
    private FlowLayout historyTagsLayout;
    PullToRefreshListView resultList;
    private TextView resultCountText;
    SearchManager searchManager;
    SearchResultAdapter resultAdapter;
    /**
     * Search term that is sent with each request and shown in the result count. It is reported as
     * the scene when the user cancels.
     */
    String keyword = "";
    Handler handler;
    Context appContext;
    TextView clearHistoryText;
    TextView[] tagViews;
    private static final int PAGE_START = 1;
    private static final int PAGE_LIMIT = 2;
     /**
      * Page size, sent as a string to searchResult.
      */
     static String PAGE_SIZE = "20";
    /**
     * Starts at page 1. onRefresh increments it before sending, so the first pull asks for page 2.
     */
    int pageIndex = PAGE_START;

    /**
     * The handler is created in the constructor, so it exists before onCreate.
     */
    public SearchActivity() {
        handler = new SearchResultHandler(this);
    }

    @Override
	protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        appContext = getApplicationContext();
        // initViews ends with loadSearch, which needs searchEdit already found. initRefresh then
        // creates resultAdapter and sets it on the list.
        initViews();
        initRefresh();
        showKeyboardDelayed();
    }

    private void showKeyboardDelayed() {
        // The Timer runs the task once, 300 ms later, on the Timer's own background thread rather
        // than the UI thread.
        new Timer().schedule(new SearchKeyboardTask(this), 300L);
    }

    private void initRefresh() {
        // Only pulling up from the end is enabled. The labels set below belong to the end loading
        // layout, chosen by getLoadingLayoutProxy(false, true).
        resultList.setMode(Mode.PULL_FROM_END);
        final ILoadingLayout endLabels = resultList
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.refresh_end_pull_label));
        endLabels.setRefreshingLabel(getString(R.string.refresh_end_refresh_label));
        endLabels.setReleaseLabel(getString(R.string.refresh_end_release_label));
        resultList.setOnRefreshListener(this);
        resultAdapter = new SearchResultAdapter(this);
        resultList.setAdapter(resultAdapter);
    }

    @Override
	public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
        // Pre-increment: with pageIndex at 1, this call sends "2". A keyword "a&b" is sent as
        // "aamp;b".
        HttpRequestFactory.searchResult(appContext, searchManager.createSearchDataCallback(), keyword.replace("&", "amp;"),
                String.valueOf(++pageIndex), PAGE_SIZE);
        LemeLog.printD(TAG, "onRefresh-----------");
    }

    /**
     * A null list is ignored. Each word becomes a TextView whose tag is its index in list, and
     * these are added to hotTagsLayout after any views already in it.
     */
    void showHotTags(final List<String> list) {
        if (list != null) {
            tagViews = new TextView[list.size()];
            // One params object is shared by every tag and gives each a 10 dp right and bottom
            // margin. setMargins sets the same values again, with 0 on the left and top.
            final FlowLayoutParams lp = new FlowLayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dp2px(SearchActivity.this,
                    10.0F);
            lp.bottomMargin = DensityUtils.dp2px(SearchActivity.this,
                    10.0F);
            lp.setMargins(0, 0,
                    DensityUtils.dp2px(SearchActivity.this, 10.0F),
                    DensityUtils.dp2px(SearchActivity.this, 10.0F));
            for (int i = 0; i < list.size(); i++) {
                tagViews[i] = new TextView(SearchActivity.this);

                tagViews[i].setTag(i);
                tagViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        14.0F);
                tagViews[i].setText(list.get(i));
                tagViews[i].setTextColor(getResources().getColor(R.color.search_hot_tag_text_color));
                tagViews[i].setBackgroundColor(getResources().getColor(R.color.search_hot_tag_bg_color));
                // Padding of 11 dp left and right and 5 dp top and bottom, converted to pixels for
                // this screen's density.
                tagViews[i].setPadding(
                        DensityUtils.dp2px(SearchActivity.this,
                                11.0F),
                        DensityUtils.dp2px(SearchActivity.this, 5.0F),
                        DensityUtils.dp2px(SearchActivity.this,
                                11.0F),
                        DensityUtils.dp2px(SearchActivity.this, 5.0F));
                tagViews[i]
                        .setOnClickListener(new SearchTagClickListener(this));
                hotTagsLayout.addView(tagViews[i], lp);
            }
        }
    }



    /**
     * Builds the result line from the current keyword and resultCount; resultCount is inserted as
     * given.
     */
    void showResultCount(final String resultCount) {
        resultCountText.setText("共找到相关“" + keyword + "”的内容" + resultCount+"个");
    }

    private void initViews() {
        cancelText = (TextView) findViewById(R.id.cancel_text);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        hotTagsLayout = (FlowLayout) findViewById(R.id.hot_tags_layout);
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        historyTagsLayout = (FlowLayout) findViewById(R.id.history_tags_layout);
        resultList = (PullToRefreshListView) findViewById(R.id.result_list);
        resultCountText = (TextView) findViewById(R.id.resultCount_text);
        clearHistoryText = (TextView) findViewById(R.id.clear_history_text);
        // keyword is still empty here, so the box starts blank.
        searchEdit.setText(keyword);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        cancelText.setOnClickListener(this);
        resultList.setOnItemClickListener(new SearchResultClickListener(this));
        loadSearch();

    }

    /**
     * Clearing focus after hiding the keyboard keeps the field from bringing it back.
     */
    final void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        searchEdit.clearFocus();
    }

    /**
     * Listeners are set before each request so the responses reach this activity. The result
     * request is skipped while keyword is empty, and uses pageIndex, which is 1 at this point.
     */
    private void loadSearch() {
        // 搜索结果
        searchManager = SearchManager.getInstance(this);
        searchManager.setSearchDataListener(new SearchResultCallback(this));
        if (!TextUtils.isEmpty(keyword)) {
            HttpRequestFactory.searchResult(this, searchManager.createSearchDataCallback(), keyword.replace("&", "amp;"),
                    String.valueOf(pageIndex), PAGE_SIZE);
        }
        searchManager.setHotWordsListener(new SearchHotWordsCallback(this));
        HttpRequestFactory.getSearchHotwords(this, searchManager.createHotWordsCallback());
    }

    @Override
	public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.cancel_text:
                // Passes the current keyword to ReportDispatcher as the scene, then hides the
                // keyboard and closes the screen.
                ReportDispatcher.getInstance(getApplicationContext()).setScene(keyword);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Sets the page code reported for the search screen.
     */
    @Override
    public void initData() {
        pageTracker = PageCode.SearchActivity;
    }

    /**
     * Makes this activity the base class's currentActivity.
     */
    @Override
    public void initView() {
        currentActivity = this;
    }

}
