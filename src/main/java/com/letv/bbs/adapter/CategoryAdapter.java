/*
 * Feeds a list of forum categories to a list widget, showing each category's title and icon in a
 * row inflated from forum_category_item. getView reuses a recycled row when one is passed in. It
 * finds the row's two child views only once and keeps them in a holder stored as the row's tag.
 */
package com.letv.bbs.adapter;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.CateGoriesBean;
import com.letv.bbs.bitmap.BitmapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛版块列表适配器
 */
public class CategoryAdapter extends BaseAdapter {
    /**
     * 版块列表数据源
     */
    private List<CateGoriesBean.CateGories> categories = new ArrayList<CateGoriesBean.CateGories>();
    /**
     * 上下文环境
     */
    private Context context;

    /**
     * The given list replaces the empty default and is stored by reference, so later changes the
     * caller makes to it show on the next redraw.
     */
    public CategoryAdapter(List<CateGoriesBean.CateGories> list, Application c) {
        categories = list;
        context = c;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ForumCategoryViewHolder holder;
        final CateGoriesBean.CateGories item = (CateGoriesBean.CateGories) getItem(position);
        // Only a new row is inflated and searched. A recycled row already carries its holder as
        // its tag.
        if (convertView == null) {
            convertView = (RelativeLayout) RelativeLayout.inflate(context, R.layout.forum_category_item, null);
            holder = new ForumCategoryViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (ImageView) convertView.findViewById(R.id.pic);
            convertView.setTag(holder);
        } else {
            holder = (ForumCategoryViewHolder) convertView.getTag();
        }
        holder.title.setText(item.title);
        // Icon loading is handed to BitmapHelper with the item's icon address, for new and
        // recycled rows alike.
        BitmapHelper.display((View) holder.icon, item.icon);
        return convertView;
    }

}
