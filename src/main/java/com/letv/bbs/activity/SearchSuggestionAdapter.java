/*
 * Adapter for a list of at most one row, which echoes the current keyword as a suggestion. The row
 * shows its container only when showFlag is 1. A click goes to SearchSuggestionClickListener,
 * which picks itemListener or actionListener by the same flag. setKeyword swaps the text and
 * redraws the list.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.listeners.RefreshListener;
import com.letv.bbs.listeners.ResultListener;
import com.letv.bbs.focus.EntryViewHolder;

class SearchSuggestionAdapter extends RecyclerView.Adapter<EntryViewHolder> {
    String keyword;
    public int showFlag;
    ResultListener itemListener;
    RefreshListener actionListener;
    /**
     * Set in onAttachedToRecyclerView; onCreateViewHolder inflates with it, so the adapter must be
     * attached before any row is created.
     */
    public Context context;
    final SearchTopicsActivity activity;

    SearchSuggestionAdapter(SearchTopicsActivity activity, String keyword, int showFlag, ResultListener itemListener, RefreshListener actionListener) {
        this.activity = activity;
        this.keyword = keyword;
        this.showFlag = showFlag;
        this.itemListener = itemListener;
        this.actionListener = actionListener;
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(ResourceIds.layout.search_suggestion_item, parent, false);
        return new EntryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EntryViewHolder holder, int position) {
        holder.titleView.setText(this.keyword);
        holder.container.setVisibility(this.showFlag == 1 ? View.VISIBLE : View.GONE);
        holder.badgeLayout.setOnClickListener(new SearchSuggestionClickListener(this));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        // Whitespace-only keywords count as empty and give zero rows; for example "  " yields 0
        // and " ab " yields 1.
        return TextUtils.isEmpty(this.keyword.trim()) ? 0 : 1;
    }

    void setKeyword(String keyword) {
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }
}
