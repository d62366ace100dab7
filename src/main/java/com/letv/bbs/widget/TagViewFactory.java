/*
 * Builds a chip in code: a horizontal LinearLayout with padding and the selector background,
 * holding the name as a TextView and, for type 1, a small delete icon. The name is also set as the
 * chip's tag, so a handler can tell which tag a chip stands for. The chip is returned unattached,
 * already carrying its FlowLayoutParams.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;

/**
 * Builds the tag chips of the topic composer: type 0 is a plain tag, type 1 a chosen tag with a
 * remove button (id remove_tag). Each chip carries FlowLayoutParams with a right and bottom margin.
 */
public class TagViewFactory {
    private final Context context;

    public TagViewFactory(Context context) {
        this.context = context;
    }

    public LinearLayout createTagView(int type, String name, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is 10 dp horizontally and 5 dp vertically. The 5 dp value is reused for the
        // icon's left gap and the chip's outer margins. At density 2 these come to 20 px and 10
        // px.
        int padH = (int) (10 * density);
        int padV = (int) (5 * density);
        LinearLayout tagView = new LinearLayout(context);
        tagView.setOrientation(LinearLayout.HORIZONTAL);
        tagView.setGravity(Gravity.CENTER_VERTICAL);
        tagView.setPadding(padH, padV, padH, padV);
        tagView.setBackgroundResource(R.drawable.tag_drawable_item_selector);
        // With the name as its tag, a click handler can identify the chip without looking into its
        // children.
        tagView.setTag(name);
        TextView text = new TextView(context);
        text.setText(name);
        tagView.addView(text);
        // Any type other than 1 gives a plain chip with no icon.
        if (type == 1) {
            ImageView remove = new ImageView(context);
            // The fixed id lets callers find the icon on a chip with findViewById to attach the
            // remove action.
            remove.setId(R.id.remove_tag);
            remove.setImageResource(android.R.drawable.ic_delete);
            int size = (int) (16 * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = padV;
            tagView.addView(remove, lp);
        }
        FlowLayoutParams params = new FlowLayoutParams(FlowLayoutParams.WRAP_CONTENT, FlowLayoutParams.WRAP_CONTENT);
        // Only right and bottom margins are set, so both the chips within a row and the rows
        // themselves end up 5 dp apart.
        params.rightMargin = padV;
        params.bottomMargin = padV;
        tagView.setLayoutParams(params);
        return tagView;
    }
}
