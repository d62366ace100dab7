/*
 * Popup with a picture button, a join button and a cancel area, shown above an anchor view with
 * both buttons animated in. Showing it also requests the user's profile, and UserShowCallback
 * stores the VIP flag in preferences. The picture button opens the multi-image picker, or the
 * login screen when signed out. When signed in, the join button requests group info through
 * CateManager; the SubCateCallback and JoinCallback registered in the constructor then either join
 * the group or call RegisterPop on joinHelper and dismiss. Dismissal clears both button animations
 * through PopupDismissListener.
 */
package com.letv.bbs.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.MultiImageSelectorActivity;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.home.MultiImageSelectorFragment;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.utils.PopRegister;
import com.letv.bbs.utils.PreferencesUtil;

public class ImagePopupWindow extends PopupWindow implements View.OnClickListener {
	
	/**
	 * Shared with the callbacks as their log tag.
	 */
	String logTag = "PopAndImagePopwindow";
	
	/**
	 * Passed to getGroupShow; both callbacks build PopRegister with the same value as a string.
	 */
	private final int requestCode = 1331;
	
    /**
     * Used for the profile request, the callbacks' toasts and PopRegister construction.
     */
    Activity activity;
	
    private View contentView;

	private TranslateAnimation translateAnim;

	private ScaleAnimation scaleAnim;

	private int contentHeight;

	private int contentWidth;

	private int[] location;
	
	/**
	 * Null until SubCateCallback or JoinCallback first creates it; reused after that.
	 */
	PopRegister joinHelper;
	
	ImageView pictureButton;
	
	ImageView joinButton;
	
	CateManager sessionManager;
	
	PreferencesUtil prefs;
	
	private LinearLayout cancelLayout;

	private DetectionManager userManager;
	
	public ImagePopupWindow (Context context, Activity activity) {
		this.activity = activity;
		this.userManager = DetectionManager.getInstance(context);
		this.prefs = PreferencesUtil.getInstance(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(ResourceIds.layout.picture_join_pop, null);
		
		pictureButton = (ImageView) contentView.findViewById(ResourceIds.id.pop_dialog_picture);
		joinButton = (ImageView) contentView.findViewById(ResourceIds.id.pop_dialog_join);
		cancelLayout = (LinearLayout) contentView.findViewById(ResourceIds.id.pop_dialog_cancel);
		pictureButton.setOnClickListener(this);
		joinButton.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		setContentView(contentView);
		
		// A background drawable is set so the outside-touch setting below takes effect.
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		
		// measure(0, 0) passes UNSPECIFIED for both sides, so the width and height read next are
		// the layout's natural size, which showAbove needs for placement.
		contentView.measure(0, 0);
		contentWidth = contentView.getMeasuredWidth();
		contentHeight = contentView.getMeasuredHeight();
		
		location = new int[2];
		
		// Focusable and outside-touchable, so a tap outside or the back key closes it.
		this.setFocusable(true);
		this.setOutsideTouchable(true);
        
        this.sessionManager = CateManager.getInstance(context);
        
		// Registers the handlers for the group-info and join-check results that the join button
		// triggers.
		this.sessionManager.setSubCateInfoListener(new SubCateCallback(this));
        
        this.sessionManager.setGroupJoinCheckListener(new JoinCallback(this));
		
		setOnDismissListener(new PopupDismissListener(this));
	}
	
	public void showAbove(View anchor) {
		// Does nothing while already showing, so repeat taps neither re-request the profile nor
		// restart the animations.
		if (!isShowing()) {
			HttpRequestFactory.getUserShow(activity, userManager.request(UserShowBean.class, new UserShowCallback(this)), AccountHelper.getInstance(activity).getUserId());
			anchor.getLocationOnScreen(location);
			// Centers the popup over the anchor and puts its bottom at the anchor's top: anchor at
			// x 100 and 80 wide with content 200 wide gives x = 100 + 40 - 100 = 40, and y is the
			// anchor top minus contentHeight.
			showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - contentWidth / 2, location[1] - contentHeight);
			playDecelerateAnimation(pictureButton);
			playAccelerateAnimation(joinButton);
		}
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == pictureButton.getId()) {
			if (!AccountHelper.getInstance(v.getContext()).isLoggedIn()) {
				Intent intent = new Intent();
				intent.setClass(v.getContext(), LoginActivity.class);
				intent.putExtra("isshowback", true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				v.getContext().startActivity(intent);
			}else {
				openImagePicker(v.getContext());
			}
			// Closes in both branches once the login screen or the picker has been started.
			dismiss();
		} else if (viewId == joinButton.getId()) {
			if (!AccountHelper.getInstance(v.getContext()).isLoggedIn()) {
				Intent intent = new Intent();
				intent.setClass(v.getContext(), LoginActivity.class);
				intent.putExtra("isshowback", true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				v.getContext().startActivity(intent);
				dismiss();
			}else {
				// Stays open here; the group-info and join-check callbacks decide when it closes.
				HttpRequestFactory.getGroupShow(v.getContext(), sessionManager.newSubCateInfoCallBack(), requestCode);
			}
		}else if (viewId == cancelLayout.getId()) {
			dismiss();
		}
	}
	
	/**
	 * Opens the picker in multi-select mode for at most 8 images, tagged slide_picture; NEW_TASK
	 * lets a non-activity context start it.
	 */
	public void openImagePicker(Context mContext) {
		Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);//跳转本地图库
		intent.putExtra("max_select_count", 8);
		intent.putExtra("select_count_mode", MultiImageSelectorFragment.MODE_MULTI);
		intent.putExtra("TAG", "slide_picture");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
	
	/**
	 * Picture button: slides in from 20 px left and 100 px below while fading from 0.1 to full
	 * opacity.
	 */
	public void playDecelerateAnimation(View target) {
		translateAnim = new TranslateAnimation(-20, 0, 100, 0);  // 位移动画
		translateAnim.setRepeatMode(Animation.REVERSE);           // 重复模式
		DecelerateInterpolator interpolator = new DecelerateInterpolator();
		translateAnim.setInterpolator(interpolator);              // 设置插值器
		
		AlphaAnimation alphaAnim = new AlphaAnimation(0.1f, 1f);  // 透明度变化的动画
		
		// 聚合动画
		AnimationSet aniSet = new AnimationSet(true);
		aniSet.addAnimation(translateAnim);
		aniSet.addAnimation(alphaAnim);
		
		// Set on the whole set, so both the slide and the fade take 300 ms.
		aniSet.setDuration(300);
		target.startAnimation(aniSet);
	}
	
	/**
	 * Join button: slides in from 20 px right and 200 px below, twice the picture button's drop,
	 * with the same fade.
	 */
	public void playAccelerateAnimation(View target) {
		translateAnim = new TranslateAnimation(20, 0, 200, 0);  // 位移动画
		translateAnim.setRepeatMode(Animation.REVERSE);           // 重复模式
		AccelerateInterpolator interpolator = new AccelerateInterpolator();
		translateAnim.setInterpolator(interpolator);              // 设置插值器
		
		AlphaAnimation alphaAnim = new AlphaAnimation(0.1f, 1f);  // 透明度变化的动画
		// 聚合动画
		AnimationSet aniSet = new AnimationSet(true);
		aniSet.addAnimation(translateAnim);
		aniSet.addAnimation(alphaAnim);
		
		aniSet.setDuration(300);
		
		target.startAnimation(aniSet);
	}
}
