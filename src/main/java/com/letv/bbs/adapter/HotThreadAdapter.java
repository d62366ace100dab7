/*
 * Shows a list of hot threads with one summary line per row, recycling row views through a
 * HotThreadViewHolder stored as each view's tag.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.HotThreadBean;

import java.util.List;

public class HotThreadAdapter extends BaseAdapter {

    private Context context;
    private List<HotThreadBean.HotThread> items;

    public HotThreadAdapter(List<HotThreadBean.HotThread> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return items != null ? items.size() : 0;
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        HotThreadViewHolder holder = null;
        if (convertView == null) {
            holder = new HotThreadViewHolder(this);
            // A new row is inflated without a parent and gets its holder as tag, so recycled rows
            // skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.hotheaditem, null);
            holder.summaryView = (TextView) convertView.findViewById(R.id.summary);

            convertView.setTag(holder);
        } else {
            holder = (HotThreadViewHolder) convertView.getTag();
        }

        String summary = items.get(i).summary;
        // A thread with no summary shows a fixed placeholder text, so a recycled row never keeps
        // the previous thread's summary.
        if (summary != null) {
            holder.summaryView.setText(summary);
        } else {
            holder.summaryView.setText("暂无数据");
        }
        return convertView;
    }
}
