/*
 * Fills the side menu list with one row per category, each showing the category title and an icon
 * image. The caller's list is kept by reference and sets the row count. Each row is inflated once
 * from left_menu_item. Its title and icon views are cached in a ViewHolder on the row tag, so
 * recycled rows skip the view lookups.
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
import com.letv.bbs.bitmap.BitmapHelp;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边栏的adpter
 */
public class LeftMenuAdapter extends BaseAdapter {
    private BitmapUtils bitmapUtils ;
    private Context mContext;
    private List<CateGoriesBean.CateGories> gropList = new ArrayList<CateGoriesBean.CateGories>();

    public LeftMenuAdapter(List<CateGoriesBean.CateGories> groupList, Application application) {
          // Keeps the caller's list itself rather than a copy, so later changes to it show here
          // after notifyDataSetChanged; a null list makes getCount throw.
          gropList = groupList ;
          bitmapUtils = BitmapHelp.getBitmapUtils();
          mContext = application;
    }

    @Override
    public int getCount() {
        return gropList.size();
    }

    @Override
    public Object getItem(int position) {
        return gropList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CateGoriesBean.CateGories groupInfo = (CateGoriesBean.CateGories) getItem(position);
        ViewHolder viewHolder = null ;
        if (convertView == null) {
            // Inflates with the application context given to the constructor and without attaching
            // the row to the parent.
            convertView = (RelativeLayout) View.inflate(mContext,R.layout.left_menu_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_menu_item = (TextView) convertView.findViewById(R.id.tv_menu_item);
            viewHolder.iv_menu_icon = (ImageView) convertView.findViewById(R.id.iv_menu_icon);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder from its first inflation, so the two
            // findViewById calls are skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_menu_item.setText(groupInfo.title);
        // The icon value is handed to the xUtils BitmapUtils obtained from BitmapHelp, which loads
        // it into this row's image view.
        bitmapUtils.display(viewHolder.iv_menu_icon, groupInfo.icon);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_menu_item ;
        ImageView iv_menu_icon ;
    }
}
