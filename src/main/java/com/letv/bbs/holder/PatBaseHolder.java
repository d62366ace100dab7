/*
 * Base for list-row holders such as PatHotLiveHolder. It gathers per-row resources and looks up
 * the views their layouts share, so a subclass only finds its own extra views and reads these
 * fields directly.
 */
package com.letv.bbs.holder;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.widget.PeriscopeLayout;
import com.lidroid.xutils.BitmapUtils;

/**
 * 列表项视图持有者的基类
 */
public class PatBaseHolder {
	public Context mContext;
	public BitmapUtils mBitmapUtils;
	public PowerManager mPm;
	public Animation mAnim;
	public ImageView iv_lucky_icon, iv_like, iv_add;
	public TextView tv_lucky_name, tv_lucky_time, tv_lucky_content,
			tv_lucky_read, tv_lucky_discuss, tv_lucky_praise, tv_phone_type;
	public PeriscopeLayout pl_favor_content;
	/**
	 * Preferences wrapper; PatHotLiveHolder keeps its unsent like counts here.
	 */
	public PreferencesUtil sp;

	/**
	 * Loads the lucky_add animation once per holder so like taps can replay it, and takes the
	 * shared BitmapUtils from BitmapHelp. Any id missing from the row layout leaves its field
	 * null.
	 */
	public PatBaseHolder(View v, Context context) {
		mContext = context;
		mBitmapUtils = BitmapHelp.getBitmapUtils();
		mPm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		mAnim = AnimationUtils.loadAnimation(mContext, R.anim.lucky_add);
		sp = PreferencesUtil.getInstance(mContext);
		
		iv_lucky_icon = (ImageView) v.findViewById(R.id.iv_lucky_icon);
		tv_lucky_name = (TextView) v.findViewById(R.id.tv_lucky_name);
		tv_lucky_time = (TextView) v.findViewById(R.id.tv_lucky_time);
		tv_lucky_content = (TextView) v.findViewById(R.id.tv_lucky_content);
		tv_lucky_read = (TextView) v.findViewById(R.id.tv_lucky_read);
		tv_lucky_discuss = (TextView) v.findViewById(R.id.tv_lucky_discuss);
		tv_lucky_praise = (TextView) v.findViewById(R.id.tv_lucky_praise);
		tv_phone_type = (TextView) v.findViewById(R.id.tv_phone_type);
		iv_like = (ImageView) v.findViewById(R.id.iv_like);
		pl_favor_content = (PeriscopeLayout) v.findViewById(R.id.pl_favor_content);
		iv_add = (ImageView) v.findViewById(R.id.iv_add);
	}
}
