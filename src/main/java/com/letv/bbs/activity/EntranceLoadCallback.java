/*
 * When the entrance list finishes loading, builds one row view per entrance and appends it to the
 * activity's entrance layout. Each row shows the entrance title and, when an image url is present,
 * its icon. Clicks go to EntranceClickListener, which reaches the activity back through this
 * callback. Failures are ignored, so the layout stays empty.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.net.ActionListener;
import com.lidroid.xutils.exception.HttpException;

public class EntranceLoadCallback implements ActionListener {
	
	final GroupSecondActivity activity;
	
	public EntranceLoadCallback(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
	
	}
	
	@Override
	public void onTaskFinished() {
		// The list is also kept on the activity; a null or empty list adds no rows.
		activity.entrances = activity.bgManager.getEntrances();
		if (activity.entrances!= null && !activity.entrances.isEmpty()) {
			for (int i = 0; i < activity.entrances.size(); i++) {
				View view = View.inflate(activity, ResourceIds.layout.group_second_entrance, null);
				ImageView iconView = (ImageView) view.findViewById(ResourceIds.id.iv_entrance);
				TextView titleView = (TextView) view.findViewById(ResourceIds.id.tv_title);
				final EntranceBean.Entrance entrance = activity.entrances.get(i);
				if (!TextUtils.isEmpty(entrance.image)) {
					BitmapHelper.display(iconView, entrance.image);
				}
				titleView.setText(entrance.title);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Every row gets weight 1, so leftover space along the LinearLayout's orientation
				// is split equally among the rows.
				params.weight = 1.0f;
				view.setLayoutParams(params);
				
				view.setOnClickListener(new EntranceClickListener(this,entrance));
				activity.entranceLayout.addView(view);
			}
		}
	}
	
}
