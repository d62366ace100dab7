/*
 * Fills a list of sort titles, each item a String shown in the row's sort_title_textview. The
 * selected index lives in this adapter, not in the items. convert marks only the row whose
 * position matches, so exactly one row looks selected while the index is in range.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.utils.ViewHolder;

import java.util.List;

/**
 * Single-choice list of sort titles; the row at selectedPosition is drawn selected, and the first
 * row is selected at the start.
 */
public class VideoSortTitleAdapter extends BaseSingleLayoutAdapter {

    private static final String TAG      = "VideoSortAdapter";
    
    /**
     * Not checked against the item count. For example, with 3 titles and selectedPosition 5, all
     * three rows draw unselected.
     */
    private int                 selectedPosition;
    
    public VideoSortTitleAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
        selectedPosition = 0;
    }
    
    public VideoSortTitleAdapter(Context context, List list, int itemLayout) {
        super(context, list, itemLayout);
        selectedPosition = 0;
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object obj, int position) {
        // Items must be Strings; any other type makes this cast throw.
        String title = (String)obj;
        TextView view = (TextView) holder.getView(R.id.sort_title_textview);
        // Every row is set to its own state, so a recycled row never keeps the
        // selected look.
        view.setSelected(position == selectedPosition);
        view.setText(title);
    }

    /**
     * Rebinds every visible row so the new selection is shown.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
