/*
 * Backs a list with a single row layout over a public items list that may start null. The add
 * methods create the list if needed, skip null or empty input and redraw only after a change.
 * getView gets a recycled or new holder from ViewHolder.get for layoutId and has the subclass fill
 * it in convert.
 */
package com.letv.bbs.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over items with one row layout. Subclasses fill each row in convert.
 */
public abstract class BaseSingleLayoutAdapter<T> extends BaseAdapter {

	/**
	 * Public, so outside code can replace or change it; the list redraws only when
	 * notifyDataSetChanged is called.
	 */
	public List<T> items;
	private int layoutId;
	protected LayoutInflater inflater;
	public Context context;

	public BaseSingleLayoutAdapter(Context context, List<T> items, int layoutId) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		// The caller's list is stored, not copied, so the add and clear methods change that same
		// list.
		this.items = items;
		this.layoutId = layoutId;
	}

	public BaseSingleLayoutAdapter(Context context, int layoutId) {
		// items starts null. The add methods create a list on first use, and getCount reports 0
		// until then.
		this(context, null, layoutId);
	}

	public void prependAll(List<T> objs) {
		// The list is created even when nothing is added, so items is non-null after any add call.
		if (items == null) {
			items = new ArrayList<>();
		}
		// Null or empty input adds nothing and causes no redraw.
		if (objs == null || objs.isEmpty()) {
			return;
		}
		// The batch keeps its own order at the top. For example, prepending [a, b] to [c] gives
		// [a, b, c].
		items.addAll(0, objs);
		notifyDataSetChanged();
	}

	public void prependItem(T t) {
		if (items == null) {
			items = new ArrayList<>();
		}
		// A null item is ignored, not stored.
		if (t == null) {
			return;
		}
		// Each item prepended one at a time lands above the others, so prepending a and then b to
		// [c] gives [b, a, c].
		items.add(0, t);
		notifyDataSetChanged();
	}

	/**
	 * 如果是append，那就不需要清除原来的数据了，直接在原有的数据集上进行添加。
	 */
	public void appendAll(List<T> objs) {
		if (items == null) {
			items = new ArrayList<>();
		}
		if (objs == null || objs.isEmpty()) {
			return;
		}
		// Appends keep their order, so appending [a, b] to [c] gives [c, a, b].
		items.addAll(objs);
		notifyDataSetChanged();
	}

	public void appendItem(T t) {
		if (items == null) {
			items = new ArrayList<>();
		}
		if (t == null) {
			return;
		}
		items.add(t);
		notifyDataSetChanged();
	}

	public void clear() {
		// With no list yet there is nothing to clear, and no redraw happens.
		if (items == null) {
			return;
		}
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Called only for position < getCount(), so items is non-null here.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an item's id changes when items are prepended.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows share one layout, so any recycled row can be reused for any position.
		ViewHolder viewHolder = ViewHolder.get(context, position, convertView, parent, layoutId);
		convert(context, viewHolder, getItem(position), position);
		return viewHolder.getConvertView();
	}

	/**
	 * 所有View赋值在子类中实现
	 */
	public abstract void convert(Context ctx, ViewHolder holder, Object item, int position);
}
