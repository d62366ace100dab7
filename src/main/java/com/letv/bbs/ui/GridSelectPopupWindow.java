/*
 * Popup holding a four-column GridView over an internal list. showAsDropDownAt records which
 * position to colour and shows the popup under an anchor, and a tap closes it and reports the
 * position and id to the GridItemListener. A tap does not change selected; the next
 * showAsDropDownAt call sets it.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down grid of all categories, with the current one highlighted. Choosing one closes the
 * popup and tells the GridItemListener.
 */
public class GridSelectPopupWindow<T> extends PopupWindow implements AdapterView.OnItemClickListener {
    private final GridView gridView;
    private final List<T> items = new ArrayList<T>();
    private GridItemListener itemListener;
    /**
     * -1 matches no position, so no item is highlighted until showAsDropDownAt runs.
     */
    int selected = -1;

    public GridSelectPopupWindow(Context context) {
        super(context);
        gridView = new GridView(context);
        gridView.setNumColumns(4);
        gridView.setBackgroundColor(Color.WHITE);
        // Ten density-independent pixels, converted and truncated: 30 px at density 3.0, 15 px at
        // 1.5. The value is used for both padding and row spacing.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        gridView.setPadding(pad, pad, pad, pad);
        gridView.setVerticalSpacing(pad);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                // Both colours are set every time, because a recycled view would otherwise keep
                // the highlight from another position.
                view.setTextColor(position == selected ? 0xFFFC5050 : Color.DKGRAY);
                return view;
            }
        });
        setContentView(gridView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        ((ArrayAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    public void setItemListener(GridItemListener listener) {
        itemListener = listener;
    }

    /** Shows the grid under the anchor with the item at selected highlighted. */
    public void showAsDropDownAt(View anchor, int selected) {
        // Set before notifying, so the redrawn cells use the new highlight.
        this.selected = selected;
        ((ArrayAdapter) gridView.getAdapter()).notifyDataSetChanged();
        showAsDropDown(anchor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        // With ArrayAdapter the id equals the position.
        if (itemListener != null) itemListener.onGridItemClick(position, id);
    }
}
