/*
 * Shows share channels in a grid, one cell per channel with its icon above its name. Cells are
 * recycled through a ShareGridViewHolder stored as the view's tag.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.R;
import com.letv.bbs.constants.ShareChannel;

import java.util.List;

public class ShareGridAdapter extends BaseAdapter {
    private static final String TAG = "ShareGridAdapter";

    private List<ShareChannel> items;

    public ShareGridAdapter(List<ShareChannel> items) {
        super();
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareChannel item = (ShareChannel) getItem(position);
        ShareGridViewHolder holder;
        // A new cell is inflated and tagged with its holder; a recycled cell reuses the tagged
        // holder and skips the findViewById lookup.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.leme_grid_share_item, null);
            holder = new ShareGridViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ShareGridViewHolder) convertView.getTag();
        }

        // The arguments are start, top, end and bottom, so the icon sits above the text; 0 means
        // no drawable on that side.
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,item.getIconRes(),0,0);///左上右下

        holder.textView.setText(item.getNameRes());

        return convertView;
    }
}
