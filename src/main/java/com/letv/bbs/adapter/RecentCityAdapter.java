/*
 * Lists cities for a picker. getView inflates a row only when no recycled row is offered, takes
 * the cached name view from the row's tag, and shows the entry's fname passed through
 * GeoUtil.removeCitySuffix.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.CityListBean.CityList;
import com.letv.bbs.utils.GeoUtil;

import java.util.List;

/**
 * Plain adapter over a list of city entries, each shown by name with the city suffix removed.
 */
public class RecentCityAdapter extends BaseAdapter{

    List<CityList> cities;
    
    Context context;
    
    public RecentCityAdapter(Context context, List<CityList> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // cities must not be null, or this throws.
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the CityList entry itself, and throws for a position outside the list.
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id does not follow its city when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CityViewHolder holder = null;
        // Inflates a row only when there is no recycled view, and keeps the holder in the view tag
        // so later binds skip findViewById.
        if (view == null) {
            holder = new CityViewHolder(this);
            // With a null parent, the layout parameters declared on the item's root are not
            // applied.
            view = LayoutInflater.from(this.context).inflate(R.layout.location_city_list_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.location_city_name);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }
        String name = cities.get(position).fname;
        holder.nameView.setText(GeoUtil.removeCitySuffix(name));
        return view;
    }

}
