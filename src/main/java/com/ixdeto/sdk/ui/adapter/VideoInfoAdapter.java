/*
 * Feeds a grid with the users of a live room, one avatar and nickname per cell inflated from a
 * layout resource. The adapter keeps its own collection, filled in the constructor and replaced
 * wholesale by updateData, which also redraws the grid.
 */
package com.ixdeto.sdk.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdeto.sdk.ui.bean.OnlineUserInfo;
import com.ixdeto.sdk.ui.bean.OnlineUserInfo.OnlineUser;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The grid of the users in a live room: avatar and name.
 */
public class VideoInfoAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Owned by the adapter; the constructor and updateData copy entries into it rather than
     * keeping the caller's collection.
     */
    private final OnlineUserInfo<OnlineUser> data = new OnlineUserInfo<OnlineUser>();

    public VideoInfoAdapter(Context context, OnlineUserInfo<OnlineUser> users) {
        this.context = context;
        // A null argument leaves the grid empty instead of failing.
        if (users != null) {
            data.addAll(users);
        }
    }

    public void updateData(OnlineUserInfo<OnlineUser> users) {
        // Clears first so the update replaces the old users rather than adding to them; unlike the
        // constructor, this has no null check.
        data.clear();
        data.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public OnlineUser getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with false gives the cell the parent's layout parameters without
            // attaching it; the grid attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_info, parent, false);
        }
        OnlineUser user = data.get(position);
        // Child views are looked up on every bind, since no holder is kept.
        RoundImageView icon = (RoundImageView) convertView.findViewById(R.id.id_item_video_info_iv);
        TextView name = (TextView) convertView.findViewById(R.id.id_item_video_info_tv);
        if (TextUtils.isEmpty(user.getAvatarUrl())) {
            // The placeholder also overwrites an avatar left in a recycled cell.
            icon.setImageResource(R.drawable.topbtn02);
        } else {
            // No display options are given, so ImageLoader's defaults apply.
            ImageLoader.getInstance().displayImage(user.getAvatarUrl(), icon);
        }
        // Tolerates a layout that has no name view.
        if (name != null) {
            name.setText(user.getNickName());
        }
        return convertView;
    }
}
