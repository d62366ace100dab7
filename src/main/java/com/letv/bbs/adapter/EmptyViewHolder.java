package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.letv.bbs.widget.EmptyLayout;

/**
 * 空数据视图
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    final SameCityAdapter outer;

    public EmptyViewHolder(SameCityAdapter adapter, View view) {
        super(view);
        outer = adapter;
        // The item view must be an EmptyLayout, or this cast throws.
        ((EmptyLayout) view).setLoadState(EmptyLayout.STATE_EMPTY);
        // It starts hidden in STATE_EMPTY, so the view stays invisible until something changes
        // its visibility.
        view.setVisibility(View.GONE);
    }
}
