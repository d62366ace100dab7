/*
 * Shows an array of forum moderators as rows with an avatar and a username. getView reuses a
 * ModeratorViewHolder stored on recycled rows and loads the avatar through BitmapHelper. It tags
 * both the avatar and the name with the row index, so that the ModeratorClickListener attached to
 * both can find the moderator that was tapped.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.R.id;
import com.letv.bbs.R.layout;
import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo.Moderator;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.widget.CircleImageView;

public class ModeratorAdapter extends BaseAdapter {
    Context context;
    /**
     * Shared with ModeratorClickListener, which indexes it with the tapped view's tag.
     */
    Moderator[] moderators;
    String tag;

    public ModeratorAdapter(Context _context, Moderator[] moderators) {
        this.tag = "GroupModeratorViewAdapter";
        this.context = null;
        this.moderators = null;
        this.context = _context;
        this.moderators = moderators;
    }

    public int getCount() {
        // The array must be non-null, because the row count is read directly from its length.
        return this.moderators.length;
    }

    public Object getItem(int position) {
        return this.moderators[position];
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertview, ViewGroup parent) {
        ModeratorViewHolder holder;
        if (convertview == null) {
            convertview = LayoutInflater.from(this.context).inflate(layout.moderator_item_layout, null);
            holder = new ModeratorViewHolder(this);
            holder.avatar = (CircleImageView) convertview.findViewById(id.avatar);
            holder.nameText = (TextView) convertview.findViewById(id.nickname);
            convertview.setTag(holder);
        } else {
            holder = (ModeratorViewHolder) convertview.getTag();
        }
        BitmapHelper.display((View) holder.avatar, this.moderators[position].avatar);
        holder.nameText.setText(this.moderators[position].username);
        // Both views are tagged because either one can receive the click, and the listener learns
        // the row only from the tag.
        holder.avatar.setTag(Integer.valueOf(position));
        holder.nameText.setTag(Integer.valueOf(position));
        // A single listener serves both views of the row; since it reads the position from the tag
        // at click time, a recycled row still opens the right moderator.
        OnClickListener listener = new ModeratorClickListener(this);
        holder.avatar.setOnClickListener(listener);
        holder.nameText.setOnClickListener(listener);
        return convertview;
    }
}
