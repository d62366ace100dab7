/*
 * Binds a list of maps to the sheet's rows, reading each field through the key names in keys.
 * Header rows (sheet.hasHeader) use ItemHolder; plain and logo rows use ListItemHolder. Rendering
 * follows sheet state: checkedPosition, checkedPositions, pendingItems, selectedItems, colorMap
 * and theme. The click listeners change that state and then call notifyDataSetChanged, so getView
 * works out every row's colours and check marks again on each redraw. Binding also writes back to
 * the sheet, turning touchOutsideCancel off when rows carry tail fields.
 */
package com.letv.shared.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.shared.R;

import java.util.List;
import java.util.Map;

class SheetListAdapter extends BaseAdapter {

    final BottomSheet sheet;
    boolean showLogo;
    private boolean simple;
    /**
     * Passed as the first argument to the header checkbox's setColors.
     */
    private int viewType;


    public SheetListAdapter(BottomSheet sheet, Context context, List items,
                            String[] keys, boolean showLogo, boolean simple) {
        this.sheet = sheet;
        this.keys = keys;
        this.items = items;
        this.showLogo = showLogo;
        this.inflater = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.simple = simple;
    }

    /**
     * This constructor leaves showLogo false, so non-header rows use the plain layout; viewtype
     * matters only for header rows.
     */
    public SheetListAdapter(BottomSheet sheet, Context context, List items,
                            String[] keys, int viewtype) {
        this.sheet = sheet;
        this.keys = keys;
        this.items = items;
        this.inflater = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.viewType = viewtype;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (sheet.hasHeader) {
            ItemHolder header = null;
            if (row == null) {
                header = new ItemHolder(this);
                // One key means a title-only header row. Otherwise keys[0], keys[1] and keys[2]
                // hold the icon Drawable, the title and the subtitle.
                if(this.keys.length == 1)
                    row = this.inflater.inflate(R.layout.le_bottomsheet_slidetop_simple,null);
                else {
                    row = this.inflater.inflate(R.layout.le_bottomsheet_slidetop, null);
                    header.icon = (ImageView) row.findViewById(R.id.le_bottomsheet_slidetop_icon);
                    header.subtitle = (TextView) row.findViewById(R.id.le_bottomsheet_subtext);
                }
                header.title = ((TextView) row.findViewById(R.id.le_bottomsheet_text));
                header.checkBox = (LeCheckBox)row.findViewById(R.id.le_bottomsheet_listview_item_chkbox);
                // The checkbox does not take clicks, so a tap on the row reaches the list's item
                // listener.
                header.checkBox.setClickable(false);
                if(this.keys.length > 1 && sheet.closeOnItemClick) {
                    header.checkBox.setColors(viewType,-1);
                }
                row.setTag(header);
            } else {
                header = (ItemHolder) row.getTag();
            }
            if (this.keys.length == 1) {
                // The map value must be a String, because it is cast directly.
                header.title.setText((String)((Map) this.items.get(position)).get(this.keys[0]));
                // Only with closeOnItemClick does the checked row get a checked box and the
                // sheet's blue title; without it, the row keeps the state it already had.
                if (sheet.checkedPosition == position) {
                    if(sheet.closeOnItemClick) {
                        header.checkBox.setChecked(true);
                        header.title.setTextColor(sheet.COLOR_DEFAULT_BLUE);
                    }
                } else if (sheet.checkedPosition != position){
                    header.checkBox.setChecked(false);
                    header.title.setTextColor(0xff414141);
                }
            } else {
                // checkedPositions needs an entry for every position, with 1 meaning checked.
                if (this.sheet.checkedPositions.get(position).intValue() == 1) {
                    header.checkBox.setChecked(true);
                } else {
                    header.checkBox.setChecked(false);
                }
                header.icon
                        .setImageDrawable((Drawable) ((Map) this.items.get(position))
                                .get(this.keys[0]));
                header.title.setText((String)((Map) this.items.get(position)).get(this.keys[1]));
                header.subtitle.setText((String)((Map) this.items.get(position)).get(this.keys[2]));
            }
        } else {
            ListItemHolder holder = null;
            if (row == null) {
                holder = new ListItemHolder(this);
                if (this.showLogo) {
                    row = this.inflater.inflate(R.layout.le_bottomsheet_list_item_logo, null);
                    holder.logoView = ((ImageView) row.findViewById(R.id.le_bottomsheet_img_logo));
                    holder.lineView = ((ImageView) row.findViewById(R.id.le_bottomsheet_img_line));
                    holder.titleView = ((TextView) row.findViewById(R.id.le_bottomsheet_text_logo));
                    holder.tailView = ((TextView) row.findViewById(R.id.le_bottomsheet_img_logo_tail));
                    holder.checkBox = (LeCheckBox) row.findViewById(R.id.le_bottomsheet_listview_item_logo_chkbox);
                    holder.arrowCheckBox = (LeCheckBox) row.findViewById(R.id.le_bottomsheet_listview_item_logo_chkbox1);
                    holder.lineView.setVisibility(View.GONE);
                    holder.rowLayout = (LinearLayout)row.findViewById(R.id.le_bottomsheet_listview_item_logo);
                } else {
                    row = this.inflater.inflate(R.layout.le_bottomsheet_list_item, null);
                    holder.titleView = ((TextView) row.findViewById(R.id.le_bottomsheet_text));
                    holder.tailView = ((TextView) row .findViewById(R.id.le_bottomsheet_img_tail));
                    holder.checkBox = (LeCheckBox)row.findViewById(R.id.le_bottomsheet_listview_item_chkbox);
                    holder.arrowCheckBox = (LeCheckBox)row.findViewById(R.id.le_bottomsheet_listview_item_chkbox1);
                    holder.rowLayout = (LinearLayout)row.findViewById(R.id.le_bottomsheet_listview_item);
                }
                holder.checkBox.setClickable(false);
                // A range or navigation value of -1 means unset and leaves that arrow checkbox
                // colour at its default.
                if(sheet.rangeStart != -1 && sheet.rangeMiddle != -1){
                    holder.arrowCheckBox.setColors(sheet.rangeStart,sheet.rangeMiddle);
                }
                if(sheet.rangeEnd != -1) {
                    holder.arrowCheckBox.setArrowColor(sheet.rangeEnd);
                }
                if(sheet.navigationIndex != -1) {
                    holder.arrowCheckBox.setBoxBorderColor(sheet.navigationIndex);
                }
                if(sheet.itemCheckable && sheet.theme != 7) {
                    holder.checkBox.attachTextView(holder.titleView, sheet.titleColor);
                }
                row.setTag(holder);
            } else {
                holder = (ListItemHolder) row.getTag();
            }

            // Theme 7 swaps in the black background selector, and reapplies it on every bind,
            // recycled rows included.
            if(sheet.theme == 7 && holder.rowLayout != null){
                holder.rowLayout.setBackgroundResource(R.drawable.le_bottomsheet_listitem_selector_black);
            }

            // When the sheet does not auto-dismiss, the arrow checkbox replaces the plain one and
            // shows the toggled pendingItems state.
            if(!sheet.autoDismiss) {
                holder.arrowCheckBox.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
            }

            // Logo rows read an Integer drawable resource from keys[0] and the title from keys[1];
            // four keys add tail text at keys[2] and a tail background Drawable at keys[3]. Plain
            // rows shift these down by one, so three keys mean title, tail text and tail
            // background.
            if (this.showLogo) {
                holder.logoView.setImageResource(((Integer)((Map) this.items.get(position)).get(this.keys[0])));
                holder.titleView.setText((String)((Map) this.items.get(position)).get(this.keys[1]));
                if (this.keys.length == 4) {
                    // Having tail fields turns touchOutsideCancel off for the whole sheet, which
                    // hides the plain checkbox on every row bound afterwards.
                    sheet.touchOutsideCancel = false;
                    Object tail = ((Map) this.items.get(position)).get(this.keys[2]);
                    // A null tail value hides the tail view, which matters for recycled rows that
                    // showed a tail before.
                    if (tail != null) {
                        holder.tailView.setVisibility(View.VISIBLE);
                        holder.tailView.setText((String)tail);
                        holder.tailView.setTextColor(sheet.tailTextColor);
                        holder.tailView.setBackground((Drawable)((Map) this.items.get(position)).get(this.keys[3]));
                    } else {
                        holder.tailView.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.titleView.setText((String)((Map) this.items.get(position)).get(this.keys[0]));
                if (this.keys.length == 3) {
                    sheet.touchOutsideCancel = false;
                    Object tail = ((Map) this.items.get(position)).get(this.keys[1]);
                    if (tail != null) {
                        holder.tailView.setVisibility(View.VISIBLE);
                        holder.tailView.setText((String)tail);
                        holder.tailView.setTextColor(sheet.tailTextColor);
                        holder.tailView.setBackground((Drawable) ((Map) this.items.get(position)).get(this.keys[2]));
                    } else {
                        holder.tailView.setVisibility(View.GONE);
                    }
                }
            }


            // The title colour is settled in order of precedence: the disabled or default colour
            // first, then the blue highlight for the checked row, then a colorMap override, and
            // the pending state last. Positions in selectedItems count as disabled and get a
            // dimmed colour.
            boolean disabled = false;
            if ((this.sheet.selectedItems != null)
                    && (this.sheet.selectedItems.contains(Integer
                    .valueOf(position)))) {
                if(sheet.theme == 7) {
                    holder.titleView.setTextColor(0x4CFFFFFF);
                }else {
                    holder.titleView.setTextColor(sheet.COLOR_UNABLE );
                }
                disabled = true;
            } else {
                holder.titleView.setTextColor(getDefaultTextColor());
            }
            //高亮当前选中
            if (position == sheet.checkedPosition
                    && disabled == false
                    && true == sheet.touchOutsideCancel && sheet.itemDismiss ) {
                holder.titleView.setTextColor(sheet.COLOR_DEFAULT_BLUE);
            }
            // colorMap entries apply here only to enabled rows of sheets that auto-dismiss; the
            // pendingItems branch below applies them in the other case.
            if( sheet.colorMap != null && sheet.colorMap.containsKey(position) && sheet.autoDismiss && disabled == false ) {
                holder.titleView.setTextColor(sheet.colorMap.get(position));
            }
            // With touchOutsideCancel off, no row shows the plain checkbox, whatever the
            // selection.
            if (!sheet.touchOutsideCancel) {
                holder.checkBox.setVisibility(View.GONE);
            } else{
                // For single choice, this clears any other checked row and checks the selected row
                // unless it is disabled. Only rows whose box is in the wrong state are changed.
                if(true == sheet.touchOutsideCancel && sheet.checkedPosition != -1 && sheet.autoDismiss){

                    if(sheet.checkedPosition != position && holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(false);
                    }
                    else if(position == sheet.checkedPosition && holder.checkBox.isChecked() == false){

                        if(disabled) {
                            holder.checkBox.setChecked(false);
                        }else {
                            holder.checkBox.setChecked(true);

                            // The arrow takes titleColor when the title is not already blue and
                            // itemDismiss is set. Without itemDismiss, the arrow follows the
                            // title's current colour.
                            if(holder.titleView.getCurrentTextColor() != sheet.COLOR_DEFAULT_BLUE && sheet.itemDismiss){
                                holder.checkBox.setArrowColorWithoutBorder(sheet.titleColor);
                            }else if (!sheet.itemDismiss){
                                holder.checkBox.setArrowColorWithoutBorder(holder.titleView.getCurrentTextColor());
                            }
                        }
                    }
                }

                if(sheet.touchOutsideCancel && !sheet.autoDismiss){

                    // pendingItems must already exist here, because contains is called on it
                    // directly. Pending rows take rangeStart as their title colour, or the default
                    // blue when rangeStart is -1.
                    if(sheet.pendingItems.contains(position)){
                        holder.arrowCheckBox.setChecked(true);
                        holder.titleView.setTextColor(sheet.rangeStart == -1 ? sheet.COLOR_DEFAULT_BLUE : sheet.rangeStart);
                    }
                    else{
                        holder.arrowCheckBox.setChecked(false);
                        if( sheet.colorMap != null && sheet.colorMap.containsKey(position) && disabled == false ) {
                            holder.titleView.setTextColor(sheet.colorMap.get(position));
                        }
                        else if( disabled == false ) {
                            holder.titleView.setTextColor(getDefaultTextColor());
                        }
                    }

                    // Fires on every bind, not only on taps, so the callback gets each visible
                    // row's state again after every redraw.
                    if(sheet.itemCallback != null) {
                        sheet.itemCallback.onItemChecked(position,holder.arrowCheckBox.isChecked());
                    }
                }
            }
        }
        return row;
    }

    /**
     * Theme 7 uses translucent white text; other themes use the sheet's default title colour.
     */
    private int getDefaultTextColor() {
        if(sheet.theme == 7){
            return 0xCCFFFFFF;   //#CCFFFFFF
        }else{
            return sheet.COLOR_TITLE_DEFAULT;
        }
    }

    /**
     * Rows listed in selectedItems report disabled, so the ListView sends them no clicks. Other
     * rows fall back to BaseAdapter, which enables them.
     */
    @Override
    public boolean isEnabled(int position) {
        if (this.sheet.selectedItems != null
                && this.sheet.selectedItems.size() > 0) {
            for (int i = 0; i < this.sheet.selectedItems.size(); i++) {
                if (position == this.sheet.selectedItems.get(i)
                        .intValue()) {
                    return false;
                }
            }
        }
        return super.isEnabled(position);
    }

    private int dpToPx(float dp) {
        float scale = this.sheet.context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5F);
        return px;
    }

    /**
     * Key names used to read fields from each row map; how many there are selects the row format.
     */
    String[] keys;
    /**
     * Holds one map per row, read by position; getCount returns its size.
     */
    List<Map<String, Object>> items;
    private LayoutInflater inflater;
}
