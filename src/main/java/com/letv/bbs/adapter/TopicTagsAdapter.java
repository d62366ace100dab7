/*
 * Lists topic tags as clickable entries in a RecyclerView. In mode 1 each entry's container is
 * visible, and a tap reports the tag name and numeric id to the ResultListener. In any other mode
 * the container is hidden, and a tap opens TopicHomeActivity for that tag and then calls
 * requestStoragePermission on the RefreshListener. The context is taken from the RecyclerView on
 * attach and used for inflation and launching.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.activity.TopicHomeActivity;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.focus.EntryViewHolder;
import com.letv.bbs.listeners.RefreshListener;
import com.letv.bbs.listeners.ResultListener;

import java.util.List;

public class TopicTagsAdapter extends RecyclerView.Adapter {

    List<TopicTagsBean.TopicTags> tags;
    ResultListener tagListener;
    RefreshListener tagCallback;
    /**
     * Null until onAttachedToRecyclerView; RecyclerView attaches the adapter before it asks for
     * view holders, so inflation sees the context set.
     */
    Context context;
    int mode;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagViewHolder((EntryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagViewHolder(parent, viewType);
    }

    public TopicTagsAdapter(List<TopicTagsBean.TopicTags> tags, ResultListener tagListener, RefreshListener tagCallback, int mode) {
        this.tagListener = tagListener;
        this.tags = tags;
        this.tagCallback = tagCallback;
        this.mode = mode;
    }

    public EntryViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tag_entry, parent, false);
        EntryViewHolder holder = new EntryViewHolder(view);
        return holder;
    }

    public void bindTagViewHolder(EntryViewHolder holder, final int position) {
        holder.titleView.setText(tags.get(position).name);
        holder.container.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind and keeps the position it was bound with.
        holder.badgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 1) {
                    String tag = tags.get(position).name;
                    // tagid is converted with Integer.valueOf for the listener, but it is passed
                    // to the Activity as a string.
                    int tagid = Integer.valueOf(tags.get(position).tagid);
                    tagListener.onResult(tag, tagid);
                } else {
                    Intent intent = new Intent(context, TopicHomeActivity.class);
                    intent.putExtra("tagid", String.valueOf(tags.get(position).tagid));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    tagCallback.requestStoragePermission();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
        super.onAttachedToRecyclerView(recyclerView);
    }
}
