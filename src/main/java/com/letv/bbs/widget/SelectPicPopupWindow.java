/*
 * Pops up a full-screen list of thread categories for the current post's section and writes the
 * chosen one back to a caller's TextView and to shared helper state. The constructor first loads
 * the category names and ids into two parallel lists, then shows the passed-in list through an
 * adapter. A tap looks up both loaded lists by position, so the shown list must match the loaded
 * names in order. Touches above the list area close the popup.
 */
package com.letv.bbs.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.KindAdapter;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

public class SelectPicPopupWindow extends PopupWindow {

	private ListView list_pop;
	private View mMenuView;
	private String finame;
	private List<String> list = new ArrayList<String>();
	private List<String> listTypeId = new ArrayList<String>();
	
	private SubCateInfoBean.SubCateInfo.ThreadType[] subCateThreadType;
	private TextView mtv;
	
	@SuppressWarnings("deprecation")
	public SelectPicPopupWindow(final Activity context,
			View.OnClickListener itemsOnClick,List<String> list) {
		super(context);
		// Runs before the view is built, so the name and id lists are filled before any tap can
		// arrive.
		getTypeNameAndTypeId(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popwindow, null);
		list_pop = (ListView) mMenuView.findViewById(R.id.list_pop);
		KindAdapter adapter = new KindAdapter(list,context);
		list_pop.setAdapter(adapter);

		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setAnimationStyle(R.style.AnimBottom);
		this.setBackgroundDrawable(dw);

		
		list_pop.setOnItemClickListener(new listOnItemClickListener());
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new meunOnTouchListener());
		

	}
	
	// 获取当前帖子所在分区的分类名称和分类id
	public void getTypeNameAndTypeId(Context context){
		LemeLog.printD("fid", "=============="+HelperUtils.postId);
		CateManager manager = CateManager.getInstance(context);
		// The category lookup is keyed by the shared post id read as an integer.
		subCateThreadType = manager.getSubCateThreadType(Integer.valueOf(HelperUtils.postId));
		list.clear();
		listTypeId.clear();
		// A null or empty result leaves both lists empty.
		if (subCateThreadType != null && subCateThreadType.length != 0) {
			for (int i = 0; i < subCateThreadType.length; i++) {
				list.add(String.valueOf(subCateThreadType[i].typename));
				listTypeId.add(subCateThreadType[i].typeid);
			}
		}
	}
	// 设置用于显示所选分类的TextView
	public void setTextData(TextView tv){
		mtv = tv;
	}

	// listView的点击事件
	public class listOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The same position indexes both the name list and the id list.
			finame = list.get(position);
			if (mtv != null) {
				mtv.setText(finame);// 获取分区名称显示
				mtv.setTextColor(Color.BLACK);
			}
			// Stores the id in a shared static field rather than on this popup.
			HelperUtils.typeId = listTypeId.get(position);// 获取帖子分区id
			dismiss();
		}
	}

	// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
	public class meunOnTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Top edge of the list container in the content view's coordinates; a release above it
			// counts as a tap outside.
			int height = mMenuView.findViewById(R.id.pop_layout).getTop();
			int y = (int) event.getY();
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (y < height) {
					dismiss();
				}
			}
			// Returns false so the touch is not consumed here.
			return false;
		}
	}

}
