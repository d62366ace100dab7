/*
 * Keeps its own list of items and draws each row with the layout chosen by its view type. getView
 * asks getItemViewType for the type and picks layoutIds[type]. It gets a recycled or new holder
 * from ViewHolder.get and passes the holder, type, position and item to convert. The add and clear
 * methods change the list and then redraw.
 */
package com.letv.bbs.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over items with one row layout per view type: layoutIds[type] is the layout of the
 * rows whose getItemViewType is type. Subclasses fill each row in convert.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int[] layoutIds;
    /**
     * The constructor copies the given items into this list, so later changes to the caller's list
     * are not seen.
     */
    protected final List<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context, List<T> items, int... layoutIds) {
        this.context = context;
        this.layoutIds = layoutIds;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public BaseListAdapter(Context context, int... layoutIds) {
        this(context, null, layoutIds);
    }

    public Context getContext() {
        return context;
    }

    /** Adds the items at the end, or at the position given as index[0]. */
    public void addAll(List<T> list, int... index) {
        if (list == null) {
            return;
        }
        if (index.length > 0) {
            // The index is clamped to the list bounds, and only index[0] is read. For example,
            // with 4 items, index -3 inserts at the front and index 10 at the end.
            items.addAll(Math.min(Math.max(index[0], 0), items.size()), list);
        } else {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        // Always appends; no index is passed on.
        addAll(list);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There is one type per layout id, and getItemViewType must return values below this count
        // because its result indexes layoutIds.
        return layoutIds.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's getItemViewType returns 0 unless overridden, so a subclass with several
        // layouts must override it.
        int viewType = getItemViewType(position);
        ViewHolder holder = ViewHolder.get(context, position, convertView, parent, layoutIds[viewType]);
        convert(holder, viewType, position, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, int viewType, int position, T item);
}
