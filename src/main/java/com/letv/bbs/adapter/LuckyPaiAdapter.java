/*
 * Feeds the photo contest list by appending pages of threads and drawing each row through a
 * PatPictureHolder. The adapter owns its list: clearListData empties it, and addLoadData appends a
 * page and refreshes the view. Each row inflates luckypai_listview_item once and keeps its holder
 * in the tag. On every call, the holder's initView rebinds the row to the thread at that position.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.R;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.holder.PatPictureHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍大赛的适配器
 *
 */
public class LuckyPaiAdapter extends BaseAdapter {
    private static String TAG = LuckyPaiAdapter.class.getSimpleName();
    private List<LatestThreadBean.LatestThread> threadList = new ArrayList<LatestThreadBean.LatestThread>();
    public Context mContext;

    public LuckyPaiAdapter(Context context) {
        mContext = context;
    }

    /**
     * Sends no notifyDataSetChanged, so the list view keeps its old rows until a later addLoadData
     * with items, or another notification, refreshes it.
     */
    public void clearListData() {
        if (!threadList.isEmpty()) {
            threadList.clear();
        }
    }

    /**
     * An empty page changes nothing and sends no refresh; a null list throws on isEmpty.
     */
    public void addLoadData(List<LatestThreadBean.LatestThread> threads) {
        if (!threads.isEmpty()) {
            threadList.addAll(threads);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return threadList.size();
    }

    @Override
    public Object getItem(int position) {
        return threadList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LatestThreadBean.LatestThread latestThread = (LatestThreadBean.LatestThread) getItem(position);
        PatPictureHolder pictureHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.luckypai_listview_item, null);
            pictureHolder = new PatPictureHolder(convertView, mContext);
            convertView.setTag(pictureHolder);
        } else {
            pictureHolder = (PatPictureHolder) convertView.getTag();
        }
        pictureHolder.initView(latestThread);
        return convertView;
    }
}
