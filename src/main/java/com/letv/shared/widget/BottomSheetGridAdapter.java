/*
 * Binds a list of maps to grid cells: keys[0] gives each item's icon, as a resource id or a
 * Drawable, and keys[1] gives its title string. The constructor loads one Animation per data item
 * from the same resource, and every getView re-times it, so cells start one after another by
 * position. setSelectedText marks one position whose subtitle shows text while the others hide
 * theirs. setLineCount sets the title height for cells inflated afterwards.
 */
package com.letv.shared.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.shared.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BottomSheetGridAdapter extends BaseAdapter {
    /**
     * Step in milliseconds for both the start offset and the duration; it is public and static, so
     * changing it affects every adapter.
     */
    public static int baseDelay = 33;
    private static final float durationFactor = 8.0E-1F;
    private static final float startOffsetFactor = 6.6E-1F;
    private List<Animation> animations;
    private List<Map<String, Object>> data;
    private String[] keys;
    private LayoutInflater inflater;
    private int lineCount;
    private String selectedText;
    /**
     * -1 means no selection, and getView then leaves subtitles as they were inflated or last
     * bound.
     */
    private int selectedPosition = -1;

    public BottomSheetGridAdapter(Context context, List<Map<String, Object>> data, String[] keys) {
        this.keys = keys;
        this.data = data;
        inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
        animations = new ArrayList();
        int i = 0;
        // Loads a separate Animation per item because each holds its own start offset; data must
        // not grow later, since getView indexes this list by position.
        while (true)
        {
            if (i >= data.size())
                return;
            animations.add(AnimationUtils.loadAnimation(context, R.anim.le_licence_slide_bottom_in));
            ++i;
        }
    }

    @Override
    public int getCount(){
        return this.data.size();
    }

    @Override
    public Object getItem(int position){
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        GridItemHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.le_bottomsheet_grid_item, null);
            holder = new GridItemHolder(this);
            holder.icon = ((ImageView)convertView.findViewById(R.id.le_bottomsheet_gridview_img));
            holder.title = ((TextView)convertView.findViewById(R.id.le_bottomsheet_gridview_text));
            holder.subtitle = ((TextView)convertView.findViewById(R.id.le_bottomsheet_gridview_text1));
            // lineCount stays 0 unless setLineCount received a value above 1, and it is read only
            // when a cell is first inflated, so recycled cells keep their earlier line setting.
            if (this.lineCount > 1)
            {
                holder.title.setLines(this.lineCount);
                holder.title.setMinLines(this.lineCount);
            }
            else
            {
                holder.title.setSingleLine(true);
            }
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            convertView.setTag(holder);
        }
        else
        {
            holder = (GridItemHolder) convertView.getTag();
        }
        // An Integer is used as a drawable resource id and a Drawable is set directly; any other
        // value leaves the recycled icon unchanged.
        Object tempObj = data.get(position).get(keys[0]);
        if ((tempObj instanceof Integer))
            holder.icon.setImageResource(((Integer) tempObj).intValue());
        else if ((tempObj instanceof Drawable))
        {
            holder.icon.setImageDrawable(((Drawable) tempObj));
        }
        if (this.selectedPosition != -1)
        {
            if (this.selectedPosition == position)
            {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(this.selectedText);
            }
            else
            {
                holder.subtitle.setVisibility(View.INVISIBLE);
                holder.subtitle.setText("");
            }
        }

        holder.title.setText((String)data.get(position).get(keys[1]));
        tempObj = animations.get(position);
        ((Animation)tempObj).setStartOffset((long)(baseDelay * (position + 1) * startOffsetFactor));
        if(position < 6)
            ((Animation)tempObj).setDuration((long)(baseDelay * 10 * durationFactor));
        else
            ((Animation)tempObj).setDuration((long)(baseDelay * 9 * durationFactor));
        convertView.setAnimation((Animation)tempObj);
        return convertView;
    }

    public void setSelectedText(int position, String text){
        // Null or empty text is ignored and any earlier selection is kept; otherwise the list is
        // rebound so the new subtitle shows.
        if (!TextUtils.isEmpty(text))
        {
            this.selectedPosition = position;
            this.selectedText = text;
            notifyDataSetChanged();
        }
    }

    public void setLineCount(int count)
    {
        // Counts of 1 or less are ignored.
        if (count > 1)
            this.lineCount = count;
    }
}
