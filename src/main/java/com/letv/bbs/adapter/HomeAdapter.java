/*
 * Backs a list of forum threads, showing each row as a live item when the thread has a live id and
 * as a plain thread item otherwise. With paging enabled and not finished, the list shows a window
 * of at most 50 threads starting at pageOffset, and nextPageSize moves that window. Positions from
 * the list view are shifted by pageOffset before indexing threads. The setters ignore null or
 * empty lists, so an empty result never clears current data.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.focus.ThreadHolder;
import com.letv.bbs.focus.ThreadViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private Context context;

    private List<ThreadsInfoBean.ThreadsBean> threads = new ArrayList<>();
    private List<FocusImages.FocusImage> focusImages = new ArrayList<>();
    private List<EntranceBean.Entrance> entrances = new ArrayList<>();
    private String tag = "HomeAdapter";
    private boolean hasMore;
    private boolean finished;
    /**
     * This is the window length for paged display. pageLimit starts equal to it and shrinks to the
     * thread count when fewer threads are loaded.
     */
    private final int pageSize = 50;

    private int pageLimit = 50;
    private int pageOffset = 0;

    private View headerView;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_THREAD = 1;
    private static final int TYPE_LIVE = 2;
    private static final int TYPE_FOOTER = 3;

    private boolean pagingEnabled;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void setEntrances(List<EntranceBean.Entrance> entrances) {
        if (entrances == null || entrances.isEmpty()) {
            return;
        }
        this.entrances.clear();
        this.entrances.addAll(entrances);
        notifyDataSetChanged();
    }

    public void appendThreads(List<ThreadsInfoBean.ThreadsBean> arr) {
        if (arr == null || arr.isEmpty()) {
            return;
        }
        threads.addAll(arr);
        notifyDataSetChanged();
    }

    public void setFocusImages(List<FocusImages.FocusImage> arr) {
        if (arr == null || arr.isEmpty()) {
            return;
        }
        focusImages.clear();
        focusImages.addAll(arr);
        notifyDataSetChanged();
    }

    public void enablePaging() {
        pagingEnabled = true;
    }

    public void markFinished() {
        finished = true;
        pageOffset = 0;
    }

    public int nextPageSize() {
        // Example: with 120 threads, pageLimit stays 50, so pageOffset goes from 0 to 50, reaches
        // the limit and wraps to 0, returning 50. With 30 threads, getCount has set pageLimit to
        // 30, so the offset again wraps to 0 and 30 is returned.
        if (pageOffset <= pageLimit) {
            pageOffset += pageSize;
            if (pageOffset >= pageLimit) {
                pageOffset = 0;
            }
        }
        return threads.size() - pageOffset < pageSize ? threads.size() - pageOffset : pageSize;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void reload() {
        notifyDataSetChanged();
    }

    /**
     * The offset must lie between 0 and the current thread count, or addAll throws. The call also
     * records whether more pages exist.
     */
    public void insertThreads(List<ThreadsInfoBean.ThreadsBean> arr, int offset, boolean more) {
        if (arr == null || arr.isEmpty()) {
            return;
        }
        threads.addAll(offset, arr);
        hasMore = more;
        notifyDataSetChanged();
    }


    public void setHasMore(boolean more) {
        hasMore = more;
    }

    /**
     * This clears without notifying, so the list view keeps its old row count until refresh or
     * reload is called.
     */
    public void clearThreads() {
        threads.clear();
    }

    public void resetOffset() {
        pageOffset = 0;
    }

    @Override
    public int getCount() {

        // pageLimit only ever shrinks here. An empty list leaves it unchanged, so the limit never
        // drops to zero.
        if (pagingEnabled && !finished) {
            if (threads.size() <= pageLimit) {
                if (threads.size() != 0)
                    pageLimit = threads.size();
            }
            return threads.size() - pageOffset < pageSize ? threads.size() - pageOffset : pageSize;
        }
        // When unpaged or finished, every thread from pageOffset on is shown. markFinished resets
        // the offset to 0, so that covers the whole list.
        return threads.size() - pageOffset;
    }

    @Override
    public Object getItem(int position) {
        // This returns null whenever paging is on, so callers cannot use getItem in paged mode.
        if (pagingEnabled || threads.size() <= 0) {
            return null;
        }
        return threads.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (threads.size() > 0) {
            // The position is shifted by pageOffset exactly as in getView, so the view type and
            // the bound item come from the same thread.
            int type = TextUtils.isEmpty(threads.get(pageOffset + position).liveid) ? TYPE_THREAD : TYPE_LIVE;
            return type;
        } else {
            return TYPE_THREAD;
        }
    }

    @Override
    public int getViewTypeCount() {
        // A count of three keeps the returned type values 1 and 2 below the count, as BaseAdapter
        // requires.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(context, ResourceIds.layout.layout_home_header, null);
        }
        return headerView;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        View view = contentView;
        int type = getItemViewType(position);
        // 当前页的数据项, 位置要加上分页偏移
        ThreadsInfoBean.ThreadsBean item = threads.get(pageOffset + position);
        ThreadViewHolder threadViewHolder = null;
        ThreadHolder threadHolder = null;
        switch (type) {
            case TYPE_LIVE:
                if (view == null) {
                    view = View.inflate(context, ResourceIds.layout.item_thread_live, null);
                    threadHolder = new ThreadHolder(view, context);
                    view.setTag(threadHolder);
                } else {
                    threadHolder = (ThreadHolder) view.getTag();
                }
                if (threads.size() > 0)
                    threadHolder.bind(item);
                break;
            case TYPE_THREAD:
                if (view == null) {
                    // The paging layout and flag are chosen only when the view is first inflated;
                    // a recycled view keeps the layout it was created with.
                    if (pagingEnabled) {
                        view = View.inflate(context, ResourceIds.layout.thread_item_with_paging_view, null);
                        threadViewHolder = new ThreadViewHolder(view, context, true);
                    } else {
                        view = View.inflate(context, ResourceIds.layout.thread_item_view, null);
                        threadViewHolder = new ThreadViewHolder(view, context, false);
                    }
                    view.setTag(threadViewHolder);
                } else {
                    threadViewHolder = (ThreadViewHolder) view.getTag();
                }
                if (threads.size() > 0) {
                    if (finished) {
                        threadViewHolder.bind(item, threads, position);
                    } else if (pagingEnabled) {
                        if ((pageOffset + position) < threads.size()) {
                            threadViewHolder.bind(item, threads, pageOffset + position);
                        }
                    } else {
                        threadViewHolder.bind(item);
                    }
                }
                break;
        }
        return view;
    }
}
