/*
 * Lists the summaries of a user's latest threads in a ListView, one TextView per row. getView uses
 * the convertView tag pattern: a new row is inflated and its holder stored in the tag, while a
 * recycled row reuses the holder it already carries. The list is fixed at construction.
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

public class LatestThreadAdapter extends BaseAdapter {
    private Context context;
    private List<LatestThreadBean.LatestThread> latestThreads;

    public LatestThreadAdapter(List<LatestThreadBean.LatestThread> latestThreads, Context context) {
        this.latestThreads = latestThreads;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never asks for rows.
        return latestThreads != null ? latestThreads.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null or bounds check; safe only for positions below getCount().
        return latestThreads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LatestThreadSummaryHolder holder;
        if (convertView == null) {
            holder = new LatestThreadSummaryHolder(LatestThreadAdapter.this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.view_user_latest_topic, null);
            holder.summaryView = (TextView) convertView.findViewById(R.id.latestThread_summary);
            convertView.setTag(holder);
        } else {
            holder = (LatestThreadSummaryHolder) convertView.getTag();
        }
        // Read from the list each time, because a recycled row may still show another thread's
        // text.
        String summary = this.latestThreads.get(position).summary;

        if (summary != null) {
            holder.summaryView.setText(summary);
        } else {
            // A null summary gets a fixed placeholder so the recycled row's old text is
            // overwritten in both branches.
            holder.summaryView.setText("暂无数据");
        }
        return convertView;
    }
}
