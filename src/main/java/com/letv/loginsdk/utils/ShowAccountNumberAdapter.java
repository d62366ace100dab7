/*
 * Backs a list view of saved login accounts, where each entry is a map and each row shows only its
 * "KEY_LOGIN_NAME" value. A row's layout is inflated once and its text view is cached in a
 * ViewHolder tag, so later reuse of that row only resets the text.
 */
package com.letv.loginsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.loginsdk.R;

import java.util.List;
import java.util.Map;

public class ShowAccountNumberAdapter extends BaseAdapter {
    private List<Map<String, String>> list;
    private LayoutInflater inflater;
    private Activity context;

    public ShowAccountNumberAdapter(List<Map<String, String>> list, Activity context) {
        this.list = list;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Only replaces the list reference and logs its size, so the list must be non-null; no change
     * notification is sent here.
     */
    public void setList(List<Map<String, String>> list) {
        this.list = list;
        LogInfo.log("YDD", "mSelectList list == " + list.size());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder showAccountNumberViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_show_account_fragment, parent, false);
            showAccountNumberViewHolder = new ViewHolder();
            showAccountNumberViewHolder.mTextView = (TextView) convertView.findViewById(R.id.button_item_showaccount);
            convertView.setTag(showAccountNumberViewHolder);
        } else {
            showAccountNumberViewHolder = (ViewHolder) convertView.getTag();
        }
        // A map without this key yields null, which TextView shows as an empty row.
        showAccountNumberViewHolder.mTextView.setText(list.get(position).get("KEY_LOGIN_NAME"));

        return convertView;
    }

    static class ViewHolder {
        TextView mTextView;
    }
}
