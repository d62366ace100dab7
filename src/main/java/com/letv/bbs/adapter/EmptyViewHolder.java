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
        EmptyLayout emptyLayout = (EmptyLayout) view;
        emptyLayout.setLoadState(3);
        // It starts hidden in load state 3, so the view stays invisible until something changes
        // its visibility.
        view.setVisibility(View.GONE);
    }
}
