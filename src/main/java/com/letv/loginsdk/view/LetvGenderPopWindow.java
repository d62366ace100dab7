/*
 * Bottom popup listing the two gender labels from string resources, one tappable row each, with
 * the row whose label equals the current gender marked as selected. Tapping a row passes its label
 * text to the callback and closes the popup. showPopupWindow toggles it open or shut.
 */
package com.letv.loginsdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.loginsdk.R;
import com.letv.loginsdk.network.task.PopWindowCallback;

/**
 * Gender choice at the bottom of the profile page; hands back the label picked.
 */
public class LetvGenderPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Shared by both rows, which register this popup as their click listener.
     */
    private final PopWindowCallback mCallback;

    public LetvGenderPopWindow(String currentGender, Activity activity, PopWindowCallback callback) {
        mCallback = callback;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (int labelId : new int[]{R.string.personalinfo_men, R.string.personalinfo_women}) {
            TextView item = new TextView(activity);
            String label = activity.getString(labelId);
            item.setText(label);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 30, 0, 30);
            // Only an exact match with a label marks a row, so a gender held in any other form
            // leaves both rows unselected.
            item.setSelected(label.equals(currentGender));
            item.setOnClickListener(this);
            content.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only the label rows use this listener; the caller gets the
        // displayed text, not a code.
        mCallback.getCallBackData(((TextView) v).getText().toString());
        dismiss();
    }
}
