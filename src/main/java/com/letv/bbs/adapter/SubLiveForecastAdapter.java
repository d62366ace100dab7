/*
 * Binds live forecast rows for BaseSingleLayoutAdapter, which supplies the row layout and a
 * ViewHolder for each item. Each row shows the start time as hours and minutes, and the title.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.ViewHolder;

import java.util.List;

public class SubLiveForecastAdapter extends BaseSingleLayoutAdapter {
    private final static String tag = "SubLiveForecastAdapter";

    public SubLiveForecastAdapter(Context context, List list, int resource) {
        super(context, list, resource);
    }

    public SubLiveForecastAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object object, int position) {
        // Items must be OfficalLives; any other type fails this cast with a ClassCastException.
        OfficalLivesBean.OfficalLives on = (OfficalLivesBean.OfficalLives) object;
        TextView time = (TextView) holder.findView(R.id.time);
        TextView name = (TextView) holder.findView(R.id.name);
        time.setText(DateUtils.formatTimestamp(on.starttime,"HH:mm"));
        name.setText(on.title);
    }
}
