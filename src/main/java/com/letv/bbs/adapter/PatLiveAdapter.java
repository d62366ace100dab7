/*
 * Feeds a list view with live threads using a single row layout, appending pages through addData,
 * which redraws only when the page is non-empty.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.R;
import com.letv.bbs.bean.LePaiLiveThreadBean.LePaiLiveThread;
import com.letv.bbs.holder.PatLiveHolder;

import java.util.ArrayList;
import java.util.List;

public class PatLiveAdapter extends BaseAdapter {

    private List<LePaiLiveThread> patLiveList = new ArrayList<LePaiLiveThread>();

    public void addData(List<LePaiLiveThread> list) {
        if (!list.isEmpty()) {
            patLiveList.addAll(list);
            notifyDataSetChanged();
        }
    }
    
    public void clearListData(){
    	patLiveList.clear();
    }

    @Override
    public int getCount() {
        return patLiveList.size();
    }

    @Override
    public Object getItem(int position) {
    	LePaiLiveThread lePaiLiveThread = patLiveList.get(position);
        return lePaiLiveThread;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LePaiLiveThread bean = (LePaiLiveThread) getItem(position);
        PatLiveHolder liveHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // PatLiveHolder is stored as the tag. A recycled row already carries that holder, since
        // this adapter has one view type and sets only this tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_lv_luckypai_live, null);
            liveHolder = new PatLiveHolder(convertView, parent.getContext());
            convertView.setTag(liveHolder);
        } else {
            liveHolder = (PatLiveHolder) convertView.getTag();
        }
        liveHolder.initView(bean);
        return convertView;
    }

}
