/*
 * Bottom popup with two side-by-side NumberPickers, province on the left and city on the right.
 * The cities follow the province: every province change reloads the city picker from the AreaBean
 * map. OK sends both chosen names to PopWindowCallback, or "" for a picker with no names, then
 * closes. showPopupWindow opens it, or closes it when it is already open.
 */
package com.letv.loginsdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.letv.loginsdk.R;
import com.letv.loginsdk.bean.AreaBean;
import com.letv.loginsdk.network.task.PopWindowCallback;

/**
 * Province and city choice at the bottom of the profile page, from the server's area list; hands
 * back the province and city picked.
 */
public class AddressAreaPopwindow extends PopupWindow {
    private final AreaBean mAreaBean;
    private final NumberPicker mProvincePicker;
    private final NumberPicker mCityPicker;

    public AddressAreaPopwindow(AreaBean areaBean, Activity activity, final PopWindowCallback callback) {
        mAreaBean = areaBean;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout pickers = new LinearLayout(activity);
        mProvincePicker = new NumberPicker(activity);
        mCityPicker = new NumberPicker(activity);
        // Zero width with weight 1 gives each picker half the row.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        pickers.addView(mProvincePicker, half);
        // The city picker gets a copy of the parameters, since one LayoutParams should not be
        // shared by two views.
        pickers.addView(mCityPicker, new LinearLayout.LayoutParams(half));
        content.addView(pickers);
        String[] provinces = areaBean.getProvince();
        mProvincePicker.setMinValue(0);
        // With no provinces the range is 0..0, so the picker stays valid.
        mProvincePicker.setMaxValue(Math.max(provinces.length - 1, 0));
        // Null makes the picker show plain numbers. selected() then gives "".
        mProvincePicker.setDisplayedValues(provinces.length == 0 ? null : provinces);
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(newVal);
            }
        });
        // Fills the cities for the first province before the user touches anything.
        showCities(0);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both pickers at click time, so the city always matches the province shown.
                String province = selected(mProvincePicker);
                callback.getAreaCallBackData(province, selected(mCityPicker));
                dismiss();
            }
        });
        content.addView(ok, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // A background is set so touches outside the window can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
    }

    private void showCities(int provinceIndex) {
        String[] provinces = mAreaBean.getProvince();
        // A province without an entry in the map gives no cities.
        String[] cities = provinces.length == 0 ? null : mAreaBean.getmAreaMap().get(provinces[provinceIndex]);
        // Clearing the names first, then setting the range, then setting the new names keeps the
        // picker from matching an old array against a new range, for example going from 10 cities
        // to 3.
        mCityPicker.setDisplayedValues(null);
        mCityPicker.setMinValue(0);
        mCityPicker.setMaxValue(cities == null || cities.length == 0 ? 0 : cities.length - 1);
        mCityPicker.setDisplayedValues(cities == null || cities.length == 0 ? null : cities);
    }

    private static String selected(NumberPicker picker) {
        String[] values = picker.getDisplayedValues();
        // With no names the current value has no text, so "" stands for "nothing chosen".
        return values == null ? "" : values[picker.getValue()];
    }

    public void showPopupWindow(View parent) {
        // A second call while the window is shown closes it.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }
}
