/*
 * Drives a list of categories in which one row is shown as selected. addCategories appends items
 * and setSelectedPosition records the chosen index, and both ask the list to redraw. getView fills
 * each row from a reused or newly inflated view, tags the row container with its index, and then
 * calls updateSelection. updateSelection compares that tag with the stored index.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R.id;
import com.letv.bbs.R.layout;
import com.letv.bbs.bean.CateListBean.CateList;

import java.util.ArrayList;
import java.util.List;

public class CategoryLeftAdapter extends BaseAdapter {
    private List<CateList> categories;
    private Context context;
    /**
     * Starts at the Java default of 0, so the first row shows as selected until
     * setSelectedPosition is called.
     */
    private int selectedPosition;
    private final String tag;

    public CategoryLeftAdapter(Context _context) {
        this.tag = "GroupLeftAdapter";
        this.categories = new ArrayList();
        this.context = _context;
    }

    public void addCategories(List<CateList> catgories) {
        // Appends to what is already held and never clears it, so adding the same list twice shows
        // each category twice.
        this.categories.addAll(catgories);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.categories.size();
    }

    public Object getItem(int position) {
        return this.categories.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertview, ViewGroup parent) {
        CategoryLeftViewHolder holder;
        // A recycled row already carries its holder as its tag, so the view lookups run only when
        // a row is first inflated.
        if (convertview == null) {
            convertview = LayoutInflater.from(this.context).inflate(layout.mutual_category_left_item_layout, null);
            holder = new CategoryLeftViewHolder(this);
            holder.nameText = (TextView) convertview.findViewById(id.category_name);
            holder.container = (LinearLayout) convertview.findViewById(id.group_item_position);
            convertview.setTag(holder);
        } else {
            holder = (CategoryLeftViewHolder) convertview.getTag();
        }
        if (!TextUtils.isEmpty(this.categories.get(position).catname)) {
            holder.nameText.setText(this.categories.get(position).catname);
        }
        // This tag has to be written before updateSelection runs, because that method reads the
        // row index back from the container's tag rather than taking it as a parameter.
        holder.container.setTag(Integer.valueOf(position));
        updateSelection(holder);
        return convertview;
    }

    public void updateSelection(CategoryLeftViewHolder holder) {
        // The Integer tag is turned into a string and parsed back; for example, a row bound at
        // position 3 has tag "3", and it is selected only when selectedPosition is 3.
        if (this.selectedPosition == Integer.valueOf(holder.container.getTag().toString()).intValue()) {
            holder.container.setSelected(true);
        } else {
            holder.container.setSelected(false);
        }
    }
}
