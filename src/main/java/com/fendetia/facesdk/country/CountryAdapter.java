/*
 * Backs a list of countries grouped by initial letter. Each item is a String array whose index 0
 * is the group letter, index 1 the shown name and index 3 the dialing code, which is shown with a
 * leading plus. getView reuses rows through a ViewHolder stored as the view tag. It calls
 * findPosition to show the letter header and divider only on the first row of each group, so the
 * list must be ordered by letter.
 */
package com.fendetia.facesdk.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendetia.facesdk.common.ResourceUtil2;

import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter {
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	ViewHolder holder = null;

	public CountryAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Linear scan that returns the index of the first item whose group letter equals the argument,
	 * or -1 if there is none; for items lettered A, A, B a lookup of "B" returns 2. A null
	 * argument throws, because equals is called on it.
	 */
	public int findPosition(String catorgory) {
		int position = -1;
		for (int i = 0; i < this.getCount(); i++) {
			if (catorgory.equals(((String[]) items.get(i))[0])) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The layout and view ids are looked up by name through ResourceUtil2, so resources with these
	 * names must exist for inflation and findViewById to succeed.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					ResourceUtil2.getResourceId(context, "layout",
							"superid_item_countrypage"), null);
			holder = new ViewHolder();
			holder.catalogView = (TextView) convertView.findViewById(ResourceUtil2
					.getResourceId(context, "id", "catalog"));
			holder.lineView = convertView.findViewById(ResourceUtil2
					.getResourceId(context, "id", "linecatalog"));
			holder.nameView = (TextView) convertView.findViewById(ResourceUtil2
					.getResourceId(context, "id", "countryname"));
			holder.codeView = (TextView) convertView.findViewById(ResourceUtil2
					.getResourceId(context, "id", "countrycode"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Show the catalog header only on the first entry of each letter group
		if (position == findPosition(((String[]) items.get(position))[0])) {
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.lineView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(((String[]) items.get(position))[0]);
		} else {
			holder.catalogView.setVisibility(View.GONE);
			holder.lineView.setVisibility(View.GONE);
		}
		holder.nameView.setText(((String[]) items.get(position))[1]);
		holder.codeView.setText("+"+((String[]) items.get(position))[3]);
		return convertView;
	}

}
