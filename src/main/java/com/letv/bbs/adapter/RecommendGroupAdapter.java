/*
 * Lists recommended groups, each with an icon, name, description, thread count and join button.
 * setGroups replaces the list, and getView binds each row through a recycled
 * RecommendGroupViewHolder and loads icons with Glide using a rounded-corner transform. Each join
 * button gets a RecommendGroupClickListener bound to its row position. That listener, and the
 * JoinCallback it creates, read this adapter's groups, context, userManager and listener when a
 * join finishes.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R.drawable;
import com.letv.bbs.R.id;
import com.letv.bbs.R.layout;
import com.letv.bbs.bean.RecommendGroup;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.widget.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class RecommendGroupAdapter extends BaseAdapter {

    /**
     * Told by JoinCallback when a join succeeds, and set through setListener.
     */
    OnGroupJoinedListener listener;
    Context context;
    /**
     * Shared with JoinCallback, which removes an entry here once its group has been joined.
     */
    List<RecommendGroup.DataBean> groups = new ArrayList<>();
    private final String tag = "GroupRcommonListAdapter";

    /**
     * Obtained once from CateManager.getInstance and used by the click listener both to register
     * JoinCallback and to build the join request callback.
     */
    CateManager userManager;

    public RecommendGroupAdapter(Context context) {

        this.context = context;

        userManager = CateManager.getInstance(context);
    }

    public void setGroups(List<RecommendGroup.DataBean> groups) {

        // A null or empty list is ignored, so the groups already shown stay in place; this method
        // cannot be used to empty the list.
        if (groups != null && groups.size() > 0) {
            this.groups.clear();
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {

        RecommendGroupViewHolder viewHolder = null;

        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(layout.mutual_group_recommon_list_item, null);
            viewHolder = new RecommendGroupViewHolder(this);
            viewHolder.icon = (ImageView) convertview.findViewById(id.icon);
            viewHolder.nameText = (TextView) convertview.findViewById(id.name);
            viewHolder.descriptionText = (TextView) convertview.findViewById(id.description);
            viewHolder.threadCountText = (TextView) convertview.findViewById(id.threadcount);
            viewHolder.joinButton = (ImageView) convertview.findViewById(id.join_button);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (RecommendGroupViewHolder) convertview.getTag();
        }

        if (!TextUtils.isEmpty(groups.get(position).getFname())) {
            viewHolder.nameText.setText(groups.get(position).getFname());
        }

        if (!TextUtils.isEmpty(groups.get(position).getDescription())) {
            viewHolder.descriptionText.setText(groups.get(position).getDescription());
        } else {
            // A single space is written so that a recycled row does not keep the description of
            // the group it showed before.
            viewHolder.descriptionText.setText(" ");
        }

        if (!TextUtils.isEmpty(groups.get(position).getIcon())) {
            // The placeholder drawable shows while the icon loads, and the transform rounds the
            // corners of the loaded image.
            com.bumptech.glide.Glide.with(context).load(groups.get(position).getIcon()).placeholder(drawable.default_avatar).transform(new RoundedCornersTransform(context)).into(viewHolder.icon);
        }

        if (!TextUtils.isEmpty(groups.get(position).getThreads())) {
            viewHolder.threadCountText.setText(groups.get(position).getThreads());
        }
        // Each bind attaches a new listener that captures the current position; after a joined
        // group is removed, notifyDataSetChanged rebinds the rows, so every button then carries
        // its new index.
        viewHolder.joinButton.setOnClickListener(new RecommendGroupClickListener(this, position));
        return convertview;
    }

    public void setListener(OnGroupJoinedListener listener) {
        this.listener = listener;
    }

}
