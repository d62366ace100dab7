/*
 * Shows a user's avatar, avatar frame and a six-axis radar chart of identity scores. Tapping the
 * chart or a separate click area opens the user's identity link. The constructor styles the chart
 * once, taking axis labels from R.array.biaoqian and fixing the Y range at 0 to 100 with its
 * labels hidden. Each bind rebuilds the chart data as two overlaid sets: a constant all-100
 * background shape and the user's scores capped at 100.
 */
package com.letv.bbs.focus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.letv.bbs.R;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.UserIdentityBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.report.ReportDispatcher;

import java.util.ArrayList;

public class IdentityCard {

    private View itemView;
    /**
     * Axis labels read from R.array.biaoqian; the X-axis formatter picks one per axis index.
     */
    String array[];
    private ImageView avatarView;
    private ImageView avatarFrameView;
    private View clickArea;
    private RadarChart radarChart;

    public IdentityCard(View view) {
        itemView = view;
        array = itemView.getResources().getStringArray(R.array.biaoqian);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_icon);
        avatarFrameView = (ImageView) itemView.findViewById(R.id.avatar_frame);
        clickArea = itemView.findViewById(R.id.click_area);
        radarChart = (RadarChart) itemView.findViewById(R.id.rc_identity);
        radarChart.getDescription().setEnabled(false);
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.WHITE);
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.WHITE);
        radarChart.setWebAlpha(30);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo keeps the index inside the array: with six labels, value 7 maps to
                // index 1.
                int index = (int) value % array.length;
                return array[index];
            }

        });
        xAxis.setTextColor(Color.WHITE);

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setAxisLineColor(Color.BLUE);
        // Forcing six labels over 0 to 100 places them every 20 (0, 20, 40, 60, 80, 100).
        yAxis.setLabelCount(6, true);
        yAxis.setTextSize(9f);
        // The fixed range makes the all-100 background fill the outer ring, so scores are drawn
        // against the same scale for every user.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setDrawLabels(false);
        yAxis.setDrawTopYLabelEntry(false);

        radarChart.getLegend().setEnabled(false);
    }

    public void bind(UserIdentityBean.UserIdentity userIdentity) {
        // Null input leaves the card, including its old listeners and chart, untouched.
        if (userIdentity == null) {
            return;
        }
        final String identity_link = userIdentity.identity_link;
        // Turns off the chart's own touch handling, such as rotation and highlighting.
        radarChart.setTouchEnabled(false);
        // Both listeners open the link captured at this bind and call ReportDispatcher's unlock; a
        // later bind replaces them with the new user's link.
        radarChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(v.getContext(), identity_link);
                ReportDispatcher.getInstance(v.getContext()).unlock();
            }
        });
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(v.getContext(), identity_link);
                ReportDispatcher.getInstance(v.getContext()).unlock();
            }
        });
        // An empty URL skips loading, so the view keeps whatever image it showed before.
        if (!TextUtils.isEmpty(userIdentity.avatar)) {
            BitmapHelper.displayWithTagCheck(avatarView.getContext(), userIdentity.avatar, avatarView);
        }
        if (!TextUtils.isEmpty(userIdentity.avatar_frame)) {
            BitmapHelper.displayWithTagCheck(avatarFrameView.getContext(), userIdentity.avatar_frame, avatarFrameView);
        }
        UserIdentityBean.IdentityList identityList = userIdentity.identity_list;
        // Without identity_list the chart data is neither set nor cleared.
        if (identityList != null) {
            ArrayList<RadarEntry> backgroundEntries = new ArrayList<RadarEntry>();
            // Six full-scale entries, one per score axis, form the background shape.
            for (int i = 0; i < 6; i++) {
                backgroundEntries.add(new RadarEntry(100));
            }

            ArrayList<RadarEntry> identityEntries = new ArrayList<RadarEntry>();
            // Order sets the labels: entry i is captioned array[i % array.length], so life_index
            // is under label 0 and consume_index under label 5.
            identityEntries.add(new RadarEntry(clampScore(identityList.life_index)));
            identityEntries.add(new RadarEntry(clampScore(identityList.active_days)));
            identityEntries.add(new RadarEntry(clampScore(identityList.zhaohuan_index)));
            identityEntries.add(new RadarEntry(clampScore(identityList.charm_index)));
            identityEntries.add(new RadarEntry(clampScore(identityList.zhandou_index)));
            identityEntries.add(new RadarEntry(clampScore(identityList.consume_index)));

            //background
            RadarDataSet backgroundSet = new RadarDataSet(backgroundEntries, "Background");
            // The background outline is white at alpha 0x33, and its fill alpha is 40 out of 255.
            backgroundSet.setColor(0x33FFFFFF);
            backgroundSet.setFillColor(Color.WHITE);
            backgroundSet.setDrawFilled(true);
            backgroundSet.setFillAlpha(40);
            backgroundSet.setDrawHighlightIndicators(true);
            backgroundSet.setDrawValues(false);

            //identity
            RadarDataSet identitySet = new RadarDataSet(identityEntries, "Identity");
            identitySet.setColor(0x77000000);
            // The fill color is transparent, so only the 0x77-alpha black outline of the scores is
            // visible.
            identitySet.setFillColor(Color.TRANSPARENT);
            identitySet.setDrawFilled(true);
            identitySet.setFillAlpha(125);
            identitySet.setLineWidth(1.0f);
            identitySet.setDrawHighlightIndicators(true);
            identitySet.setDrawValues(false);

            ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
            // Added first so the background is drawn beneath the score shape.
            sets.add(backgroundSet);
            sets.add(identitySet);

            RadarData data = new RadarData(sets);
            data.setValueTextSize(8f);
            data.setDrawValues(false);
            data.setValueTextColor(Color.WHITE);

            radarChart.setData(data);
            // Redraws the chart with the new data.
            radarChart.invalidate();
        }

    }

    public void release() {
    }

    /**
     * Caps only the top: 130 becomes 100 and 42 stays 42; lower values, negatives included, pass
     * through unchanged.
     */
    private float clampScore(float value) {
        return Math.min(value, 100);
    }

    /**
     * Opens url in ShowWebActivity with show_page set to PAGE_URL, the same way the entrance rows
     * do.
     */
    final void openUrl(Context context, String url) {
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
