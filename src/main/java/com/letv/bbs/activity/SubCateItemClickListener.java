/*
 * Opens GroupBarDetailActivity for the clicked sub-category with its name and fid as extras, and
 * records its userlevel in the activity's pageKey.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class SubCateItemClickListener implements AdapterView.OnItemClickListener {
	
	final GroupSecondActivity activity;
	
	public SubCateItemClickListener(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are offset by 2 for the rows ahead of the data, so position 2 maps to
		// subCateList item 0.
		final String name = activity.subCateList.get(position - 2).fname;
		activity.pageKey = activity.subCateList.get(position - 2).userlevel;
		
		
		Intent in = new Intent(activity, GroupBarDetailActivity.class);
		in.putExtra("name", name);
		
		in.putExtra("id", activity.subCateList.get(position - 2).fid);
		
		activity.startActivity(in);
	}
}
