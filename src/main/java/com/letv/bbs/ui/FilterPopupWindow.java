/*
 * Popup with a multiple-choice ListView over an internal list and an OK button. setItems replaces
 * that list, and setSelectedTags ticks rows by matching each item's String.valueOf text. A click
 * on OK collects the ticked rows' text, closes the popup and passes the list to the listener.
 * Because items are compared and returned as strings, T's toString decides the tag text.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of tags to tick, with a confirm button that closes the popup and hands the
 * ticked tags, in list order, to the OnFilterConfirmListener.
 */
public class FilterPopupWindow<T> extends PopupWindow implements View.OnClickListener {
    private final ListView listView;
    /**
     * The adapter wraps this same list, so setItems edits it in place and then notifies the
     * adapter.
     */
    private final List<T> items = new ArrayList<T>();
    private OnFilterConfirmListener confirmListener;

    public FilterPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<T>(context, android.R.layout.simple_list_item_multiple_choice, items));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(this);
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable lets the outside-touchable, focusable popup close on a touch
        // outside it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        ((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /** Ticks the items whose text is among the given tags. */
    public void setSelectedTags(List<String> tags) {
        for (int i = 0; i < items.size(); i++) {
            // Ticks or unticks every row: with items [A, B, C] and tags [C, A], rows 0 and 2 end
            // up ticked. tags must not be null.
            listView.setItemChecked(i, tags.contains(String.valueOf(items.get(i))));
        }
    }

    public void setOnConfirmListener(OnFilterConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) {
            if (listView.isItemChecked(i)) result.add(String.valueOf(items.get(i)));
        }
        // The popup is closed before the listener runs, and the listener is called even when the
        // list is empty.
        dismiss();
        if (confirmListener != null) confirmListener.onConfirm(result);
    }
}
