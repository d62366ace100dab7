/*
 * Supplies a RecyclerView with 100 rows inflated from the layout EntranceAdapter uses, creating
 * holders but binding no data to them.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.focus.EntranceHolder;

public class PlaceholderAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;

    public PlaceholderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hui_decor_child_default, null);
        EntranceHolder holder = new EntranceHolder(view);

        return holder;
    }

    /**
     * Nothing is bound; every row keeps its inflated layout's defaults.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 100;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 11 differs from EntranceAdapter's 10, so a shared view pool would not hand these
        // holders to that adapter.
        return 11;
    }
}
