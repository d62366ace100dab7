/*
 * Binds service beans into single-layout rows. The first row carries a fixed user-defined label,
 * and later rows show the bean title, styled by whether the bean is marked clicked.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.LeparServiceBean.LeparService;
import com.letv.bbs.utils.ViewHolder;

import java.util.List;

public class EssentialInformationPopAdapter extends BaseSingleLayoutAdapter {
	private final String tag = "EssentialInformationPopAdapter";
	public EssentialInformationPopAdapter(Context cxt,int res){
		super(cxt,res);
	}
	public EssentialInformationPopAdapter(Context cxt , List items ,int res){
		super(cxt,items,res);
	}
	@Override
	public void convert(Context cxt, ViewHolder holder, Object item,int position) {
		LeparService bean = (LeparService) item;
		TextView tv = (TextView) holder.getView(R.id.essential_information_text);
		// Row 0 ignores the bean title but still casts the item first, so it must be a
		// LeparService as well.
		if(position ==0){
			tv.setText(cxt.getString(R.string.essential_information_userdefined));
		}else{
			tv.setText(bean.title);
		}

		// Only rows after the first get selection styling: a clicked bean at position 2 turns
		// selected and orange, and an unclicked one is deselected and dark grey.
		if(bean.isClick && position>0){
			tv.setSelected(true);
			tv.setTextColor(cxt.getResources().getColor(R.color.color_orange_normal_fe9100));
		}else if(!bean.isClick && position >0){
			tv.setSelected(false);
			tv.setTextColor(cxt.getResources().getColor(R.color.common_textcolor2_ff333333));

		}

	}

}
