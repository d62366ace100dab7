/*
 * Shows a grid of live threads under a header of official lives, and keeps both current through
 * pull-to-refresh, paging when the user scrolls to the end, and a timer. createContentView
 * inflates the header and onViewClick wires it and the grid. After that, onCancel registers
 * LiveThreadListener and sends the first requests; the later scroll and refresh calls use the
 * managers it stores. The thread list pages by lastTid, which is reset to 0 to start over, and the
 * refreshing flag tells LiveThreadListener to replace the list instead of appending. LiveHandler
 * runs the timed refresh, and the lifecycle callbacks start and stop it as visibility and resume
 * state change.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.LiveForecastActivity;
import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.adapter.LiveThreadAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.LePaiLiveThreadBean.LePaiLiveThread;
import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.bean.OfficalLivesBean.OfficalLives;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.LePaiManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.HeaderGridView;

import java.util.List;

public class LiveFragment extends BaseLoadFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	private static final String TAG = "LiveFragment";
	/**
	 * Page size for every live-thread request: first load, paging, pull refresh and timed refresh.
	 */
	static final int PAGE_SIZE = 18;
	/**
	 * 6*20*1000 = 120000 ms, so the timed refresh fires every two minutes while the page is shown.
	 */
	static final int REFRESH_INTERVAL_MS = 6*20*1000;
	static final int MSG_REFRESH = 1;
	static final int MSG_HIDE_EMPTY = 2;
	private static final int DEFAULT_LIMIT = 100;
	private static final String LIST_TYPE = "small";
	/**
	 * Paging cursor: the tid of the last thread appended, sent with each request; 0 asks for the
	 * first page.
	 */
	int lastTid = 0;
	/**
	 * Set by the refresh paths and read by LiveThreadListener, which clears the adapter before
	 * appending and then resets the flag.
	 */
	boolean refreshing = false;
	/**
	 * Records whether the page was visible and resumed at the last visibility change, so onResume
	 * knows whether to restart the timer.
	 */
	private boolean shownAndResumed = false;
	Handler handler = new LiveHandler(this);

	LiveThreadAdapter adapter;
	private HeaderGridView gridView;
	SwipeRefreshLayout refreshLayout;
	TextView emptyTextView;
    @Override
    public void initView() {
        LemeLog.printI("LiveFragment", "setPageId mCurrentPageIndex=" + DiscoverFragment.currentPageIndex);
        // Page tracking is on only when the discover tab index is 3; otherwise pageTracker is
        // cleared.
        if (DiscoverFragment.currentPageIndex == 3) {
            pageTracker = PageCode.LiveFragment;
        } else {
            pageTracker = null;
        }
    }
	
    LePaiManager threadManager;
    private DetectionManager officalLivesManager;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// pageTracker is set here whatever the visibility, before the superclass call.
		pageTracker = PageCode.LiveFragment;
		super.setUserVisibleHint(isVisibleToUser);
		// The timer starts only when the page is both visible and resumed; any other combination
		// cancels pending refreshes.
		if (isVisibleToUser && isResumed()) {
			handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL_MS);
			shownAndResumed = true;
		} else {
			handler.removeMessages(MSG_REFRESH);
			shownAndResumed = false;
		}
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater) {
		// The header is inflated and kept here so onViewClick can find its child views, so this
		// must run before onViewClick.
		headerView = inflater.inflate(R.layout.view_live_list_header, null);
		return inflater.inflate(R.layout.fragment_live, null);
	}
	
	private View headerView;
	private FrameLayout forecastEntry;
	private TextView countText;
	private ImageView statusIcon;
	private ImageView featuredImage;
	private TextView timeStateText;
	private TextView titleText;
	private TextView stateText;
	private HorizontalScrollView forecastScroll;
	private LinearLayout itemContainer;
	private LinearLayout livesContainer;
	
	@Override
	public void onViewClick(View rootView) {
		gridView = ((HeaderGridView) rootView.findViewById(R.id.grid_view_live));
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.layout_live_list_refresh);
		emptyTextView = (TextView) rootView.findViewById(R.id.tv_error_live);
		forecastEntry = (FrameLayout) headerView.findViewById(R.id.layout_live_entrance);
		countText = (TextView) headerView.findViewById(R.id.tv_live_count);
		statusIcon = (ImageView) headerView.findViewById(R.id.iv_live_status_icon);
		featuredImage = (ImageView) headerView.findViewById(R.id.iv_live_pic_featured);
		timeStateText = (TextView) headerView.findViewById(R.id.tv_live_time_status);
		titleText = (TextView) headerView.findViewById(R.id.tv_live_title);
		stateText = (TextView) headerView.findViewById(R.id.tv_live_state);
		forecastScroll = (HorizontalScrollView) headerView.findViewById(R.id.forecast_scroll);
		itemContainer = (LinearLayout) headerView.findViewById(R.id.item_container);
		livesContainer = (LinearLayout) headerView.findViewById(R.id.layout_live_present);
		
		// The header scrolls as part of the grid, so grid positions include it; onItemClick
		// offsets for this.
		gridView.addHeaderView(headerView, null, false);
		
		adapter = new LiveThreadAdapter(context, R.layout.item_paipai_live);
		
		gridView.setAdapter(adapter);
		forecastEntry.setOnClickListener(this);
		gridView.setOnScrollListener(this);
		refreshLayout.setOnRefreshListener(this);
		gridView.setOnItemClickListener(this);

		// The empty text starts hidden and is shown only briefly after a refresh, by
		// LiveThreadListener.
		emptyTextView.setVisibility(View.GONE);
		emptyTextView.setText(R.string.live_empty);
	}
	
	@Override
	public void onCancel() {
		// Stores the managers that onScrollStateChanged, onRefresh and LiveHandler use, so those
		// paths need this to have run first.
		threadManager = LePaiManager.getInstance(context);
		threadManager.setLiveThreadListener(new LiveThreadListener(this));
		HttpRequestFactory.getLiveThreads(context, threadManager.createLiveThreadCallback(), lastTid, LIST_TYPE, PAGE_SIZE);
		
		officalLivesManager = DetectionManager.getInstance(context);
		HttpRequestFactory.getOfficialLives(context, officalLivesManager.request(OfficalLivesBean.class, officalLivesCallback));
	}
	
	private RequestCallBackAdapter<OfficalLivesBean> officalLivesCallback = new LiveOfficalLivesCallback(this);
	
	/**
	 * Fills the header from the response: the upcoming count, the featured first entry and a sub
	 * list of the rest.
	 */
	void showOfficalLives(OfficalLivesBean officalLivesBean) {
		List<OfficalLives> dateLists = officalLivesBean.data;
		int count = 0;
		// Counts entries whose start second is now or later; e.g. with now 1000 and start times
		// 900, 1000 and 1200, the count is 2.
		for (int i = 0; i < dateLists.size(); i++) {
			if (DateUtils.nowSeconds() <= Integer.parseInt(dateLists.get(i).starttime)){
				count++;
			}
		}
		// The whole lives block hides only for an empty list; the forecast entry hides when
		// nothing is upcoming, even if lives exist.
		livesContainer.setVisibility(dateLists.size() == 0 ? View.GONE : View.VISIBLE);
		forecastEntry.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

		String countString = context.getString(R.string.live_count, String.valueOf(count));
		SpannableString spannableText = new SpannableString(countString);
		// The red span covers the count's digits at their first position in the formatted text;
		// e.g. count 12 spans two characters from that index.
		int index = countString.indexOf(String.valueOf(count));
		int color = ContextCompat.getColor(context, R.color.paipai_red);
		spannableText.setSpan(new ForegroundColorSpan(color), index, index + String.valueOf(count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		countText.setText(spannableText);
		
		// With no entries the count text is still set (to 0) before returning, and the featured
		// view keeps its earlier content.
		if (dateLists.isEmpty()) {
			return;
		}
		// The first entry becomes the featured item, and the rest, possibly none, go to the
		// horizontal sub list.
		OfficalLives officalLives = dateLists.get(0);
		BitmapHelper.displayWithTagCheck(context, officalLives.image, featuredImage);
		titleText.setText(officalLives.title);
		timeStateText.setText(getStateString(officalLives));
		showSubLives(dateLists.subList(1, dateLists.size()));
		featuredImage.setOnClickListener(this);
		// onClick reads this tag back when the featured image is tapped.
		featuredImage.setTag(officalLives.url);
	}
	
	/**
	 * Picks the label by comparing now with the entry's start and end seconds; e.g. for start 100
	 * and end 200, now 50 gives the forecast label, 150 the live label, and 200 or later the ended
	 * label.
	 */
	private String getStateString (OfficalLives officalLives){
		long currentTimeSecond = DateUtils.nowSeconds();
		int startTime = Integer.parseInt(officalLives.starttime);
		int endTime = Integer.parseInt(officalLives.endtime);
		LemeLog.printD(TAG, "getStateString-->currentTimeSecond :" + currentTimeSecond + " startTime:" + startTime + " endTime:" + endTime);
		String stateString = null;
		if (currentTimeSecond < startTime) {
			stateString = getString(R.string.live_time_state_foresee);
		}else if (currentTimeSecond >= startTime && currentTimeSecond < endTime) {
			stateString = getString(R.string.live_time_state_lining);
		}else if (currentTimeSecond >= endTime) {
			stateString = getString(R.string.live_time_state_end);
		}
		return stateString;
	}
	
	private void showSubLives(List<OfficalLives> dateLists) {
	    // Clearing first keeps repeated refreshes from stacking duplicate cards.
	    itemContainer.removeAllViews();
	    for (int i = 0; i < dateLists.size(); i++) {
	    	OfficalLives officalLives = dateLists.get(i);
        	View view = layoutInflater.inflate(R.layout.forecast_item_view, null);
        	// Each card is 150 by 88 dp, converted to pixels for the current density.
        	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 150.0F), DensityUtils.dpToPx(context, 88.0F));
        	view.setLayoutParams(layoutParams);
	    	itemContainer.addView(view);
            ImageView forecastImageView = (ImageView) view.findViewById(R.id.image_forecast);
            TextView forecastTitleText = (TextView) view.findViewById(R.id.stitle_forecast);
            BitmapHelper.displayWithTagCheck(context, officalLives.subimage, forecastImageView);
            forecastTitleText.setText(officalLives.subtitle);
            // Each card gets its own listener holding its entry, so a tap opens that entry's url.
            forecastImageView.setOnClickListener(new LiveItemClickListener(this, officalLives));
        }
	}
	
	/**
	 * Opens the url in ShowWebActivity in its url-page mode.
	 */
	void startPage(String url) {
		Intent intent = new Intent(context, ShowWebActivity.class);
		intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Views are told apart by id: forecastEntry opens the forecast list, and featuredImage
		// opens its tagged url.
		if (id == forecastEntry.getId()) {
			startActivity(new Intent(context, LiveForecastActivity.class));
		} else if (id == featuredImage.getId()){
			startPage((String) featuredImage.getTag());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Paging starts when scrolling stops with the last grid position visible; the request
		// continues from lastTid, which LiveThreadListener advances.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
			HttpRequestFactory.getLiveThreads(context, threadManager.createLiveThreadCallback(), lastTid, LIST_TYPE, PAGE_SIZE);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onRefresh() {
		
		// Resetting the cursor fetches the first page again; refreshing makes LiveThreadListener
		// clear the old list when new data arrives.
		lastTid = 0;
		HttpRequestFactory.getLiveThreads(context, threadManager.createLiveThreadCallback(), lastTid, LIST_TYPE, PAGE_SIZE);
		HttpRequestFactory.getOfficialLives(context, officalLivesManager.request(OfficalLivesBean.class, officalLivesCallback));
		refreshing = true;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the grid header takes up the first three positions
		position = position - 3;
		// Example: position 3 maps to adapter item 0; smaller positions are header cells and are
		// ignored.
		if (position >= 0) {
			LePaiLiveThread item = (LePaiLiveThread) adapter.getItem(position);
			// Threads without a tid open nothing.
			if (!TextUtils.isEmpty(item.tid)) {
				Intent intent = new Intent(context, PlayVideoActivity.class);
				intent.putExtra("liveUserName", item.author);
				intent.putExtra("tid", item.tid);
				// The cover falls back to the author's avatar when the thread has no images.
				intent.putExtra("liveImgPath", item.images.length == 0 ? item.avatar : item.images[0]);//获取直播首页cover数据
				intent.putExtra("programId", item.liveid);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The timer restarts only if the page was shown at the last visibility change;
		// FLAG_REFRESH_LIVE, set elsewhere, asks for one immediate refresh and is then cleared.
		if (shownAndResumed) {
			if (IntentKeys.FLAG_REFRESH_LIVE){
				handler.sendEmptyMessage(MSG_REFRESH);
				IntentKeys.FLAG_REFRESH_LIVE=false;
			} else {
				handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL_MS);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the timer while paused; onResume schedules it again.
		handler.removeMessages(MSG_REFRESH);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			handler.removeMessages(MSG_REFRESH);
		} else {
			// Showing the fragment again restarts the two-minute timer.
			handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL_MS);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Removes every pending message so no refresh or banner hide runs after destruction.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

	}
}
