package com.letv.bbs.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of sort orders with the current one highlighted. Choosing one closes the popup
 * and tells the OnSortSelectListener.
 */
public class SortPopupWindow<T> extends PopupWindow implements AdapterView.OnItemClickListener {
    private final ListView listView;
    private final List<T> items = new ArrayList<T>();
    private OnSortSelectListener sortSelectListener;
    int selected = -1;

    public SortPopupWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(position == selected ? 0xFFFC5050 : Color.DKGRAY);
                return view;
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        ((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selected = position;
        ((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    public void setOnSortSelectListener(OnSortSelectListener listener) {
        sortSelectListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = position;
        dismiss();
        if (sortSelectListener != null) sortSelectListener.onItemSelected(position, id);
    }
}
