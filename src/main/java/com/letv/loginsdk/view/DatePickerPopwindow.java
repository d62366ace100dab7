/*
 * Builds a bottom popup holding a DatePicker and an OK button, with the picker starting at the
 * date parsed from the given string. OK formats the picked date back into zero-padded
 * year-month-day, hands it to the callback and closes the popup. showPopupWindow toggles between
 * showing and dismissing.
 */
package com.letv.loginsdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.letv.loginsdk.R;
import com.letv.loginsdk.network.task.PopWindowCallback;

import java.util.Locale;

/**
 * Birthday choice at the bottom of the profile page, starting at the given "yyyy-MM-dd" date;
 * hands back the date picked in that form.
 */
public class DatePickerPopwindow extends PopupWindow {

    public DatePickerPopwindow(String date, Activity activity, final PopWindowCallback callback) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        final DatePicker picker = new DatePicker(activity);
        // A null date, or one that does not split into three parts, leaves the picker at its
        // default date; a non-numeric part does the same.
        String[] parts = date == null ? new String[0] : date.split("-");
        if (parts.length == 3) {
            try {
                // DatePicker months run from 0, so "1990-05-07" becomes updateDate(1990, 4, 7).
                picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        content.addView(picker);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month goes back up by one and Locale.US keeps the digits ASCII, so 1990, 4,
                // 7 gives "1990-05-07".
                callback.getCallBackData(String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
                dismiss();
            }
        });
        content.addView(ok, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches dismiss the popup on older platforms.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
    }

    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }
}
