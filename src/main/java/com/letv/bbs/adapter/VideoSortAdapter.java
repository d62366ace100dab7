/*
 * Shows video category names as text tags. Names in the selected list get a coloured border and
 * text, and the rest get a plain bordered style. setSelectedItems replaces the selection and
 * redraws every tag.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛视频分类适配器
 */
public class VideoSortAdapter extends BaseSingleLayoutAdapter {

    private static final String TAG = "VideoSortAdapter";
    /**
     * The selected names, owned by this adapter and compared with each item's text.
     */
    ArrayList<String> selected = new ArrayList<>();

    public VideoSortAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public VideoSortAdapter(Context context, List list, int layoutRes) {
        super(context, list, layoutRes);
    }

    public void setSelectedItems(ArrayList<String> selected) {
        // The given names are copied into the adapter's own list, so later changes to the caller's
        // list do not change the highlighting.
        this.selected.clear();
        this.selected.addAll(selected);
        notifyDataSetChanged();
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object t, int position) {
        String content = (String) t;
        TextView type = (TextView) holder.getView(R.id.text);
        type.setText(content);
        // contains compares with equals, so a tag is highlighted only when its text matches
        // exactly.
        if (selected.contains(content)) {
            type.setTextColor(this.context.getResources().getColor(R.color.video_play_1));
            type.setBackgroundResource(R.drawable.video_sort_border);
        } else {
            type.setTextColor(this.context.getResources().getColor(R.color.dark_3));
            type.setBackgroundResource(R.drawable.transparent_with_border);
        }
    }


    /**
     * Only calls the base method.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
