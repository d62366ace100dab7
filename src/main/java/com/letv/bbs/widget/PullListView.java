/*
 * Adds paged loading to a list through a footer row: when scrolling stops with the last position
 * visible and no load is running, it shows a progress footer, sets the loading flag and calls the
 * OnLoadMoreListener. The caller ends the cycle with finishLoading(), which clears the flag and
 * hides the footer content, or changes the footer message with setFooterType(). Only
 * finishLoading() resets the flag.
 */
package com.letv.bbs.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;

/**
 * Registers itself as its own scroll listener in initView(), so another setOnScrollListener() call
 * replaces it and scrolling no longer triggers loads.
 */
public class PullListView extends BaseListView implements AbsListView.OnScrollListener {
    // 正在加载
    public static final int STATE_LOADING = 0;
    // 加载更多
    public static final int STATE_LOADING_MORE = 1;
    // 没有更多
    public static final int STATE_NO_MORE = 2;
    // 点击加载更多
    public static final int STATE_CLICK_TO_LOAD = 3;
    // 重试
    public static final int STATE_RETRY = 4;
    // 加载出错
    public static final int STATE_ERROR = 5;
    // listView底部显示view
    private View footerView;
    /**
     * One-pixel coloured row added just above the footer.
     */
    private View dividerView;
    private TextView footerText;
    private ProgressBar footerProgress;
    private LinearLayout footerLayout;
    private static final String TAG = "PullListView";
    /**
     * Set by loadMore() and cleared only by finishLoading(); while it is true, idle scrolls at the
     * bottom start no further load.
     */
    private boolean loading = false;// 是否正在加载中
    private OnLoadMoreListener loadMoreListener;// 上拉加载更多监听
    private boolean isInited = false;
    /**
     * Starts true because initView() always attaches both footers; setLoadEnable() keeps it in
     * step with whether they are attached.
     */
    private boolean loadEnabled = true;

    public PullListView(Context context) {
        super(context);
        initView(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(21)
    public PullListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The footer and its parts are looked up once here; later state changes only touch these
        // cached views.
        footerView = inflater.inflate(R.layout.list_view_footer_load, null);
        footerText = (TextView) footerView.findViewById(R.id.listview_footer_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_footer_progress);
        footerLayout = (LinearLayout) footerView.findViewById(R.id.listview_footer_layout);
        // Clicks go to the inner layout; setFooterType() makes it clickable only for the
        // click-to-load and retry states.
        footerLayout.setOnClickListener(new FooterClickListener(this));
        dividerView = new View(context);
        dividerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color));
        // Divider first, then footer, both added as not selectable.
        addFooterView(dividerView, null, false);
        addFooterView(footerView, null, false);
        setOnScrollListener(this);// 监听PullListView的滚动
    }

    /**
     * listView滑动事件监听
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * listView滚动状态监听
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 如果停止滑动，并且ListView底部显示的View为正在加载更多View，则进行更加加载请求
        if (loadEnabled) {
            // Example: with a count of 12, the list at rest and position 11 visible, loadMore()
            // runs; with position 10 last, or a load pending, nothing happens.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                    && view.getLastVisiblePosition() == view.getCount() - 1 && !loading)
                loadMore();
        }
    }

    /**
     * 设置上拉加载更多是否有效
     * 
     * @param loadEnable
     */
    public void setLoadEnable(boolean loadEnable) {
        // Disabling removes the footers; enabling again adds them back in the same order.
        if (!loadEnable) {
            removeFooterView(footerView);
            removeFooterView(dividerView);
        } else if (!loadEnabled) {
            // Re-added only when the previous state was disabled, so repeated enable calls don't
            // stack a second divider and footer.
            addFooterView(dividerView, null, false);
            addFooterView(footerView, null, false);
        }
        // onScrollStateChanged() reads this to decide whether scrolling may call loadMore().
        loadEnabled = loadEnable;
    }

    /**
     * 加载中
     */
    final void loadMore() {
        // Without a listener nothing happens and loading stays false, so every idle scroll at the
        // bottom tries again. The footer is switched to its loading state before onLoadMore()
        // runs, so a listener that calls finishLoading() synchronously leaves it hidden.
        if (loadMoreListener != null) {
            footerLayout.setVisibility(View.VISIBLE);
            setFooterType(STATE_LOADING_MORE);
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * 是否可以加载更多 条件是到了最底部 ，listview不在加载中
     * 
     * @return
     */
    private boolean canLoadMore() {
        LemeLog.printD(TAG, "canLoad--> isInBottom() :" + isAtBottom() + " !mIsOnLoading :" + !loading);
        return isAtBottom() && !loading;
    }

    private boolean isAtBottom() {
        return getAdapter() != null && getLastVisiblePosition() == getAdapter().getCount() - 1;
    }

    /**
     * 加载结束，隐藏底部View
     */
    public void finishLoading() {
        loading = false;
        // Hides only the inner layout, so the divider and footer rows stay in the list and the
        // last position counted does not change.
        footerLayout.setVisibility(View.GONE);
    }

    /**
     * 设置listView底部View的状态：默认加载中，加载更多，点击重试等
     * 
     * @param type
     *            底部状态值
     */
    public void setFooterType(int type) {
        // Any state call shows the footer again, even after finishLoading(); an unknown type falls
        // to the default branch with the old text and progress left as they were.
        if (footerLayout.getVisibility() == View.GONE) {
            footerLayout.setVisibility(View.VISIBLE);
        }
        // The loading flag is not touched here, so call finishLoading() before, for example,
        // STATE_RETRY if scrolling should be able to start a load again.
        switch (type) {
        case STATE_LOADING:
        case STATE_LOADING_MORE:
            footerText.setText(getResources().getString(R.string.is_loading));
            footerProgress.setVisibility(View.VISIBLE);
            footerLayout.setClickable(false);
            break;
        case STATE_NO_MORE:
            footerText.setText(getResources().getString(R.string.no_more));
            footerProgress.setVisibility(View.GONE);
            footerLayout.setClickable(false);
            break;
        case STATE_CLICK_TO_LOAD:
            footerText.setText(getResources().getString(R.string.load_more));
            footerProgress.setVisibility(View.GONE);
            footerLayout.setClickable(true);
            break;
        case STATE_RETRY:
            footerText.setText(getResources().getString(R.string.retry));
            footerProgress.setVisibility(View.GONE);
            footerLayout.setClickable(true);
            break;
        case STATE_ERROR:
            footerText.setText(getResources().getString(R.string.load_error));
            footerProgress.setVisibility(View.GONE);
            footerLayout.setClickable(false);
            break;
        default:
            break;
        }
    }

    /**
     * 上拉加载更多回调接口
     * 
     * @param l
     */
    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        // With null, loadMore() does nothing and the footer keeps its current state.
        loadMoreListener = l;
    }
}
