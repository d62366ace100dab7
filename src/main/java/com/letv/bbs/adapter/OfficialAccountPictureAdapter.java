/*
 * Shows user picture thumbnails in a RecyclerView. Each cell is a PictureViewHolder whose image
 * BitmapHelper loads without animation, plus a "+N" badge for a group's extra pictures. Pages of
 * pictures are appended through addPictures. The click listener reaches a holder only when the
 * holder is created, so setOnItemClickListener has to come before the RecyclerView builds its
 * cells.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.bean.UserImagesBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

public class OfficialAccountPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String tag = "OfficialAccountsPictureAdapter";
    private Context context;
    private OnItemClickListener listener;
    private List<UserImagesBean.Iageslist> pictures = new ArrayList<>();

    public OfficialAccountPictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_users, null);
        // The listener is captured now, so later calls to setOnItemClickListener do not reach this
        // holder.
        return new PictureViewHolder(this, view, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PictureViewHolder) {
            PictureViewHolder ovh = (PictureViewHolder) holder;
            LemeLog.printI(tag, "picture url: " + pictures.get(position).image);
            BitmapHelper.glideDisplayNoAnimate(this.context, pictures.get(position).image,
                    ovh.imageView);

            // num is the group's picture count and the badge counts the rest: num 4 shows "+3",
            // while 0 or 1 hides the badge.
            final int count = pictures.get(position).num;
            if (count > 1) {
                ovh.countView.setVisibility(View.VISIBLE);
                ovh.countView.setText("+" + (count - 1));
            } else {
                ovh.countView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    /**
     * Returns null for an empty list; on a non-empty list a position past the end still throws.
     */
    public Object getPictureAt(int position) {
        return pictures != null && pictures.size() > 0 ? pictures.get(position) : null;
    }

    /**
     * Adding to an empty list refreshes everything; otherwise the added items are announced as
     * inserted after the old ones.
     */
    public void addPictures(List<UserImagesBean.Iageslist> pictures) {
        if (this.pictures == null) {
            this.pictures = new ArrayList<>();
        }
        if (pictures == null || pictures.isEmpty()) {
            return;
        }

        final int count = this.pictures.size();
        this.pictures.addAll(pictures);
        if (count == 0) {
            notifyDataSetChanged();
        } else {
            // Example: 10 existing items plus 5 new ones announce an insertion of 5 starting at
            // position 10.
            notifyItemRangeInserted(count, pictures.size());
        }
    }

    public List<UserImagesBean.Iageslist> getPictures() {
        return pictures;
    }

    /**
     * No notify call is made here, so the RecyclerView must be refreshed before it reads positions
     * again.
     */
    public void clear() {
        this.pictures.clear();
    }

    public void setOnItemClickListener(OnItemClickListener eventListener) {
        this.listener = eventListener;
    }
}
