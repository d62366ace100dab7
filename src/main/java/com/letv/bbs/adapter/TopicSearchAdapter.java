/*
 * Lists topic search results in a RecyclerView, one title per row. The mode set at construction
 * controls both the row layout and what a tap does. In mode 2 the row's container is hidden and a
 * tap opens the topic's home screen. In any other mode a tap gives the topic name and tag id to
 * selectListener. The context is taken in onAttachedToRecyclerView and read by inflateHolder and
 * the click listener, so the adapter has to be attached first.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.bean.TopicSearchBean;
import com.letv.bbs.focus.EntryViewHolder;
import com.letv.bbs.listeners.RefreshListener;
import com.letv.bbs.listeners.ResultListener;

import java.util.List;

public class TopicSearchAdapter extends RecyclerView.Adapter<EntryViewHolder> {
    /**
     * Replaced as a whole by setTopics; TopicSearchClickListener reads it by position when a row
     * is tapped.
     */
    List<TopicSearchBean.TopicSearch> topics;
    ResultListener selectListener;
    RefreshListener homeListener;
    Context context;
    /**
     * Only the value 2 is tested, both here and in TopicSearchClickListener; every other value
     * takes the same path.
     */
    int mode;


    public TopicSearchAdapter(List<TopicSearchBean.TopicSearch> topics, ResultListener selectListener,
                              RefreshListener homeListener,int mode) {
        this.selectListener = selectListener;
        this.topics = topics;
        this.mode = mode;
        this.homeListener = homeListener;
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public EntryViewHolder inflateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.leme_view_topic_item, parent, false);
        return new EntryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EntryViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(EntryViewHolder holder, int position) {
        holder.titleView.setText(topics.get(position).name);

        // For example, mode 2 gives GONE and mode 1 gives VISIBLE.
        holder.container.setVisibility(mode == 2? View.GONE:View.VISIBLE);
        holder.itemView.setOnClickListener(new TopicSearchClickListener(this,position));

    }
    /**
     * Swaps the list and rebinds every row, so each row shows the new results and gets a listener
     * with its current position.
     */
    public void setTopics(List<TopicSearchBean.TopicSearch> topics){
        this.topics = topics;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {

        return topics.size();

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Sets the context read by inflateHolder and TopicSearchClickListener.
        context = recyclerView.getContext();

        super.onAttachedToRecyclerView(recyclerView);
    }
}
