/*
 * Feeds a list view with hot threads, choosing one of two row layouts and holder classes for each
 * thread depending on whether it carries a live id. Callers append pages through addData, which
 * redraws only when the page is non-empty. getItemViewType picks the row kind. getView then either
 * inflates the matching layout and stores a new holder in the view's tag, or reuses the tag of a
 * recycled view. Either way it binds the bean through the holder's initView.
 */
package com.letv.bbs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.R;
import com.letv.bbs.bean.LePaiHotThreadBean.LePaiHotThread;
import com.letv.bbs.holder.PatHotLiveHolder;
import com.letv.bbs.holder.PatHotPictureHolder;

import java.util.ArrayList;
import java.util.List;

public class PatHotAdapter extends BaseAdapter {

    /**
     * The two type values must stay between 0 and TYPES minus one, because the list view uses them
     * as indices into recycle bins sized by getViewTypeCount.
     */
    private static final int TYPE_LIVE = 0;
    private static final int TYPE_PICTURE = 1;
    private static final int TYPES = 2;

    private List<LePaiHotThread> lePaiHotThreadList = new ArrayList<LePaiHotThread>();

    public void addData(List<LePaiHotThread> list) {
        if (!list.isEmpty()) {
            lePaiHotThreadList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearListData() {
        lePaiHotThreadList.clear();
    }

    @Override
    public int getCount() {
        return lePaiHotThreadList.size();
    }

    @Override
    public Object getItem(int position) {
        return lePaiHotThreadList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        LePaiHotThread bean = (LePaiHotThread) getItem(position);
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so a thread whose
        // liveid is null or "" gets TYPE_PICTURE (1), and any other value gets TYPE_LIVE (0).
        return TextUtils.isEmpty(bean.liveid) ? TYPE_PICTURE : TYPE_LIVE;
    }

    @Override
    public int getViewTypeCount() {
        return TYPES;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LePaiHotThread bean = (LePaiHotThread) getItem(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_LIVE:
                PatHotLiveHolder liveHolder = null;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_lv_luckypai_live, null);
                    liveHolder = new PatHotLiveHolder(convertView, parent.getContext());
                    convertView.setTag(liveHolder);
                } else {
                    liveHolder = (PatHotLiveHolder) convertView.getTag();
                }
                liveHolder.initView(bean);
                break;
            case TYPE_PICTURE:
                PatHotPictureHolder pictureHolder = null;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.luckypai_listview_item, null);
                    pictureHolder = new PatHotPictureHolder(convertView, parent.getContext());
                    convertView.setTag(pictureHolder);
                } else {
                    pictureHolder = (PatHotPictureHolder) convertView.getTag();
                }
                pictureHolder.initView(bean);
                break;
        }
        return convertView;
    }

}
