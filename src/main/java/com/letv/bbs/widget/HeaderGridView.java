/*
 * Shows header views above a grid by wrapping the caller's adapter. setAdapter keeps that adapter
 * in wrapped and, once headers exist, hands the grid a HeaderAdapter that reserves one full row of
 * cells per header before the wrapped items. Adding a header rebuilds the wrapper, and the header
 * cell's width comes from the grid's own measured width.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views above its items. Each header fills a whole row: it sits in the first
 * cell of the row, measured to the grid's full width, and the other cells of that row stay empty.
 */
public class HeaderGridView extends GridView {
    final List<View> headers = new ArrayList<View>();
    ListAdapter wrapped;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a header; data and selectable are kept for the list-style signature. */
    public void addHeaderView(View view, Object data, boolean selectable) {
        headers.add(view);
        // Once an adapter is set, it is passed in again so a new HeaderAdapter covers the added
        // header; before that, the header waits for setAdapter.
        if (wrapped != null) setAdapter(wrapped);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        wrapped = adapter;
        super.setAdapter(headers.isEmpty() ? adapter : new HeaderAdapter());
    }

    /** First cell of a header row: as wide as the grid's content area. */
    class FullWidthCell extends FrameLayout {
        FullWidthCell(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
            // Before the grid has a measured width this value is 0 or less, and the cell keeps the
            // spec it was given.
            super.onMeasure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : widthMeasureSpec, heightMeasureSpec);
        }
    }

    int columns() {
        // A column count of zero or less counts as 1, so the cell arithmetic never divides by
        // zero.
        return Math.max(1, getNumColumns() > 0 ? getNumColumns() : 1);
    }

    /** Puts every header in the first cell of its own row and shifts the items after them. */
    class HeaderAdapter extends BaseAdapter {
        int headerCells() {
            // Two headers in three columns give 6 cells: headers at 0 and 3, empty cells at 1, 2,
            // 4 and 5, and the first wrapped item at 6.
            return headers.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCells() + wrapped.getCount();
        }

        /** The grid hears the wrapped adapter's changes (new items would otherwise not show). */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            wrapped.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            wrapped.unregisterDataSetObserver(observer);
        }

        @Override
        public Object getItem(int position) {
            return position < headerCells() ? null : wrapped.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : wrapped.getItemId(position - headerCells());
        }

        @Override
        public boolean isEnabled(int position) {
            // Header and filler cells never take clicks.
            return position >= headerCells() && wrapped.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return wrapped.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Header cells get one view type beyond the wrapped adapter's types, so a recycled
            // header cell is never handed to wrapped.getView.
            return position < headerCells() ? wrapped.getViewTypeCount() : wrapped.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return wrapped.getView(position - headerCells(), convertView, parent);
            }
            // Header cells are built new each time rather than reused from convertView.
            FrameLayout cell = position % columns() == 0 ? new FullWidthCell(parent.getContext()) : new FrameLayout(parent.getContext());
            if (position % columns() == 0) {
                View header = headers.get(position / columns());
                // The header is detached from the cell that held it before, since a view can have
                // only one parent.
                if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
                cell.addView(header);
                cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            }
            return cell;
        }
    }
}
