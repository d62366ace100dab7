/*
 * Supplies the related-app checkbox rows for CommonDialog, inflating each row from a named layout
 * and keeping a view holder in the row's tag for reuse. A row's checked state comes from the
 * selections map once the user has toggled it, and otherwise from the upgrade info's relatedcheck
 * default. Each bind and each toggle also writes the state into the RelatedAppUpgradeInfo through
 * setSelect, which is where the chosen apps are read from.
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
import com.letv.component.upgrade.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;

class CommonDialogListAdapter extends BaseAdapter {
    private ArrayList<RelatedAppUpgradeInfo> appUpgradeInfos;
    private Context context;
    /**
     * Per-item user choices; they keep a toggled state when rows are recycled, so scrolling does
     * not reset a row to the default.
     */
    private final HashMap<RelatedAppUpgradeInfo, Boolean> selections = new HashMap<RelatedAppUpgradeInfo, Boolean>();
    final CommonDialog dialog;

    public CommonDialogListAdapter(CommonDialog dialog, ArrayList appUpgradeInfos, Context context) {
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
        CommonDialogViewHolder holder;
        // Only a fresh row is inflated and searched; a recycled row reuses the holder stored in
        // its tag.
        if (convertView == null) {
            holder = new CommonDialogViewHolder(dialog);
            convertView = View.inflate(context,
                    ResourceUtil.getLayoutId(context, "upgrade_dialog_list_item"), null);
            holder.mCheckBox = (CheckBox) convertView.findViewById(ResourceUtil.getId(context, "upgrade_select_cb"));
            holder.mApkName = (TextView) convertView.findViewById(ResourceUtil.getId(context, "upgrade_apk_name"));
            convertView.setTag(holder);
        } else{
            holder = (CommonDialogViewHolder) convertView.getTag();
        }
        
        // A null entry leaves the row unchanged, so it shows whatever the recycled view last held.
        final RelatedAppUpgradeInfo info = appUpgradeInfos.get(position);
        if(info != null){
            // A row without a recorded choice gets the relatedcheck default in both the model and the
            // checkbox. A value of 0 gives DEFAULT_STATE (false), and any other value gives true.
            Boolean selected = selections.get(info);
            if (selected == null) {
                selected = dialog.upgradeInfo.getRelatedcheck() == 0 ? CommonDialog.DEFAULT_STATE : true;
            }
            info.setSelect(selected);
            // A recycled checkbox may still carry the listener of the item it showed before.
            // Clearing that listener first stops the setChecked below from writing this row's
            // state into the other item's entry and model.
            holder.mCheckBox.setOnCheckedChangeListener(null);
            holder.mCheckBox.setChecked(selected);
            holder.mApkName.setText(info.getRelatedTitle());
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    selections.put(info, isChecked);
                    info.setSelect(isChecked);
                }
            });
        }
        return convertView;
    }

}
