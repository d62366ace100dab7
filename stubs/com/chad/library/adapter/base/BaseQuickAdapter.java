// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): RecyclerView adapter that
// inflates one layout per item, keeps a header row above the items and a load-more row below them.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int TYPE_HEADER = 0x111;
    static final int TYPE_ITEM = 0x222;
    static final int TYPE_LOAD_MORE = 0x333;

    static final int LOAD_DEFAULT = 0;
    static final int LOAD_LOADING = 1;
    static final int LOAD_FAIL = 2;
    static final int LOAD_END = 3;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private RequestLoadMoreListener loadMoreListener;
    private int loadMoreState = LOAD_DEFAULT;
    private boolean loadMoreEndGone;
    public Context mContext;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    /** The items. */
    public List<T> getData() {
        return data;
    }

    /** Replaces the items. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loadMoreState = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    /** Appends items. */
    public void addData(List<T> newData) {
        // Both addData methods refresh the whole list, where the library notifies only the changed
        // range.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /** Inserts one item at the given data position. */
    public void addData(int position, T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The page finished loading; more may follow. */
    public void loadMoreComplete() {
        loadMoreState = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    /** No more pages; with gone the load-more row disappears. */
    public void loadMoreEnd(boolean gone) {
        loadMoreState = LOAD_END;
        loadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    /** The page failed to load; tapping the load-more row retries. */
    public void loadMoreFail() {
        loadMoreState = LOAD_FAIL;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    private int loadMoreCount() {
        if (loadMoreListener == null || data.isEmpty()) return 0;
        return loadMoreState == LOAD_END && loadMoreEndGone ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_HEADER;
        if (position - headerCount() < data.size()) return TYPE_ITEM;
        return TYPE_LOAD_MORE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) {
            if (headerLayout.getParent() instanceof ViewGroup) ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            view = headerLayout;
        } else if (viewType == TYPE_LOAD_MORE) {
            // The load-more row is a plain TextView with fixed English text; the library inflates
            // its LoadMoreView layout with a progress bar.
            TextView footer = new TextView(mContext);
            footer.setGravity(android.view.Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        // Always builds a plain BaseViewHolder, so an adapter typed with a subclass of it gets a
        // ClassCastException where the holder is used; the library creates K by reflection.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, data.get(position - headerCount()));
        } else if (type == TYPE_LOAD_MORE) {
            TextView footer = (TextView) holder.itemView;
            switch (loadMoreState) {
                case LOAD_FAIL:
                    footer.setText("Load failed, tap to retry");
                    footer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestMore();
                        }
                    });
                    break;
                case LOAD_END:
                    footer.setText("No more");
                    footer.setOnClickListener(null);
                    break;
                default:
                    footer.setText("Loading...");
                    footer.setOnClickListener(null);
                    if (loadMoreState == LOAD_DEFAULT) {
                        footer.post(new Runnable() {
                            @Override
                            public void run() {
                                requestMore();
                            }
                        });
                    }
                    break;
            }
        }
    }

    void requestMore() {
        if (loadMoreState == LOAD_LOADING || loadMoreState == LOAD_END || loadMoreListener == null) return;
        loadMoreState = LOAD_LOADING;
        loadMoreListener.onLoadMoreRequested();
        notifyDataSetChanged();
    }

    /** Asked for the next page when the list reaches its end. */
    public interface RequestLoadMoreListener {

        void onLoadMoreRequested();
    }
}
