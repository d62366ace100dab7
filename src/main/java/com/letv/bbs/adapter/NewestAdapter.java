/*
 * Shows the latest threads as a list of single text rows, each holding the thread summary. The
 * list passed in is kept by reference, and a null list counts as zero rows, so the view asks for
 * no items. Rows inflate new_item once and cache the title view in a ViewHolder on the tag for
 * reuse.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.LatestThreadBean;

import java.util.List;

/**
 * 最新贴子的listview的数据适配器
 *
 */
public class NewestAdapter extends BaseAdapter {
    private List<LatestThreadBean.LatestThread> latestThreadList;
    private Context context;

    public NewestAdapter(List<LatestThreadBean.LatestThread> latestThreadList, Context context) {
        this.latestThreadList = latestThreadList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return latestThreadList != null ? latestThreadList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return latestThreadList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_item, null);
            holder.tv_newest_title = (TextView) convertView.findViewById(R.id.tv_newest_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null summary sets fixed placeholder text instead, so a recycled row never keeps the
        // previous thread's text.
        String newTitle = latestThreadList.get(position).summary;
        if (newTitle != null) {
            holder.tv_newest_title.setText(newTitle);
        } else {
            holder.tv_newest_title.setText("暂无数据");
        }
        return convertView;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        TextView tv_newest_title;
    }
}
