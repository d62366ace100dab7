/*
 * Shows forum categories in a list, one row per category with a title and up to six forum buttons
 * split over two radio-group rows. getView fills each row from caidList and tags every button and
 * the row container with its row position. onClick is the one listener for all of them: it reads
 * the tag back to find the category and uses the view id to pick the forum index. It then starts
 * GroupDetailsActivity for a forum, or reports the click and starts GroupSecondActivity for the
 * whole category. addData moves the adapter onto its own list before appending, so the caller's
 * list is never changed.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupDetailsActivity;
import com.letv.bbs.activity.GroupSecondActivity;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.UmengReportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组界面firstfragment中的adapter
 *
 */
public class GroupFirstFragmentAdapter extends BaseAdapter implements View.OnClickListener{
	private Context mcontext = null;
	/**
	 * Every other method reads this list; it is either the constructor's list or, after the first
	 * addData, the very same object as list.
	 */
	private List<CateListBean.CateList> caidList = null;
	/**
	 * Owned by the adapter; it only holds data once addData has copied the current categories into
	 * it.
	 */
	private List<CateListBean.CateList> list = new ArrayList<CateListBean.CateList>();

	/**
	 * The adapter renders caidList only; rows come from that list as given, so changes to it show
	 * after notifyDataSetChanged on the caller's side, until addData replaces it with a copy.
	 */
	public GroupFirstFragmentAdapter(Context context, List<CateListBean.CateList> caidList) {
		this.mcontext = context;
		this.caidList = caidList;
	}
	
	/**
	 * Appends to the separate list field, filled first with the current categories; it then
	 * becomes caidList, which getCount and getView read.
	 */
	public void addData(List<CateListBean.CateList> data) {
		// A null argument is ignored and no refresh happens.
		if (data != null) {
			// The identity check makes the copy happen only once. For example, if the constructor
			// got 3 categories, the first addData of 2 copies the 3 into list, points caidList at
			// it and ends with 5, while the caller's list still holds 3. Later calls just append.
			if (caidList != list) {
				list.clear();
				if (caidList != null) {
					list.addAll(caidList);
				}
				caidList = list;
			}
			list.addAll(data);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// A null caidList gives zero rows, so getItem, getItemId and getView are never reached
		// with it; they assume it is non-null.
		int count = 0;
		if (caidList != null) {
			count = caidList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return caidList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is catid parsed as an int, so a non-numeric catid throws
		// NumberFormatException.
		return Integer.parseInt(caidList.get(position).catid);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The layout is inflated and its views looked up only for a new row; recycled rows reuse
		// the cached ViewHolder.
		if (convertView == null) {
			LayoutInflater mInflater = LayoutInflater.from(mcontext);
			convertView = mInflater.inflate(R.layout.first_qunzu_item, null);
			holder = new ViewHolder();
			holder.tv_second_group = (TextView) convertView.findViewById(R.id.tv_second_group);
			holder.linear_first_qunzu = (LinearLayout) convertView.findViewById(R.id.linear_first_qunzu);
			holder.tv_firstqunliao_title = (TextView) convertView.findViewById(R.id.tv_firstqunliao_title);
			holder.rb_les = (RadioButton) convertView.findViewById(R.id.rb_les);
			holder.rb_pro = (RadioButton) convertView.findViewById(R.id.rb_pro);
			holder.rb_Max = (RadioButton) convertView.findViewById(R.id.rb_Max);
			holder.rb_EUI = (RadioButton) convertView.findViewById(R.id.rb_EUI);
			holder.rb_paishe = (RadioButton) convertView.findViewById(R.id.rb_paishe);
			holder.rb_world = (RadioButton) convertView.findViewById(R.id.rb_world);
			holder.rg_firstGroup = (RadioGroup) convertView.findViewById(R.id.rg_first);
			holder.rg_secondGroup = (RadioGroup) convertView.findViewById(R.id.rg_second);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// The title is cleared here because the code below sets it only when catname is
			// non-null; without this a recycled row would keep the previous category's title.
			holder.tv_firstqunliao_title.setText(null);
		}
		// Tags are rewritten on every bind because a recycled view may have shown another
		// position; onClick parses this tag to find the category.
		holder.rb_les.setTag(position);
		holder.rb_pro.setTag(position);
		holder.rb_Max.setTag(position);
		holder.rb_EUI.setTag(position);
		holder.rb_paishe.setTag(position);
		holder.rb_world.setTag(position);
		holder.linear_first_qunzu.setTag(position);
		holder.rb_les.setOnClickListener(this);
		holder.rb_pro.setOnClickListener(this);
		holder.rb_Max.setOnClickListener(this);
		holder.rb_EUI.setOnClickListener(this);
		holder.rb_paishe.setOnClickListener(this);
		holder.rb_world.setOnClickListener(this);
		holder.linear_first_qunzu.setOnClickListener(this);
		
		if (caidList.get(position).catname != null) {
			holder.tv_firstqunliao_title.setText(caidList.get(position).catname);
		}
		
		if (caidList.get(position).list != null && caidList.get(position).list.size() > 0) {
			holder.rg_firstGroup.setVisibility(View.VISIBLE);
			holder.rg_secondGroup.setVisibility(View.GONE);
			// Blanked because they are filled only when enough forums exist. rb_les is always
			// filled in this branch. With one forum, rb_les shows its name and the other two show
			// empty text.
			holder.rb_pro.setText("");
			holder.rb_Max.setText("");
			if (caidList.get(position).list.size() > 0) {
				holder.rb_les.setText(caidList.get(position).list.get(0).fname);
			}
			if (caidList.get(position).list.size() > 1) {
				holder.rb_pro.setText(caidList.get(position).list.get(1).fname);
			}
			if (caidList.get(position).list.size() > 2) {
				holder.rb_Max.setText(caidList.get(position).list.get(2).fname);
				
				// With exactly three forums only the first row is shown.
				if (caidList.get(position).list.size() == 3) {
					holder.rg_secondGroup.setVisibility(View.GONE);
				}
			}
			// With four forums the second row shows the fourth on its first button, and the fifth
			// and sixth buttons are blanked and disabled until those forums fill them below.
			if (caidList.get(position).list.size() > 3) {
				holder.rb_EUI.setText(caidList.get(position).list.get(3).fname);
				holder.rb_paishe.setText("");
				holder.rb_paishe.setEnabled(false);
				holder.rb_world.setText("");
				holder.rb_world.setEnabled(false);
				holder.rg_secondGroup.setVisibility(View.VISIBLE);
			}
			// With five forums, rb_EUI and rb_paishe get the fourth and fifth names, and rb_world
			// stays blank and disabled from the block above.
			if (caidList.get(position).list.size() > 4) {
				holder.rg_secondGroup.setVisibility(View.VISIBLE);
				holder.rb_paishe.setEnabled(true);
				holder.rb_paishe.setText(caidList.get(position).list.get(4).fname);
			}
			if (caidList.get(position).list.size() > 5) {
				holder.rb_world.setEnabled(true);
				holder.rb_world.setText(caidList.get(position).list.get(5).fname);
			}
		} else {
			// A category with no forums hides both rows; the non-empty branch resets
			// visibility before filling the buttons.
			holder.rg_firstGroup.setVisibility(View.GONE);//隐藏第一行RadioGroup控件
			holder.rg_secondGroup.setVisibility(View.GONE);//隐藏第二行RadioGroup控件
		}
		return convertView;
	}

	/**
	 * Caches a row's view lookups so findViewById runs once per inflated row.
	 */
	class ViewHolder {
		TextView tv_firstqunliao_title;
		LinearLayout linear_first_qunzu; 
		TextView tv_second_group;
		RadioButton rb_les, rb_pro, rb_Max, rb_EUI, rb_paishe, rb_world;
		RadioGroup rg_firstGroup, rg_secondGroup;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// getView stores the position as an Integer, so toString followed by parseInt recovers it.
		int position = Integer.parseInt(v.getTag().toString());
		// Built before the id is checked, but started only in a forum branch whose size check
		// passes.
		Intent intent = new Intent(mcontext, GroupDetailsActivity.class);
		if (id == R.id.rb_les) {
			// Each size check means a click on a button past the category's forum count does
			// nothing; for example, rb_pro with one forum.
			if (caidList.get(position).list.size() > 0) {
				intent.putExtra("name", caidList.get(position).list.get(0).fname);
				intent.putExtra("id", caidList.get(position).list.get(0).fid);
				mcontext.startActivity(intent);
			}
		} else if (id == R.id.rb_pro) {
			if (caidList.get(position).list.size() > 1) {
				intent.putExtra("name", caidList.get(position).list.get(1).fname);
				intent.putExtra("id", caidList.get(position).list.get(1).fid);
				mcontext.startActivity(intent);
			}
		} else if (id == R.id.rb_Max) {
			if (caidList.get(position).list.size() > 2) {
				intent.putExtra("name", caidList.get(position).list.get(2).fname);
				intent.putExtra("id", caidList.get(position).list.get(2).fid);
				mcontext.startActivity(intent);
			}
		} else if (id == R.id.rb_paishe) {
			if (caidList.get(position).list.size() > 4) {
				intent.putExtra("name", caidList.get(position).list.get(4).fname);
				intent.putExtra("id", caidList.get(position).list.get(4).fid);
				mcontext.startActivity(intent);
			}
		} else if (id == R.id.rb_EUI) {
			if (caidList.get(position).list.size() > 3) {
				intent.putExtra("name", caidList.get(position).list.get(3).fname);
				intent.putExtra("id", caidList.get(position).list.get(3).fid);
				mcontext.startActivity(intent);
			}
		} else if (id == R.id.rb_world) {
			if (caidList.get(position).list.size() > 5) {
				intent.putExtra("name", caidList.get(position).list.get(5).fname);
				intent.putExtra("id", caidList.get(position).list.get(5).fid);
				mcontext.startActivity(intent);
			}
		} else if (id == R.id.linear_first_qunzu) {
			//统计数据统计
			DataReportUtil.getInstance(mcontext).uploadGroupCatePageClick(caidList.get(position).catid);
			UmengReportUtil.getInstance(mcontext).uploadGroupCatePageClick(caidList.get(position).catid);
			// A click on the row container reports the category to both services first, then opens
			// the category page with catname under "fname" and catid under "id".
			Intent groupIntent = new Intent(mcontext, GroupSecondActivity.class);
			groupIntent.putExtra("fname", caidList.get(position).catname);
			groupIntent.putExtra("id", caidList.get(position).catid);
			mcontext.startActivity(groupIntent);
		}
	}
}
