/*
 * Shows search results as title and date rows in a ListView-style adapter. Callers append pages
 * with addItems or empty the list with clear; each change calls notifyDataSetChanged so the list
 * redraws. Rows are recycled through a SearchResultViewHolder stored as the view tag.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    private List<SearchResultBean.SearchResult> items = new ArrayList<SearchResultBean.SearchResult>();

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 添加帖子列表数据
     */
    public void addItems(List<SearchResultBean.SearchResult> detailThreads) {
        // Null or empty pages are ignored, so no needless redraw is triggered.
        if (detailThreads != null && !detailThreads.isEmpty()) {
            items.addAll(detailThreads);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so after clear or an insert the same id can refer to
        // another result.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultBean.SearchResult bean = (SearchResultBean.SearchResult) getItem(position);
        SearchResultViewHolder holder;
        // A new row is inflated only when there is nothing to recycle; a reused row brings its
        // holder back through getTag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, ResourceIds.layout.search_result_item, null);
            holder = new SearchResultViewHolder();
            holder.title = (TextView) convertView.findViewById(ResourceIds.id.searchResult_title);
            holder.dateline = (TextView) convertView.findViewById(ResourceIds.id.searchResult_date);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }

        holder.title.setText(bean.title);
        holder.dateline.setText(bean.dateline);

        return convertView;
    }
}
