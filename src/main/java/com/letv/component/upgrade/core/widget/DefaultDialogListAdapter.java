/*
 * Supplies the related-app checkbox rows for DefaultDialog, building each new row with the
 * dialog's initListViewItem and keeping a view holder in its tag for reuse. A row's checkbox
 * mirrors the item's isSelect value, and toggling it writes back through setSelect. The
 * RelatedAppUpgradeInfo objects themselves therefore hold the selection.
 */
package com.letv.component.upgrade.core.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.letv.component.upgrade.bean.RelatedAppUpgradeInfo;

import java.util.ArrayList;

/**
 * Like CommonDialogListAdapter, but rows come from dialog.initListViewItem, and a bound row's
 * checkbox shows the item's stored selection, with no relatedcheck default.
 */
class DefaultDialogListAdapter extends BaseAdapter {
    private ArrayList<RelatedAppUpgradeInfo> appUpgradeInfos;
    private Context context;
    final DefaultDialog dialog;

    public DefaultDialogListAdapter(DefaultDialog dialog, ArrayList appUpgradeInfos, Context context) {
        this.dialog = dialog;
        this.appUpgradeInfos = appUpgradeInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return (appUpgradeInfos == null || appUpgradeInfos.size() < 1) ? 0 : appUpgradeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.upgradeInfo.getNeedUpgradeList();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DefaultDialogViewHolder holder;
        if (convertView == null) {
            holder = new DefaultDialogViewHolder(dialog);
            convertView = dialog.initListViewItem();
            // 3344 and 4455 are DefaultDialog's CB_ID and TV_ID; any change there must be made
            // here too.
            holder.mCheckBox = (CheckBox) convertView.findViewById(3344);
            holder.mApkName = (TextView) convertView.findViewById(4455);
            convertView.setTag(holder);
        } else{
            holder = (DefaultDialogViewHolder) convertView.getTag();
        }
        
        final RelatedAppUpgradeInfo info = appUpgradeInfos.get(position);
        if(info != null){
            holder.mApkName.setText(info.getRelatedTitle());
            // The new listener replaces the one that a recycled checkbox held for another item
            // before setChecked below runs. That call therefore only writes this item's own value
            // back to it.
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    info.setSelect(isChecked);
                }
            });
            holder.mCheckBox.setChecked(info.isSelect());
        }
        return convertView;
    }

}
