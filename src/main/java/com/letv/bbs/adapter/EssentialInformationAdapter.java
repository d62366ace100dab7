/*
 * Backs a list view with a list of strings followed by one extra footer row. Items are appended
 * with addItems or dropped with clear, and each call notifies the view. getView reuses a recycled
 * view and its holder, showing the text for item rows and the trailing layout for the last row.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;

import java.util.ArrayList;
import java.util.List;

public class EssentialInformationAdapter extends BaseAdapter {
	private List<String> items = new ArrayList<String>();
	private final String tag = "EssentialInformationAdapter";
	private Context context;
	public EssentialInformationAdapter(Context context){
		this.context = context;
	}
	/**
	 * Null or empty input returns early without notifying the view; otherwise the items are
	 * appended to the existing ones, not replacing them.
	 */
	public void addItems(List<String> items){
		if(items == null || items.size() <=0){
			return ;
		}
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	public void clear(){
		if(items !=null && items.size() >0){
			items.clear();
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// one extra row at the end shows the trailing layout
		return items.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EssentialInformationHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_essentialinformation, null);
			holder = new EssentialInformationHolder();
			holder.text = (TextView)convertView.findViewById(R.id.essential_information_text);		
			holder.layout = (LinearLayout)convertView.findViewById(R.id.essential_information_layout);
			convertView.setTag(holder);
		}else{
			holder = (EssentialInformationHolder)convertView.getTag();
		}
		// The footer is the row just past the items: with 3 items the count is 4, and position 3
		// hides the text and shows the layout.
		if(position == items.size()){
			holder.text.setVisibility(View.GONE);
			holder.layout.setVisibility(View.VISIBLE);
		}else{
			
			holder.text.setVisibility(View.VISIBLE);
			holder.layout.setVisibility(View.GONE);
			holder.text.setText(items.get(position));
		}
		return convertView;
	}

}
