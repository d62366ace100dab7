/*
 * Shows a row of reaction faces, each with an icon and a count, below a "more" row. The
 * constructors inflate the layout and keep the container and the "more" row. showJudgelists then
 * rebuilds one child per list entry. Each child is tagged with its entry and gets a
 * JudgeClickListener built with this view. The listener passed to setOnClickListener is kept in a
 * field, and getJudgeCountView reaches into the children that the last showJudgelists call built.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.bitmap.BitmapHelper;

import java.util.List;

public class FaceAttitudeView extends FrameLayout{
	View.OnClickListener onClickListener;
	LinearLayout moreLayout;
	LinearLayout faceContainer;

	public FaceAttitudeView(Context context) {
		this(context, null);
	}

	public FaceAttitudeView(Context context, AttributeSet attrs){
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.forum_view_face, this);
		moreLayout = (LinearLayout) findViewById(R.id.more_view);
		faceContainer = (LinearLayout) findViewById(R.id.show_face_container);
	}

	public void showJudgelists(List<TopicThreadShowBean.Judgelist> judgelists, String tid, boolean isPlate) {
		// A null or empty list returns before removeAllViews, so the faces already shown stay on
		// screen.
		if (judgelists == null || judgelists.size() < 1) {
			return;
		}
		faceContainer.removeAllViews();
		for (TopicThreadShowBean.Judgelist item : judgelists) {
			LinearLayout v = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.forum_item_face, null);
			v.setTag(item);
			v.setOnClickListener(new JudgeClickListener(this));
			ImageView face = (ImageView) v.findViewById(R.id.face_body);
			BitmapHelper.glideDisplayNoAnimate(getContext(), item.icon, face);
			TextView faceNum = (TextView) v.findViewById(R.id.face_num);
			// Plate mode shows only the count. Otherwise the name comes straight before the count,
			// so name "Like" and num 3 give "Like3".
			faceNum.setText(isPlate ? item.num + "" : item.jname + item.num);
			// An item is selected only when tid is non-empty and equals jid as text, so tid "5"
			// matches jid 5.
			boolean isSelected = !TextUtils.isEmpty(tid ) && tid.equals(item.jid + "");
			if (isPlate) {
				faceNum.setBackground(getResources().getDrawable(isSelected ? R.drawable.forum_bg_face_num_selected : R.drawable.forum_bg_face_num_normal));
				faceNum.setTextColor(isSelected ? Color.parseColor("#ffffff") : Color.parseColor("#fc5050"));
				// isPlate is the same for every item, so setting the "more" row's visibility
				// inside the loop leaves one consistent state.
				moreLayout.setVisibility(View.GONE);
			} else {
				faceNum.setTextColor(isSelected ? Color.parseColor("#fc5050") : Color.parseColor("#666666"));
				moreLayout.setVisibility(View.VISIBLE);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// With equal weights, the faces share the container's width evenly.
			params.weight = 1;
			faceContainer.addView(v, params);
		}
	}

	// Stores the listener for the face items instead of registering it on this view
	@Override
	public void setOnClickListener(OnClickListener onClickListener){
		this.onClickListener = onClickListener;
	}

	public TextView getJudgeCountView(int index){
		// The index must point to a child added by the last showJudgelists call, because
		// getChildAt returns null past the end.
		return (TextView) faceContainer.getChildAt(index).findViewById(R.id.face_num);
	}
}
