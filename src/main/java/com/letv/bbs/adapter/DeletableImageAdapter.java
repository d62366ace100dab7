/*
 * Shows a list of image paths in a RecyclerView, each row with its photo and a visible delete
 * button. The context is taken in onAttachedToRecyclerView and is read by inflateHolder and
 * bindHolder, so the adapter has to be attached before rows are created. Each bind gives the
 * delete button a DeletableImageClickListener holding that row's position. The listener removes
 * the path from the shared paths list, tells deleteListener, and refreshes the whole adapter.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.bitmap.BitmapHelper;

import java.util.List;

/**
 * 预览和删除图片
 */
public class DeletableImageAdapter extends RecyclerView.Adapter<DeletableImageViewHolder> {
    /**
     * Package-private so DeletableImageClickListener can call it after removing a path.
     */
    OnItemDeleteListener deleteListener;
    private Context context;
    /**
     * The constructor keeps the caller's list reference, so removals made by the click listener
     * show up in the caller's list too.
     */
    List<String> paths;

    public DeletableImageAdapter(List<String> paths, OnItemDeleteListener deleteListener) {

        this.paths = paths;
        this.deleteListener = deleteListener;
    }


    @Override
    public DeletableImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public DeletableImageViewHolder inflateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.leme_view_send_image_item, parent, false);
        return new DeletableImageViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(DeletableImageViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(DeletableImageViewHolder holder, int position) {
        holder.deleteButton.setVisibility(View.VISIBLE);
        BitmapHelper.displayIfNotEmpty(context, paths.get(position), holder.photo);
        holder.deleteButton.setOnClickListener(new DeletableImageClickListener(this, position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Sets the context that inflateHolder and bindHolder read.
        context = recyclerView.getContext();

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

}
