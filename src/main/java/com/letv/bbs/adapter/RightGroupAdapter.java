/*
 * Lists sub-forums, each with an icon, name, description and join toggle. Callers reset the list
 * with clear and append to it with addSubCates, and both refresh the view. getView binds each row
 * through a recycled ForumViewHolder and either loads the icon with Glide or resets it to the
 * default avatar. It then attaches a JoinForumClickListener for that row and sets the join
 * button's selected state from the sub-forum's userlevel.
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
import com.letv.bbs.bean.SubCateBean.SubCate;
import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo.Moderator;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.widget.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class RightGroupAdapter extends BaseAdapter {

    Context context;

    String tag = "GroupRightAdapter";

    Moderator[] moderators;

    List<SubCate> subCates = new ArrayList<SubCate>();

    /**
     * Obtained once from CateManager.getInstance when the adapter is built.
     */
    CateManager userManager;

    String name;

    public RightGroupAdapter(Context context) {
        this.context = context;

        userManager = CateManager.getInstance(context);
    }

    public void clear() {
        subCates.clear();
        notifyDataSetChanged();
    }

    public void addSubCates(List<SubCate> subCates) {
        // Appends without clearing, so callers that want to replace the list call clear first.
        this.subCates.addAll(subCates);
        notifyDataSetChanged();
    }

    public int getCount() {
        return subCates.size();
    }

    public Object getItem(int position) {
        return subCates.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ForumViewHolder viewHolder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(layout.mutual_forum_list_item, null);
            viewHolder = new ForumViewHolder(this);
            viewHolder.iconView = (ImageView) convertView.findViewById(id.forum_icon);
            viewHolder.titleView = (TextView) convertView.findViewById(id.title);
            viewHolder.subtitleView = (TextView) convertView.findViewById(id.subtitle);
            viewHolder.joinButton = (ImageView) convertView.findViewById(id.forum_join_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ForumViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(subCates.get(position).fname)) {
            viewHolder.titleView.setText(subCates.get(position).fname);
        }
        if (!TextUtils.isEmpty(subCates.get(position).icon)) {
            com.bumptech.glide.Glide.with(context).load(subCates.get(position).icon).placeholder(drawable.default_avatar).transform(new RoundedCornersTransform(context)).into(viewHolder.iconView);
        } else {
            // Clearing cancels any Glide load still pending on a recycled view, so an earlier
            // request cannot later replace the default image that is set next.
            com.bumptech.glide.Glide.clear(viewHolder.iconView);
            viewHolder.iconView.setImageResource(drawable.default_avatar);
        }
        if (!TextUtils.isEmpty(subCates.get(position).description)) {
            viewHolder.subtitleView.setText(subCates.get(position).description);
        } else {
            // A single space keeps a recycled row from showing the previous sub-forum's
            // description.
            viewHolder.subtitleView.setText(" ");
        }

        // The listener gets the holder and the position, so a click can act on this row's button
        // and data directly.
        viewHolder.joinButton.setOnClickListener(new JoinForumClickListener(this, viewHolder, position));

        // Only the exact string "-1" leaves the button unselected; any other value, such as "0" or
        // "1", selects it.
        if (subCates.get(position).userlevel.equals("-1")) {
            viewHolder.joinButton.setSelected(false);
        } else {
            viewHolder.joinButton.setSelected(true);
        }
        return convertView;
    }


}
