/*
 * Feeds a RecyclerView with personal entrance items. Each row inflates the same layout into an
 * EntranceHolder and is filled through BaseViewHolder.bind. setEntrances replaces the whole list.
 * One click listener, shared by every holder, switches the adapter into edit mode. Edit mode is
 * only stored: changing it neither notifies nor rebinds the rows.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.bean.PersonalEntranceBean;
import com.letv.bbs.base.BaseViewHolder;
import com.letv.bbs.focus.EntranceHolder;

import java.util.List;

public class EntranceAdapter extends RecyclerView.Adapter {
    private boolean editMode;
    private List<PersonalEntranceBean.ItemEntrance> entrances;
    private final LayoutInflater inflater;
    /**
     * A single instance serves all holders; its onClick calls back into this adapter's
     * setEditMode(true).
     */
    private View.OnClickListener editClickListener = new EntranceClickListener(this);

    public EntranceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setEntrances(List<PersonalEntranceBean.ItemEntrance> entrances) {
        this.entrances = entrances;
        notifyDataSetChanged();
    }

    public List<PersonalEntranceBean.ItemEntrance> getEntrances() {
        return entrances;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so root layout params from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.hui_decor_child_default, null);
        EntranceHolder holder = new EntranceHolder(view);
        holder.setOnClickListener(this.editClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(getEntrance(position));
    }

    @Override
    public int getItemCount() {
        // The list is null until setEntrances is called, so the count is 0 instead of throwing.
        return entrances == null ? 0 : entrances.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 10, so any holder from this adapter can be recycled for any
        // position.
        return 10;
    }

    public PersonalEntranceBean.ItemEntrance getEntrance(int position) {
        // No bounds or null check: position must be below getItemCount().
        return entrances.get(position);
    }
}
