/*
 * Base for recycler rows whose subclass fills the row's views from one item of type T in bind.
 */
package com.letv.bbs.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Recycler row that binds one item of type T.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
