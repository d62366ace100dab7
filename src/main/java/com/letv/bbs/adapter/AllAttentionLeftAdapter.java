/*
 * Binds a left-hand category list in which one row, the selected position, is drawn highlighted.
 * convert stores each row's position as a tag on its layout and indicator. updateItemState then
 * reads the position back and sets colour, weight and divider visibility. setSelectedPosition
 * changes the selection and rebinds every row. Category text is bound only when the adapter was
 * built with PAL_USE_TAG.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.TopicCategoriesBean;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ViewHolder;

import java.util.List;

public class AllAttentionLeftAdapter extends BaseSingleLayoutAdapter {

    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    private final String logTag = "AllAttentionLeftAdapter";

    private String tag;
    public static final String PAL_USE_TAG = "palusetag";
    public static final String FOLLOW_TAG = "followtag";

    public AllAttentionLeftAdapter(Context context, int layoutId, String tag) {
        super(context, layoutId);
        this.tag = tag;
    }

    /**
     * This constructor leaves tag null, so convert sets no text on the rows.
     */
    public AllAttentionLeftAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(Context context, ViewHolder helper, Object obj,
                        int position) {
        TextView name = (TextView) helper.getView(ResourceIds.id.left_category_item);
        RelativeLayout layout = (RelativeLayout) helper.getView(ResourceIds.id.rl_my_palidentification_layout);
        View leftIndicator = helper.getView(ResourceIds.id.palidentification_left_indicator);
        View v1 = helper.getView(ResourceIds.id.item_divider_top);
        View v2 = helper.getView(ResourceIds.id.item_divider1_bottom);
        View bottom3 = helper.getView(ResourceIds.id.item_divider3_bottom);
        // The position tag must be set before updateItemState, which parses it back from the
        // layout's tag.
        layout.setTag(position);
        leftIndicator.setTag(position);
        updateItemState(layout, leftIndicator, name, v1, v2, bottom3);

        if (TextUtils.equals(tag, PAL_USE_TAG)) {
            TopicCategoriesBean.TopicCategories topicCategories = (TopicCategoriesBean.TopicCategories) obj;

            LemeLog.printD(logTag, "topicCategories.catname:=" + topicCategories.catname);
            name.setText(topicCategories.catname);
        }else if (TextUtils.equals(tag, FOLLOW_TAG)) {

        }
    }

    public void updateItemState(View rlMyPalidentificationLayout,
                                View palidentificationLeftIndicator, TextView category_name,
                                View v1, View v2, View divider3) {
        // Reads the tag as a string and parses it, so a layout without a tag fails here.
        int position = Integer.valueOf(rlMyPalidentificationLayout.getTag()
                .toString());
        final TextPaint paint = category_name.getPaint();
        // Both branches set every property because rows are recycled, and a reused row would
        // otherwise keep the previous row's selected look.
        if (selectedPosition == position) {
            rlMyPalidentificationLayout.setSelected(true);
            palidentificationLeftIndicator.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
            category_name.setTextColor(context.getResources().getColor(
                    ResourceIds.color.base_color_ff3232));
            // Fake bold is set on the TextView's own paint, so it affects only this row's label.
            paint.setFakeBoldText(true);
            v1.setVisibility(View.GONE);
        } else {
            rlMyPalidentificationLayout.setSelected(false);
            palidentificationLeftIndicator.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            v1.setVisibility(View.VISIBLE);
            category_name.setTextColor(context.getResources().getColor(
                    ResourceIds.color.base_color_404040));
            paint.setFakeBoldText(false);
        }
    }
}
